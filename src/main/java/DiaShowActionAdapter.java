/*
 * Forwards action events to DiaShow.action and window closing to DiaShow.close, so one object type
 * covers both listener roles.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Mitläufer fuer den DiaShow
 */
class DiaShowActionAdapter extends WindowAdapter implements ActionListener {
	DiaShow obj = null;

	DiaShowActionAdapter(DiaShow o) {
		obj = o;
	}

	public void actionPerformed(ActionEvent e) {
		obj.action(e);
	}

	public void windowClosing(WindowEvent e) {
		obj.close();
	}
}
