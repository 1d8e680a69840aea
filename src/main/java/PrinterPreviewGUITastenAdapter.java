/*
 * Passes key presses and typed keys to PrinterPreviewGUI.taste. Typed-key events carry
 * VK_UNDEFINED as their key code, so only presses trigger printing or closing.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class PrinterPreviewGUITastenAdapter implements KeyListener{
	PrinterPreviewGUI obj = null;

	PrinterPreviewGUITastenAdapter(PrinterPreviewGUI obj){
		this.obj=obj;
	}

	public void keyTyped(KeyEvent e) {
			obj.taste(e);
	}
	
	public void keyPressed(KeyEvent e) {
			obj.taste(e);
	}
	
	public void keyReleased(KeyEvent e) {
	}
}
