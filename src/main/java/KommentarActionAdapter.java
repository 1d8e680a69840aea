/*
 * Routes button clicks to KommentarGUI.action and the window close box to its close, which the
 * dialog needs because it does nothing on close by default.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class KommentarActionAdapter extends WindowAdapter implements ActionListener {
	KommentarGUI adaptee;

	KommentarActionAdapter(KommentarGUI adaptee) {
	  this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
	 adaptee.action(e);
	}
		
	public void windowClosing(WindowEvent e) {
	 adaptee.close();
	}
}
