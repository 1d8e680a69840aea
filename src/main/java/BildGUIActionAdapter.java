/*
 * Forwards BildEinstellungenGUI's action events to its action method and window closing to close,
 * so one object type covers both listener roles.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Mitläufer fuer die BildGUI
 */
class BildGUIActionAdapter extends WindowAdapter implements ActionListener {
	BildEinstellungenGUI obj = null;

	BildGUIActionAdapter(BildEinstellungenGUI o) {
		obj = o;
	}

	public void actionPerformed(ActionEvent e) {
		obj.action(e);
	}

	public void windowClosing(WindowEvent e) {
		obj.close();
	}
}
