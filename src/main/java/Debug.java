import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * Klasse zum erstellen von Debugmeldungen
 */
public class Debug {
	private boolean debug;

	/**
	 * Konstruktor Debug
	 * 
	 * @param b	Debugmeldungen (je nach boolean) anzeigen
	 */
	public Debug(boolean b) {
		debug = b;
	}// Konstruktor

	/**
	 * Gibt einen String auf der Console aus
	 * 
	 * @param s
	 */
	public void out(String s) {
		if (debug)
			System.out.println("Debug-info: " + s);
	}// out

	/**
	 * Gibt einen String in einem Messagefenster aus
	 * 
	 * @param k
	 * @param s
	 */
	public void Jout(JInternalFrame k, String s) {
		if (debug)
			JOptionPane.showMessageDialog(k, s, "Debug-info",
					JOptionPane.ERROR_MESSAGE);
	} // Jout

	/**
	 * Gibt einen String in einem Messagefenster aus
	 * 
	 * @param l
	 * @param s
	 */
	public void Jout(JFrame l, String s) {
		if (debug)
			JOptionPane.showMessageDialog(l, s, "Debug-info",
					JOptionPane.ERROR_MESSAGE);
	}// Jout

	/**
	 * Gibt einen Integer in einem Messagefenster aus
	 * 
	 * @param l
	 * @param i
	 */
	public void Jout(JFrame l, int i) {
		if (debug)
			JOptionPane.showMessageDialog(l, "" + i, "Debug-info",
					JOptionPane.ERROR_MESSAGE);
	}// Jout

	/**
	 * Gibt einen Integer in einem Messagefenster aus
	 * 
	 * @param l
	 * @param i
	 */
	public void Jout(JInternalFrame l, int i) {
		if (debug)
			JOptionPane.showMessageDialog(l, "" + i, "Debug-info",
					JOptionPane.ERROR_MESSAGE);
	}// Jout

}// Debug
