/*
 * Forwards action events to Bildschirm.action and window closing to Bildschirm.close, so one
 * object type covers both listener roles.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Mitläufer fuer den Bildschirm
 */
class BildschirmActionAdapter extends WindowAdapter implements ActionListener {
	Bildschirm obj = null;

	BildschirmActionAdapter(Bildschirm o) {
		obj = o;
	}

	public void actionPerformed(ActionEvent e) {
		obj.action(e);
	}

	public void windowClosing(WindowEvent e) {
		obj.close();
	}
}
