/*
 * Main window: it owns the Daten, a desktop holding five Schirm frames plus internal windows built
 * on first use, and a menu bar whose items share one listener and are told apart in menuEvent.
 * Loading, saving, importing and exporting run in a ProgressBarNeuThread while a progress window
 * shows; results come back through nachLaden, nachSpeichern, nachImport or nachExport, which
 * finish on the Swing event thread. neueDatei holds the chosen file until such a callback adopts
 * it as datei. status 2 marks unsaved changes, adds an asterisk to the title and makes
 * frageSpeichern ask before new, open or exit.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Das Hauptfenster. Es hält die Daten, den Desktop mit den internen Fenstern und
 * die Menüleiste. Alle anderen Fenster melden sich hier.
 */
public class LoBeT extends JFrame {

	public static final long serialVersionUID = 1L;

	private static final String NAME = "LobpreisBeamerTexter (LoBeT)";

	private Debug d;
	private boolean debug;
	private Daten daten = new Daten();
	private JDesktopPane desktop = new JDesktopPane();
	/**
	 * Indexed directly by the Schirm type constants from LIED to SUCH, so those must fall within
	 * the five slots; fensterItems[i] opens schirme[i], so the menu names follow the same order.
	 */
	private Schirm[] schirme = new Schirm[5];
	private SuchenGUI suchenGUI;
	private EinstellungenGUI einstellungenGUI;
	private AblaufPlanGUI ablaufPlanGUI;
	private PrinterGUI printerGUI;
	private PrinterPreviewGUI printerPreviewGUI;
	private Bildschirm bildschirm;
	private DiaShow diaShow;
	private ProgressBarNeu progress;
	private File datei; // geöffnete Datei
	/**
	 * Set before the work starts, so the callbacks can name it in an error message and adopt it as
	 * datei only on success.
	 */
	private File neueDatei; // Datei, die gerade geladen oder gespeichert wird
	private int status = 0; // 2 = seit dem letzten Speichern geändert

	private MenuActionAdapter mai = new MenuActionAdapter(this);
	private JMenuBar menuBar = new JMenuBar();
	private JMenuItem neuItem, oeffnenItem, speichernItem, speichernUnterItem, importItem;
	private JMenuItem exportTextItem, exportHTMLItem, exportXMLItem, druckenItem, vorschauItem, beendenItem;
	private JMenuItem suchenItem, kopienItem, einstellungenItem, farbenItem, ablaufPlanItem;
	private JMenuItem startenItem, diaItem;
	private JMenuItem[] fensterItems = new JMenuItem[5];
	private JMenuItem staffelnItem, kachelnItem;
	private JMenuItem hilfeItem, lizenzItem, ueberItem;

	public LoBeT() {
		this(false, 0, 0);
	}

	public LoBeT(boolean debug, int x, int y) {
		super(NAME);
		this.debug = debug;
		d = new Debug(debug);
		create(x, y);
	}

	/**
	 * Builds the window first, then loads the file in the background; with start true the
	 * presentation opens once loading has succeeded.
	 */
	public LoBeT(boolean debug, boolean start, int x, int y, File file) {
		this(debug, x, y);
		laden(file, start);
	}

	/**
	 * Baut Menüs, Desktop und die fünf Schirme
	 */
	private void create(int x, int y) {
		// The look and feel is set before any component is built, so the menus and frames created
		// below use it.
		theme();
		// Closing by the title bar does nothing by itself; the reaction is left to the window
		// listener mai.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(mai);
		JMenu datei = menu("Datei", 'D');
		neuItem = item(datei, "Neu", KeyEvent.VK_N);
		oeffnenItem = item(datei, "Öffnen...", KeyEvent.VK_O);
		speichernItem = item(datei, "Speichern", KeyEvent.VK_S);
		speichernUnterItem = item(datei, "Speichern unter...", 0);
		datei.addSeparator();
		importItem = item(datei, "Importieren (XML)...", 0);
		exportTextItem = item(datei, "Exportieren als Text...", 0);
		exportHTMLItem = item(datei, "Exportieren als HTML...", 0);
		exportXMLItem = item(datei, "Exportieren als XML...", 0);
		datei.addSeparator();
		druckenItem = item(datei, "Drucken...", KeyEvent.VK_P);
		vorschauItem = item(datei, "Druckvorschau...", 0);
		datei.addSeparator();
		beendenItem = item(datei, "Beenden", KeyEvent.VK_Q);
		JMenu bearbeiten = menu("Bearbeiten", 'B');
		suchenItem = item(bearbeiten, "Suchen...", KeyEvent.VK_F);
		kopienItem = item(bearbeiten, "Kopien suchen", 0);
		bearbeiten.addSeparator();
		einstellungenItem = item(bearbeiten, "Einstellungen...", 0);
		farbenItem = item(bearbeiten, "Oberflächenfarben...", 0);
		ablaufPlanItem = item(bearbeiten, "Ablaufplan...", 0);
		JMenu praesentation = menu("Präsentation", 'P');
		startenItem = item(praesentation, "Starten", KeyEvent.VK_F5);
		diaItem = item(praesentation, "Diashow", 0);
		JMenu fenster = menu("Fenster", 'F');
		String[] namen = {"Lieder", "Texte", "Bilder", "Aktuell", "Suchergebnisse"};
		for (int i = 0; i < 5; i++) fensterItems[i] = item(fenster, namen[i], 0);
		fenster.addSeparator();
		staffelnItem = item(fenster, "Staffeln", 0);
		kachelnItem = item(fenster, "Kacheln", 0);
		JMenu hilfe = menu("Hilfe", 'H');
		hilfeItem = item(hilfe, "Hilfe", KeyEvent.VK_F1);
		lizenzItem = item(hilfe, "Lizenz", 0);
		ueberItem = item(hilfe, "Über", 0);
		setJMenuBar(menuBar);

		desktop.setBackground(new Color(90, 110, 140));
		getContentPane().add(desktop, BorderLayout.CENTER);
		for (int typ = Schirm.LIED; typ <= Schirm.SUCH; typ++) {
			schirme[typ] = new Schirm(this, daten, typ, debug);
			desktop.add(schirme[typ]);
		}
		setBounds(x, y, 1024, 740);
		setVisible(true);
		d.out("LoBeT gestartet");
	}

	private JMenu menu(String text, char mnemonic) {
		JMenu m = new JMenu(text);
		m.setMnemonic(mnemonic);
		menuBar.add(m);
		return m;
	}

	private JMenuItem item(JMenu menu, String text, int taste) {
		JMenuItem i = new JMenuItem(text);
		// F1 and F5 work without modifiers; any other nonzero key gets Ctrl+Shift, e.g. VK_O gives
		// Ctrl+Shift+O for Öffnen; 0 means no shortcut.
		if (KeyEvent.VK_F1 == taste || KeyEvent.VK_F5 == taste) i.setAccelerator(KeyStroke.getKeyStroke(taste, 0));
		else if (0 != taste) i.setAccelerator(KeyStroke.getKeyStroke(taste, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		i.addActionListener(mai);
		menu.add(i);
		return i;
	}

	/**
	 * Setzt das Farbschema der Einstellungen auf das Metal Look and Feel
	 */
	private void theme() {
		// Any failure is printed to standard error and the program goes on with the previous look;
		// updateComponentTreeUI restyles windows already open.
		try {
			MetalLookAndFeel.setCurrentTheme(daten.getEinstellungen().getAllgMetalTheme());
			UIManager.setLookAndFeel(new MetalLookAndFeel());
			for (Window w : Window.getWindows()) SwingUtilities.updateComponentTreeUI(w);
		} catch (Exception e) {
			System.err.println("Farbschema konnte nicht gesetzt werden: " + e);
		}
	}

	/**
	 * Wertet die Menüpunkte aus
	 */
	public void menuEvent(ActionEvent e) {
		// Items are told apart by identity; a source matching no named item is checked against the
		// five window items at the end.
		Object q = e.getSource();
		if (q == neuItem) neu();
		else if (q == oeffnenItem) oeffnen();
		else if (q == speichernItem) speichern(false);
		else if (q == speichernUnterItem) speichern(true);
		else if (q == importItem) {
			File f = waehlen("Importieren", "XML", "*.xml", false);
			if (null != f) arbeiten(new ProgressBarNeuThread(this, daten, f, ProgressBarNeuThread.IMPORT), "Importieren", 0);
		}
		else if (q == exportTextItem) exportieren(0, "*.txt");
		else if (q == exportHTMLItem) exportieren(1, "*.html");
		else if (q == exportXMLItem) exportieren(2, "*.xml");
		else if (q == druckenItem) openPrinter(PrinterGUI.ABLAUFPLAN);
		else if (q == vorschauItem) openPrinterPreview(PrinterPreviewGUI.ABLAUFPLAN);
		else if (q == beendenItem) ende();
		else if (q == suchenItem) {
			// The search window is built and added to the desktop once; later choices reopen the
			// same instance.
			if (null == suchenGUI) suchenGUI = (SuchenGUI) frame(new SuchenGUI(this, daten, debug));
			else suchenGUI.open();
		}
		else if (q == kopienItem) new ProgressBarNeuThread(this, daten, new Suchen(true)).run();
		else if (q == einstellungenItem) {
			if (null == einstellungenGUI) einstellungenGUI = (EinstellungenGUI) frame(new EinstellungenGUI(this, daten, debug));
			else einstellungenGUI.open(daten);
		}
		else if (q == farbenItem) {
			GUIGUI g = new GUIGUI(this, daten.getEinstellungen().getAllgMetalTheme());
			// Only a confirmed dialog applies the theme again and marks the data as changed, since
			// theme() reads the colours back from the Einstellungen.
			if (!g.cancel()) {
				theme();
				setStatus(2);
			}
		}
		else if (q == ablaufPlanItem) {
			if (null == ablaufPlanGUI) ablaufPlanGUI = (AblaufPlanGUI) frame(new AblaufPlanGUI(this, daten, debug));
			else ablaufPlanGUI.open();
		}
		else if (q == startenItem) gogo(Schirm.AKT, 0);
		else if (q == diaItem) {
			if (0 == daten.getSize(Schirm.BILD)) JOptionPane.showMessageDialog(this, "Es gibt keine Bilder für eine Diashow.", "Diashow", JOptionPane.INFORMATION_MESSAGE);
			else if (null == diaShow || !diaShow.isDisplayable()) diaShow = new DiaShow(this, daten, debug);
		}
		else if (q == staffelnItem) for (Schirm s : schirme) s.staffel();
		else if (q == kachelnItem) for (Schirm s : schirme) s.kachel(desktop.getWidth(), desktop.getHeight());
		else if (q == hilfeItem) hilfe();
		else if (q == lizenzItem) hilfe(Hilfe.L_LIZENZ);
		else if (q == ueberItem) JOptionPane.showMessageDialog(this, NAME + "\n" + Start.showVersion(), "Über", JOptionPane.INFORMATION_MESSAGE);
		else for (int i = 0; i < 5; i++) if (q == fensterItems[i]) schirme[i].open();
	}

	/** Fügt ein internes Fenster in den Desktop ein */
	private JInternalFrame frame(JInternalFrame f) {
		desktop.add(f);
		f.toFront();
		return f;
	}

	/**
	 * Dateiauswahl; gibt null zurück, wenn abgebrochen wurde
	 */
	private File waehlen(String titel, String art, String muster, boolean speichern) {
		// Starts in the folder of the open file, if there is one; JFileChooser uses the parent
		// when given a file.
		JFileChooser jfc = null == datei ? new JFileChooser() : new JFileChooser(datei);
		jfc.setDialogTitle(titel);
		jfc.setFileFilter(Schirm.makeFileFilter(art, new String[] {muster}));
		int r = speichern ? jfc.showSaveDialog(this) : jfc.showOpenDialog(this);
		if (JFileChooser.APPROVE_OPTION != r) return null;
		File f = jfc.getSelectedFile();
		// The pattern minus its star is the extension, e.g. "*.AND" gives ".AND"; on saving,
		// "lieder" becomes "lieder.AND" while "lieder.and" stays, as the test ignores case. Open
		// dialogs keep the name as chosen.
		String endung = muster.substring(1);
		if (speichern && !f.getName().toLowerCase().endsWith(endung.toLowerCase())) f = new File(f.getPath() + endung);
		return f;
	}

	/** Startet die Arbeit im Hintergrund, solange zeigt ein Fortschrittsfenster, dass sie läuft */
	private void arbeiten(ProgressBarNeuThread t, String titel, int typ) {
		// The progress window sits 120 pixels right of and below this window and runs
		// indeterminate; fertig closes it when a callback arrives.
		progress = new ProgressBarNeu(getX() + 120, getY() + 120, titel, 100, typ);
		progress.setIndeterminate(true);
		t.start();
	}

	/**
	 * Fragt nach, ob die Änderungen gespeichert werden sollen. false bei Abbrechen.
	 */
	private boolean frageSpeichern() {
		// Returns true to go on: unchanged data, No, or a successful save; Cancel, a closed dialog
		// or an aborted file choice return false.
		if (2 != status) return true;
		int r = JOptionPane.showConfirmDialog(this, "Die Daten wurden geändert. Sollen sie gespeichert werden?", "Speichern?", JOptionPane.YES_NO_CANCEL_OPTION);
		if (JOptionPane.NO_OPTION == r) return true;
		if (JOptionPane.YES_OPTION != r) return false;
		File f = speicherDatei(false);
		if (null == f) return false;
		neueDatei = f;
		// run executes the save synchronously, and nachSpeichern resets status to 0 on success
		// before its queued part, so the check below sees the result. No progress window exists
		// here, which fertig tolerates.
		new ProgressBarNeuThread(this, daten, f, ProgressBarNeuThread.SAVE).run();
		return 2 != status;
	}

	private void neu() {
		if (!frageSpeichern()) return;
		daten.setEinstellungen(new Einstellungen());
		for (int typ = Schirm.LIED; typ <= Schirm.SUCH; typ++) {
			while (daten.getSize(typ) > 0) daten.del(0, typ);
		}
		daten.delLabel();
		daten.delhgBild();
		daten.setNewsVector(new java.util.Vector<String>(1, 1));
		datei = null;
		setStatus(0);
		theme();
		for (Schirm s : schirme) s.nachLaden();
		fensterNachLaden();
	}

	private void oeffnen() {
		if (!frageSpeichern()) return;
		File f = waehlen("Öffnen", "LoBeT-Daten", "*.AND", false);
		if (null != f) laden(f, false);
	}

	private void laden(File f, boolean start) {
		neueDatei = f;
		arbeiten(new ProgressBarNeuThread(this, daten, f, ProgressBarNeuThread.OPEN, start), "Öffnen", 0);
	}

	/** Die geöffnete Datei, oder die gewählte bei "Speichern unter" und für neue Daten */
	private File speicherDatei(boolean unter) {
		// Example: with lieder.AND open, Speichern reuses it and Speichern unter asks; with no
		// file yet, both ask.
		return unter || null == datei ? waehlen("Speichern unter", "LoBeT-Daten", "*.AND", true) : datei;
	}

	private void speichern(boolean unter) {
		File f = speicherDatei(unter);
		if (null == f) return;
		neueDatei = f;
		arbeiten(new ProgressBarNeuThread(this, daten, f, ProgressBarNeuThread.SAVE), "Speichern", 1);
	}

	private void exportieren(int alsWas, String muster) {
		File f = waehlen("Exportieren", "Export", muster, true);
		if (null != f) arbeiten(new ProgressBarNeuThread(this, daten, f, ProgressBarNeuThread.EXPORT, alsWas), "Exportieren", 1);
	}

	/**
	 * Setzt den Status; 2 heißt: seit dem letzten Speichern geändert
	 */
	public void setStatus(int s) {
		status = s;
		titel();
	}

	private void titel() {
		String name = null == datei ? "unbenannt" : datei.getName();
		// Example: "LobpreisBeamerTexter (LoBeT) - lieder.AND *" for changed data, without the
		// asterisk otherwise.
		setTitle(NAME + " - " + name + (2 == status ? " *" : ""));
	}

	/** Schließt das Fortschrittsfenster und meldet einen Fehler */
	private boolean fertig(boolean erfolg, String fehler) {
		// progress is null when work ran without arbeiten, as in frageSpeichern. The result is
		// passed back so callers can stop on failure.
		if (null != progress) progress.ende();
		progress = null;
		if (!erfolg) JOptionPane.showMessageDialog(this, fehler, "Fehler", JOptionPane.ERROR_MESSAGE);
		return erfolg;
	}

	/** Die offenen Fenster lesen die Daten neu ein */
	private void fensterNachLaden() {
		if (null != printerGUI) printerGUI.nachLaden();
		if (null != printerPreviewGUI) printerPreviewGUI.nachLaden();
		if (null != ablaufPlanGUI) ablaufPlanGUI.nachLaden();
		if (null != einstellungenGUI) einstellungenGUI.init();
	}

	public void nachLaden(final boolean erfolg, final boolean start) {
		// All window updates are queued on the event thread; on failure only the error shows, and
		// datei and status stay unchanged.
		SwingUtilities.invokeLater(() -> {
			if (!fertig(erfolg, "Die Datei " + neueDatei + " konnte nicht geöffnet werden.")) return;
			datei = neueDatei;
			setStatus(0);
			theme();
			for (Schirm s : schirme) s.nachLaden();
			fensterNachLaden();
			if (start) gogo(Schirm.AKT, 0);
		});
	}

	public void nachSpeichern(final boolean erfolg) {
		// datei and status change at once, not in the queued part, so frageSpeichern, which runs
		// the save synchronously, can read the new status right after.
		if (erfolg) {
			datei = neueDatei;
			setStatus(0);
		}
		SwingUtilities.invokeLater(() -> {
			if (!fertig(erfolg, "Die Datei " + neueDatei + " konnte nicht gespeichert werden.")) return;
			for (Schirm s : schirme) s.nachSpeichern();
			fensterNachLaden();
		});
	}

	public void nachExport(final boolean erfolg) {
		SwingUtilities.invokeLater(() -> {
			fertig(erfolg, "Der Export ist fehlgeschlagen.");
			// The schedule window is reinitialised even after a failed export.
			if (null != ablaufPlanGUI) ablaufPlanGUI.init();
		});
	}

	public void nachImport(final boolean erfolg) {
		SwingUtilities.invokeLater(() -> {
			if (!fertig(erfolg, "Die Datei konnte nicht importiert werden.")) return;
			// Imported data has not been saved yet, so it counts as changed while datei stays the
			// same.
			setStatus(2);
			for (Schirm s : schirme) s.nachLaden();
			fensterNachLaden();
		});
	}

	/** Der Aktuell-Schirm zeigt die Liste neu */
	public void nachAkt() {
		schirme[Schirm.AKT].Akt();
	}

	/** Der Suchschirm zeigt die Ergebnisse und kommt nach vorne */
	public void nachSuchen(final int n) {
		SwingUtilities.invokeLater(() -> {
			Schirm s = schirme[Schirm.SUCH];
			s.Akt();
			// n is the hit count; zero still opens the window, then reports that nothing was
			// found.
			s.setTitle("Suchen (" + n + " Treffer)");
			s.open();
			s.toFront();
			if (0 == n) JOptionPane.showMessageDialog(this, "Es wurde nichts gefunden.", "Suchen", JOptionPane.INFORMATION_MESSAGE);
		});
	}

	/**
	 * Springt im Livebildschirm sofort an diese Stelle
	 */
	public void gogo(int typ, int index) {
		// A live screen is created on first use or after the last one was disposed, then jumps to
		// the given place.
		if (null == bildschirm || !bildschirm.isDisplayable()) bildschirm = new Bildschirm(this, daten, debug);
		bildschirm.gogo(typ, index);
	}

	public void hilfe() {
		hilfe(Hilfe.S_INDEX);
	}

	public void hilfe(int seite) {
		final Hilfe h = new Hilfe(this, seite);
		h.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent e) {h.close();}
		});
		frame(h);
	}

	public void noHelp(Hilfe h) {
		desktop.remove(h);
		desktop.repaint();
	}

	public void openPrinter(int typ) {
		// Built once; every call, the first included, opens it with the requested type.
		if (null == printerGUI) printerGUI = (PrinterGUI) frame(new PrinterGUI(this, daten, debug));
		printerGUI.open(typ);
	}

	public void openPrinterPreview(int typ) {
		if (null == printerPreviewGUI) printerPreviewGUI = (PrinterPreviewGUI) frame(new PrinterPreviewGUI(this, daten, debug));
		printerPreviewGUI.open(typ);
	}

	/**
	 * Nach neuen Einstellungen folgen die Schirme
	 */
	public void einstell() {
		for (Schirm s : schirme) s.nachLaden();
	}

	public void ende() {
		if (!frageSpeichern()) return;
		d.out("Programmende");
		// Exits only after frageSpeichern agreed; System.exit ends the whole JVM, including any
		// open slide show.
		System.exit(0);
	}
}
