/*
 * Tests the Bildschirm window as LoBeT opens it from Aktuell. The setup builds a song with three
 * pages (plain, refrain, bridge), a text and a red logo, puts all three into Aktuell, sets labels
 * and a background image slot, and opens the screen. Keys reach the window as KeyEvents dispatched
 * on the event thread. The result is checked by painting the drawing component into an offscreen
 * image and measuring the bounding box of the pixels that are not background. The final test calls
 * the static bildZeichnen directly on a plain canvas.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Der Livebildschirm, wie LoBeT ihn öffnet, und das Einpassen der Bilder
 */
public class BildschirmTest {

	/**
	 * Songs and texts get different backgrounds, so pixel (0,0) shows which kind of entry is on
	 * screen.
	 */
	private static final Color HINTERGRUND = new Color(0, 0, 200);
	private static final Color TEXTHINTERGRUND = new Color(0, 150, 0);

	private LoBeT lobet;
	private Daten daten;
	private Bildschirm b;

	@Before
	public void starten() {
		lobet = Gui.lobet();
		daten = Gui.daten(lobet);
		Einstellungen e = daten.getEinstellungen();
		TextEinstellungen le = e.getLiedEinstellungen();
		le.setTextH(HINTERGRUND);
		// Sizes 10, 40 and 80 at indexes 1 to 3; the first test relies on the strophe, refrain and
		// bridge pages being drawn ever taller.
		le.setFontSize(1, 10);
		le.setFontSize(2, 40);
		le.setFontSize(3, 80);
		e.getTextEinstellungen().setTextH(TEXTHINTERGRUND);
		daten.add("Lied", Schirm.LIED);
		Lied l = daten.getLied();
		// addStrophe makes the new page current, so each getStrophe call below edits the page just
		// added.
		l.getStrophe().set("Strophe", 0);
		daten.addStrophe();
		l.getStrophe().set("Refrain", 0);
		l.getStrophe().setRefrain(true);
		daten.addStrophe();
		l.getStrophe().set("Brücke", 0);
		l.getStrophe().setBridge(true);
		daten.add("Text", Schirm.TEXT);
		daten.getText().getText().set("Lesung", 0);
		daten.add("Logo", Schirm.BILD);
		daten.getBild(0).setBild(DatenDateiTest.bild(Color.red));
		// Aktuell becomes song, text, logo at positions 0, 1 and 2; the labels and the paging
		// tests depend on this order.
		daten.nachAkt(0, Schirm.LIED);
		daten.nachAkt(0, Schirm.TEXT);
		daten.nachAkt(0, Schirm.BILD);
		// Key 5 is expected to bring up Aktuell entry 1 (the text) and key 10 entry 2; the red
		// logo goes into background slot 3, which Ctrl+3 toggles.
		daten.setLabel(1, 5);
		daten.setLabel(2, 10);
		daten.sethgBild(0, 3);
		// Opens the screen on the event thread before the private field is read by reflection.
		Gui.edt(() -> lobet.gogo(Schirm.AKT, 0));
		b = Gui.feld(lobet, "bildschirm");
	}

	@After
	public void ende() {
		Gui.aufraeumen();
	}

	/** Was der Bildschirm gerade zeigt */
	private BufferedImage anzeige() {
		// Painting into an image of the window's size gives a snapshot that does not depend on
		// what the real screen shows.
		BildschirmZeichnen z = (BildschirmZeichnen) b.getContentPane().getComponent(0);
		BufferedImage bild = new BufferedImage(b.getWidth(), b.getHeight(), BufferedImage.TYPE_INT_RGB);
		Gui.edt(() -> z.paintComponent(bild.createGraphics()));
		return bild;
	}

	/** Der Bereich der Pixel, die nicht die Farbe c haben */
	private static Rectangle inhalt(BufferedImage bild, Color c) {
		// Stays null when every pixel has colour c; callers use a null result to mean the whole
		// image is that colour.
		Rectangle r = null;
		for (int x = 0; x < bild.getWidth(); x++) {
			for (int y = 0; y < bild.getHeight(); y++) {
				if (bild.getRGB(x, y) == c.getRGB()) continue;
				if (null == r) r = new Rectangle(x, y, 1, 1);
				else r.add(new Rectangle(x, y, 1, 1));
			}
		}
		return r;
	}

	private void taste(int code, int modifiers) {
		// Dispatching on the event thread with invokeAndWait means the key has been handled before
		// the next assertion runs.
		Gui.edt(() -> b.dispatchEvent(new KeyEvent(b, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED)));
	}

	private void taste(int code) {
		taste(code, 0);
	}

	@Test
	public void liedseitenMitDenSchriftenVonStropheRefrainUndBruecke() {
		assertTrue(b.isVisible());
		BufferedImage strophe = anzeige();
		assertEquals(HINTERGRUND.getRGB(), strophe.getRGB(0, 0));
		Rectangle s = inhalt(strophe, HINTERGRUND);
		assertEquals(b.getWidth() / 2, s.getCenterX(), 3);
		// Opening the song counts one use; a later test expects the count to reach 2 after the
		// song is shown again.
		assertEquals(1, daten.getLied(0).getStatistiken());
		taste(KeyEvent.VK_RIGHT);
		Rectangle r = inhalt(anzeige(), HINTERGRUND);
		taste(KeyEvent.VK_SPACE);
		Rectangle br = inhalt(anzeige(), HINTERGRUND);
		// The box heights must grow in the same order as the font sizes 10, 40 and 80.
		assertTrue(s.height < r.height && r.height < br.height);
		taste(KeyEvent.VK_LEFT);
		assertEquals(r, inhalt(anzeige(), HINTERGRUND));
		// Page Down leaves the song for the next Aktuell entry, which is the text with its own
		// background.
		taste(KeyEvent.VK_PAGE_DOWN);
		assertEquals(TEXTHINTERGRUND.getRGB(), anzeige().getRGB(0, 0));
		taste(KeyEvent.VK_LEFT); // zurück auf die letzte Seite des Liedes
		assertEquals(br, inhalt(anzeige(), HINTERGRUND));
		taste(KeyEvent.VK_ESCAPE);
		// Escape disposes the window instead of only hiding it.
		assertFalse(b.isDisplayable());
	}

	@Test
	public void labelsLogoHintergrundUndSchwarz() {
		taste(KeyEvent.VK_5);
		assertEquals(TEXTHINTERGRUND.getRGB(), anzeige().getRGB(0, 0));
		// The first Ctrl+3 shows the red image from slot 3, and the second press returns to the
		// text.
		taste(KeyEvent.VK_3, InputEvent.CTRL_DOWN_MASK);
		assertEquals(Color.red.getRGB(), anzeige().getRGB(0, 0));
		taste(KeyEvent.VK_3, InputEvent.CTRL_DOWN_MASK);
		assertEquals(TEXTHINTERGRUND.getRGB(), anzeige().getRGB(0, 0));
		taste(KeyEvent.VK_L);
		assertEquals(Color.red.getRGB(), anzeige().getRGB(0, 0));
		taste(KeyEvent.VK_S);
		// A null box against black means the S key blackened the whole screen; pressing S again
		// brings the logo back.
		assertNull(inhalt(anzeige(), Color.black));
		taste(KeyEvent.VK_S);
		assertEquals(Color.red.getRGB(), anzeige().getRGB(0, 0));
		taste(KeyEvent.VK_RIGHT); // nach dem Logo geht es beim Text weiter: auf das Bild
		assertEquals(Color.red.getRGB(), anzeige().getRGB(0, 0));
		// Label 2 was never set, so the key leaves the display unchanged.
		taste(KeyEvent.VK_2); // Label 2 ist leer
		assertEquals(Color.red.getRGB(), anzeige().getRGB(0, 0));
	}

	@Test
	public void automatischesBlaetternBisZumEnde() {
		// An interval of 1 lets automatic paging run from the text to the last Aktuell entry, the
		// red logo, within the wait limit. Afterwards the timer has to stop on its own. With
		// Endlos set, a second run must come back round to the song's background.
		daten.getEinstellungen().setZeit(1);
		taste(KeyEvent.VK_PAGE_DOWN);
		taste(KeyEvent.VK_A);
		Gui.warteBis(() -> anzeige().getRGB(0, 0) == Color.red.getRGB());
		javax.swing.Timer t = Gui.feld(b, "timer");
		Gui.warteBis(() -> !t.isRunning());
		daten.getEinstellungen().setEndlos(true);
		taste(KeyEvent.VK_A);
		Gui.warteBis(() -> anzeige().getRGB(0, 0) == HINTERGRUND.getRGB());
	}

	@Test
	public void inDerListeBlaetternLaesstDenAktuellenEintragDesSchirms() {
		daten.add("Zweites", Schirm.LIED);
		// The lists are Lied (index 0) and Zweites (index 1). Page Up then shows Lied, but the
		// test expects the song list's current index to stay 1 while Lied's use count rises to 2.
		Gui.edt(() -> lobet.gogo(Schirm.LIED, 1));
		taste(KeyEvent.VK_PAGE_UP);
		assertEquals(1, daten.getNr(Schirm.LIED));
		assertEquals(2, daten.getLied(0).getStatistiken());
	}

	private boolean tickerOffen() {
		for (Window w : Window.getWindows()) {
			if (w instanceof NewstickerBildschirm && w.isVisible()) return true;
		}
		return false;
	}

	@Test
	public void newstickerUndCountdownLaufenUeberDemBildschirm() {
		daten.getEinstellungen().getNewsticker().setText("Herzlich willkommen");
		taste(KeyEvent.VK_N);
		Gui.warteBis(this::tickerOffen);
		// NewstickerLauf is expected to be false while the ticker window is open and true again
		// after N closes it.
		assertFalse(b.NewstickerLauf());
		taste(KeyEvent.VK_N);
		Gui.warteBis(() -> !tickerOffen());
		assertTrue(b.NewstickerLauf());
		assertEquals(HINTERGRUND.getRGB(), anzeige().getRGB(0, 0));
		// ein abgelaufener Countdown blendet schwarz
		daten.getEinstellungen().getNewsticker().setCountdown(0);
		// With the countdown at 0, C is expected to close the ticker at once and leave the screen
		// completely black.
		taste(KeyEvent.VK_C);
		Gui.warteBis(() -> b.NewstickerLauf() && !tickerOffen());
		Gui.warteBis(() -> null == inhalt(anzeige(), Color.black));
		// ohne Newsticker und Countdown meldet sich das Fenster gleich wieder ab
		Newsticker nt = daten.getEinstellungen().getNewsticker();
		// With ticker and countdown both disabled, the window is built directly after
		// NewstickerEnde(false), and NewstickerLauf must already be true once construction
		// returns.
		nt.TickersetEnabled(false);
		nt.CDsetEnabled(false);
		Gui.edt(() -> {
			b.NewstickerEnde(false);
			new NewstickerBildschirm(b, nt, lobet, false);
		});
		assertTrue(b.NewstickerLauf());
	}

	/**
	 * Draws a black 40x20 image onto a white 200x100 canvas, so the non-white box is exactly
	 * where, and at what size, the image was placed.
	 */
	private static BufferedImage eingepasst(BildEinstellungen be) {
		Bild bild = new Bild();
		bild.setBild(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB)); // schwarz
		BufferedImage schirm = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		be.setBildH(Color.white);
		Graphics2D g = schirm.createGraphics();
		Bildschirm.bildZeichnen(g, bild, be, 200, 100);
		return schirm;
	}

	@Test
	public void bilderWerdenNachDenEinstellungenEingepasst() {
		BildEinstellungen be = new BildEinstellungen(); // Bildschirmgröße, Seitenverhältnis, oben
		// The 2:1 image fits the 2:1 canvas exactly, so with the defaults it fills all 200x100
		// pixels.
		assertEquals(new Rectangle(0, 0, 200, 100), inhalt(eingepasst(be), Color.white));
		be.setGross(false);
		be.setPosition(2);
		// At original size and position 2 the image is centred: x = (200-40)/2 = 80 and y =
		// (100-20)/2 = 40.
		assertEquals(new Rectangle(80, 40, 40, 20), inhalt(eingepasst(be), Color.white));
		be.setGross(true);
		be.setScreensize(false);
		be.setPixelX(20);
		be.setPixelY(20);
		be.setPosition(3);
		// The 40x20 image fits a 20x20 box at its aspect ratio as 20x10; position 3 puts it at the
		// right edge, x = 180, with y = (100-10)/2 = 45.
		assertEquals(new Rectangle(180, 45, 20, 10), inhalt(eingepasst(be), Color.white));
		be.setRahmen(false);
		be.setPosition(4);
		// Without setRahmen it fills the whole 20x20 box; position 4 puts it at the bottom centre,
		// x = 90 and y = 100-20 = 80.
		assertEquals(new Rectangle(90, 80, 20, 20), inhalt(eingepasst(be), Color.white));
		be.setKlein(false);
		be.setPosition(1);
		// Expected at 40x20, on the left edge and vertically centred, y = (100-20)/2 = 40.
		assertEquals(new Rectangle(0, 40, 40, 20), inhalt(eingepasst(be), Color.white));
		be.setOriginal(true);
		be.setPosition(0);
		// Original size at position 0 means top centre: x = (200-40)/2 = 80 and y = 0.
		assertEquals(new Rectangle(80, 0, 40, 20), inhalt(eingepasst(be), Color.white));
	}

	@Test
	public void textWirdVerkleinertGanzOderNurDieZeile() {
		TextEinstellungen te = daten.getEinstellungen().getTextEinstellungen();
		te.setFontSize(0, 150);
		te.setTextKleiner(false);
		daten.getText(0).getText().set("Eine sehr lange Zeile, die nicht passt", 0);
		daten.getText(0).getText().set("kurz", 1);
		taste(KeyEvent.VK_PAGE_DOWN);
		Rectangle gross = inhalt(anzeige(), TEXTHINTERGRUND);
		// Without shrinking, the 150-size line must reach to within 20 pixels of both window
		// edges.
		assertTrue(gross.x < 20 && gross.x + gross.width > b.getWidth() - 20);
		te.setTextKleiner(true);
		te.setTextZeile(false);
		// Page Down followed by Page Up redraws the text, so the changed settings take effect.
		taste(KeyEvent.VK_PAGE_DOWN);
		taste(KeyEvent.VK_PAGE_UP);
		Rectangle ganz = inhalt(anzeige(), TEXTHINTERGRUND);
		// Shrinking the whole text keeps it inside the width and makes the block less tall than
		// before.
		assertTrue(ganz.width <= b.getWidth() && ganz.height < gross.height);
		te.setTextZeile(true);
		taste(KeyEvent.VK_PAGE_DOWN);
		taste(KeyEvent.VK_PAGE_UP);
		Rectangle zeile = inhalt(anzeige(), TEXTHINTERGRUND);
		// Shrinking only the overlong line leaves the short line large, so the block is taller
		// than when everything shrinks.
		assertTrue(zeile.width <= b.getWidth() && zeile.height > ganz.height);
	}
}
