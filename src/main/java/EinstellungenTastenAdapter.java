import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * EinstellungenTastenAdapter ist eine Klasse, welche den KeyAdapter für EinstellungenGUI steuert.
 * Sie ist notwendig, um das keyTyped und keyPressed in der Klasse EinstellungenGUI steuern zu können.
 */
class EinstellungenTastenAdapter implements KeyListener{
	/** Das Objekt, auf welches zugegriffen werden soll**/
	EinstellungenGUI obj;
	/**
	 * Konstruktor: setzt das Objekt
	 */
	EinstellungenTastenAdapter(EinstellungenGUI obj) {this.obj = obj;}
	public void keyTyped (KeyEvent e) {obj.taste(e);}
	public void keyPressed (KeyEvent e) {obj.taste(e);}
	public void keyReleased (KeyEvent e) {}
}
