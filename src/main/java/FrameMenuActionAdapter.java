import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * FrameMenuActionAdapter ist eine Klasse, welche den ActionAdapter im Hauptfenster steuert.
 * Sie ist notwendig, um das menuEvent in der Klasse Schirm steuern zu können.
 */
class FrameMenuActionAdapter extends WindowAdapter implements ActionListener{
	/** Das Objekt, auf welches zugegriffen werden soll**/
	Schirm obj;
	/**
	 * Konstruktor: setzt das Objekt
	 */
	FrameMenuActionAdapter(Schirm obj) {this.obj = obj;}
	/**
	 * actionPerformed delegiert alle Button-Actions an Schirm, die Methode menuEvent
	 */
	public void actionPerformed(ActionEvent e) {obj.menuEvent(e);}
	/**
	 * windowClosing delegiert das Schließen auf dem "X" an Schirm, die Methode close
	 */
	public void windowClosing(WindowEvent arg0) {obj.close();}
}
