import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mitläufer für die Mausereignisse von Schirm
 */
class FrameMouseAdapter extends MouseAdapter {
	Schirm obj = null;

	FrameMouseAdapter(Schirm o) {
		obj = o;
	}

	public void mouseClicked(MouseEvent e) {
		obj.auswahl();
	}
}
