/*
 * Tests the slide show as opened through the menu "Präsentation" → "Diashow". Images are added to
 * Daten with a one-unit interval, and the displayed colour is sampled from an offscreen rendering.
 * Keys go straight to the show's window on the event thread.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Die Diashow, wie LoBeT sie öffnet
 */
public class DiaShowTest {

	private LoBeT lobet;
	private Daten daten;
	private DiaShow dia;

	@Before
	public void starten() {
		lobet = Gui.lobet();
		daten = Gui.daten(lobet);
		// A short interval lets the show change images well within the 10 second limit of
		// Gui.warteBis.
		daten.getEinstellungen().setZeit(1);
	}

	@After
	public void ende() {
		Gui.aufraeumen();
	}

	private void bilder(Color... farben) {
		for (Color c : farben) {
			daten.add("Bild", Schirm.BILD);
			// The image just added is the current one, so getNr finds it for setBild.
			daten.getBild(daten.getNr(Schirm.BILD)).setBild(DatenDateiTest.bild(c));
		}
	}

	private void oeffnen() {
		// klick uses invokeLater, so the show appears later; the loop waits until LoBeT's diaShow
		// field is set.
		Gui.klick(Gui.menue(lobet.getJMenuBar(), "Präsentation", "Diashow"));
		Gui.warteBis(() -> null != Gui.feld(lobet, "diaShow"));
		dia = Gui.feld(lobet, "diaShow");
	}

	private int farbe() {
		BildschirmZeichnen z = (BildschirmZeichnen) dia.getContentPane().getComponent(0);
		BufferedImage bild = new BufferedImage(dia.getWidth(), dia.getHeight(), BufferedImage.TYPE_INT_RGB);
		Gui.edt(() -> z.paintComponent(bild.createGraphics()));
		// Samples the centre pixel of the drawing component painted offscreen at the window's
		// size.
		return bild.getRGB(dia.getWidth() / 2, dia.getHeight() / 2);
	}

	private void taste(int code) {
		Gui.edt(() -> dia.dispatchEvent(new KeyEvent(dia, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	@Test
	public void zeigtDieBilderNacheinanderUndEndetNachDemLetzten() {
		bilder(Color.red, Color.green);
		oeffnen();
		assertEquals(Color.red.getRGB(), farbe());
		Gui.warteBis(() -> Color.green.getRGB() == farbe());
		// Without Endlos the show stops after the last image, and weiter turns false while green
		// stays on screen.
		Gui.warteBis(() -> !dia.weiter());
		assertEquals(Color.green.getRGB(), farbe());
		taste(KeyEvent.VK_LEFT);
		assertEquals(Color.red.getRGB(), farbe());
		taste(KeyEvent.VK_SPACE);
		assertEquals(Color.green.getRGB(), farbe());
		taste(KeyEvent.VK_ESCAPE);
		assertFalse(dia.isDisplayable());
	}

	@Test
	public void endlosPauseSchwarzUndNewsticker() throws Exception {
		daten.getEinstellungen().setEndlos(true);
		bilder(Color.red, Color.green);
		oeffnen();
		Gui.warteBis(() -> Color.green.getRGB() == farbe());
		Gui.warteBis(() -> Color.red.getRGB() == farbe());
		taste(KeyEvent.VK_P);
		// While paused the colour must not change for 1.5 seconds, longer than the interval.
		assertTrue(dia.pause());
		int farbe = farbe();
		Thread.sleep(1500);
		assertEquals(farbe, farbe());
		taste(KeyEvent.VK_S);
		// S blacks out the show; Right leaves the black screen for the image after the paused one.
		assertEquals(Color.black.getRGB(), farbe());
		taste(KeyEvent.VK_RIGHT);
		assertEquals(farbe == Color.red.getRGB() ? Color.green.getRGB() : Color.red.getRGB(), farbe());
		taste(KeyEvent.VK_N);
		Gui.warteBis(() -> {
			for (Window w : Window.getWindows()) if (w instanceof NewstickerBildschirm && w.isVisible()) return true;
			return false;
		});
		taste(KeyEvent.VK_N);
		// The first N opens the ticker window, and after the second N, NewstickerLauf must become
		// true.
		Gui.warteBis(dia::NewstickerLauf);
		taste(KeyEvent.VK_ESCAPE);
		assertFalse(dia.weiter());
	}

	@Test
	public void ohneBilderKeineDiashow() {
		Gui.klick(Gui.menue(lobet.getJMenuBar(), "Präsentation", "Diashow"));
		// With no images, a message dialog appears instead; Gui.ok answers it and returns its
		// text, and no show is created.
		assertEquals("Es gibt keine Bilder für eine Diashow.", Gui.ok());
		assertNull(Gui.feld(lobet, "diaShow"));
	}
}
