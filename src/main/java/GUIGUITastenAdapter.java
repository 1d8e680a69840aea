import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * GUIGUITastenAdapter ist eine Klasse, welche den KeyAdapter für GUIGUI steuert.
 * Sie ist notwendig, um das keyTyped und keyPressed in der Klasse GUIGUI steuern zu können.
 */
class GUIGUITastenAdapter implements KeyListener{
	/** Das Objekt, auf welches zugegriffen werden soll**/
	GUIGUI obj;
	/**
	 * Konstruktor: setzt das Objekt
	 */
	GUIGUITastenAdapter(GUIGUI obj) {this.obj = obj;}
	public void keyTyped (KeyEvent e) {obj.taste(e);}
	public void keyPressed (KeyEvent e) {obj.taste(e);}
	public void keyReleased (KeyEvent e) {}
}
