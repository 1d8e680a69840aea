import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mitläufer für die Mausereignisse von Schirm
 */
class TextfieldMouseAdapter extends MouseAdapter {
	Schirm obj = null;

	TextfieldMouseAdapter(Schirm o) {
		obj = o;
	}

	public void mousePressed(MouseEvent e) {
		obj.showPopup(e);
	}
}
