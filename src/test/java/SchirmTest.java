/*
 * Tests the windows for songs, texts, pictures and Aktuell by clicking their own menu bars and
 * buttons inside a fresh main window for each test. Helpers cover the recurring steps: neu creates
 * an entry and answers the name prompt, waehle selects a row and calls auswahl, and textfeld finds
 * the visible text area. Each test then checks the Daten model and the window, including how a
 * change in one window, such as deleting a song, carries over to Aktuell, labels and the settings.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Die Fenster für Lieder, Texte, Bilder und Aktuell, wie LoBeT sie öffnet
 */
public class SchirmTest {

	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	private LoBeT lobet;
	private Daten daten;

	@Before
	public void starten() {
		lobet = Gui.lobet();
		daten = Gui.daten(lobet);
	}

	@After
	public void ende() {
		Gui.aufraeumen();
	}

	private Schirm schirm(int typ) {
		return Gui.schirm(lobet, typ);
	}

	private void menue(Schirm s, String menue, String punkt) {
		// Waits after the click, while neu uses the plain click because a prompt follows there
		// that Gui.eingabe answers.
		Gui.klickWarte(Gui.menue(s.getJMenuBar(), menue, punkt));
	}

	/** Legt über "Neu" einen Eintrag an und beantwortet die Frage nach dem Namen */
	private void neu(Schirm s, String titel) {
		Gui.klick(Gui.menue(s.getJMenuBar(), "Eintrag", "Neu"));
		Gui.eingabe(titel);
	}

	private void waehle(Schirm s, int index) {
		// Both steps run together on the event thread: first the list selection, then auswahl for
		// it.
		Gui.edt(() -> {
			s.getList().setSelectedIndex(index);
			s.auswahl();
		});
	}

	private JTextArea textfeld(Schirm s) {
		// Takes only the text area that is currently showing.
		return Gui.finde(s.getContentPane(), JTextArea.class, t -> t.isShowing());
	}

	@Test
	public void liedAnlegenBearbeitenUndBlaettern() {
		Schirm s = schirm(Schirm.LIED);
		neu(s, "Beta");
		neu(s, "Alpha");
		Gui.klick(Gui.menue(s.getJMenuBar(), "Eintrag", "Neu"));
		Gui.eingabe("Beta");
		// A title that already exists is refused with this message and adds no entry.
		assertEquals("Titel existiert schon", Gui.ok());
		// Titles are kept sorted, so Alpha comes first even though it was created second, and it
		// is the entry selected.
		assertEquals(Arrays.asList("Alpha", "Beta"), daten.getVector(Schirm.LIED));
		assertEquals(0, s.getList().getSelectedIndex());

		JTextArea feld = textfeld(s);
		Gui.edt(() -> {
			feld.setText("Z1\nZ2\n_\nZ3");
			Gui.knopf(s.getContentPane(), "Refrain").doClick();
		});
		Gui.klickWarte(Gui.knopf(s.getContentPane(), "Übernehmen"));
		Lied l = daten.getLied(0);
		assertEquals(2, l.getMaxStrophen());
		assertEquals("Z2", l.getStrophe().get(1));
		assertTrue(l.getStrophe().getRefrain());
		// The title label shows the name and the current page out of all pages, here 1 of 2.
		assertTrue(((JLabel) Gui.feld(s, "Titel")).getText().endsWith("Alpha (1/2)"));
		assertTrue(l.getKommentar().getVersion() > 0);
		int version = l.getKommentar().getVersion();
		Gui.klick(Gui.menue(s.getJMenuBar(), "Lied", "Kommentar"));
		Gui.dialog(k -> Gui.knopf(k.getContentPane(), "OK").doClick()); // unverändert schließt OK auch
		Gui.klick(Gui.menue(s.getJMenuBar(), "Lied", "Kommentar"));
		Gui.dialog(k -> {
			Gui.<javax.swing.JTextField>feld(k, "vlgtxt").setText("Verlag");
			Gui.knopf(k.getContentPane(), "OK").doClick();
		});
		assertEquals("Verlag", l.getKommentar().getVerlag());
		// Changing only the publisher leaves the version that Übernehmen set unchanged.
		assertEquals(version, l.getKommentar().getVersion());

		Gui.klickWarte(Gui.knopf(s.getContentPane(), "nächste Seite"));
		assertTrue(feld.getText().startsWith("Z3\n"));
		menue(s, "Lied", "neue Seite");
		// The new page raises the count to 3 and becomes the current page.
		assertEquals(3, l.getMaxStrophen());
		assertEquals(3, l.getAktStrophe());
		menue(s, "Lied", "Seite löschen");
		Gui.klickWarte(Gui.knopf(s.getContentPane(), "vorherige Seite"));
		menue(s, "Lied", "Seite einfügen");
		// Deleting a page and then inserting one on the previous page brings the count back to 3,
		// and the inserted page shows an empty text.
		assertEquals(3, l.getMaxStrophen());
		assertEquals("", feld.getText().trim());
	}

	@Test
	public void liedUmbenennenDuplizierenNachAktuellUndLoeschen() {
		Schirm s = schirm(Schirm.LIED);
		neu(s, "Beta");
		neu(s, "Alpha");
		waehle(s, 0);
		Gui.klick(Gui.menue(s.getJMenuBar(), "Lied", "Titel ändern"));
		Gui.eingabe("Gamma");
		assertEquals(Arrays.asList("Beta", "Gamma"), daten.getVector(Schirm.LIED));
		// Renaming Alpha to Gamma sorts it after Beta and keeps it selected, now at index 1.
		assertEquals(1, s.getList().getSelectedIndex());

		Gui.klick(Gui.menue(s.getJMenuBar(), "Eintrag", "duplizieren"));
		Gui.eingabe("Delta");
		// Delta sorts between Beta and Gamma, so the copy is song 1, and waehle(s, 2) then selects
		// Gamma.
		assertTrue(daten.getLied(1).getKopie());
		waehle(s, 2);
		Gui.klick(Gui.menue(s.getJMenuBar(), "Alle Duplikate dieses Liedes", "suchen"));
		JList<?> such = Gui.schirm(lobet, Schirm.SUCH).getList();
		Gui.warteBis(() -> 1 == such.getModel().getSize());
		// The duplicate search for Gamma finds only its copy Delta.
		assertEquals("[L] Delta", such.getModel().getElementAt(0));

		menue(s, "Eintrag", "zu Aktuell hinzufügen");
		JList<?> akt = Gui.schirm(lobet, Schirm.AKT).getList();
		assertEquals(1, akt.getModel().getSize());
		assertEquals("[L] Gamma", akt.getModel().getElementAt(0));

		menue(s, "Eintrag", "Löschen");
		assertEquals(Arrays.asList("Beta", "Delta"), daten.getVector(Schirm.LIED));
		// Deleting the song also removes its entry from Aktuell and puts * into the title.
		assertEquals(0, akt.getModel().getSize());
		assertTrue(lobet.getTitle().endsWith("*"));
	}

	@Test
	public void textAnlegenSpeichernUndVerschieben() {
		Schirm s = schirm(Schirm.TEXT);
		neu(s, "Zweiter");
		neu(s, "Erster");
		JTextArea feld = textfeld(s);
		Gui.edt(() -> feld.setText("Lesung\n_\nTeil 2"));
		Gui.klickWarte(Gui.knopf(s.getContentPane(), "Übernehmen"));
		assertEquals(2, daten.getText(1).getMaxText());
		// Texts keep the order in which they were created, so Erster, which was selected when
		// Übernehmen was pressed, is text 1 and holds the two pages.
		assertEquals(Arrays.asList("Zweiter", "Erster"), daten.getVector(Schirm.TEXT));
		waehle(s, 1);
		Gui.klickWarte(Gui.knopf(s.getContentPane(), "Text nach oben verschieben"));
		assertEquals(Arrays.asList("Erster", "Zweiter"), daten.getVector(Schirm.TEXT));
		// Moving Erster up swaps the two texts, and Erster stays selected at its new index 0 with
		// its content still in the field.
		assertEquals(0, s.getList().getSelectedIndex());
		assertTrue(feld.getText().startsWith("Lesung"));
	}

	@Test
	public void bildAusDateiMitHintergrundplatzUndAblaufplan() throws Exception {
		File png = ordner.newFile("foto.png");
		// A generated green image is saved as PNG, so the first pixel of the loaded picture can be
		// compared.
		ImageIO.write(DatenDateiTest.bild(Color.green), "png", png);
		Schirm s = schirm(Schirm.BILD);
		Gui.klick(Gui.menue(s.getJMenuBar(), "Eintrag", "Neu"));
		Gui.eingabe("Foto");
		Gui.datei(png);
		Gui.warteBis(() -> 1 == daten.getSize(Schirm.BILD));
		Bild b = daten.getBild(0);
		assertEquals(Color.green.getRGB(), b.getBild().getRGB(0, 0));
		// A picture loaded from a PNG file is not flagged as JPG.
		assertFalse(b.getJPG());
		assertEquals(0, s.getList().getSelectedIndex());

		menue(s, "Hintergrundbilder", "HGB 3");
		// The selected picture, index 0, becomes background picture 3.
		assertEquals(0, daten.gethgBild(3));
		menue(s, "Eintrag", "Bild für Ablaufplan");
		assertEquals("Foto", daten.getEinstellungen().getAblaufPlan().getLogoText());
		Gui.klick(Gui.menue(s.getJMenuBar(), "Eintrag", "Neu"));
		Gui.eingabe("Zweites");
		Gui.datei(png);
		Gui.warteBis(() -> 2 == daten.getSize(Schirm.BILD));
		waehle(s, 0);
		Gui.klickWarte(Gui.knopf(s.getContentPane(), "Bild nach unten verschieben"));
		waehle(s, 0);
		menue(s, "Eintrag", "Löschen"); // das Bild vor dem des Ablaufplans
		assertEquals(Arrays.asList("Foto"), daten.getVector(Schirm.BILD));
		assertEquals("Foto", daten.getEinstellungen().getAblaufPlan().getLogoText());
		// Moving Foto down puts Zweites at index 0, and deleting Zweites moves Foto back to 0,
		// where background slot 3 and the plan logo still find it.
		assertEquals(0, daten.gethgBild(3));
		menue(s, "Eintrag", "Löschen");
		assertEquals(-1, daten.gethgBild(3));
		// Deleting the last picture sets slot 3 to -1, and the plan logo falls back to "keines".
		assertEquals("keines", daten.getEinstellungen().getAblaufPlan().getLogoText());
	}

	@Test
	public void aktuellMitLabelsLogoUndLoeschen() {
		daten.add("Lied", Schirm.LIED);
		daten.add("Bild", Schirm.BILD);
		daten.nachAkt(0, Schirm.LIED);
		daten.nachAkt(0, Schirm.BILD);
		Gui.edt(lobet::nachAkt);
		Schirm s = schirm(Schirm.AKT);
		waehle(s, 1);
		menue(s, "Label", "Label 2");
		// Label 2 now points to the picture at index 1.
		assertEquals(1, daten.getLabel(2));
		menue(s, "Label", "Logolabel");
		// The Logolabel item stores the picture's index under label 10.
		assertEquals(1, daten.getLabel(10));
		waehle(s, 0);
		Gui.klick(Gui.menue(s.getJMenuBar(), "Label", "Logolabel"));
		// The entry at index 0 is a song, so it cannot become the logo and a message appears.
		assertEquals("Keine Bild zum Logoisieren", Gui.ok());
		Gui.klick(Gui.menue(s.getJMenuBar(), "Label", "Labels anzeigen"));
		assertTrue(Gui.ok().contains("Label 2: 1 (Bild)"));
		menue(s, "Eintrag", "Löschen");
		assertEquals(0, daten.getLabel(2));
		// Deleting the song at index 0 moves the picture to index 0, so label 2 follows it from 1
		// to 0.
		assertEquals(Arrays.asList("[B] Bild"), daten.getVector(Schirm.AKT));
	}
}
