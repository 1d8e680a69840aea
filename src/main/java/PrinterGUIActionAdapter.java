/*
 * Passes each button action to PrinterGUI.menuEvent and a window-closing event to close; every
 * button gets its own instance bound to the same frame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

// PrinterGUIActionAdapter
class PrinterGUIActionAdapter
		extends java.awt.event.WindowAdapter
		implements ActionListener {
	PrinterGUI obj;
	PrinterGUIActionAdapter(PrinterGUI o) {
		obj=o;
	}
	public void actionPerformed(ActionEvent evt) {
		obj.menuEvent(evt);
	}
	public void windowClosing (WindowEvent e) {
		obj.close();
	}
}
