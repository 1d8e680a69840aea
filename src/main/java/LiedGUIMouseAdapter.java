/*
 * Forwards each mouse click to the mouse method of the LiedEinstellungenGUI given at construction.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mitläufer für die Mausereignisse von LiedEinstellungenGUI
 */
class LiedGUIMouseAdapter extends MouseAdapter {
	LiedEinstellungenGUI obj = null;

	LiedGUIMouseAdapter(LiedEinstellungenGUI o) {
		obj = o;
	}

	public void mouseClicked(MouseEvent e) {
		obj.mouse(e);
	}
}
