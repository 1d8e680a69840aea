import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * HelpActionAdapter ist eine Klasse, welche den ActionAdapter im Hilfe-GUI steuert.
 * Sie ist notwendig, um das Schliessen in der Klasse Hilfe steuern zu können.
 */
class HelpActionAdapter extends WindowAdapter implements ActionListener{
	/** Das Objekt, auf welches zugegriffen werden soll**/
	Hilfe obj;
	/**
	 * Konstruktor: setzt das Objekt
	 */
	HelpActionAdapter(Hilfe obj) {this.obj = obj;}
	/**
	 * actionPerformed ignoriert alle Button-Actions
	 */
	public void actionPerformed(ActionEvent e) {}
	/**
	 * windowClosing delegiert das Schliessen auf dem "X" an Hilfe, die Methode close
	 */
	public void windowClosing(WindowEvent arg0) {obj.close();}
}
