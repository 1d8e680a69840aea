import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * FrameTastenAdapter ist eine Klasse, welche den KeyListener von Schirm steuert.
 * Sie ist notwendig, um das keyTyped und das keyPressed in der Klasse Schirm steuern zu können.
 */
class FrameTastenAdapter implements KeyListener{	
	/** Das Objekt, auf welches zugegriffen werden soll**/
	Schirm obj;
	/**
	 * Konstruktor: setzt das Objekt
	 */
	FrameTastenAdapter(Schirm obj) {this.obj = obj;}
	/**
	 * keyTyped delegiert alle TastaturAktionen an das Schirm-Objekt, Methode taste
	 */
	public void keyTyped(KeyEvent e) {obj.taste(e);}
	/**
	 * keyPressed delegiert alle TastaturAktionen an das Schirm-Objekt, Methode taste
	 */
	public void keyPressed(KeyEvent e) {obj.taste(e);}
	/**
	 * keyReleased ist leer
	 */
	public void keyReleased(KeyEvent e) {;}
	}
