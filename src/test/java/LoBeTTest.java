/*
 * Drives the main window through its menus in JUnit tests, each starting from a fresh window and
 * data model created in starten. Each test opens menu items through klick, answers the dialogs
 * that follow with Gui helpers, waits until the effect appears, and then asserts on both the Daten
 * model and the visible Swing components. Saved, exported and broken files are written to a
 * temporary folder that the TemporaryFolder rule gives each test.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.IntStream;

import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Das Hauptfenster: Dateien, Import, Export, Suche, Einstellungen, Farben, Ablaufplan,
 * Drucken, Hilfe und die Anordnung der Fenster
 */
public class LoBeTTest {

	/**
	 * Gives every test its own empty directory for the .AND, XML and HTML files it writes, and
	 * JUnit deletes it after the test.
	 */
	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	private LoBeT lobet;
	private Daten daten;

	@Before
	public void starten() {
		lobet = Gui.lobet();
		// The model belongs to this window, so tests can change it directly and then check that
		// the window follows.
		daten = Gui.daten(lobet);
	}

	@After
	public void ende() {
		// Runs after every test, even a failing one, before the next test builds a new window in
		// starten.
		Gui.aufraeumen();
	}

	/**
	 * Looks up the item by the visible German labels of the top-level menu and its entry in the
	 * main window's menu bar.
	 */
	private void klick(String menue, String punkt) {
		Gui.klick(Gui.menue(lobet.getJMenuBar(), menue, punkt));
	}

	private JInternalFrame fenster(String titel) {
		return Gui.finde(lobet.getContentPane(), JInternalFrame.class, f -> titel.equals(f.getTitle()) && f.isVisible());
	}

	@Test
	public void speichernNeuOeffnenUndDieFrageNachAenderungen() throws Exception {
		// The name has no extension, and the waits below expect the saved file to be called
		// gottesdienst.AND.
		File f = new File(ordner.getRoot(), "gottesdienst");
		daten.add("Lied", Schirm.LIED);
		Gui.edt(() -> lobet.setStatus(2));
		klick("Datei", "Speichern");
		Gui.datei(f);
		// A title ending with the saved file name is the signal that saving has finished.
		Gui.warteBis(() -> lobet.getTitle().endsWith("gottesdienst.AND"));
		assertTrue(new File(ordner.getRoot(), "gottesdienst.AND").exists());

		daten.add("Zweites", Schirm.LIED);
		// After a second song is added and the status is set again, the question that follows
		// "Neu" is answered below.
		Gui.edt(() -> lobet.setStatus(2));
		klick("Datei", "Neu");
		// Cancel leaves both songs in place, so the count stays 2.
		Gui.antworte(null, javax.swing.JOptionPane.CANCEL_OPTION);
		assertEquals(2, daten.getSize(Schirm.LIED));
		klick("Datei", "Neu");
		// Answering No empties both the model and the song list shown in the window.
		Gui.antworte(null, javax.swing.JOptionPane.NO_OPTION);
		assertEquals(0, daten.getSize(Schirm.LIED));
		assertEquals(0, Gui.schirm(lobet, Schirm.LIED).getList().getModel().getSize());

		klick("Datei", "Öffnen...");
		Gui.datei(new File(ordner.getRoot(), "gottesdienst.AND"));
		// Only the saved state comes back: one song, and a title without the trailing * that the
		// other tests see after changes.
		Gui.warteBis(() -> 1 == Gui.schirm(lobet, Schirm.LIED).getList().getModel().getSize());
		assertEquals(Arrays.asList("Lied"), daten.getVector(Schirm.LIED));
		assertFalse(lobet.getTitle().endsWith("*"));

		klick("Datei", "Öffnen...");
		// An empty file is not a readable .AND file, so an error message appears and the song
		// already loaded stays.
		Gui.datei(ordner.newFile("kaputt.AND"));
		assertTrue(Gui.ok().contains("konnte nicht geöffnet werden"));
		assertEquals(1, daten.getSize(Schirm.LIED));
	}

	@Test
	public void exportUndImportUeberDasMenue() throws Exception {
		daten.add("Lied", Schirm.LIED);
		daten.add("Text", Schirm.TEXT);
		File xml = new File(ordner.getRoot(), "export.xml");
		klick("Datei", "Exportieren als XML...");
		Gui.datei(xml);
		// The export counts as finished once the file exists and the progress field is null again.
		Gui.warteBis(() -> xml.exists() && null == Gui.feld(lobet, "progress"));
		// The name has no extension, and the wait below looks for liste.html.
		File html = new File(ordner.getRoot(), "liste");
		klick("Datei", "Exportieren als HTML...");
		Gui.datei(html);
		Gui.warteBis(() -> new File(ordner.getRoot(), "liste.html").exists() && null == Gui.feld(lobet, "progress"));

		klick("Datei", "Neu");
		Gui.warteBis(() -> 0 == daten.getSize(Schirm.LIED));
		klick("Datei", "Importieren (XML)...");
		Gui.datei(xml);
		Gui.warteBis(() -> 1 == Gui.schirm(lobet, Schirm.TEXT).getList().getModel().getSize());
		assertEquals(Arrays.asList("Lied"), daten.getVector(Schirm.LIED));
		// Unlike opening a file, an import leaves the title marked with *.
		assertTrue(lobet.getTitle().endsWith("*"));
		klick("Datei", "Importieren (XML)...");
		// The HTML export is rejected by the XML import with a message.
		Gui.datei(new File(ordner.getRoot(), "liste.html"));
		assertEquals("Die Datei konnte nicht importiert werden.", Gui.ok());
	}

	@Test
	public void suchenZeigtDieTrefferUndSieKommenNachAktuell() {
		daten.add("Halleluja", Schirm.LIED);
		daten.add("Amen", Schirm.LIED);
		klick("Bearbeiten", "Suchen...");
		Gui.warteBis(() -> null != Gui.feld(lobet, "suchenGUI"));
		JInternalFrame suchen = Gui.feld(lobet, "suchenGUI");
		Gui.edt(() -> {
			// The query goes into the first text field found in the search window.
			Gui.finde(suchen.getContentPane(), JTextField.class, t -> true).setText("Hall");
			Gui.knopf(suchen.getContentPane(), "Lieder").setSelected(true);
			Gui.knopf(suchen.getContentPane(), "nur Titel").setSelected(true);
		});
		// With only song titles searched, "Hall" matches Halleluja but not Amen, which gives the
		// single hit checked below.
		Gui.klickWarte(Gui.knopf(suchen.getContentPane(), "Suchen"));
		Schirm s = Gui.schirm(lobet, Schirm.SUCH);
		Gui.warteBis(() -> 1 == s.getList().getModel().getSize());
		assertEquals("Suchen (1 Treffer)", s.getTitle());
		Gui.edt(() -> {
			s.getList().setSelectedIndex(0);
			s.auswahl();
		});
		Gui.klickWarte(Gui.menue(s.getJMenuBar(), "Eintrag", "zu Aktuell hinzufügen"));
		// Amen sorts before Halleluja, so the hit is song 1, and Aktuell must hold that same
		// object.
		assertSame(daten.getLied(1), daten.getAkt(0).getLied());
		daten.add("Psalm 23", Schirm.LIED);
		klick("Bearbeiten", "Suchen...");
		// The search window from the first search is reused here.
		Gui.edt(() -> Gui.finde(suchen.getContentPane(), JTextField.class, t -> true).setText("m 2")); // kein Muster
		Gui.klickWarte(Gui.knopf(suchen.getContentPane(), "Suchen"));
		// Of the three titles only "Psalm 23" contains "m 2", so the search list holds exactly
		// that entry with its [L] prefix.
		Gui.warteBis(() -> Arrays.asList("[L] Psalm 23").equals(daten.getVector(Schirm.SUCH)));

		klick("Bearbeiten", "Kopien suchen");
		// None of the songs is a copy, so the copy search reports nothing and sets the search
		// title to 0 hits.
		assertEquals("Es wurde nichts gefunden.", Gui.ok());
		assertEquals("Suchen (0 Treffer)", s.getTitle());
	}

	@Test
	public void einstellungenWerdenAngewandt() {
		klick("Bearbeiten", "Einstellungen...");
		Gui.warteBis(() -> null != Gui.feld(lobet, "einstellungenGUI"));
		EinstellungenGUI e = Gui.feld(lobet, "einstellungenGUI");
		// Index 17 in the font size box gives size 18, which is checked below.
		Gui.edt(() -> ((JComboBox<?>) Gui.feld(e, "FontSizeCB")).setSelectedIndex(17));
		Gui.klick(Gui.knopf(e.getContentPane(), "Text auswählen"));
		Gui.dialog(n -> {
			// Clearing the old ticker text first means the result holds only the two lines added
			// here.
			Gui.<JTextField>feld(n, "allnews").setText("");
			for (String zeile : new String[] {"Gemeindefest", "Kollekte"}) {
				Gui.<JTextField>feld(n, "news").setText(zeile);
				Gui.knopf(n.getContentPane(), "Hinzufügen").doClick();
			}
			// Entf im Textfeld löscht ein Zeichen, nicht den gewählten Eintrag
			Gui.<JList<?>>feld(n, "liste").setSelectedIndex(0);
			JTextField news = Gui.feld(n, "news");
			news.dispatchEvent(new KeyEvent(news, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
			// "Alle hinzufügen" joins the list entries into the ticker text, each one followed by
			// " +++ ".
			Gui.knopf(n.getContentPane(), "Alle hinzufügen").doClick();
			Gui.knopf(n.getContentPane(), "OK").doClick();
		});
		Gui.klickWarte(Gui.knopf(e.getContentPane(), "OK"));
		assertEquals(18, daten.getEinstellungen().getSeitenFontSize());
		String news = daten.getEinstellungen().getNewsticker().getText();
		assertEquals("Gemeindefest +++ Kollekte +++ ", news);
		// Splitting "Gemeindefest +++ Kollekte +++ " at the separator drops the empty tail and
		// yields both lines, so the Delete key press removed no entry.
		assertArrayEquals(new String[] {"Gemeindefest", "Kollekte"}, news.split(" \\+\\+\\+ "));
		JTextArea feld = Gui.feld(Gui.schirm(lobet, Schirm.LIED), "liedTextfeld");
		// The new size must also reach the text area of the song window, not only the settings.
		assertEquals(18, feld.getFont().getSize());
		assertFalse(e.isVisible());
		klick("Bearbeiten", "Einstellungen...");
		// Reopening the settings shows the same window object again.
		Gui.warteBis(e::isVisible);
	}

	@Test
	public void oberflaechenfarbenWerdenDemMetalThemaGegeben() {
		klick("Bearbeiten", "Oberflächenfarben...");
		// Gui.offen is the dialog currently open; the color chooser counts as open once a
		// different dialog is returned.
		javax.swing.JDialog guigui = Gui.offen();
		Gui.klick(Gui.knopf(guigui.getContentPane(), "Primary 1"));
		Gui.warteBis(() -> Gui.offen() != guigui);
		Gui.dialog(d -> {
			Gui.finde(d.getContentPane(), JColorChooser.class, c -> true).setColor(new Color(10, 20, 30));
			Gui.knopf(d.getContentPane(), "OK").doClick();
		});
		// The second OK closes the interface colors dialog and applies the chosen color.
		Gui.dialog(d -> Gui.knopf(d.getContentPane(), "OK").doClick());
		// The color chosen for "Primary 1" becomes the Metal theme's primary control dark shadow,
		// and the change puts * into the title.
		assertEquals(new Color(10, 20, 30), MetalLookAndFeel.getPrimaryControlDarkShadow());
		assertTrue(lobet.getTitle().endsWith("*"));
	}

	@Test
	public void ablaufplanUebernimmtAktuellUndWirdGedruckt() throws Exception {
		daten.add("Lied", Schirm.LIED);
		daten.getLied().getStrophe().setAnfang(true);
		daten.nachAkt(0, Schirm.LIED);
		// Gives the first Aktuell entry label 3.
		daten.setLabel(0, 3);
		klick("Bearbeiten", "Ablaufplan...");
		Gui.warteBis(() -> null != Gui.feld(lobet, "ablaufPlanGUI"));
		AblaufPlanGUI a = Gui.feld(lobet, "ablaufPlanGUI");
		Gui.edt(() -> Gui.<JTextArea>feld(a, "textfeld").setText("Gottesdienst"));
		Gui.klickWarte(Gui.knopf(a.getContentPane(), "Aktuell-Liste hinzufügen"));
		Gui.klickWarte(Gui.knopf(a.getContentPane(), "OK"));
		String plan = daten.getEinstellungen().getAblaufPlan().getText();
		// The plan line joins label 3, [L] for a song, 01/01 for the verse and then the title,
		// below the line typed into the text field.
		assertEquals("Gottesdienst\n[3] [L] 01/01  Lied", plan);

		klick("Datei", "Drucken...");
		Gui.warteBis(() -> null != Gui.feld(lobet, "printerGUI"));
		PrinterGUI drucken = Gui.feld(lobet, "printerGUI");
		assertTrue(drucken.isVisible());
		Gui.klickWarte(Gui.knopf(drucken.getContentPane(), "Druckvorschau"));
		PrinterPreviewGUI vorschau = Gui.feld(lobet, "printerPreviewGUI");
		JPanel seiten = Gui.feld(vorschau, "seitenPanel");
		// The short plan fits on a single preview page.
		assertEquals(1, seiten.getComponentCount());
		BufferedImage seite = (BufferedImage) ((ImageIcon) ((JLabel) seiten.getComponent(0)).getIcon()).getImage();
		int links = seite.getWidth() / 3; // links der mittigen Überschrift steht nur der Text
		// Each index i stands for the pixel in column i % links and row i / links, so the scan
		// covers the whole left third, and any pixel that is not white proves that text was drawn.
		assertTrue(IntStream.range(0, links * seite.getHeight()).anyMatch(i -> seite.getRGB(i % links, i / links) != Color.white.getRGB()));

		// A plan of 100 lines does not fit on one page, so the new preview must contain more than
		// one page.
		daten.getEinstellungen().getAblaufPlan().setAblaufPlan(String.join("\n", Collections.nCopies(100, "Zeile")), 0, false);
		Gui.klickWarte(Gui.knopf(vorschau.getContentPane(), "Druckvorschau"));
		assertTrue(seiten.getComponentCount() > 1);
	}

	@Test
	public void hilfeZeigtDieSeiteUndVerschwindetBeimSchliessen() throws Exception {
		Gui.edt(() -> lobet.hilfe(Hilfe.S_LIED));
		Hilfe h = Gui.finde(lobet.getContentPane(), Hilfe.class, x -> true);
		JEditorPane html = Gui.feld(h, "htmlView");
		Gui.warteBis(() -> {
			try { // die Seite lädt im Hintergrund
				return html.getDocument().getText(0, html.getDocument().getLength()).contains("Strophenanfang");
			} catch (javax.swing.text.BadLocationException e) {
				// A range error while the document is still changing counts as not loaded yet.
				return false;
			}
		});
		Gui.edt(h::doDefaultCloseAction);
		// Closing the help frame takes it out of the content pane instead of only hiding it.
		assertTrue(Gui.alle(lobet.getContentPane(), Hilfe.class, x -> true).isEmpty());
		klick("Hilfe", "Lizenz");
		// Another help page opened from the menu creates a new help frame.
		Gui.warteBis(() -> !Gui.alle(lobet.getContentPane(), Hilfe.class, x -> true).isEmpty());
	}

	@Test
	public void fensterWerdenGeoeffnetGestaffeltUndGekachelt() {
		Schirm lieder = Gui.schirm(lobet, Schirm.LIED);
		// Closing a list window only hides it, and the Fenster menu shows it again.
		Gui.edt(lieder::doDefaultCloseAction);
		assertFalse(lieder.isVisible());
		klick("Fenster", "Lieder");
		Gui.warteBis(lieder::isVisible);
		klick("Fenster", "Kacheln");
		Gui.warte();
		int w = lobet.getContentPane().getComponent(0).getWidth();
		int h = lobet.getContentPane().getComponent(0).getHeight();
		// Tiling puts the search window at a third of the desktop width and half its height: on a
		// 900 by 600 desktop it would get x 300, y 300, width 300, height 300.
		assertEquals(new java.awt.Rectangle(w / 3, h / 2, w / 3, h / 2), Gui.schirm(lobet, Schirm.SUCH).getBounds());
		klick("Fenster", "Staffeln");
		Gui.warte();
		// Cascading gives the picture window fixed bounds, 62 pixels in from the corner and 450 by
		// 450 in size.
		assertEquals(new java.awt.Rectangle(62, 62, 450, 450), Gui.schirm(lobet, Schirm.BILD).getBounds());
	}
}
