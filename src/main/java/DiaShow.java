/*
 * Runs a full-screen slide show of the images in Daten, with an optional ticker thread on top. Key
 * presses (taste) and action commands (action) both end in befehl, which changes the shared state:
 * the shown index, pause, weiter, the black flag and the ticker. zeigen renders the image at index
 * into a fresh screen-sized buffer for the BildschirmZeichnen panel. nextBild advances only while
 * not paused and not ended, whereas the manual command advances even during a pause.
 */
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 * Die Diashow der Bilder auf dem Beamer, getaktet vom DiaThread, mit Newsticker
 */
public class DiaShow extends JFrame {

	public static final long serialVersionUID = 1L;

	private LoBeT l;
	private Daten daten;
	private Debug d;
	private boolean debug;
	private BildschirmZeichnen zeichnen;
	private int breite, hoehe;
	private int index = 0; // gezeigtes Bild
	/**
	 * Volatile so that a write on one thread is seen by any other thread calling nextBild, pause()
	 * or weiter().
	 */
	private volatile boolean pause = false;
	private volatile boolean weiter = true;
	private boolean schwarz = false;
	private DiaThread thread;
	private volatile NewstickerDiaThread ticker;
	private volatile boolean tickerEnde = true;

	/**
	 * The first string of each pair is a command handled in befehl; the second is its label with
	 * key hint.
	 */
	private static final String[][] BEFEHLE = {
		{"pause", "Pause an/aus (P)"},
		{"weiter", "nächstes Bild (Pfeil rechts, Leertaste)"},
		{"zurueck", "vorheriges Bild (Pfeil links)"},
		{"schwarz", "Schwarzbild an/aus (S)"},
		{"news", "Newsticker an/aus (N)"},
		{"count", "Countdown an/aus (C)"},
		{"beides", "Newsticker und Countdown an/aus (B)"},
		{"ende", "Beenden (Esc)"}};

	public DiaShow(LoBeT l, Daten daten, boolean debug) {
		super("LoBeT-Diashow");
		this.l = l;
		this.daten = daten;
		this.debug = debug;
		d = new Debug(debug);
		Rectangle r = Bildschirm.vollbild(this);
		breite = r.width;
		hoehe = r.height;
		zeichnen = new BildschirmZeichnen(breite, hoehe, l);
		getContentPane().add(zeichnen);
		DiaShowActionAdapter aa = new DiaShowActionAdapter(this);
		addWindowListener(aa);
		addKeyListener(new DiaShowTastenAdapter(this));
		zeichnen.setComponentPopupMenu(Bildschirm.kontextmenue(aa, BEFEHLE));
		setVisible(true);
		// The first image is drawn before the DiaThread starts, and the thread receives this show
		// through ich before start.
		zeigen();
		thread = new DiaThread(l, daten, debug);
		thread.ich(this);
		thread.start();
	}

	/** Zeichnet das aktuelle Bild nach den Dia-Einstellungen */
	private void zeigen() {
		// With no image at index, also when the list is empty, nothing is drawn, so the new RGB
		// buffer, whose pixels start at zero, shows black.
		Bild b = index < daten.getSize(Schirm.BILD) ? daten.getBild(index) : null;
		BufferedImage bild = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bild.createGraphics();
		if (null != b) Bildschirm.bildZeichnen(g, b, daten.getEinstellungen().getDiaEinstellungen(), breite, hoehe);
		g.dispose();
		zeichnen.maleBild(bild);
		schwarz = false;
		zeichnen.repaint();
	}

	/**
	 * Nächstes Bild vom DiaThread, außer in der Pause und nach dem Ende
	 */
	public void nextBild() {
		if (!pause && weiter) weiterschalten();
	}

	/**
	 * Nächstes Bild; nach dem letzten nur mit getEndlos wieder das erste, sonst endet der Takt
	 */
	private void weiterschalten() {
		// Example with three images: from index 1 it moves to 2; from 2 it wraps to 0 only with
		// getEndlos, otherwise weiter becomes false, the image stays and nextBild does nothing
		// from then on.
		if (index + 1 < daten.getSize(Schirm.BILD)) index++;
		else if (daten.getEinstellungen().getEndlos()) index = 0;
		else {
			weiter = false;
			return;
		}
		zeigen();
	}

	private void vorBild() {
		// At the first image the index stays 0, but the image is redrawn, which also lifts a black
		// screen.
		if (index > 0) index--;
		zeigen();
	}

	/** Ob die Show pausiert */
	public boolean pause() {
		return pause;
	}

	/** Ob die Show weitergeht */
	public boolean weiter() {
		return weiter;
	}

	private void schwarz() {
		zeichnen.setSchwarz();
		schwarz = !schwarz;
		zeichnen.repaint();
	}

	/** Blendet auf schwarz, wenn der Newsticker von selbst endet */
	public void schwarzBlenden() {
		// Only while a ticker exists and the screen is not black yet, so a repeated call cannot
		// toggle back to the image.
		if (null != ticker && !schwarz) schwarz();
	}

	private void ticker(int was) {
		// The volatile field is read once, so check and close act on the same ticker. Any ticker
		// command stops a running ticker whatever its kind; a new one starts only when none runs.
		NewstickerDiaThread t = ticker;
		if (null != t) {
			ticker = null;
			tickerEnde = true;
			t.close();
		} else {
			tickerEnde = false;
			ticker = new NewstickerDiaThread(l, this, daten, was, debug);
			ticker.start();
		}
	}

	public boolean NewstickerLauf() {
		return tickerEnde;
	}

	public void NewstickerEnde(boolean b) {
		tickerEnde = b;
		ticker = null;
		requestFocus();
	}

	public void taste(KeyEvent e) {
		if (KeyEvent.KEY_PRESSED != e.getID()) return;
		switch (e.getKeyCode()) {
			case KeyEvent.VK_P: befehl("pause"); break;
			case KeyEvent.VK_RIGHT: case KeyEvent.VK_SPACE: befehl("weiter"); break;
			case KeyEvent.VK_LEFT: befehl("zurueck"); break;
			case KeyEvent.VK_S: befehl("schwarz"); break;
			case KeyEvent.VK_N: befehl("news"); break;
			case KeyEvent.VK_C: befehl("count"); break;
			case KeyEvent.VK_B: befehl("beides"); break;
			case KeyEvent.VK_ESCAPE: befehl("ende"); break;
		}
	}

	public void action(ActionEvent e) {
		befehl(e.getActionCommand());
	}

	private void befehl(String b) {
		d.out("Diashow: " + b);
		switch (b) {
			case "pause": pause = !pause; break;
			case "weiter": weiterschalten(); break;
			case "zurueck": vorBild(); break;
			case "schwarz": schwarz(); break;
			case "news": ticker(NewstickerDiaThread.NEWS); break;
			case "count": ticker(NewstickerDiaThread.COUNT); break;
			case "beides": ticker(NewstickerDiaThread.BOTH); break;
			case "ende": close(); break;
		}
	}

	/** Beendet Thread und Newsticker und schließt das Fenster */
	public void close() {
		weiter = false;
		pause = false;
		// The argument only matters when a ticker is started; here the running one is just
		// stopped.
		if (null != ticker) ticker(0);
		zeichnen.close();
		dispose();
	}
}
