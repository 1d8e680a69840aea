/*
 * Forwards pressed and typed keys to BildEinstellungenGUI.taste and ignores releases; typed keys
 * arrive with VK_UNDEFINED, which taste skips.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Mitlaeufer fuer alle KeyListener der BildGUI
 * 
 */
class BildGUITastenAdapter implements KeyListener {
	BildEinstellungenGUI obj = null;

	BildGUITastenAdapter(BildEinstellungenGUI o) {
		obj = o;
	}

	public void keyPressed(KeyEvent e) {
		obj.taste(e);
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
		obj.taste(e);
	} 
}
