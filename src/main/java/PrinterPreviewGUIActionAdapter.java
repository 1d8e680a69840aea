/*
 * Routes action events from the print frame's buttons to its menuEvent method, and a
 * window-closing event to its close method.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PrinterPreviewGUIActionAdapter extends WindowAdapter implements ActionListener {
	PrinterPreviewGUI obj=null;
	PrinterPreviewGUIActionAdapter(PrinterPreviewGUI obj){
		this.obj=obj;
	}
	
	public void actionPerformed (ActionEvent e) {
		obj.menuEvent(e);
	}
	
	public void windowClosing(WindowEvent e) {
		obj.close();
	}

}
