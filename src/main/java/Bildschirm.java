import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.Timer;

/**
 * Der Livebildschirm auf dem Beamer: zeigt die Aktuell-Einträge Seite für Seite
 * mit den Anzeigeeinstellungen, Labels, Logo, Hintergrundbildern, Schwarzbild,
 * automatischem Blättern, Newsticker und Countdown.
 */
public class Bildschirm extends JFrame {

	public static final long serialVersionUID = 1L;

	private LoBeT l;
	private Daten daten;
	private Debug d;
	private boolean debug;
	private BildschirmZeichnen zeichnen;
	private int breite, hoehe;

	private int typ = Schirm.AKT; // gezeigte Liste
	private int index = 0; // gezeigter Eintrag
	private int seite = 1; // gezeigte Seite des Eintrags
	private boolean schwarz = false;
	private int hgBild = -1; // gewählter Hintergrundbild-Platz
	private Timer timer;
	private volatile NewstickerThread ticker;
	private volatile boolean tickerEnde = true;

	/** Befehle der Tasten und des Kontextmenüs */
	private static final String[][] BEFEHLE = {
		{"weiter", "nächste Seite (Pfeil rechts/unten, Leertaste)"},
		{"zurueck", "vorherige Seite (Pfeil links/oben)"},
		{"naechster", "nächster Eintrag (Bild ab)"},
		{"voriger", "vorheriger Eintrag (Bild auf)"},
		{"logo", "Logo (L)"},
		{"schwarz", "Schwarzbild an/aus (S)"},
		{"auto", "automatisch blättern an/aus (A)"},
		{"news", "Newsticker an/aus (N)"},
		{"count", "Countdown an/aus (C)"},
		{"beides", "Newsticker und Countdown an/aus (B)"},
		{"ende", "Beenden (Esc)"}};

	public Bildschirm(LoBeT l, Daten daten, boolean debug) {
		super("LoBeT-Bildschirm");
		this.l = l;
		this.daten = daten;
		this.debug = debug;
		d = new Debug(debug);
		Rectangle r = vollbild(this);
		breite = r.width;
		hoehe = r.height;
		zeichnen = new BildschirmZeichnen(breite, hoehe, l);
		getContentPane().add(zeichnen);
		BildschirmActionAdapter aa = new BildschirmActionAdapter(this);
		addWindowListener(aa);
		addKeyListener(new BildschirmTastenAdapter(this));
		zeichnen.setComponentPopupMenu(kontextmenue(aa, BEFEHLE));
		timer = new Timer(daten.getEinstellungen().getZeit() * 1000, aa);
		setVisible(true);
		d.out("Bildschirm " + breite + "x" + hoehe);
	}

	/**
	 * Macht ein Fenster randlos und bildschirmfüllend, auf dem zweiten Bildschirm, wo es einen gibt
	 */
	static Rectangle vollbild(JFrame f) {
		GraphicsDevice[] geraete = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		Rectangle r = geraete[geraete.length > 1 ? 1 : 0].getDefaultConfiguration().getBounds();
		f.setUndecorated(true);
		f.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		f.setBounds(r);
		return r;
	}

	/** Kontextmenü mit den Befehlen der Tasten */
	static JPopupMenu kontextmenue(java.awt.event.ActionListener aa, String[][] befehle) {
		JPopupMenu popup = new JPopupMenu();
		for (String[] b : befehle) {
			JMenuItem i = new JMenuItem(b[1]);
			i.setActionCommand(b[0]);
			i.addActionListener(aa);
			popup.add(i);
		}
		return popup;
	}

	/**
	 * Springt an den Eintrag index der Aktuell-Liste (AKT) oder an das Lied, den Text oder das Bild
	 */
	public void gogo(int typ, int index) {
		this.typ = typ;
		this.index = index;
		betreten(1);
		toFront();
		requestFocus();
	}

	/**
	 * Der Eintrag i als Aktuell-Objekt, null wenn es ihn nicht gibt. Der aktuelle Eintrag
	 * der Liste bleibt derselbe, denn in ihn speichert der Schirm.
	 */
	private Aktuell eintrag(int i) {
		if (Schirm.AKT == typ) return daten.getAkt(i);
		if (i >= daten.getSize(typ)) return null;
		int nr = daten.getNr(typ);
		Aktuell a = Schirm.LIED == typ ? new Aktuell(daten.getLied(i))
				: Schirm.TEXT == typ ? new Aktuell(daten.getText(i)) : new Aktuell(daten.getBild(i));
		if (Schirm.LIED == typ) daten.getLied(nr);
		else if (Schirm.TEXT == typ) daten.getText(nr);
		else daten.getBild(nr);
		return a;
	}

	private static int seiten(Aktuell a) {
		switch (a.getTyp()) {
			case Aktuell.LIED: return a.getLied().getMaxStrophen();
			case Aktuell.TEXT: return a.getText().getMaxText();
			default: return 1;
		}
	}

	/** Betritt den Eintrag index auf der Seite s (0: letzte Seite); ein Lied zählt in der Statistik */
	private void betreten(int s) {
		Aktuell a = eintrag(index);
		if (null != a) {
			seite = 0 == s ? seiten(a) : s;
			if (Aktuell.LIED == a.getTyp()) a.getLied().addStatistiken();
		}
		zeigen();
	}

	/** Nächste Seite; am Ende des Eintrags der nächste Eintrag. false am Ende der Liste */
	private boolean weiter(boolean endlos) {
		Aktuell a = eintrag(index);
		if (null != a && seite < seiten(a)) {
			seite++;
			zeigen();
		} else if (index + 1 < daten.getSize(typ)) {
			index++;
			betreten(1);
		} else if (endlos && daten.getSize(typ) > 0) {
			index = 0;
			betreten(1);
		} else return false;
		return true;
	}

	private void zurueck() {
		if (seite > 1) {
			seite--;
			zeigen();
		} else if (index > 0) {
			index--;
			betreten(0);
		}
	}

	private void eintragWechseln(int um) {
		int i = index + um;
		if (i >= 0 && i < daten.getSize(typ)) {
			index = i;
			betreten(1);
		}
	}

	/**
	 * Zeichnet die aktuelle Seite und übergibt sie der Anzeige
	 */
	private void zeigen() {
		Aktuell a = eintrag(index);
		BufferedImage bild = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bild.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		if (null != a) {
			Einstellungen e = daten.getEinstellungen();
			switch (a.getTyp()) {
				case Aktuell.LIED: {
					Lied lied = a.getLied();
					int aS = lied.getAktStrophe();
					lied.setAktStrophe(seite);
					Strophe s = lied.getStrophe();
					lied.setAktStrophe(aS);
					int font = s.getBridge() ? 3 : s.getRefrain() ? 2 : 1;
					textZeichnen(g, s, e.getLiedVorrang() ? e.getLiedEinstellungen() : lied.getTextEinstellungen(),
							font, e.getLiedPosX(), e.getLiedPosY(), e.getLiedRahmenPos());
					break;
				}
				case Aktuell.TEXT: {
					Text text = a.getText();
					int aS = text.getAktText();
					text.setAktText(seite);
					Strophe s = text.getText();
					text.setAktText(aS);
					textZeichnen(g, s, e.getTextVorrang() ? e.getTextEinstellungen() : text.getTextEinstellungen(),
							0, e.getTextPosX(), e.getTextPosY(), e.getTextRahmenPos());
					break;
				}
				default: bildZeichnen(g, a.getBild(), e, breite, hoehe);
			}
		}
		g.dispose();
		anzeigen(bild);
	}

	/** Übergibt eine gezeichnete Seite der Anzeige; das Schwarzbild ist dann aus */
	private void anzeigen(BufferedImage bild) {
		zeichnen.maleBild(bild);
		schwarz = false;
		zeichnen.repaint();
	}

	/**
	 * Zeichnet ein Bild auf seinem Hintergrund nach den Bildeinstellungen (Vorrang der allgemeinen)
	 */
	static void bildZeichnen(Graphics2D g, Bild bild, Einstellungen e, int breite, int hoehe) {
		bildZeichnen(g, bild, e.getBildVorrang() ? e.getBildEinstellungen() : bild.getBildEinstellungen(), breite, hoehe);
	}

	/**
	 * Zeichnet ein Bild auf dem Hintergrund getBildH: in Originalgröße oder auf Bildschirm- bzw.
	 * Pixelgröße gebracht, mit oder ohne Seitenverhältnis, vergrößert nur mit getGross,
	 * verkleinert nur mit getKlein, platziert nach getPosition (oben, links, mitte, rechts, unten)
	 */
	static void bildZeichnen(Graphics2D g, Bild bild, BildEinstellungen be, int breite, int hoehe) {
		g.setColor(be.getBildH());
		g.fillRect(0, 0, breite, hoehe);
		BufferedImage b = bild.getBild();
		if (null == b) return;
		int bw = b.getWidth(), bh = b.getHeight();
		int w = bw, h = bh;
		if (!be.getOriginal()) {
			int sollW = be.getScreensize() ? breite : be.getPixelX();
			int sollH = be.getScreensize() ? hoehe : be.getPixelY();
			if (be.getRahmen()) {
				double f = Math.min((double) sollW / bw, (double) sollH / bh);
				w = (int) Math.round(bw * f);
				h = (int) Math.round(bh * f);
			} else {
				w = sollW;
				h = sollH;
			}
			if (!be.getGross()) {
				w = Math.min(w, bw);
				h = Math.min(h, bh);
			}
			if (!be.getKlein()) {
				w = Math.max(w, bw);
				h = Math.max(h, bh);
			}
		}
		int x = (breite - w) / 2, y = (hoehe - h) / 2;
		switch (be.getPosition()) {
			case 0: y = 0; break;
			case 1: x = 0; break;
			case 3: x = breite - w; break;
			case 4: y = hoehe - h; break;
		}
		g.drawImage(b, x, y, w, h, null);
	}

	/**
	 * Zeichnet die nicht leeren Zeilen einer Seite zentriert, mit Rahmen und verkleinert nach den Einstellungen
	 */
	private void textZeichnen(Graphics2D g, Strophe s, TextEinstellungen te, int nr, int posX, int posY, int rahmenPos) {
		g.setColor(te.getTextH());
		g.fillRect(0, 0, breite, hoehe);
		if (-1 != hgBild && -1 != daten.gethgBild(hgBild)) {
			Bild hg = daten.getBild(daten.gethgBild(hgBild));
			if (null != hg) bildZeichnen(g, hg, daten.getEinstellungen(), breite, hoehe);
		}
		Vector<String> zeilen = new Vector<String>();
		for (int i = 0; i < Strophe.maxZeile; i++) {
			if (null != s.get(i) && !s.get(i).trim().isEmpty()) zeilen.add(s.get(i));
		}
		int stil = (te.getTextBold(nr) ? Font.BOLD : 0) | (te.getTextItalic(nr) ? Font.ITALIC : 0);
		Font font = new Font(TextEinstellungen.fontNamen[te.getTextFont(nr)], stil, te.getTextSize(nr));
		FontMetrics fm = g.getFontMetrics(font);
		if (te.getTextKleiner() && !te.getTextZeile()) { // ganze Seite gleich verkleinern
			int maxBreite = 1;
			for (String z : zeilen) maxBreite = Math.max(maxBreite, fm.stringWidth(z));
			float f = Math.min(1f, Math.min((float) breite / maxBreite, (float) hoehe / Math.max(1, zeilen.size() * fm.getHeight())));
			font = font.deriveFont(font.getSize2D() * f);
			fm = g.getFontMetrics(font);
		}
		int zeilenHoehe = fm.getHeight();
		int y = (hoehe - zeilen.size() * zeilenHoehe) / 2 + fm.getAscent() + posY;
		for (String z : zeilen) {
			Font zf = font;
			if (te.getTextKleiner() && te.getTextZeile() && fm.stringWidth(z) > breite) { // nur die Zeile verkleinern
				zf = font.deriveFont(font.getSize2D() * breite / fm.stringWidth(z));
			}
			g.setFont(zf);
			int x = (breite - g.getFontMetrics().stringWidth(z)) / 2 + posX;
			if (te.getRahmen()) {
				g.setColor(te.getRahmenFarbe());
				g.drawString(z, x + rahmenPos, y + rahmenPos);
			}
			g.setColor(te.getTextF());
			g.drawString(z, x, y);
			y += zeilenHoehe;
		}
	}

	/** Zeigt das Bild des Logolabels, ohne die Stelle zu wechseln */
	private void logo() {
		Aktuell a = daten.getAkt(daten.getLabel(10));
		if (null == a || Aktuell.BILD != a.getTyp()) return;
		BufferedImage bild = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bild.createGraphics();
		bildZeichnen(g, a.getBild(), daten.getEinstellungen(), breite, hoehe);
		g.dispose();
		anzeigen(bild);
	}

	private void label(int nr) {
		if (-1 != daten.getLabel(nr)) gogo(Schirm.AKT, daten.getLabel(nr));
	}

	/** Wählt den Hintergrundbild-Platz; derselbe noch einmal entfernt ihn */
	private void hintergrund(int nr) {
		hgBild = hgBild == nr ? -1 : nr;
		zeigen();
	}

	private void schwarz() {
		zeichnen.setSchwarz();
		schwarz = !schwarz;
		zeichnen.repaint();
	}

	/** Blendet auf schwarz, wenn der Newsticker von selbst endet */
	public void schwarzBlenden() {
		if (null != ticker && !schwarz) schwarz();
	}

	private void automatisch() {
		if (timer.isRunning()) timer.stop();
		else {
			timer.setInitialDelay(daten.getEinstellungen().getZeit() * 1000);
			timer.setDelay(daten.getEinstellungen().getZeit() * 1000);
			timer.start();
		}
	}

	/** Startet den Newsticker, den Countdown oder beide; läuft einer, wird er beendet */
	private void ticker(int was) {
		NewstickerThread t = ticker;
		if (null != t) {
			ticker = null;
			tickerEnde = true;
			t.close();
		} else {
			tickerEnde = false;
			ticker = new NewstickerThread(l, this, daten, was, debug);
			ticker.start();
		}
	}

	/** true, sobald der Newsticker aufhören soll */
	public boolean NewstickerLauf() {
		return tickerEnde;
	}

	/** Der Newsticker ist beendet; ein neuer kann starten */
	public void NewstickerEnde(boolean b) {
		tickerEnde = b;
		ticker = null;
		requestFocus();
	}

	public void taste(KeyEvent e) {
		if (KeyEvent.KEY_PRESSED != e.getID()) return;
		int c = e.getKeyCode();
		if (c >= KeyEvent.VK_0 && c <= KeyEvent.VK_9) {
			if (e.isControlDown()) hintergrund(c - KeyEvent.VK_0);
			else label(c - KeyEvent.VK_0);
			return;
		}
		switch (c) {
			case KeyEvent.VK_RIGHT: case KeyEvent.VK_DOWN: case KeyEvent.VK_SPACE: befehl("weiter"); break;
			case KeyEvent.VK_LEFT: case KeyEvent.VK_UP: befehl("zurueck"); break;
			case KeyEvent.VK_PAGE_DOWN: befehl("naechster"); break;
			case KeyEvent.VK_PAGE_UP: befehl("voriger"); break;
			case KeyEvent.VK_L: befehl("logo"); break;
			case KeyEvent.VK_S: befehl("schwarz"); break;
			case KeyEvent.VK_A: befehl("auto"); break;
			case KeyEvent.VK_N: befehl("news"); break;
			case KeyEvent.VK_C: befehl("count"); break;
			case KeyEvent.VK_B: befehl("beides"); break;
			case KeyEvent.VK_ESCAPE: befehl("ende"); break;
		}
	}

	public void action(ActionEvent e) {
		if (e.getSource() == timer) {
			if (!weiter(daten.getEinstellungen().getEndlos())) timer.stop();
		} else befehl(e.getActionCommand());
	}

	private void befehl(String b) {
		d.out("Bildschirm: " + b);
		switch (b) {
			case "weiter": weiter(false); break;
			case "zurueck": zurueck(); break;
			case "naechster": eintragWechseln(1); break;
			case "voriger": eintragWechseln(-1); break;
			case "logo": logo(); break;
			case "schwarz": schwarz(); break;
			case "auto": automatisch(); break;
			case "news": ticker(NewstickerThread.NEWS); break;
			case "count": ticker(NewstickerThread.COUNT); break;
			case "beides": ticker(NewstickerThread.BOTH); break;
			case "ende": close(); break;
		}
	}

	public void close() {
		timer.stop();
		if (null != ticker) ticker(NewstickerThread.BOTH);
		zeichnen.close();
		dispose();
	}
}
