/**
 * Thread, der die Zeit für die Diashow übernimmt
 */
public class DiaThread extends Thread {
	private DiaShow dia;
	private int zeit; // Wartezeit zwischen den Bildern
	private boolean weiter = true;
	private LoBeT l;
	private Einstellungen e;
	private Daten daten;
	private Debug d;
	private boolean pause = true;

	/**
	 * Konstruktor
	 * 
	 * @param l
	 *            Mutter
	 * @param daten
	 *            der Rest
	 * @param b
	 *            Debugausgaben an/aus
	 */
	public DiaThread(LoBeT l, Daten daten, boolean b) {
		this.l = l;
		this.daten = daten;
		e = daten.getEinstellungen();
		zeit = e.getZeit();
		d = new Debug(b);
		d.out("Thread: Daten eingeben");
	}// /Konstruktor

	/**
	 * Überschriebene run, die den NeuesBild-Befehl alle "zeit" gibt
	 */
	public void run() {
		d.out("Thread: gestartet");
		// wartet aktiv, bis die DiaShow nicht mehr pausiert
		while (dia.pause()) {
		}
		d.out("Thread: Ich bin erwacht");

		while (dia.weiter()) {

			// löst das nächste Bild aus
			try {
				// realisiert die Wartezeit
				sleep(zeit * 1000);
			} catch (InterruptedException ie) {
				System.err.println("DiaShowThread wurde unterbrochen");
			}

			dia.nextBild();
			d.out("Thread: Nach next Bild");

			//warten
			warten();
		}
		d.out("Thread wird beendet");
	}// /run

	/**
	 * Meldung "beenden" an den Thread, dass er beendet werden kann.
	 */
	public void ende() {
		weiter = false;
	}// /weiter

	/**
	 * um auf die DiaShow Referenz zu zu greifen
	 */
	public void ich(DiaShow d) {
		dia = d;
	}// /ich

	/**
	 * Wartet, solange die DiaShow pausiert
	 */
	private void warten() {
		while (dia.pause()) {
			try {
				sleep(100);
			} catch (InterruptedException ie) {
				System.err.println("DiaShowThread wurde unterbrochen");
			}
		}
	}// /warten

	/**
	 * Turn off pause
	 */
	public void pausenklingel() {
		pause = false;
	}// /pausenklingel
}
