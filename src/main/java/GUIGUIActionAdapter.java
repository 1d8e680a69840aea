import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * GUIGUIActionAdapter ist eine Klasse, welche den ActionAdapter im GUIGUI steuert.
 * Sie ist notwendig, um das action in der Klasse GUIGUI steuern zu können.
 */
class GUIGUIActionAdapter extends WindowAdapter implements ActionListener{
	/** Das Objekt, auf welches zugegriffen werden soll**/
	GUIGUI obj;
	/**
	 * Konstruktor: setzt das Objekt
	 */
	GUIGUIActionAdapter(GUIGUI obj) {this.obj = obj;}
	/**
	 * actionPerformed delegiert alle Button-Actions an GUIGUI, die Methode action
	 */
	public void actionPerformed(ActionEvent e) {obj.action(e);}
	/**
	 * windowClosing delegiert das Schliessen auf dem "X" an GUIGUI, die Methode close
	 */
	public void windowClosing(WindowEvent arg0) {obj.close();}
}
