/*
 * Hands each mouse click on the component it listens to over to the mouse method of its
 * BildEinstellungenGUI.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mitläufer für die Mausereignisse von BildEinstellungenGUI
 */
class BildGUIMouseAdapter extends MouseAdapter {
	BildEinstellungenGUI obj = null;

	BildGUIMouseAdapter(BildEinstellungenGUI o) {
		obj = o;
	}

	public void mouseClicked(MouseEvent e) {
		obj.mouse(e);
	}
}
