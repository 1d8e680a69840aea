import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * EinstellungenActionAdapter ist eine Klasse, welche den ActionAdapter im EinstellungenGUI steuert.
 * Sie ist notwendig, um das menuEvent in der Klasse EinstellungenGUI steuern zu können.
 */
class EinstellungenActionAdapter extends WindowAdapter implements ActionListener{
	/** Das Objekt, auf welches zugegriffen werden soll**/
	EinstellungenGUI obj;
	/**
	 * Konstruktor: setzt das Objekt
	 */
	EinstellungenActionAdapter(EinstellungenGUI obj) {this.obj = obj;}
	/**
	 * actionPerformed delegiert alle Button-Actions an EinstellungenGUI, die Methode menuEvent
	 */
	public void actionPerformed(ActionEvent e) {obj.menuEvent(e);}
	/**
	 * windowClosing delegiert das Schließen auf dem "X" an EinstellungenGUI, die Methode close
	 */
	public void windowClosing(WindowEvent arg0) {obj.close();}
}
