import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * EinstellungenGUITastenAdapter ist eine Klasse, welche den KeyAdapter für EinstellungenGUI steuert.
 * Sie ist notwendig, um das keyTyped, keyReleased und keyPressed in der Klasse EinstellungenGUI steuern zu können.
 */
class EinstellungenGUITastenAdapter implements KeyListener{
	/** Das Objekt, auf welches zugegriffen werden soll**/
	EinstellungenGUI obj;
	/**
	 * Konstruktor: setzt das Objekt
	 */
	EinstellungenGUITastenAdapter(EinstellungenGUI obj) {this.obj = obj;}
	public void keyTyped (KeyEvent e) {obj.CheckBoxTaste(e);}
	public void keyPressed (KeyEvent e) {obj.CheckBoxTaste(e);}
	public void keyReleased (KeyEvent e) {obj.CheckBoxTaste(e);}
}
