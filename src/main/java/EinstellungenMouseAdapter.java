/*
 * Forwards each mouse click to the mouse method of the EinstellungenGUI given at construction.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mitläufer für die Mausereignisse von EinstellungenGUI
 */
class EinstellungenMouseAdapter extends MouseAdapter {
	EinstellungenGUI obj = null;

	EinstellungenMouseAdapter(EinstellungenGUI o) {
		obj = o;
	}

	public void mouseClicked(MouseEvent e) {
		obj.mouse(e);
	}
}
