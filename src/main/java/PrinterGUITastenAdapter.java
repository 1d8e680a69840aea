/*
 * Passes key-pressed and key-typed events to PrinterGUI.taste and ignores releases; taste acts
 * only on key codes, which typed events do not carry.
 */
import java.awt.event.KeyEvent;

/****
 * PrinterGUITastenAdapter
 * Listener für Tastaturereignisse auf der PrinterGUI
 *
 */
class PrinterGUITastenAdapter
		implements java.awt.event.KeyListener {
		PrinterGUI obj;
		PrinterGUITastenAdapter(PrinterGUI o) {
				obj=o;
		}
		public void keyTyped (KeyEvent ke) {
			obj.taste(ke);
		}
		public void keyPressed (KeyEvent ke) {
			obj.taste(ke);
		}
		public void keyReleased (KeyEvent ke) {
		}
}
