/*
 * Sends pressed and typed keys to DiaShow.taste and ignores releases, so taste receives two events
 * per keystroke with different key codes.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Mitlaeufer fuer alle KeyListener des DiaShows
 * 
 */
class DiaShowTastenAdapter implements KeyListener {
	DiaShow obj = null;

	DiaShowTastenAdapter(DiaShow o) {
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
