/*
 * Passes every mouse click on the component it listens to, unchanged, to the mouse method of the
 * given TextEinstellungenGUI.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mitläufer für die Mausereignisse von TextEinstellungenGUI
 */
class TextGUIMouseAdapter extends MouseAdapter {
	TextEinstellungenGUI obj = null;

	TextGUIMouseAdapter(TextEinstellungenGUI o) {
		obj = o;
	}

	public void mouseClicked(MouseEvent e) {
		obj.mouse(e);
	}
}
