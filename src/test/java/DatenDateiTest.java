/*
 * Tests saving and opening the data file, exporting as text, HTML and XML, and importing XML, with
 * title conflicts resolved by the import settings. beispiel builds one shared data set with a song
 * and its copy, a text, two images, Aktuell entries, a label and a background slot. bild makes
 * solid-colour images that other test classes also use. Every file lives in a temporary folder.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Öffnen und Speichern der Datendatei, Export und Import
 */
public class DatenDateiTest {

	/**
	 * JUnit gives each test a fresh temporary folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	static BufferedImage bild(Color c) {
		BufferedImage b = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
		// Every one of the 4x3 pixels has the same colour, so any pixel shows which image was
		// stored.
		for (int x = 0; x < 4; x++) for (int y = 0; y < 3; y++) b.setRGB(x, y, c.getRGB());
		return b;
	}

	/** Daten mit einem Lied und seiner Kopie, einem Text, zwei Bildern, Aktuell, Labels und Plätzen */
	static Daten beispiel() {
		Daten d = new Daten();
		d.add("Lied", Schirm.LIED);
		Lied l = d.getLied();
		l.getStrophe().set("Strophe eins", 0);
		l.getStrophe().setAnfang(true);
		d.addStrophe();
		l.getStrophe().set("Refrain", 2);
		l.getStrophe().setRefrain(true);
		l.getStrophe().setBridge(true);
		// Anna Alt is read back as the Liedmacher and printed as "Melodie: Anna Alt" in HTML, Bert
		// Bass as the Texter, "Notiz" as Sonstiges and 3 as the version.
		l.setKommentar(new Kommentar(new Autor("Anna", "Alt"), new Autor("Bert", "Bass"), new Autor(), 1999, "Notiz", "Verlag", 3));
		// "Kopie" sorts before "Lied", so from here on the original is song index 1; the nachAkt
		// and setLabel calls below rely on this.
		d.dupli(Schirm.LIED, 0, "Kopie");
		d.add("Text", Schirm.TEXT);
		d.getText().getText().set("Lesung", 0);
		d.add("Foto", Schirm.BILD);
		d.getBild(0).setBild(bild(Color.red));
		d.getBild(0).setJPG(true);
		d.add("Grafik", Schirm.BILD);
		d.getBild(1).setBild(bild(Color.blue));
		// Aktuell becomes image Grafik, then song Lied; label 4 points to Aktuell entry 1, and
		// slot 7 holds image 0.
		d.nachAkt(1, Schirm.BILD);
		d.nachAkt(1, Schirm.LIED);
		d.setLabel(1, 4);
		d.sethgBild(0, 7);
		d.getEinstellungen().setZeit(42);
		d.getEinstellungen().setJPG(true);
		return d;
	}

	@Test
	public void speichernUndOeffnenGibtAllesZurueck() throws Exception {
		File f = ordner.newFile("daten.AND");
		assertTrue(beispiel().speichern(f));
		Daten d = new Daten();
		assertTrue(d.oeffnen(f));
		// Titles come back in the same alphabetical order.
		assertEquals(Arrays.asList("Kopie", "Lied"), d.getVector(Schirm.LIED));
		Lied l = d.getLied(1);
		assertEquals(2, l.getMaxStrophen());
		// After setAuswahl the first page is current; getNextStrophe moves on, so the next
		// getStrophe sees the second page.
		l.setAuswahl();
		assertTrue(l.getStrophe().getAnfang());
		assertEquals("Refrain", l.getNextStrophe().get(2));
		assertTrue(l.getStrophe().getRefrain() && l.getStrophe().getBridge());
		assertEquals("Anna", l.getKommentar().getLiedmacher().getVorname());
		assertEquals(3, l.getKommentar().getVersion());
		// The copy's mother link is restored to the very object of the reopened original, not to a
		// duplicate.
		assertSame(l, d.getLied(0).getMutter());
		assertEquals("Lesung", d.getText(0).getText().get(0));
		assertEquals(Arrays.asList("[B] Grafik", "[L] Lied"), d.getVector(Schirm.AKT));
		assertSame(l, d.getAkt(1).getLied());
		assertSame(d.getBild(1), d.getAkt(0).getBild());
		assertEquals(1, d.getLabel(4));
		assertEquals(0, d.gethgBild(7));
		assertEquals(42, d.getEinstellungen().getZeit());
		// JPG bleibt JPG (verlustbehaftet), PNG ist genau
		assertTrue(d.getBild(0).getJPG());
		// JPG storage loses data, so only a strong red component is checked; the PNG image below
		// must match exactly.
		assertTrue(new Color(d.getBild(0).getBild().getRGB(1, 1)).getRed() > 200);
		assertEquals(Color.blue.getRGB(), d.getBild(1).getBild().getRGB(1, 1));
		assertEquals(new java.awt.Dimension(4, 3), d.getBild(1).getSize());
	}

	@Test
	public void eineUnlesbareDateiAendertNichts() throws Exception {
		File f = ordner.newFile("kaputt.AND");
		// A file with other content and a missing file both return false, leave the two songs in
		// place, and saving to a directory also fails.
		Files.write(f.toPath(), "kein LoBeT".getBytes());
		Daten d = beispiel();
		assertFalse(d.oeffnen(f));
		assertFalse(d.oeffnen(new File(ordner.getRoot(), "fehlt.AND")));
		assertEquals(2, d.getSize(Schirm.LIED));
		assertFalse(d.speichern(ordner.getRoot()));
	}

	@Test
	public void exportAlsTextNachDenEinstellungen() throws Exception {
		File f = ordner.newFile("lieder.txt");
		Daten d = beispiel();
		// Type 0 is plain text. With the default settings the song's line holds tab-separated
		// fields including its strophe and page counts and the bridge mark.
		assertTrue(d.exportieren(f, 0));
		String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("2\tLied\tStrophen: 1\tSeiten: 2\tBrücke"));
		d.getEinstellungen().setExport(false, false, false, true, false, false, false, 0, 0, "", true, true, false);
		assertTrue(d.exportieren(f, 0));
		text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		// Either line separator is accepted; with the reduced settings only the title and the page
		// count remain.
		assertTrue(text, text.contains("Lied\tSeiten: 2\n") || text.contains("Lied\tSeiten: 2\r\n"));
		assertFalse(text.contains("Brücke"));
	}

	@Test
	public void exportAlsHTMLMitStatistikSortierungZeitraumUndStil() throws Exception {
		File f = ordner.newFile("statistik.html");
		Daten d = beispiel();
		// Kopie gets 5 uses now and Lied 2 uses twenty days back; with setAufsteigend(false),
		// Kopie must be listed before Lied.
		d.getLied(0).setStatistiken(5, System.currentTimeMillis());
		d.getLied(1).setStatistiken(2, System.currentTimeMillis() - 20L * 24 * 3600 * 1000);
		Einstellungen e = d.getEinstellungen();
		e.setAufsteigend(false);
		assertTrue(d.exportieren(f, 1));
		String html = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		assertTrue(html.indexOf(">Kopie<") < html.indexOf(">Lied<"));
		assertTrue(html.contains("href=\"style.css\""));
		assertTrue(html.contains("Melodie: Anna Alt"));
		// nur die Lieder der letzten zwei Wochen, ohne Kommentar und Stil
		e.setExport(false, true, true, true, true, false, true, 1, 1, "style.css", true, true, false);
		e.setAufsteigend(true);
		assertTrue(d.exportieren(f, 1));
		html = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		assertTrue(html.contains(">Kopie<"));
		assertFalse(html.contains(">Lied<"));
		assertFalse(html.contains("style.css") || html.contains("Melodie"));
	}

	@Test
	public void exportAlsXMLLaesstSichInLeereDatenImportieren() throws Exception {
		File f = ordner.newFile("export.xml");
		Daten d = beispiel();
		// Type 2 is XML; with every flag set, Aktuell entries are written too, and the image
		// Grafik appears with typ 2.
		d.getEinstellungen().setExport(true, true, true, true, true, true, false, 0, 0, "", true, true, true);
		assertTrue(d.exportieren(f, 2));
		String xml = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		assertTrue(xml.contains("<eintrag titel=\"Grafik\" typ=\"2\"/>"));
		Daten neu = new Daten();
		// Importing into empty data rebuilds the copy's mother link as well as pages, comment and
		// text.
		assertTrue(neu.importieren(f));
		assertEquals(Arrays.asList("Kopie", "Lied"), neu.getVector(Schirm.LIED));
		Lied l = neu.getLied(1);
		assertEquals(2, l.getMaxStrophen());
		assertEquals("Notiz", l.getKommentar().getSonstiges());
		assertEquals("Bass", l.getKommentar().getTexter().getName());
		assertEquals(3, l.getKommentar().getVersion());
		l.setAktStrophe(2);
		assertEquals("Refrain", l.getStrophe().get(2));
		assertTrue(l.getStrophe().getBridge());
		assertSame(l, neu.getLied(0).getMutter());
		assertEquals("Lesung", neu.getText(0).getText().get(0));
		// nur Texte exportieren
		d.getEinstellungen().setExport(true, true, true, true, true, true, false, 0, 0, "", false, true, false);
		assertTrue(d.exportieren(f, 2));
		xml = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		// With the eleventh flag false, no song or Aktuell elements are written.
		assertFalse(xml.contains("<lied ") || xml.contains("<aktuell"));
	}

	/** Importiert ein Lied "Lied" mit Version vi über eines mit Version vb */
	private String importiere(int modus, boolean versionImport, int vb, int vi) throws Exception {
		// Each call gets a new file name, so one test can call this several times.
		File f = ordner.newFile();
		Daten quelle = DatenTest.lieder("Lied");
		quelle.getLied().getStrophe().set("importiert", 0);
		quelle.getLied().setKommentar(new Kommentar(new Autor(), new Autor(), new Autor(), 0, "", "", vi));
		assertTrue(quelle.exportieren(f, 2));
		Daten d = DatenTest.lieder("Lied", "Zweites");
		Lied bestand = d.getLied(0);
		bestand.getStrophe().set("bestand", 0);
		bestand.setKommentar(new Kommentar(new Autor(), new Autor(), new Autor(), 0, "", "", vb));
		d.getEinstellungen().setImport(modus);
		d.getEinstellungen().setVersionImport(versionImport);
		assertTrue(d.importieren(f));
		assertEquals(2, d.getSize(Schirm.LIED));
		assertSame(bestand, d.getLied(0));
		return bestand.getStrophe().get(0);
	}

	@Test
	public void importModiEntscheidenTitelkonflikte() throws Exception {
		// Mode 0 always keeps the existing song and mode 1 always takes the import. In mode 2 the
		// import wins over an older version (1 < 2); an equal version is taken only when
		// versionImport is true, and a newer existing version (2 > 1) is kept.
		assertEquals("bestand", importiere(0, true, 1, 5));
		assertEquals("importiert", importiere(1, false, 5, 1));
		assertEquals("importiert", importiere(2, false, 1, 2));
		assertEquals("bestand", importiere(2, true, 2, 1));
		assertEquals("bestand", importiere(2, false, 2, 2));
		assertEquals("importiert", importiere(2, true, 2, 2));
	}

	@Test
	public void keinLoBeTXMLAendertNichts() throws Exception {
		File f = ordner.newFile("fremd.xml");
		Files.write(f.toPath(), "<html><lied titel=\"x\"/></html>".getBytes());
		Daten d = new Daten();
		// XML of another structure and text that is not XML are both rejected and import nothing.
		assertFalse(d.importieren(f));
		Files.write(f.toPath(), "kein XML".getBytes());
		assertFalse(d.importieren(f));
		assertEquals(0, d.getSize(Schirm.LIED));
	}
}
