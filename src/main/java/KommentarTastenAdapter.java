/*
 * Passes key presses to KommentarGUI.taste; typed events carry VK_UNDEFINED as key code, so only
 * presses reach its Enter and Escape cases.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KommentarTastenAdapter implements KeyListener {
	KommentarGUI adaptee;
	
	KommentarTastenAdapter(KommentarGUI adaptee) {
	  this.adaptee=adaptee;
	}
	public void keyTyped(KeyEvent e) {
	 adaptee.taste(e);
	}
	public void keyPressed(KeyEvent e) {
	 adaptee.taste(e);
	}
public void keyReleased(java.awt.event.KeyEvent e) {
}
}
