/*
 * Sends pressed and typed keys to Bildschirm.taste and ignores releases, so taste receives two
 * events per keystroke with different key codes.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Mitlaeufer fuer alle KeyListener des Bildschirmes
 * 
 */
class BildschirmTastenAdapter implements KeyListener {
	Bildschirm obj = null;

	BildschirmTastenAdapter(Bildschirm o) {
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
