/*
 * Shows and edits one kind of entry held in a shared Daten object: songs, texts, pictures, the
 * Aktuell list or search results, chosen by Typ. The constructors set Typ and daten, then call
 * create(), which builds the menus, toolbar, list and right-hand panel for that type and wires
 * every control to one FrameMenuActionAdapter. menuEvent dispatches on the event source to methods
 * that change Daten, call list.setListData again, reload the editor through aktualisieren or
 * auswahl, and report changes to LoBeT with setStatus(2) or nachAkt. The flags neu and nachSave
 * decide in setStatus which controls are enabled. Song and text pages are shown as 24 lines in a
 * text area, and speichern splits that text back into Strophe pages.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileFilter;

//**********************************************************************************************************************
/**
 * Das JInternalFrame-Objekt. Stellt die Daten und
 * Texte sowie Overheadvorschaubild in JInternalFramen dar.
 * Jedes JInternalFrame-Objekt enthält ein JList sowie eine
 * SchirmBild-Komponente, um Bilder, Texte und Lieder darzustellen.
 * Es ist also Anzeigeelement
 */
//**********************************************************************************************************************

public class Schirm extends JInternalFrame {

	public static final long serialVersionUID = 1L;
	//Lokale Variablen

	
	
	private Debug d = new Debug(false);

	
	
	//Panel etc
	
	/**
	 * SplitPane f&uuml;r List und BildPanel
	 */
	private JSplitPane sP;
	
	/**
	 * Liste aller Elemente
	 */
	private JList list;

	/**
	 * Panel in das man die Liste einf&uuml;gen kann
	 */
	private JScrollPane listScrollPane;

	/**
	 * Panel in das man das Bild einf&uuml;gen kann
	 */
	private JScrollPane pictureScrollPane;

	/**
	 * Panel in das man das Textfeld einf&uuml;gen kann
	 */
	private JScrollPane textScrollPane;

	/**
	 * Panel in das man das Musikfeld einf&uuml;gen kann
	 */
	private JScrollPane liedScrollPane;
	
	/**
	 * Screengr&ouml;sse
	 */
	private Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

	/**
	 * Das Komponente, auf der die Bilder angezeigt werden.
	 */
	private SchirmBild sb= new SchirmBild (screen.width, screen.height,this);
	
	/**
	 * Panel, das den Text enth&auml;lt
	 */
	private JPanel textPanel;
	
	/**
	 * Panel, das das Lied enth&auml;lt
	 */
	private JPanel liedPanel;

	/**
	 * Panel, das die List enth&auml;lt
	 */
	private JPanel listPanel;
	
	/**
	 * Panel, das die Buttons enth&auml;lt
	 */
	private JPanel ButtonPanel;
	
	/**
	 * Root panel of the frame, using a BorderLayout. create puts the toolbar at North and the
	 * split pane at Center, then adds this panel to the content pane as the last layout step.
	 */
	private JPanel tisch;
	/**
	 * Panel, auf dem zuletzt gearbeitet wurde (Lied/Text/Bildtyp)
	 */
	private JPanel lastPanel;
	
	//Layout Manager
	/**
	 * GridBagLayoutManager
	 */
	private GridBagLayout gridbag;
	
	/**
	 *  Constraints des GridBag	
	*/
	private GridBagConstraints constraints;
	
	/**
	 * BorderLayoutManager f&uuml;r die JList
	 */
	private BorderLayout bord;
	
	/**
	 * LoBeT-Hauptobjekt
	 */
	private LoBeT lobet;
	
	/**
	 * FileChooser
	 */
	private JFileChooser jfc;
	
	
	/**
	 * Last picture file that was read successfully. The next file chooser opens at its location.
	 * It is null until the first picture loads, and then the chooser opens at its default
	 * directory.
	 */
	private File lastFile;
	
	
	//JLabel
	
	/**
	 * Titel f&uuml;r Liedpanl
	 */
	private JLabel Titel = new JLabel ("Titel");
	
	/**
	 * Titel f&uuml;r textpanel
	 */
	
	private JLabel textTitel = new JLabel ("Titel");

	/**
	 * Strophennummer
	 */
	private JLabel Strophennummer;
	
	/**
	 * Einzelne Zeilenfelder
	 */
	private JTextField Zeile[];
	
	private JTextField textZeile[];
	
	/**
	 * Song editor showing one Strophe page as maxZeile lines joined by newlines. aktualisieren and
	 * auswahl fill it, and speichern reads it back and splits it on line breaks.
	 */
	private JTextArea liedTextfeld;
	
	/**
	 * Text editor that works like liedTextfeld. It holds one page of the current Text and is
	 * parsed by the TEXT branch of speichern.
	 */
	private JTextArea textTextfeld;
	
	/**
	 * Lines per page. The display loops build exactly this many lines, and speichern starts a new
	 * page after this many lines.
	 */
	private static final int maxZeile=24;
	
	
	
	/**
	 * Empty labels used only as spacers in the grid: leer1 and leer2 take rows 33 and 35 of the
	 * song panel, and leer3 and leer4 take rows 34 and 36 of the text panel.
	 */
	private JLabel leer1 = new JLabel (" ");
	private JLabel leer2 = new JLabel (" ");
	private JLabel leer3 = new JLabel (" ");
	private JLabel leer4 = new JLabel (" ");
	
	//Buttons
	
	/**
	 * Button um eine Liedseite vorw&auml;rts zu bl&auml;ttern
	 */
	private JButton nextSeButton = new JButton ("nächste Seite");
	/**
	 * Button um eine textseite vorw&auml;rts zu bl&auml;ttern
	 */
	private JButton textNextSeButton = new JButton ("nächste Seite");

	/**
	 * Button um eine Liedseite r&uuml;ckw&auml;rts zu bl&auml;ttern
	 */
	private JButton vorSeButton = new JButton ("vorherige Seite");
	/**
	 * Button um eine textseite r&uuml;ckw&auml;rts zu bl&auml;ttern
	 */
	private JButton textVorSeButton = new JButton ("vorherige Seite");
		
	/**
	 * Button um neue Liedtexte und Seiten zu &uuml;bernehmen
	 */
	private JButton ubernehmenButton = new JButton ("Übernehmen");
	/**
	 * Button um neue texte und Seiten zu &uuml;bernehmen
	 */
	private JButton textUbernehmenButton = new JButton ("Übernehmen");

	/**
	 * Button um alte Liedtexte wiederherzustellen
	 */
	
	private JButton cancelButton = new JButton ("Abbrechen");
	/**
	 * Button um alte texte wiederherzustellen
	 */
	
	private JButton textCancelButton = new JButton ("Abbrechen");

	/**
	 * Button um Eintrag in der Liste um eine Position nach oben zu verschieben
	 */
	private JButton hochButton = new JButton ();
	/**
	 * Button um Eintrag in der Liste um eine Position nach unten zu verschieben
	 */
	private JButton runterButton = new JButton ();	
	
	//ToolBars
	
	/**
	 * ToolBar
	 */
	private JToolBar bar;
	
		
	/**
	 * ToolBar Button: Neu
	 */
	private JButton neuButton = new JButton ();
	/**
	 * ToolBar Button: Speichern
	 */
	private JButton saveButton = new JButton ();
	/**
	 * ToolBar Button: L&ouml;schen
	 */
	private JButton delButton = new JButton ();
	/**
	 * ToolBar Button: Zu Akt hinzuf&uuml;gen
	 */
	private JButton aktButton = new JButton ();
	/**
	 * ToolBar Button: Refresh f&uuml;r Bilder
	 */
	private JButton refreshButton = new JButton ();
	/**
	 * ToolBar Button: Springen
	 */
	private JButton gogoButton = new JButton ();
	/**
	 * ToolBar Button: Kopieren
	 */
	private JButton copyButton = new JButton ();
	/**
	 * ToolBar Button: Hilfe
	 */
	private JButton helpButton = new JButton ();
	
	//PopupMenu
	private JPopupMenu popup = new JPopupMenu ("Bearbeiten");
	/**
	 * Context menu for the two text areas. Each item reaches cut, copy or paste through menuEvent,
	 * and showPopup opens the menu on a right click.
	 */
	private JMenuItem cutItem = new JMenuItem ("Ausschneiden");
	private JMenuItem kopierItem = new JMenuItem ("Kopieren");
	private JMenuItem einfugItem = new JMenuItem ("Einfügen");
	
	//CheckBox
	
	/**
	 * CheckBox zum ausw&auml;hlen ob eine Strophe/Refrain gemeint ist
	 */
	private JCheckBox Refrain = new JCheckBox ("Refrain");
	/**
	 * These flags, together with Refrain, are copied onto every Strophe in saveStrophe and
	 * restored from the shown Strophe each time a song page is displayed.
	 */
	private JCheckBox sanfang = new JCheckBox ("Strophenanfang");
	private JCheckBox bridge = new JCheckBox ("Brücke");
	//Akt Massen-Daten
	private Daten daten;

	//Variablen
	
	/**
	 * Typ dieses Frames (0Strophe/1Text/2Bild/3Aktuell/4Suchi)
	 */
	private int Typ;
	
	private int dialog;
	
	/**
	 * Vector mit den Daten
	 */
	private Vector liste = new Vector (1,1);
	
	/**
	 * Wurde noch kein Eintrag erstellt?
	 */
	private boolean neu = true;

	/**
	 * Wurde gerade nachspeichern ausgeführt?
	 */
	private boolean nachSave = true;

	/**
	 * Aktuelles Lied-Objekt
	 */
	private Lied lied;

	/**
	 * F&uuml;r Strophenverwaltung
	 */
	private Strophe strophe;

	/**
	 * Text object last loaded from Daten or from an Aktuell or search entry. Paging and saving
	 * work on whatever this holds.
	 */
	private Text text;
	/**
	 * Aktuelles Bild-Objekt
	 */
	private Bild bild;
	
	/**
	 * Aktuelles Aktuell-Objekt
	 */
	private Aktuell aktuell;
	
	/**
	 * Such-Aktuell-Objekt
	 */
	private Aktuell suchi;
	
	/**
	 * StringTokenizer
	 */
	private StringTokenizer st;
	
	
	/**
	 * Point size of the monospaced font in both text areas. It starts at 12 in create, and
	 * nachLaden replaces it with the value from Einstellungen and applies it again.
	 */
	private int fontSize=12;
	
	
	/**
	 * Wie werden die Seiten in Liedinhalt angezeigt. Neuer Seitenbereich?
	 */
	
	private boolean liedSeitenNeu = true;
	
	/**
	 * Page-splitting mode for texts, read from Einstellungen. When true, speichern starts a new
	 * page at every "_" line and after every 24 lines. When false, it writes at most 24 lines into
	 * the current page and drops the rest.
	 */
	private boolean textSeitenNeu = true;
	
	/**
	 * Holds the clipboard contents last fetched by paste, copy or cut. Only paste reads the data
	 * out of it.
	 */
	private Transferable transfer;
	
	/**
	 * System clipboard. paste fetches it again before every read.
	 */
	private Clipboard sysClip = Toolkit.getDefaultToolkit().getSystemClipboard();
	
	/**
	 * Reserve of 5,000,000 bytes allocated with every frame. The only use in this class is in the
	 * OutOfMemoryError handler of neu, which releases it so the error dialogs can still be built.
	 */
	private byte mem[] = new byte [5000000];
	
	/**
	 * Set to false before a picture is read and to true as soon as it has decoded. The
	 * OutOfMemoryError handler in neu uses it to choose which warning to show.
	 */
	private boolean bildGelesen = false;
	
	//Konstanten
	
	/**
	 * Konstante f&uuml;r Frametyp Lied
	 */
	public static final int LIED =0;
	/**
	 * Konstante f&uuml;r Frametyp Text
	 */
	public static final int TEXT = 1;
	/**
	 * Konstante f&uuml;r Frametyp Bild
	 */
	public static final int BILD=2;
	/**
	 * Konstante f&uuml;r Frametyp Aktuell
	 */
	public static final int AKT = 3;
	/**
	 * Konstante f&uuml;r Frametyp Suchen
	 */
	public static final int SUCH= 4;

	// Konstanten für die Titleleiste
	private final String TITEL [] = {"Lieder", "Texte", "Bilder", "Aktuell", "Suchen"};
	/**
	 * Genitive forms used in prompts such as "Name des Liedes", indexed by Typ.
	 */
	private final String TITELS [] = {"Liedes", "Textes", "Bildes", "Fehlers", "Fehlers"};
	/**
	 * Nominative forms indexed by Typ, used for dialog titles, tooltips and the properties item
	 * label.
	 */
	private final String TITELN [] = {"Lied", "Text", "Bild", "Aktuell", "Suchen"};
	/**
	 * Bounds of the valid Typ values 0..4. make uses max-1, so it only switches the panel for the
	 * types LIED, TEXT and BILD.
	 */
	private final int min=0;
	private final int max = 4;
	
	//MenuBar
	
	/**
	 * MenüLeiste
	 */
	private JMenuBar menuBar = new JMenuBar();
		
	/**
	 * "Eintrag" menu. create fills it with a different item set for each Typ.
	 */
	private JMenu dateiMenu = new JMenu();
	
	
	/**
	 * Duplicate menu. Only LIED frames add it to the menu bar, and its three items call dupliSuch,
	 * dupliAkt and dupliDel.
	 */
	private JMenu dupliMenu = new JMenu ("Alle Duplikate dieses Liedes");
	private JMenuItem dupliSuchItem = new JMenuItem ("suchen");
	private JMenuItem dupliAktItem = new JMenuItem ("aktualisieren");
	private JMenuItem dupliDelItem = new JMenuItem ("löschen");
	private JMenuItem neuItem = new JMenuItem();
	private JMenuItem delItem = new JMenuItem();
	private JMenuItem saveItem = new JMenuItem();
	private JMenuItem suchItem = new JMenuItem ();

	private JMenuItem gogoItem = new JMenuItem("Springen");
	private JMenuItem copyItem = new JMenuItem("duplizieren");
	/**
	 * Label items 0..9 get text, Ctrl+digit accelerators and listeners only in AKT frames.
	 * menuEvent maps each one to labelIt with its digit, and logolabelItem maps to 10.
	 */
	private JMenuItem label0Item = new JMenuItem();
	private JMenuItem label1Item = new JMenuItem();
	private JMenuItem label2Item = new JMenuItem();
	private JMenuItem label3Item = new JMenuItem();
	private JMenuItem label4Item = new JMenuItem();
	private JMenuItem label5Item = new JMenuItem();
	private JMenuItem label6Item = new JMenuItem();
	private JMenuItem label7Item = new JMenuItem();
	private JMenuItem label8Item = new JMenuItem();
	private JMenuItem label9Item = new JMenuItem();
	private JMenuItem logolabelItem = new JMenuItem ();
	private JMenuItem delLabelItem = new JMenuItem ();
	private JMenuItem showLabelItem = new JMenuItem ();
	private JMenuItem aktItem = new JMenuItem();

	/**
	 * Type-specific menus. create adds only the one that fits Typ, but setStatus toggles all of
	 * them.
	 */
	private JMenu liedMenu = new JMenu();
	private JMenu textMenu = new JMenu();
	private JMenu bildMenu = new JMenu();
	private JMenu labelMenu = new JMenu ();
	private JMenu hgBildMenu = new JMenu ();
	
	private JMenuItem removeItem = new JMenuItem();
	private JMenuItem newItem = new JMenuItem();
	private JMenuItem einfgItem = new JMenuItem();
	private JMenuItem titelItem = new JMenuItem();
	private JMenuItem kommentarItem = new JMenuItem();
	private JMenuItem changeBildItem = new JMenuItem ();
	private JMenuItem eigenschaftenItem = new JMenuItem();
	private JMenuItem setLogoBildAblaufPlanItem = new JMenuItem ("Bild für Ablaufplan");
	/**
	 * Background picture slots 0..9. Only BILD frames set their text and Ctrl+digit accelerators,
	 * and each slot calls hgBildIt with its number.
	 */
	private JMenuItem hgBild0Item = new JMenuItem();
	private JMenuItem hgBild1Item = new JMenuItem();
	private JMenuItem hgBild2Item = new JMenuItem();
	private JMenuItem hgBild3Item = new JMenuItem();
	private JMenuItem hgBild4Item = new JMenuItem();
	private JMenuItem hgBild5Item = new JMenuItem();
	private JMenuItem hgBild6Item = new JMenuItem();
	private JMenuItem hgBild7Item = new JMenuItem();
	private JMenuItem hgBild8Item = new JMenuItem();
	private JMenuItem hgBild9Item = new JMenuItem();
	private JMenuItem showhgBildItem = new JMenuItem ("Hintergundbilder anzeigen");
	private JMenuItem delhgBildItem = new JMenuItem ("Lösche Hintergrundbilder");
	
	
		

// Konstrukter

	/**
	 * Standard-Konstruktor
	 */
	public Schirm() {
		// Typ still holds the field default 0 here, so the title comes from TITEL[0] before the
		// assignment below.
		setTitle(TITEL[Typ]);
		Typ=LIED;
		// This frame builds its own Daten and assigns it before create, because create reads
		// daten.getVector(Typ) to fill the list.
		daten = new Daten();
		create();
		setBounds (0,0,500,450);
		setResizable (true);
		setMaximizable (true);
		setIconifiable (true);
		setVisible (true);
		// No call inside create uses lobet, so assigning it only now still works for this
		// constructor.
		lobet = new LoBeT();
		liedSeitenNeu = daten.getEinstellungen().getLiedSeite();
		textSeitenNeu = daten.getEinstellungen().getTextSeite();
	}

	/**
	 * generiertes JInternalFrame mit vorhandenen DATENn versorgen
	 * @param l LoBeT-Objekt
	 * @param d Daten-Objekt
	 * @param Typ Frametyp
	 */
	public Schirm(LoBeT l, Daten d, int Typ) {
		// Typ must be set before setTitle and create, because both index the title arrays and
		// switch on it. A value outside 0..4 fails here in TITEL.
		this.Typ=Typ;
		setTitle(TITEL[this.Typ]);
		if (Typ<min && Typ>max) System.out.println ("Falscher Schirmtyp!");
		else {
			daten=d;
			lobet = l;
			create();
			liedSeitenNeu = daten.getEinstellungen().getLiedSeite();
			textSeitenNeu = daten.getEinstellungen().getTextSeite();
			// Cascades frames by 31 pixels per type, so BILD (2) opens at (62,62) with a size of
			// 450x450. LIED is narrowed to 400 at the origin, and TEXT is placed at x=410, just
			// right of the song frame.
			setBounds (Typ*31,Typ*31,450,450);
			if (Typ==LIED) setBounds(Typ*31,Typ*31,400,450);
			if (Typ==TEXT) setBounds(410,0,380,320);
			setResizable (true);
			setMaximizable (true);
			setIconifiable (true);
			setClosable(true);
			setVisible (true);
		}
	}

	/**
	 * Konstruktor mit w&auml;hlbarem Debugmodus
	 * @param l LoBeT-Objekt
	 * @param d Daten-Objekt
	 * @param Typ Frametyp
	 * @param debug debugmodus
	 */
	public Schirm(LoBeT l, Daten d, int Typ, boolean debug) {
		this.Typ=Typ;
		setTitle(TITEL[this.Typ]);
		if (Typ<min && Typ>max) System.out.println ("Falscher Schirmtyp!");
		else {
			// Replaces the default non-debug d with one built from the passed flag. This happens
			// before create, so every later d call uses it.
			this.d=new Debug(debug);
			daten=d;
			lobet = l;
			create();
			liedSeitenNeu = daten.getEinstellungen().getLiedSeite();
			textSeitenNeu = daten.getEinstellungen().getTextSeite();
			setBounds (Typ*31,Typ*31,450,450);
			if (Typ==LIED) setBounds(Typ*31,Typ*31,400,450);
			// Same layout as the three-argument constructor, except that the TEXT frame here is
			// 380 pixels high instead of 320.
			if (Typ==TEXT) setBounds(410,0,380,380);
			setResizable (true);
			setMaximizable (true);
			setIconifiable (true);
			setClosable(true);
			setVisible (true);
		}
	}
	
//Methoden
	
	/**
	 * Erstellt die GUI des Internalframes entsprechend seines Typs
	 */
	public void create() {
		// Every frame starts with neu=true, so the setStatus call at the end of create disables
		// editing until an entry exists or nachLaden finds data.
		neu=true;
		// A single adapter serves every control. menuEvent tells the sources apart by identity, so
		// each control that should act must be one of the fields it compares against.
		FrameMenuActionAdapter mai = new FrameMenuActionAdapter (this);
		// Closing only hides the frame and keeps its state, and open() shows it again later.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		dateiMenu.setText("Eintrag");
		dateiMenu.setMnemonic('E');
		liedMenu.setText("Lied");
		liedMenu.setMnemonic('L');
		textMenu.setText("Text");
		textMenu.setMnemonic('T');
		bildMenu.setText("Bild");
		bildMenu.setMnemonic('B');
		labelMenu.setText("Label");
		hgBildMenu.setText("Hintergrundbilder");
		if (Typ==AKT) labelMenu.setMnemonic('L');
		if (Typ==BILD) hgBildMenu.setMnemonic('H');
		
		//Menüs bekommen Items
		//Datei...
		neuItem.setText("Neu");
		neuItem.addActionListener (mai);
		// Shortcuts: Ctrl+N creates a new entry, Ctrl+M saves and Ctrl+Z adds to Aktuell. The same
		// item objects serve every frame type.
		neuItem.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_N,InputEvent.CTRL_MASK));
		saveItem.setText("Speichern");
		saveItem.addActionListener (mai);
		saveItem.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_M,InputEvent.CTRL_MASK));
		delItem.setText("Löschen");
		delItem.addActionListener (mai);
		copyItem.addActionListener (mai);
		aktItem.setText("zu Aktuell hinzufügen");
		aktItem.addActionListener (mai);
		aktItem.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_Z,InputEvent.CTRL_MASK));
		gogoItem.addActionListener (mai);
		//Lied...
		removeItem.setText("Seite löschen");
		removeItem.addActionListener (mai);
		newItem.setText("neue Seite");
		newItem.addActionListener (mai);
		einfgItem.setText("Seite einfügen");
		einfgItem.addActionListener (mai);
		titelItem.setText("Titel ändern");
		titelItem.addActionListener (mai);
		kommentarItem.setText("Kommentar");
		kommentarItem.addActionListener (mai);
		changeBildItem.setText("Bild ändern");
		changeBildItem.addActionListener(mai);
		// Builds a label such as "Lied" + "eigenschaften" = "Liedeigenschaften". AKT frames
		// overwrite it with plain "Eigenschaften" below.
		eigenschaftenItem.setText(TITELN[Typ]+"eigenschaften");
		eigenschaftenItem.addActionListener(mai);
		setLogoBildAblaufPlanItem.addActionListener(mai);
		
		// Labels
		if (AKT== Typ){
			label0Item.setText("Label 0");
			label0Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_0,InputEvent.CTRL_MASK));
			label0Item.addActionListener (mai);
			label1Item.setText("Label 1");
			label1Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_1,InputEvent.CTRL_MASK));
			label1Item.addActionListener (mai);
			label2Item.setText("Label 2");
			label2Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_2,InputEvent.CTRL_MASK));
			label2Item.addActionListener (mai);
			label3Item.setText("Label 3");
			label3Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_3,InputEvent.CTRL_MASK));
			label3Item.addActionListener (mai);
			label4Item.setText("Label 4");
			label4Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_4,InputEvent.CTRL_MASK));
			label4Item.addActionListener (mai);
			label5Item.setText("Label 5");
			label5Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_5,InputEvent.CTRL_MASK));
			label5Item.addActionListener (mai);
			label6Item.setText("Label 6");
			label6Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_6,InputEvent.CTRL_MASK));
			label6Item.addActionListener (mai);
			label7Item.setText("Label 7");
			label7Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_7,InputEvent.CTRL_MASK));
			label7Item.addActionListener (mai);
			label8Item.setText("Label 8");
			label8Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_8,InputEvent.CTRL_MASK));
			label8Item.addActionListener (mai);
			label9Item.setText("Label 9");
			label9Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_9,InputEvent.CTRL_MASK));
			label9Item.addActionListener (mai);
			eigenschaftenItem.setText ("Eigenschaften");
			
		}
		// logolabelItem is wired in every frame but added only to the AKT label menu, where it
		// passes 10 to labelIt.
		logolabelItem.setText("Logolabel");
		logolabelItem.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_L,InputEvent.CTRL_MASK));
		logolabelItem.addActionListener (mai);
		//Duplikat-Menü bekommt seine Actionlistener
		dupliSuchItem.addActionListener(mai);
		dupliAktItem.addActionListener(mai);
		dupliDelItem.addActionListener(mai);
		delLabelItem.setText("Labels löschen");
		delLabelItem.addActionListener(mai);
		showLabelItem.setText("Labels anzeigen");
		showLabelItem.addActionListener(mai);
		
		
		showhgBildItem.addActionListener(mai);
		delhgBildItem.addActionListener(mai);
		
		
		// Background slots reuse the Ctrl+digit keys of the labels. The two sets never share a
		// menu bar, because labels exist only in AKT frames and slots only in BILD frames.
		if (BILD == Typ){
			hgBild1Item.setText("HGB 1");
			hgBild1Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_1,InputEvent.CTRL_MASK));
			hgBild1Item.addActionListener (mai);
			hgBild2Item.setText("HGB 2");
			hgBild2Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_2,InputEvent.CTRL_MASK));
			hgBild2Item.addActionListener (mai);
			hgBild3Item.setText("HGB 3");
			hgBild3Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_3,InputEvent.CTRL_MASK));
			hgBild3Item.addActionListener (mai);
			hgBild4Item.setText("HGB 4");
			hgBild4Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_4,InputEvent.CTRL_MASK));
			hgBild4Item.addActionListener (mai);
			hgBild5Item.setText("HGB 5");
			hgBild5Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_5,InputEvent.CTRL_MASK));
			hgBild5Item.addActionListener (mai);
			hgBild6Item.setText("HGB 6");
			hgBild6Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_6,InputEvent.CTRL_MASK));
			hgBild6Item.addActionListener (mai);
			hgBild7Item.setText("HGB 7");
			hgBild7Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_7,InputEvent.CTRL_MASK));
			hgBild7Item.addActionListener (mai);
			hgBild8Item.setText("HGB 8");
			hgBild8Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_8,InputEvent.CTRL_MASK));
			hgBild8Item.addActionListener (mai);
			hgBild9Item.setText("HGB 9");
			hgBild9Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_9,InputEvent.CTRL_MASK));
			hgBild9Item.addActionListener (mai);
			hgBild0Item.setText("HGB 0");
			hgBild0Item.setAccelerator(KeyStroke.getKeyStroke (KeyEvent.VK_0,InputEvent.CTRL_MASK));
			hgBild0Item.addActionListener (mai);
		}

		//Liedbearbeitung
		nextSeButton.addActionListener(mai);
		textNextSeButton.addActionListener(mai);
		vorSeButton.addActionListener(mai);
		textVorSeButton.addActionListener(mai);
		ubernehmenButton.addActionListener(mai);
		textUbernehmenButton.addActionListener(mai);
		cancelButton.addActionListener(mai);
		textCancelButton.addActionListener(mai);
		hochButton.addActionListener(mai);
		runterButton.addActionListener(mai);
		neuButton.addActionListener (mai);
		saveButton.addActionListener (mai);
		delButton.addActionListener (mai);
		aktButton.addActionListener (mai);
		refreshButton.addActionListener(mai);
		gogoButton.addActionListener (mai);
		copyButton.addActionListener(mai);
		helpButton.addActionListener(mai);

		// Starts with tooltips on and 16-pixel icons. nachLaden applies both again from the stored
		// Einstellungen.
		setToolTips (true);
		setIcons (false);
		
		//Panels etc.
		liedPanel=new JPanel ();
		textPanel = new JPanel();
		listPanel = new JPanel ();
		// One GridBagLayout serves liedPanel, textPanel and ButtonPanel. setConstraints stores a
		// copy of the constraints for each component, so the single constraints object below can
		// be reused between placements.
		gridbag = new GridBagLayout ();
		constraints= new GridBagConstraints();
		liedPanel.setLayout(gridbag);
		textPanel.setLayout (gridbag);
		// bord is replaced a few lines later for tisch, and listPanel keeps this first instance.
		bord = new BorderLayout (); 
		listPanel.setLayout(bord);
		ButtonPanel = new JPanel ();
		ButtonPanel.setLayout (gridbag);
		
		tisch = new JPanel ();
		bord = new BorderLayout ();
		tisch.setLayout (bord);
		
		//toolbar anlegen
		bar = new JToolBar();
		
		//Popup Menu
		kopierItem.addActionListener(mai);
		einfugItem.addActionListener(mai);
		cutItem.addActionListener(mai);
		popup.add (cutItem);
		popup.add (kopierItem);
		popup.add (einfugItem);
		
		// Textarea
		liedTextfeld=new JTextArea (8, 60);
		textTextfeld=new JTextArea (8, 60);
		Font font = new Font ("Monospaced",Font.PLAIN,fontSize);
		liedTextfeld.setFont(font);
		textTextfeld.setFont(font);
		
		// Each text area gets a TextfieldMouseAdapter bound to this frame.
		liedTextfeld.addMouseListener(new TextfieldMouseAdapter (this));
		textTextfeld.addMouseListener(new TextfieldMouseAdapter (this));
		
		
		//Vorbereitung f&uuml;r einzelne Typen...
	
		switch (Typ) {
			case LIED: {
				//Menüs hinzufügen
				dateiMenu.add(neuItem);
				dateiMenu.add(saveItem);
				dateiMenu.add(copyItem);
				dateiMenu.add(delItem);
				dateiMenu.addSeparator();
				dateiMenu.add(aktItem);
				dateiMenu.add(gogoItem);
				
				liedMenu.add(newItem);
				liedMenu.add(einfgItem);
				liedMenu.add(removeItem);
				liedMenu.addSeparator();
				liedMenu.add(titelItem);
				liedMenu.add(kommentarItem);
				liedMenu.add(eigenschaftenItem);
				
				dupliMenu.add(dupliSuchItem);
				dupliMenu.add(dupliAktItem);
				dupliMenu.add(dupliDelItem);
				
				menuBar.add(dateiMenu);
				menuBar.add(liedMenu);
				menuBar.add(dupliMenu);
				
				//toolbar mit Buttons füllen
				bar.add(neuButton);
				bar.add(saveButton);
				bar.add(copyButton);
				bar.add(delButton);
				bar.addSeparator();
				bar.add(aktButton);
				bar.add(gogoButton);
				bar.addSeparator();
				bar.add(helpButton);
				
				break;
			}
			case TEXT:  {
				//Menüs mit Items versorgen
				dateiMenu.add(neuItem);
				dateiMenu.add(saveItem);
				dateiMenu.add(delItem);
				dateiMenu.addSeparator();
				dateiMenu.add(aktItem);
				dateiMenu.add(gogoItem);
				
				textMenu.add(newItem);
				textMenu.add(einfgItem);
				textMenu.add(removeItem);
				textMenu.addSeparator();
				textMenu.add(titelItem);
				textMenu.add(kommentarItem);
				textMenu.add(eigenschaftenItem);
				
				menuBar.add(dateiMenu);
				menuBar.add(textMenu);
				
				//toolbar mit Buttons füllen
				bar.add(neuButton);
				bar.add(saveButton);
				bar.add(delButton);
				bar.addSeparator();
				bar.add(aktButton);
				bar.add(gogoButton);
				
				bar.addSeparator();
				bar.add(helpButton);

				break;
			}
			// Picture frames have no save item or button. Pictures are stored when neu reads them
			// and replaced through changeBildItem.
			case BILD: {
				dateiMenu.add(neuItem);
				dateiMenu.add(delItem);
				dateiMenu.add(setLogoBildAblaufPlanItem);
				
				dateiMenu.addSeparator();
				dateiMenu.add(aktItem);
				dateiMenu.add(gogoItem);
				
				bildMenu.add(changeBildItem);
				bildMenu.addSeparator();
				bildMenu.add(titelItem);
				bildMenu.add(kommentarItem);
				bildMenu.add(eigenschaftenItem);
				
				hgBildMenu.add(showhgBildItem);
				hgBildMenu.add(delhgBildItem);
				hgBildMenu.addSeparator();
				hgBildMenu.add(hgBild0Item);
				hgBildMenu.add(hgBild1Item);
				hgBildMenu.add(hgBild2Item);
				hgBildMenu.add(hgBild3Item);
				hgBildMenu.add(hgBild4Item);
				hgBildMenu.add(hgBild5Item);
				hgBildMenu.add(hgBild6Item);
				hgBildMenu.add(hgBild7Item);
				hgBildMenu.add(hgBild8Item);
				hgBildMenu.add(hgBild9Item);
				
				
				menuBar.add(dateiMenu);
				menuBar.add(bildMenu);
				menuBar.add(hgBildMenu);
				
				//toolbar mit Buttons füllen
				bar.add(neuButton);

				bar.add(delButton);
				bar.add(refreshButton);
				bar.addSeparator();
				bar.add(aktButton);
				bar.add(gogoButton);
				bar.addSeparator();
				bar.add(helpButton);
				break;
			}
			// The Aktuell frame has no "new" action. Its entries come from other frames through
			// nachAkt, and its label menu is added here.
			case AKT: {
				dateiMenu.add(delItem);
				dateiMenu.addSeparator();
				dateiMenu.add(eigenschaftenItem);
				dateiMenu.addSeparator();
				dateiMenu.add(gogoItem);
				
				labelMenu.add(showLabelItem);
				labelMenu.add(delLabelItem);
				labelMenu.addSeparator();
				labelMenu.add(logolabelItem);
				labelMenu.add(label0Item);
				labelMenu.add(label1Item);
				labelMenu.add(label2Item);
				labelMenu.add(label3Item);
				labelMenu.add(label4Item);
				labelMenu.add(label5Item);
				labelMenu.add(label6Item);
				labelMenu.add(label7Item);
				labelMenu.add(label8Item);
				labelMenu.add(label9Item);
				
				//besondere Menüs...
				menuBar.add(dateiMenu);
				menuBar.add(labelMenu);
				
				bar.add(delButton);
				bar.add(gogoButton);
				
				bar.addSeparator();
				bar.add(helpButton);

				break;
			}
			// Search frames only copy to Aktuell and jump, and their list is refilled through Akt.
			case SUCH: {
				dateiMenu.add(aktItem);
				dateiMenu.add(gogoItem);
				
				menuBar.add(dateiMenu);
				
				bar.add(aktButton);
				bar.add(gogoButton);
				
				bar.addSeparator();
				bar.add(helpButton);

				break;
			}
			default:
		}
		// Überarbeitung des Strophenfeldes
 
		liedTextfeld.setEditable(false);
		liedTextfeld.setLineWrap(false);
		liedScrollPane = new JScrollPane (liedTextfeld);
		constraints.gridx=0;
		constraints.gridy=5;
		constraints.gridwidth=2;
		constraints.gridheight=23;
		constraints.fill=GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints (liedScrollPane,constraints);
		liedPanel.add(liedScrollPane);
		
		constraints.gridx=0;
		constraints.gridy=0;
		constraints.gridwidth=2;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(Titel,constraints);
		liedPanel.add(Titel);
		
		constraints.gridx=0;
		constraints.gridy=1;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints (Refrain,constraints);
		liedPanel.add (Refrain);
		
		constraints.gridx=0;
		constraints.gridy=2;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints (sanfang,constraints);
		liedPanel.add (sanfang);
		
		constraints.gridx=0;
		constraints.gridy=3;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints (bridge,constraints);
		liedPanel.add (bridge);
		
		constraints.gridx=0;
		constraints.gridy=33;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints (leer1,constraints);
		liedPanel.add(leer1);
		
		constraints.gridx=0;
		constraints.gridy=34;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints (vorSeButton,constraints);
		liedPanel.add(vorSeButton);
		
		constraints.gridx=1;
		constraints.gridy=34;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(nextSeButton,constraints);
		liedPanel.add(nextSeButton);
		
		constraints.gridx=0;
		constraints.gridy=35;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints (leer2,constraints);
		liedPanel.add(leer2);
		
		// Only genuine song frames get the accept and cancel buttons in row 36.
		if (LIED == Typ) {
			constraints.gridx=0;
			constraints.gridy=36;
			constraints.gridwidth=1;
			constraints.gridheight=1;
			constraints.fill=GridBagConstraints.BOTH;
			gridbag.setConstraints (ubernehmenButton,constraints);
			liedPanel.add(ubernehmenButton);
			
			constraints.gridx=1;
			constraints.gridy=36;
			constraints.gridwidth=1;
			constraints.gridheight=1;
			constraints.fill=GridBagConstraints.BOTH;
			gridbag.setConstraints (cancelButton,constraints);
			liedPanel.add(cancelButton);
		}
		
		//Für textpanel
		textTextfeld.setEditable(false);
		textTextfeld.setLineWrap(false);
		textScrollPane = new JScrollPane (textTextfeld);
		constraints.gridx=0;
		constraints.gridy=5;
		constraints.gridwidth=2;
		constraints.gridheight=23;
		constraints.fill=GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints (textScrollPane,constraints);
		textPanel.add(textScrollPane);
		
		constraints.gridx=0;
		constraints.gridy=0;
		constraints.gridwidth=2;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textTitel,constraints);
		textPanel.add(textTitel);
		
		constraints.gridx=0;
		constraints.gridy=34;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints (leer3,constraints);
		textPanel.add(leer3);
		
		constraints.gridx=0;
		constraints.gridy=35;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints (textVorSeButton,constraints);
		textPanel.add(textVorSeButton);
		
		constraints.gridx=1;
		constraints.gridy=35;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textNextSeButton,constraints);
		textPanel.add(textNextSeButton);
		
		constraints.gridx=0;
		constraints.gridy=36;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints (leer4,constraints);
		textPanel.add(leer4);
		
		if (TEXT == Typ) {
			constraints.gridx=0;
			constraints.gridy=37;
			constraints.gridwidth=1;
			constraints.gridheight=1;
			constraints.fill=GridBagConstraints.BOTH;
			gridbag.setConstraints (textUbernehmenButton,constraints);
			textPanel.add(textUbernehmenButton);
			
			constraints.gridx=1;
			constraints.gridy=37;
			constraints.gridwidth=1;
			constraints.gridheight=1;
			constraints.fill=GridBagConstraints.BOTH;
			gridbag.setConstraints (textCancelButton,constraints);
			textPanel.add(textCancelButton);
		}

		//Setzen eines Dummy
		lastPanel = sb;
		
		// JMenuBar Platzieren
		setJMenuBar(menuBar);

		list = new JList();
		// With single selection getSelectedIndex is the whole selection, and -1 means nothing is
		// selected.
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The list shows Daten's vector for this type. After any change in Daten, the list only
		// updates when setListData is called again, which the action methods do.
		list.setListData (daten.getVector(Typ));
		list.addMouseListener(new FrameMouseAdapter(this));
		list.addKeyListener(new FrameTastenAdapter (this));
		listScrollPane = new JScrollPane (list);
		//Panelerstellung Ende

		// ALLES MUSS VORHER INITIALISIERT WERDEN!
		//SplitPane erstellen
		
		switch(Typ){
			case LIED: pictureScrollPane = new JScrollPane (liedPanel);break;
			case TEXT: pictureScrollPane = new JScrollPane (textPanel);break;
			case BILD: pictureScrollPane = new JScrollPane (sb);break;
			default: pictureScrollPane = new JScrollPane (sb);break;
		}
		// Song and search frames show the bare list. The other types get the up/down buttons below
		// the list inside listPanel.
		if (Typ==LIED ||Typ==SUCH) {
			sP = new JSplitPane (JSplitPane.HORIZONTAL_SPLIT, listScrollPane, pictureScrollPane);
			sP.setOneTouchExpandable(true);
			sP.setDividerLocation(200);
		}
		else {
			constraints.gridx=0;
			constraints.gridy=0;
			constraints.gridwidth=1;
			constraints.gridheight=1;
			constraints.fill=GridBagConstraints.BOTH;
			gridbag.setConstraints (hochButton,constraints);
			ButtonPanel.add(hochButton);
			
			constraints.gridx=1;
			constraints.gridy=0;
			constraints.gridwidth=1;
			constraints.gridheight=1;
			constraints.fill=GridBagConstraints.BOTH;
			gridbag.setConstraints (runterButton,constraints);
			ButtonPanel.add(runterButton);
			
			listPanel.add("Center", listScrollPane);
			listPanel.add("South", ButtonPanel);
			sP = new JSplitPane (JSplitPane.HORIZONTAL_SPLIT, listPanel, pictureScrollPane);
			sP.setOneTouchExpandable(true);
			sP.setDividerLocation(200);
		}
		// Both sides of the split keep at least 200x50 pixels when the divider is dragged.
		Dimension min = new Dimension (200,50);
		listScrollPane.setMinimumSize (min);
		pictureScrollPane.setMinimumSize (min);
		sP.setPreferredSize (new Dimension (200,100));
		
		
		tisch.add("Center", sP);
		tisch.add("North",bar);
		getContentPane().add (tisch);
		
		
		// At this point neu and nachSave are both true, so this call disables everything except
		// "new", help and the type menus.
		setStatus();
	}

	/**
	 * MEnueevents vom MenuListener
	 * @param event das ausl&ouml;sende MenuEVENT
	 */
	public void menuEvent (ActionEvent event) {
		// Compares the source by identity. A menu item and its toolbar button call the same
		// method, and an unmatched source only shows the "not yet handled" dialog.
		Object quelle = event.getSource();
		if (quelle == neuItem) {
			neu();
		}else
		if (quelle == neuButton) {
			neu();
		}else
		if (quelle == refreshButton) {
			// Refresh only repaints the scroll pane and does not reload the picture from Daten.
			pictureScrollPane.repaint();
		}else
		if (quelle == delItem) {
			del();
		}else
		if (quelle == delButton) {
			del();
		}else
		if (quelle == saveButton) {
			speichern();
		}else
		if (quelle == hochButton) {
			hoch();
		}else
		if (quelle == runterButton) {
			runter();
		}else
		if (quelle == ubernehmenButton) {
			// Übernehmen saves exactly like the save item. Abbrechen calls aktualisieren, which
			// reloads the stored page and discards the edits in the text area.
			speichern();
		}else
		if (quelle == textUbernehmenButton) {
			speichern();
		}else
		if (quelle == saveItem) {
			speichern();
		}else
		if (quelle == cancelButton) {
			aktualisieren();
		}else
		if (quelle == textCancelButton) {
			aktualisieren();
		}else
		if (quelle == newItem) {
			addStrophe();
		}else
		if (quelle == einfgItem) {
			insert();
		}else
		if (quelle == titelItem) {
			changeTitel();
		}else
		if (quelle == nextSeButton) {
			nextSe();
		}else
		if (quelle == vorSeButton) {
			vorSE();
		}else
		if (quelle == textNextSeButton) {
			nextSe();
		}else
		if (quelle == textVorSeButton) {
			vorSE();
		}else
		if (quelle == removeItem) {
			delStrophe();
		}else
		if (quelle == kommentarItem) {
			kommentar();
		}else
		if (quelle == changeBildItem) {
			bildSpeichern();
		}else
		if (quelle == aktItem) {
			nachAkt();
		}else
		if (quelle == aktButton) {
			nachAkt();
		}else
		if (quelle == gogoButton) {
			gogo();
		}else
		if (quelle == helpButton) {
			hilfe();
		}else
		if (quelle == gogoItem) {
			gogo();
		}else
		if (quelle == copyButton) {
			dupli();
		}else
		if (quelle == copyItem) {
			dupli();
		}else
		if (quelle == label0Item){
			labelIt(0);
		}else
		if (quelle == label1Item){
			labelIt(1);
		}else
		if (quelle == label2Item){
			labelIt(2);
		}else
		if (quelle == label3Item){
			labelIt(3);
		}else
		if (quelle == label4Item){
			labelIt(4);
		}else
		if (quelle == label5Item){
			labelIt(5);
		}else
		if (quelle == label6Item){
			labelIt(6);
		}else
		if (quelle == label7Item){
			labelIt(7);
		}else
		if (quelle == label8Item){
			labelIt(8);
		}else
		if (quelle == label9Item){
			labelIt(9);
		}else
		if (quelle == logolabelItem){
			// Number 10 selects the logo label in labelIt.
			labelIt(10);
		}else
		if (quelle == delLabelItem){
			// Clearing labels or background slots goes directly to Daten and marks the project
			// changed through setStatus(2). No list refresh is needed because the entries
			// themselves stay.
			daten.delLabel();
			lobet.setStatus(2);
		}else
		if (quelle == delhgBildItem){
			daten.delhgBild();
			lobet.setStatus(2);
		}else
		if (quelle == showLabelItem){
			showLabel();
		}else
		if (quelle == showhgBildItem){
			showhgBild();
		}else
		if (quelle == hgBild1Item){
			hgBildIt(1);
		}else
		if (quelle == hgBild2Item){
			hgBildIt(2);
		}else
		if (quelle == hgBild3Item){
			hgBildIt(3);
		}else
		if (quelle == hgBild4Item){
			hgBildIt(4);
		}else
		if (quelle == hgBild5Item){
			hgBildIt(5);
		}else
		if (quelle == hgBild6Item){
			hgBildIt(6);
		}else
		if (quelle == hgBild7Item){
			hgBildIt(7);
		}else
		if (quelle == hgBild8Item){
			hgBildIt(8);
		}else
		if (quelle == hgBild9Item){
			hgBildIt(9);
		}else
		if (quelle == hgBild0Item){
			hgBildIt(0);
		}else
		if (quelle == einfugItem){
			paste();
		}else
		if (quelle == kopierItem){
			copy();
		}else
		if (quelle == cutItem){
			cut();
		}else
		if (quelle == eigenschaftenItem){
			option();
		}else
		if (quelle == dupliAktItem){
			dupliAkt();
		}else
		if (quelle == dupliSuchItem){
			dupliSuch();
		}else
		if (quelle == dupliDelItem){
			dupliDel();
		}else
		if (quelle == setLogoBildAblaufPlanItem){
			ablaufplan();
		}else{
			JOptionPane.showMessageDialog(this,"Dieser Menupunkt wird noch nicht bearbeitet.","Menüpunkt ausgewählt",JOptionPane.WARNING_MESSAGE);
		}
	}

	

	/**
	 * Stores the selected picture's index and title as the Ablaufplan picture in the settings,
	 * then asks LoBeT to export again. It only acts in picture frames that hold entries, and with
	 * no selection it shows an error.
	 */
	private void ablaufplan () {
		int index = list.getSelectedIndex();
		if (index==-1) JOptionPane.showMessageDialog(this,"Kein Eintrag ausgewählt.",TITELN[Typ]+" als Bild für Ablaufplan",JOptionPane.ERROR_MESSAGE);
		else if (!neu && Typ==BILD) {
			String Titel = daten.getBild(index).getTitel();
			daten.getEinstellungen().getAblaufPlan().setAblaufPlan(index, Titel);
			lobet.nachExport(true);
		}
	}
	
	/**
	 * &Uuml;bernimmt den Inhalt des Textfeldes in das gew&auml;hlte Lied bzw. den gew&auml;hlten Text
	 */

	private void speichern () {
		// Saving needs an existing entry. When neu is true only an error dialog appears, and in
		// every case neuItem is enabled again at the end.
		if (!neu) {
			lobet.setStatus(2);
			switch (Typ) {
				case LIED: {
					strophe = new Strophe ();
					// Writes into the song at Daten's current index from getNr, not at the list
					// selection. addVersion is called before any page is overwritten.
					lied = daten.getLied(daten.getNr(LIED));
					if (null == lied) d.Jout(this, "Keine Lieddaten");
					else {
						lied.addVersion();
						String text = liedTextfeld.getText();
						int nr=0;
						boolean ok=true;
						boolean umbruch=false;
						st = new StringTokenizer (text, "\n\r\f");
						if (!liedSeitenNeu) {
							while (st.hasMoreTokens() && ok) {
								//Tokens in Strophe schreiben, Nummer dabei immer +1
								saveStrophe (strophe, st.nextToken(),nr);
								// nr reaches maxZeile after the last line of the page, which ends
								// the loop and drops the remaining tokens.
								if(++nr==maxZeile){ok=false; nr=0;}
							}
							lied.setStrophe(strophe);
						} else {
							// Multi-page mode: the first finished page replaces the current one
							// (erstelle false). Each later page is appended if the current page is
							// the last one, or otherwise inserted after stepping forward. quellPos
							// remembers where editing started.
							int quellPos = lied.getAktStrophe();
							boolean erstelle = false;

							 while (st.hasMoreTokens() && ok){
								 String x = st.nextToken();
								 // A line consisting only of "_" ends the page and is not stored
								 // as text.
								 if (x.equals("_")) umbruch=true;//Seitenumbruch-Marker gefunden
								 else saveStrophe(strophe, x, nr);
								 
								 if (++nr==maxZeile || umbruch){
									 nr=0;
									 umbruch=false;
									 if (erstelle) {
										 d.out("Überlauf");
										 int max = lied.getMaxStrophen();
										 if (lied.getAktStrophe()==max) {
											 d.out("add Strophe");
											 lied.addStrophe(strophe);
										 } else{
											 d.out ("insert Strophe");
											 lied.getNextStrophe();
											 lied.insertStrophe(strophe);
										 }
									 } else {
										 d.out("Kein Überlauf");
										 lied.setStrophe(strophe);
										 erstelle = true;
									 }
									 // Each closed page hands its Strophe to the song, so the next
									 // page needs a fresh object.
									 strophe = new Strophe();
								 }
							}
							// Stores a partly filled last page the same way. If the text ended
							// exactly on a page boundary, or the editor was empty, nr is 0 and no
							// further page is written, so with an empty editor the current page
							// keeps its old content.
							if (nr>0) {
								if (erstelle) {
									d.out("Überlauf");
									int max = lied.getMaxStrophen();
									int akt = lied.getAktStrophe();
									d.out("akt/max "+akt+"/"+max);
									if (akt==max) {
										d.out("add Strophe");
										lied.addStrophe(strophe);
									} else{
										d.out ("insert Strophe");
										lied.getNextStrophe();
										lied.insertStrophe(strophe);
									}
								} else {
									 d.out("Kein Überlauf");
									 lied.setStrophe(strophe);
									 erstelle = true;
								 }
							}
							// Resets the song to the page where editing started, so aktualisieren
							// shows that page again.
							lied.setAktStrophe(quellPos);
						}
						
					}
					break;
				}
				// Text pages follow the same algorithm through the Text methods. saveText stores
				// only the line and copies none of the checkbox flags.
				case TEXT: {
					strophe = new Strophe ();
					text = daten.getText(daten.getNr(TEXT));
					if (null == text) d.Jout(this, "Keine Textdaten");
					else {
						text.addVersion();
						String t = textTextfeld.getText();
						int nr=0;
						boolean ok=true;
						boolean umbruch=false;
						st = new StringTokenizer (t, "\n\r\f");
						if (!textSeitenNeu) {
							while (st.hasMoreTokens() && ok) {
								//Tokens in Strophe schreiben, Nummer dabei immer +1
								saveText(strophe, st.nextToken(),nr);
								if(++nr==maxZeile){ok=false; nr=0;}
							}
							text.setText(strophe);
						} else {
							int quellPos = text.getAktText();
							boolean erstelle = false;

							 while (st.hasMoreTokens() && ok){
								 String x = st.nextToken();
								 if (x.equals("_")) umbruch=true;//Seitenumbruch-Marker gefunden
								 else saveText(strophe, x, nr);
								 
								 if (++nr==maxZeile || umbruch){
									 nr=0;
									 umbruch=false;
									 if (erstelle) {
										 d.out("Überlauf");
										 int max = text.getMaxText();
										 if (text.getAktText()==max) {
											 d.out("add Text");
											 text.addText(strophe);
										 } else{
											 d.out ("insert Text");
											 text.getNextText();
											 text.insertText(strophe);
										 }
									 } else {
										 d.out("Kein Überlauf");
										 text.setText(strophe);
										 erstelle = true;
									 }
									 strophe = new Strophe();
								 }
							}
							if (nr>0) {
								if (erstelle) {
									d.out("Überlauf");
									int max = text.getMaxText();
									int akt = text.getAktText();
									d.out("akt/max "+akt+"/"+max);
									if (akt==max) {
										d.out("add Text");
										text.addText(strophe);
									} else{
										d.out ("insert Text");
										text.getNextText();
										text.insertText(strophe);
									}
								} else {
									 d.out("Kein Überlauf");
									 text.setText(strophe);
									 erstelle = true;
								 }
							}
							text.setAktText(quellPos);
						}	
					}
					break;
				}

				default:JOptionPane.showMessageDialog(this, "Speichern noch nicht möglich!", TITELN[Typ]+" Speichern",JOptionPane.ERROR_MESSAGE);
			}
			// Reloads the editor from Daten, so the user sees the stored page as it was split and
			// with blank lines removed.
			aktualisieren();
		} else JOptionPane.showMessageDialog(this, "Bitte erst einen Eintrag erstellen.", TITELN[Typ]+" Speichern",JOptionPane.ERROR_MESSAGE);
		neuItem.setEnabled(true);
	}

	/**
	 * Speichert das Token in die Varible Strophe
	 * @param strophe die Strophe die gefüllt wird
	 * @param inhalt Inhalt der Strofen
	 * @param Nummer Zeile in der Strophe
	 */
	private void saveStrophe (Strophe strophe, String inhalt, int Nummer) {
		// The three flags are set again with every line, so all pages made by one save carry the
		// checkbox state that was current at the time.
		strophe.set(inhalt, Nummer);
		strophe.setRefrain(Refrain.isSelected());
		strophe.setAnfang(sanfang.isSelected());
		strophe.setBridge(bridge.isSelected());
	}
	
	private void saveText (Strophe strophe, String inhalt, int nr) {
		strophe.set(inhalt, nr);
	}

	/**
	 * L&ouml;scht den ausgew&auml;hlten Eintrag
	 **/

	private void del () {
		// The list index is used as the Daten index for this type, because the list always shows
		// daten.getVector(Typ) directly.
		int index = list.getSelectedIndex();
		if (index==-1) JOptionPane.showMessageDialog(this,"Kein Eintrag ausgewählt.",TITELN[Typ]+" Löschen",JOptionPane.ERROR_MESSAGE);
		else {
			int ablaufIndex = daten.getEinstellungen().getAblaufPlan().getIndex();
			daten.del(index,Typ);
			list.setListData(daten.getVector(Typ));
			lobet.setStatus(2);
			lobet.nachAkt();
			switch (Typ){
				// If the deleted picture was the Ablaufplan picture, that setting is cleared and
				// the export runs again. The default branch makes falling out of this case
				// harmless.
				case BILD : 
					if (ablaufIndex == index){
						daten.getEinstellungen().getAblaufPlan().delAblaufPlan();
						lobet.nachExport(true);
						}
				default:
			}
			// When the list becomes empty, the frame returns to neu and clears its editor.
			// Otherwise it selects the first entry and loads it through auswahl.
			if (daten.getVector(Typ).size() == 0) {
				neu = true;
				switch (Typ) {
					case LIED: {
						liedTextfeld.setText("");
						Titel.setText("Titel");
						Refrain.setSelected(false);
						sanfang.setSelected(false);
						bridge.setSelected(false);
						break;
						}
					case TEXT: {
						textTextfeld.setText("");
						textTitel.setText("Titel");
						break;
						}
					case BILD: {
						sb.delBild ();
						pictureScrollPane.repaint();
						break;
					}
					
					}
				setStatus();
			} else {
				list.setSelectedIndex(0);
				auswahl();
			}
		 }
	}
	
	/**
	 * L&ouml;schen des Dupli
	 */
	private void dupliDel () {
		// Removes the duplicates of the selected song through Daten, then resets or reloads the
		// frame exactly as del does.
		int index = list.getSelectedIndex();
		if (index==-1) JOptionPane.showMessageDialog(this,"Kein Eintrag ausgewählt.",TITELN[Typ]+" Löschen",JOptionPane.ERROR_MESSAGE);
		else {
			daten.dupliDel(daten.getLied(index));
			list.setListData(daten.getVector(Typ));
			lobet.setStatus(2);
			lobet.nachAkt();
			if (daten.getVector(Typ).size() == 0) {
				neu = true;
				switch (Typ) {
					case LIED: {
						liedTextfeld.setText("");
						Titel.setText("Titel");
						Refrain.setSelected(false);
						sanfang.setSelected(false);
						bridge.setSelected(false);
						break;}
					
					}
				setStatus();
			} else {
				list.setSelectedIndex(0);
				auswahl();
			}
		 }
	}
	
	
	/**
	 *  neuen Eintrag erstellen
	 */

	private void neu () {
		// Creating an entry ends the post-save state first, so the controls match neu again before
		// the dialog opens.
		if (nachSave) {
			nachSave = false;
			setStatus();
			}
		// The prompt reads, for example, "Name des Liedes". Cancelling returns null, and nothing
		// changes in that case.
		String ret = JOptionPane.showInputDialog (this, "Name des "+TITELS[Typ],""+TITELN[Typ],JOptionPane.QUESTION_MESSAGE);
		if (null != ret) {
			lobet.setStatus(2);
			switch (Typ) {
				case LIED: {
					// When songs already exist, a title that is already used is rejected, and new
					// titles go to daten.sort. The very first song goes through daten.add and
					// skips the title check.
					if (!neu) {
						
						boolean doppelt= daten.titelExists(ret,LIED);
						if (!doppelt) {
							
							daten.sort(ret);
							list.setListData (daten.getVector(LIED));
							list.setSelectedIndex(daten.getNr(LIED));
							aktualisieren();
							// Overwrites the "#index: ..." title that aktualisieren just set with
							// the plain name and "(1/1)".
							Titel.setText(ret+" (1/1)");
							liedTextfeld.setText("");
							Refrain.setSelected(false);
							sanfang.setSelected(false);
							bridge.setSelected(false);
						} else JOptionPane.showMessageDialog(this, "Titel existiert schon", "doppelter Titelname",JOptionPane.ERROR_MESSAGE);
					} else {
						daten.add(ret,Schirm.LIED);
						list.setListData (daten.getVector(LIED));
						list.setSelectedIndex(daten.getNr(LIED));
						aktualisieren();
						Titel.setText(ret+" (1/1)");
	
						// das liedTextfeld freigeben
						liedTextfeld.setEditable(true);
						liedTextfeld.setEnabled(true);
						liedTextfeld.setText("");
						
						// ein paar Buttons was nicht gedrückt sein sollte
						Refrain.setSelected(false);
						sanfang.setSelected(false);
						bridge.setSelected(false);
						// After the first entry, neu becomes false and setStatus enables all
						// editing controls.
						neu = false;
						setStatus();
					}
					break;
				}
				// Texts are added without a title check. Only the first text unlocks the editor
				// and clears neu.
				case TEXT: {
						daten.add(ret,Schirm.TEXT);
						list.setListData (daten.getVector(TEXT));
						list.setSelectedIndex(daten.getNr(TEXT));
						aktualisieren();
						lobet.setStatus(2);
						textTitel.setText(ret);
						if (!neu) textTextfeld.setText("");
						else {
							textTextfeld.setEditable(true);
							textTextfeld.setEnabled(true);
							textTextfeld.setText("");
							neu = false;
							setStatus();
							}
						break;
					}
				// The chooser starts at the last picture's location, and its filter accepts *.jpg,
				// *.gif and *.png in any letter case through searchPattern.
				case BILD: {
						if (null==lastFile) jfc = new JFileChooser ();
						else jfc = new JFileChooser (lastFile);
						jfc.setDialogTitle ("Bild importieren");
						jfc.addChoosableFileFilter(makeFileFilter("Bilder",new String [] {"*.jpg", "*.gif", "*.png"}));
						int rueckgabeWert = jfc.showOpenDialog(lobet);
						if (rueckgabeWert == JFileChooser.APPROVE_OPTION) {
							try {
								// bildGelesen stays false until decoding succeeds, so the
								// OutOfMemoryError handler can tell whether the picture was
								// already in memory.
								bildGelesen= false;
								String datei = jfc.getSelectedFile().getName(); //nur Dateiname
								String pfadUndDatei = jfc.getSelectedFile().getAbsolutePath();
								File file = new File (pfadUndDatei);
								//Datei Lesen und sb-Bild ersetzen...
								if (file.exists()) {
									MediaTracker t = new MediaTracker (this);
									BufferedImage bi;
									try {
										// ImageIO.read returns null for formats it cannot read,
										// which leads to the "contains no picture" dialog. The
										// MediaTracker wait happens before that check.
										bi = ImageIO.read (file);
										t.addImage(bi,1);
										try {t.waitForID(1);}
										catch (InterruptedException e) {JOptionPane.showMessageDialog (this, "Fehler während des Öffnens!\n"+e, "Bild öffnen", JOptionPane.ERROR_MESSAGE);}
										if (null != bi) {
											bildGelesen=true;
											lastFile = file;
											sb.setBild(bi);
											// The entry is created only after the picture has
											// decoded, so a failed read leaves Daten unchanged.
											daten.add(ret,Schirm.BILD);
											bild = daten.getBild(daten.getNr(BILD));
											bild.setBild(bi);
											list.setListData (daten.getVector(BILD));
											list.setSelectedIndex(daten.getNr(BILD));
											lobet.setStatus(2);
											// The JPG flag comes from the last three letters of
											// the lower-cased name, so "photo.JPG" gives "jpg" and
											// true, and any other ending gives false.
											String dateiKlein = datei.toLowerCase();
											if (dateiKlein.substring(dateiKlein.length()-3).equals("jpg")) bild.setJPG(true);
											else bild.setJPG(false);
											if (neu) {neu = false;setStatus();}
											
										} else JOptionPane.showMessageDialog(this, "Die Datei enthält kein Bild.", "Öffnen",JOptionPane.ERROR_MESSAGE);
									} catch (IOException e2){
										System.err.println ("IO-Exception\nEs trat ein Fehler während des Schreibens der Datei ("+pfadUndDatei+") auf.");
										e2.printStackTrace ();
										JOptionPane.showConfirmDialog(this,"Während des Schreibens der Datei\n"+pfadUndDatei+"\n trat ein Fehler auf.","Fehler beim Schreiben der Datei:",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null);
									} 
								} else JOptionPane.showMessageDialog(this, "Diese Datei existiert nicht!", "Öffnen",JOptionPane.ERROR_MESSAGE);
							}catch (OutOfMemoryError ooe) {
								// Frees the reserve block and requests a collection so the warning
								// dialogs can still be created. mem stays null afterwards, so a
								// second such error finds no reserve.
								mem = null;
								System.gc();
								System.err.println ("java.lang.OutOfMemoryError...");
								System.err.println ("... abgefangen ...");
								System.err.println ("Notfallspeicher ist aufgebraucht");
								// bildGelesen true means the picture had already decoded when memory
								// ran out, and the message then advises against saving.
								if (bildGelesen) {
									System.err.println ("Empfehlung: Beenden");
									JOptionPane.showMessageDialog(this, "Das Programm hat zuwenig Speicher.\nDas Bild wird nicht mit aufgenommen.\n" +
										"\nBeenden Sie das Programm!\nSpeichern wird nicht empfohlen!\nDie korekte Funktionsweise des Programmes kann\n" +
										"in diesem Stadium nicht mehr gewährleistet werden!", "Out of Memory - Error",JOptionPane.ERROR_MESSAGE);
									}
								else {
									System.err.println ("Empfehlung: Speichern und Beenden");
									JOptionPane.showMessageDialog(this, "Das Programm hat zuwenig Speicher.\nDas Bild wird nicht mit aufgenommen.\n" +
										"\nSpeichern Sie noch, wenn nötig (empfohlen) und\nBeenden Sie das Programm!\n\nDie korekte Funktionsweise des Programmes kann\n" +
										"in diesem Stadium nicht mehr gewährleistet werden!", "Out of Memory - Error",JOptionPane.ERROR_MESSAGE);
								}
							}	
						}
					break;
				}
				default: JOptionPane.showMessageDialog(this, "Falscher JInternalFrameTyp! \nWenden Sie sich an den Programmierer.\nkontakt@programmierer.example", "Falscher neuer Typ",JOptionPane.ERROR_MESSAGE);
			}
			
		}
	}
		/**
		 *  Neues Bild anhängen
		 */
		private void bildSpeichern() {
			// Replaces the picture of the selected entry, reading the file the same way neu does.
			// The list is refilled and the selection moves to Daten's current index.
			int index = list.getSelectedIndex();
			if (index==-1) JOptionPane.showMessageDialog(this,"Kein Eintrag ausgewählt.",TITELN[Typ]+" Löschen",JOptionPane.ERROR_MESSAGE);
			else {
						if (null==lastFile) jfc = new JFileChooser ();
						else jfc = new JFileChooser (lastFile);
						jfc.setDialogTitle ("Bild importieren");
						jfc.addChoosableFileFilter(makeFileFilter("Bilder",new String [] {"*.jpg", "*.gif", "*.png"}));
						int rueckgabeWert = jfc.showOpenDialog(lobet);
						if (rueckgabeWert == JFileChooser.APPROVE_OPTION) {
							
								String datei = jfc.getSelectedFile().getName(); //nur Dateiname
								String pfadUndDatei = jfc.getSelectedFile().getAbsolutePath();
								File file = new File (pfadUndDatei);
								//Datei Lesen und sb-Bild ersetzen...
								if (file.exists()) {
									MediaTracker t = new MediaTracker (this);
									BufferedImage bi;
									try {
										bi = ImageIO.read (file);
										t.addImage(bi,1);
										try {t.waitForID(1);}
										catch (InterruptedException e) {JOptionPane.showMessageDialog (this, "Fehler während des Öffnens!\n"+e, "Bild öffnen", JOptionPane.ERROR_MESSAGE);}
										if (null != bi) {
											lastFile = file;
											sb.setBild(bi);
											bild = daten.getBild(index);
											bild.setBild(bi);
											list.setListData (daten.getVector(BILD));
											list.setSelectedIndex(daten.getNr(BILD));
											lobet.setStatus(2);
											String dateiKlein = datei.toLowerCase();
											if (dateiKlein.substring(dateiKlein.length()-3).equals("jpg")) bild.setJPG(true);
											else bild.setJPG(false);
											} 
									} catch (IOException e2){
										System.err.println ("IO-Exception\nEs trat ein Fehler während des Schreibens der Datei ("+pfadUndDatei+") auf.");
										e2.printStackTrace ();
										JOptionPane.showConfirmDialog(this,"Während des Schreibens der Datei\n"+pfadUndDatei+"\n trat ein Fehler auf.","Fehler beim Schreiben der Datei:",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null);
										} 
									} else JOptionPane.showMessageDialog(this, "Diese Datei existiert nicht!", "Öffnen",JOptionPane.ERROR_MESSAGE);
					}
				}
		}
						
	
	
	
	/**
	 * Selects Daten's current entry in the list before asking Daten to add a page, because
	 * addStrophe and addText take no index and act on that entry. aktualisieren then shows the
	 * result.
	 */
	private void addStrophe () {
		switch (Typ) {
			case LIED:	{	list.setSelectedIndex(daten.getNr(LIED));
							daten.addStrophe();
							break;}
			case TEXT:	{	list.setSelectedIndex(daten.getNr(TEXT));
							daten.addText();
							break;}
		}
		aktualisieren();
	}

	/**
	 * Inserts a page into Daten's current song or text in the same way. Other frame types only
	 * refresh.
	 */
	private void insert () {
		switch (Typ) {
			case LIED:	{	list.setSelectedIndex(daten.getNr(LIED));
							daten.insertStrophe();
							break;}
			case TEXT:	{	list.setSelectedIndex(daten.getNr(TEXT));
							daten.insertText();
							break;}
		}
		aktualisieren();
	}

	/**
	 *  Löscht die aktuelle Seite des gewählten Liedes bzw. Textes
	 */

	private void delStrophe () {
		// Removes the current page of Daten's current song or text, then refreshes the editor.
		switch (Typ) {
			case LIED:	{	list.setSelectedIndex(daten.getNr(LIED));
							daten.delStrophe();
							break;}
			case TEXT:	{	list.setSelectedIndex(daten.getNr(TEXT));
							daten.delText();
							break;}
		}
		aktualisieren();
	}

	private void changeTitel () {
		// Songs reject a title that already exists, while texts and pictures are renamed without a
		// check. Afterwards the list is refilled and Daten's current index is selected again.
		if (list.getSelectedIndex ()==-1) JOptionPane.showMessageDialog(this,"Kein Eintrag ausgewählt.",TITELN[Typ]+" \ufffdndern",JOptionPane.ERROR_MESSAGE);
		else {
			String ret = JOptionPane.showInputDialog (this, "Name des "+TITELS[Typ]+" ändern in:","" + TITELN[Typ] + "name ändern",JOptionPane.QUESTION_MESSAGE);
			if (null != ret) {
				switch (Typ) {
					case LIED:	{ 
								boolean doppelt = daten.titelExists(ret,LIED);
								if (!doppelt) {
									daten.changeTitel(ret, LIED);
									list.setSelectedIndex(daten.getNr(LIED));
									aktualisieren();
									lobet.setStatus(2);
									} else {
										JOptionPane.showMessageDialog(this, "Titel existiert schon", "doppelter Titelname",JOptionPane.ERROR_MESSAGE);
									}
								break;
								}
					case TEXT:	{ daten.changeTitel(ret, TEXT);
								aktualisieren();
								lobet.setStatus(2);
								break;
							}
					
					case BILD: { 
								daten.changeTitel(ret, BILD); 
								aktualisieren();
								lobet.setStatus(2);
								break;
								}
				}
				list.setListData (daten.getVector(Typ));
				list.setSelectedIndex(daten.getNr(Typ));
			}
		}
	}
	
	/**
	 * Only songs can be duplicated. The copy of the selected song gets the new title, provided
	 * that title is not already used.
	 */
	private void dupli() {
		int index = list.getSelectedIndex();
		if (index==-1) JOptionPane.showMessageDialog(this,"Kein Eintrag ausgewählt.",TITELN[Typ]+" Löschen",JOptionPane.ERROR_MESSAGE);
		else {
		String ret = JOptionPane.showInputDialog (this, "Name des neuen Liedes:" ,"" + TITELN[Typ] + "name eingeben",JOptionPane.QUESTION_MESSAGE);
			if (null != ret) {
				switch (Typ) {
					case LIED:	{ 
								boolean doppelt = daten.titelExists(ret,LIED);
								if (!doppelt) {
									daten.dupli(LIED,index,ret);
									list.setListData (daten.getVector(LIED));
									list.setSelectedIndex(daten.getNr(LIED));
									aktualisieren();
									lobet.setStatus(2);
									} else {
										JOptionPane.showMessageDialog(this, "Titel existiert schon", "doppelter Titelname",JOptionPane.ERROR_MESSAGE);
									}
								break;
								}					
					
				}
				list.setListData (daten.getVector(Typ));
				list.setSelectedIndex(daten.getNr(Typ));
			}
		}
	}

	//simultane Seitendarstellung
	/**
	 *  Nächste Seite (für Liedtexte)
	 */
	private void nextSe () {
		// LIED and TEXT frames move the page of Daten's current entry. AKT and SUCH frames use
		// lastPanel to decide whether their entry is a song or a text, since pictures have no
		// pages. aktualisieren then shows the new page.
		switch (Typ) {
			case LIED:{
				lied = daten.getLied();
				if (lied !=null) {
					lied.getNextStrophe();
					}
			break;
			}
			case TEXT: {
				text = daten.getText();
				if (text !=null) {
					text.getNextText();
					}
			break;
			}
			
			case AKT: {
				if (lastPanel == liedPanel ) {
					lied = aktuell.getLied();
					if (lied !=null) {
						Strophe naechste = lied.getNextStrophe();
						d.out("Neue Strophe");
						// Writes all maxZeile lines of the new page to d.out.
						for (int i=0; i<maxZeile;i++) d.out(naechste.get(i));
					} else d.out("Fehler= keine nächste Strophe");
				}
				else {
					text = aktuell.getText();
					if (text !=null) {
						text.getNextText();
						}
				}
				break;
				}
			
			case SUCH: {
				if (lastPanel == liedPanel ) {
					lied = suchi.getLied();
					if (lied !=null) {
						Strophe naechste = lied.getNextStrophe();
						d.out("Neue Strophe");
						for (int i=0; i<maxZeile;i++) d.out(naechste.get(i));
					} else d.out("Fehler= keine nächste Strophe");
				}
				else {
					text = suchi.getText();
					if (text !=null) {
						text.getNextText();
						}
				}
				break;
				}
		}
		aktualisieren ();
	}

	/**
	 *  Letzte Seite (für Liedtexte)
	 */
	private void vorSE () {
		// Mirrors nextSe with the backward page methods, and a null song or text is skipped.
		switch (Typ) {
			case LIED:{
						lied = daten.getLied();
						if (lied !=null) lied.getVorStrophe();
					break;
					}
					
			case TEXT:{
						text = daten.getText();
						if (text !=null) text.getVorText();
					break;
					}			
			case AKT:{
						if (lastPanel == liedPanel) {
							lied = aktuell.getLied();
							if (lied!=null) lied.getVorStrophe();
							}
						else {
							text = aktuell.getText();
							if (text!=null) text.getVorText();
							}
						break;
						}
					
			case SUCH:{
						if (lastPanel == liedPanel) {
							lied = suchi.getLied();
							if (lied!=null) lied.getVorStrophe();
							}
						else {						
							text = suchi.getText();
							if (text!=null) text.getVorText();
							}
						break;
						}
		}
		aktualisieren ();
	}

	/**
	 * @return Returns the list.
	 */
	public JList getList () {
		return list;
	}

	/**
	 * @return the SplitPane of this frame
	 */
	
	public JSplitPane getSplitPane () {
		return sP;
	}
	
	/**
	 * öffnen des Frames
	 */
	public void open () {
		// Hides the frame, deiconifies it and shows it again, so both a hidden and a minimised
		// frame come back. An exception from setIcon only produces a dialog.
		setVisible(false);
		try {setIcon(false);
		} catch (Exception e){ JOptionPane.showMessageDialog(this,"Fehler beim deiconifizieren!","DeIconifizieren",JOptionPane.ERROR_MESSAGE);}
		setVisible(true);
		
	}
	/**
	 * schließen des frames
	 */
	public void close () {
		setVisible (false);
	}
	
	
	/**
	 * Sorgt dafür, dass das Screen staffelförmig angeordnet wird
	 */
	public void staffel () {
		// Cascades frames by type, 31 pixels apart, at 450x450.
		setBounds (Typ*31,Typ*31,450,450);
		open();
	}
	
	/**
	 * Tiles the frames in a 3x2 grid: types 0-2 in the top row and types 3-4 in the bottom row.
	 * With w=900 and h=600, type 4 gets x=300, y=300 and a size of 300x300. A width of 0 or less
	 * is ignored.
	 */
	public void kachel (int w, int h) {
		if (w>0) {
			if (3 > Typ) {
				setBounds(Typ*(w/3),0,w/3,h/2);
				open();
			} else {
					setBounds((Typ-3)*(w/3),h/2,w/3,h/2);
					open();
				}
		}
	}

	public void kachel (int x, int y, int w, int h) {
		setBounds(x,y,w,h);
		open();
	}

	/**
	 * Only TEXT, BILD and AKT entries can move. Index 0 is left in place, and the selection
	 * follows the entry to index-1.
	 */
	private void hoch () {
		int index = list.getSelectedIndex();
		if (index==-1) JOptionPane.showMessageDialog(this,"Keine Auswahl zum Verschieben",""+TITELN[Typ]+" verschieben",JOptionPane.ERROR_MESSAGE);
		else {
			if (index > 0) switch (Typ) {
				
				case TEXT:{
							daten.hoch(index, TEXT);
							list.setListData (daten.getVector(TEXT));
							list.setSelectedIndex(index-1);
							aktualisieren ();
							lobet.setStatus(2);
							break;
							}
				case BILD:{
							daten.hoch(index, BILD);
							list.setListData (daten.getVector(BILD));
							list.setSelectedIndex(index-1);
							aktualisieren();
							lobet.setStatus(2);
							break;
							}
				case AKT:{
							daten.hoch(index, AKT);
							list.setListData (daten.getVector(AKT));
							list.setSelectedIndex(index-1);
							aktualisieren();
							lobet.setStatus(2);
							break;
							}
			}
		}
	}
	
	private void runter () {
		int index = list.getSelectedIndex();
		if (index==-1) JOptionPane.showMessageDialog(this,"Keine Auswahl zum Verschieben",""+TITELN[Typ]+" verschieben",JOptionPane.ERROR_MESSAGE);
		else {
			// The last entry is left in place, and the selection follows the moved entry to
			// index+1.
			if (index < daten.getVector(Typ).size()-1) switch (Typ) {
				case TEXT:{
							daten.runter(index, TEXT);
							list.setListData (daten.getVector(TEXT));
							list.setSelectedIndex(index+1);
							aktualisieren();
							lobet.setStatus(2);
							break;
							}
				case BILD:{
							daten.runter(index, BILD);
							list.setListData (daten.getVector(BILD));
							list.setSelectedIndex(index+1);
							aktualisieren();
							lobet.setStatus(2);
							break;
							}
				case AKT:{
							daten.runter(index, AKT);
							list.setListData (daten.getVector(AKT));
							list.setSelectedIndex(index+1);
							aktualisieren();
							lobet.setStatus(2);
							break;
							}
			}
		}
	}

	/**
	 * Opens the comment dialog with the stored comment. The result is written back and marked as
	 * changed only when getNew reports a new comment.
	 */
	private void kommentar () {
		int index = list.getSelectedIndex();
		if (index==-1) JOptionPane.showMessageDialog(this,"Keine Auswahl zum kommentieren",""+TITELN[Typ]+" verschieben",JOptionPane.ERROR_MESSAGE);
		else {
			if (index >= 0 && index < (daten.getVector(Typ).size())) switch (Typ) {
				
				case LIED: {
							KommentarGUI kg = new KommentarGUI(lobet,daten.getKommentar(index,LIED));
							if (kg.getNew()) {
								Kommentar k = kg.getKommentar();
								daten.setKommentar(k,index,LIED);
								lobet.setStatus(2);
							}
							break;
						}
				case TEXT: {
						KommentarGUI kg = new KommentarGUI(lobet,daten.getKommentar(index,TEXT));
						if (kg.getNew()) {
							Kommentar k = kg.getKommentar();
							daten.setKommentar(k,index,TEXT);
							lobet.setStatus(2);
						}
						break;
					}
				case BILD: {
						KommentarGUI kg = new KommentarGUI(lobet,daten.getKommentar(index,BILD));
						if (kg.getNew()) {
							Kommentar k = kg.getKommentar();
							daten.setKommentar(k,index,BILD);
							lobet.setStatus(2);
						}
						break;
					}


			}
		}
	}
	//Aktualisierungsmethoden

	/**
	 * Aktualisiert die Daten
	 */
	public void aktualisieren () {
		// Reloads the editor from the selected entry. With no selection and a non-empty list, it
		// selects index 0 and calls itself once, and with an empty list it shows an error.
		d.out("Ich aktualisiere mich.");
		int index = list.getSelectedIndex();
		if (index==-1) {
			if (daten.getVector(Typ).size() == 0) JOptionPane.showMessageDialog(this,"Keine Auswahl beim Aktualisieren","Schirm "+TITELN[Typ]+" Aktualisieren",JOptionPane.ERROR_MESSAGE);
			else {
				list.setSelectedIndex(0);
				aktualisieren ();
			}
		} else {
			switch (Typ) {
				case LIED: 
				lied = daten.getLied(index);
					if (null != lied) {
						// Title format "#index: title (page/pages)", for example "#3: Titel
						// (2/5)". Copies also show their original in brackets.
						String ret = "#"+index+": "+lied.getTitel()+" ("+lied.getAktStrophe()+"/"+lied.getMaxStrophen()+")";
						if (lied.getKopie()) ret +=" ["+lied.getOriginal()+"]";
						Titel.setText (ret);
						strophe = lied.getStrophe();
						
						String inhalt = strophe.get(0)+"\n";
						
						for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
						
						String neu = inhalt.substring(0,inhalt.length()-1);
						
						liedTextfeld.setText(neu);
						// Moves the caret to the start so the text area scrolls to the first line.
						liedTextfeld.setCaretPosition(0);
						
						Refrain.setSelected(strophe.getRefrain());
						sanfang.setSelected(strophe.getAnfang());
						bridge.setSelected(strophe.getBridge());
					
					} else JOptionPane.showMessageDialog(this,"Nullpointer beim Aktualisieren\nItem :"+index,"Schirm Aktualisieren",JOptionPane.ERROR_MESSAGE);
					break;
				
				case TEXT:{
					text = daten.getText(index);
						if (null != text) {
							textTitel.setText (text.getTitel()+" ("+text.getAktText()+"/"+text.getMaxText()+")");
							strophe = text.getText();
							String inhalt = strophe.get(0)+"\n";
							for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
							String neu = inhalt.substring(0,inhalt.length()-1);
							textTextfeld.setText(neu);
							textTextfeld.setCaretPosition(0);
						} else JOptionPane.showMessageDialog(this,"Nullpointer beim Aktualisieren\nItem :"+index,"Schirm Aktualisieren",JOptionPane.ERROR_MESSAGE);
						break;
					}
				case BILD: {
					bild = daten.getBild(index);
					if (null != bild) {
						sb.setBild(bild.getBild(),bild.getSize());
						pictureScrollPane.repaint();
					
					} else JOptionPane.showMessageDialog(this,"Nullpointer beim Aktualisieren\nItem :"+index,"Schirm Aktualisieren",JOptionPane.ERROR_MESSAGE);
					break;
				}
				
				case AKT: {
					d.out("Ich bin ein Aktuell.");
					aktuell = daten.getAkt(index);
					if (null != aktuell) {
						// An Aktuell entry is shown according to its own type. make then puts the
						// matching panel into the split pane.
						switch (aktuell.getTyp()) {
							case LIED: {
								lied = aktuell.getLied();
								
								String ret = lied.getTitel() +" ("+lied.getAktStrophe()+"/"+lied.getMaxStrophen()+")";
								if (lied.getKopie()) ret +=" ["+lied.getOriginal()+"]";
								Titel.setText (ret);
								strophe = lied.getStrophe();
								
								String inhalt = strophe.get(0)+"\n";
								
								for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
								
								String neu = inhalt.substring(0,inhalt.length()-1);
								
								liedTextfeld.setText(neu);
								liedTextfeld.setCaretPosition(0);
								
								Refrain.setSelected(strophe.getRefrain());
								sanfang.setSelected(strophe.getAnfang());
								bridge.setSelected(strophe.getBridge());
								make(LIED);
									break;
								}
							case TEXT: {
								text = aktuell.getText();
								String ret = text.getTitel() +" ("+text.getAktText()+"/"+text.getMaxText()+")";
								textTitel.setText (ret);
								
								strophe = text.getText();
								
								String inhalt = strophe.get(0)+"\n";
								
								for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
								
								String neu = inhalt.substring(0,inhalt.length()-1);
								
								textTextfeld.setText(neu);
								textTextfeld.setCaretPosition(0);
								
								make(TEXT);
								break;
								}
							
							case BILD: {
								sb.setBild(aktuell.getBild().getBild(),aktuell.getBild().getSize());
								pictureScrollPane.repaint();
								make(BILD);

								break;
							}
						}
					} else JOptionPane.showMessageDialog(this,"Nullpointer beim Aktualisieren\nItem :"+index,"Schirm Aktualisieren",JOptionPane.ERROR_MESSAGE);
					
					
					break;
				}
				case SUCH:{
					d.out("Ich bin ein Sucher.");
					// Search results are displayed exactly like Aktuell entries, but they are read
					// through daten.getSuch.
					suchi = daten.getSuch(index);
					if (null != suchi) {
						switch (suchi.getTyp()) {
							case LIED: {
								lied = suchi.getLied();
								String ret = lied.getTitel() +" ("+lied.getAktStrophe()+"/"+lied.getMaxStrophen()+")";
								if (lied.getKopie()) ret +=" ["+lied.getOriginal()+"]";
								Titel.setText (ret);
								
								strophe = lied.getStrophe();
								
								String inhalt = strophe.get(0)+"\n";
								
								for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
								
								String neu = inhalt.substring(0,inhalt.length()-1);
								
								liedTextfeld.setText(neu);
								liedTextfeld.setCaretPosition(0);
								
								Refrain.setSelected(strophe.getRefrain());
								sanfang.setSelected(strophe.getAnfang());
								bridge.setSelected(strophe.getBridge());
								make(LIED);
									break;
								}
							case TEXT: {
								text = suchi.getText();
								String ret = text.getTitel() +" ("+text.getAktText()+"/"+text.getMaxText()+")";
								textTitel.setText (ret);
								
								strophe = text.getText();
								
								String inhalt = strophe.get(0)+"\n";
								
								for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
								
								String neu = inhalt.substring(0,inhalt.length()-1);
								
								textTextfeld.setText(neu);
								textTextfeld.setCaretPosition(0);
								
								make(TEXT);
									break;
								}
							
							case BILD: {
								sb.setBild(suchi.getBild().getBild(),suchi.getBild().getSize());
								pictureScrollPane.repaint();
								make(BILD);
								break;
							}
							
						}
					} else JOptionPane.showMessageDialog(this,"Nullpointer beim Aktualisieren\nItem :"+index,"Schirm Aktualisieren",JOptionPane.ERROR_MESSAGE);
					
					break;
				}
				
			}
		}
	}

		
	/**
	 * Search frames translate the result position through daten.getIndex into the entry's index in
	 * its own list before jumping. The other frames pass the list index directly.
	 */
	private void gogo() {
		d.out ("Gogo :-)");
		int index = list.getSelectedIndex();
		if (index==-1) JOptionPane.showMessageDialog(this,"Keine Auswahl zum Springen","Von Schirm "+TITELN[Typ]+" springen",JOptionPane.ERROR_MESSAGE);
		else {
			if (Typ==SUCH) {
				suchi = daten.getSuch(index);
				if (null != suchi) {
					d.out("Item: "+index);
					switch (suchi.getTyp()) {
						case LIED: lobet.gogo(LIED,daten.getIndex(index));break;
						case TEXT: lobet.gogo(TEXT,daten.getIndex(index)); break;
						case BILD: lobet.gogo(BILD,daten.getIndex(index));break;
					}
				} else JOptionPane.showMessageDialog(this,"Nullpointer beim Aktualisieren\nItem :"+index,"Schirm Gogo",JOptionPane.ERROR_MESSAGE);
			
			}
			else lobet.gogo(Typ,index);
		}
	}
		
	
	
	/**
	 * The parameter Typ hides the field. Each call wraps the chosen panel in a new JScrollPane,
	 * which moves the panel out of its previous one, makes it the right side of the split pane,
	 * and updates pictureScrollPane and lastPanel to match.
	 */
	private void make (int Typ) {
		d.out ("Make für Schirm wird aufgerufen.");
		if (Typ>= min && Typ<=max-1) switch (Typ){
			case LIED:{
					d.out ("Es ist ein Lied.");
					lastPanel = liedPanel;
					pictureScrollPane = new JScrollPane (liedPanel);
					sP.setRightComponent(pictureScrollPane);
					break;
					}
			case TEXT:{
					d.out ("Es ist ein Text.");
					lastPanel = textPanel;
					pictureScrollPane = new JScrollPane (textPanel);
					sP.setRightComponent(pictureScrollPane);
					break;
					}
			case BILD:{
					d.out ("Es ist ein Bild.");
					lastPanel = sb;
					pictureScrollPane = new JScrollPane (sb);
					sP.setRightComponent(pictureScrollPane);
					}
		}
	}

	/**
	 * Loads the selected entry like aktualisieren, but first calls setAuswahl on the song or text.
	 * It does not fall back to index 0 when nothing is selected.
	 */
	public void auswahl () {
		d.out ("Ich wurde ausgewählt!");
		if (nachSave) {
			nachSave = false;
			setStatus();
		}
		int index = list.getSelectedIndex();
		if (index==-1){
			d.out("Kein Eintrag!");
		}
		else {
			switch (Typ) {
				case LIED: 
				lied = daten.getLied(index);
					if (null != lied) {
						lied.setAuswahl();
						String ret = "#"+index+": "+lied.getTitel()+" ("+lied.getAktStrophe()+"/"+lied.getMaxStrophen()+")";
						if (lied.getKopie()) ret +=" ["+lied.getOriginal()+"]";
						Titel.setText (ret);
						strophe = lied.getStrophe();
						
						String inhalt = strophe.get(0)+"\n";
						
						for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
						
						String neu = inhalt.substring(0,inhalt.length()-1);
						
						liedTextfeld.setText(neu);
						liedTextfeld.setCaretPosition(0);
						
						Refrain.setSelected(strophe.getRefrain());
						sanfang.setSelected(strophe.getAnfang());
						bridge.setSelected(strophe.getBridge());
					} else JOptionPane.showMessageDialog(this,"Nullpointer beim Anwählen\nItem :"+index,"Aus Liste wählen",JOptionPane.ERROR_MESSAGE);
					break;
				case TEXT:{
					text = daten.getText(index);
						if (null != text) {
							text.setAuswahl();
							textTitel.setText (text.getTitel()+" ("+text.getAktText()+"/"+text.getMaxText()+")");
							strophe = text.getText();
							String inhalt = strophe.get(0)+"\n";
							for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
							String neu = inhalt.substring(0,inhalt.length()-1);
							textTextfeld.setText(neu);
							textTextfeld.setCaretPosition(0);
						} else JOptionPane.showMessageDialog(this,"Nullpointer beim Anwählen\nItem :"+index,"Aus Liste wählen",JOptionPane.ERROR_MESSAGE);
						break;
					}				
			
				case BILD: {
					bild = daten.getBild(index);
					if (null != bild) {
					sb.setBild(bild.getBild(),bild.getSize());
					sb.repaint();
					pictureScrollPane.repaint();
					
					} else JOptionPane.showMessageDialog(this,"Nullpointer beim Anwählen\nItem :"+index,"Aus Liste wählen",JOptionPane.ERROR_MESSAGE);
	
					break;
				}
				case AKT: {
					d.out("Ich bin ein Aktuell.");
					// An empty Aktuell list switches the frame back to neu, which disables
					// editing.
					if (daten.getVector(AKT).size()==0){
						d.out("Ich bin leer");
						neu=true;
						setStatus();
					} else {
					aktuell = daten.getAkt(index);
					
					if (null != aktuell) {
						switch (aktuell.getTyp()) {
							case LIED: {
								lied = aktuell.getLied();	
								lied.setAuswahl();
								String ret = lied.getTitel() +" ("+lied.getAktStrophe()+"/"+lied.getMaxStrophen()+")";
								if (lied.getKopie()) ret +=" ["+lied.getOriginal()+"]";
								Titel.setText (ret);
								
								strophe = lied.getStrophe();
								
								String inhalt = strophe.get(0)+"\n";
								
								for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
								
								String neu = inhalt.substring(0,inhalt.length()-1);
								
								liedTextfeld.setText(neu);
								liedTextfeld.setCaretPosition(0);
								
								Refrain.setSelected(strophe.getRefrain());
								sanfang.setSelected(strophe.getAnfang());
								bridge.setSelected(strophe.getBridge());
								make(LIED);
									break;
								}
							case TEXT: {
								text = aktuell.getText();
								text.setAuswahl();
								String ret = text.getTitel() +" ("+text.getAktText()+"/"+text.getMaxText()+")";
								textTitel.setText (ret);
								
								strophe = text.getText();
								
								String inhalt = strophe.get(0)+"\n";
								
								for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
								
								String neu = inhalt.substring(0,inhalt.length()-1);
								
								textTextfeld.setText(neu);
								textTextfeld.setCaretPosition(0);
								
								make(TEXT);
								break;
								}
							
							case BILD: {
								sb.setBild(aktuell.getBild().getBild(),aktuell.getBild().getSize());
								pictureScrollPane.repaint();
								make(BILD);
								break;
							}
						}
					
					}
					} //else leer
					break;
				}
				case SUCH: {
					d.out("Ich bin ein Suchi.");
					if (daten.getVector(SUCH).size()==0){
						d.out("Ich bin leer");
						neu=true;
						setStatus();
					} else {
					suchi = daten.getSuch(index);
					
					if (null != suchi) {
						switch (suchi.getTyp()) {
							case LIED: {
								lied = suchi.getLied();	
								lied.setAuswahl();
								String ret = lied.getTitel() +" ("+lied.getAktStrophe()+"/"+lied.getMaxStrophen()+")";
								if (lied.getKopie()) ret +=" ["+lied.getOriginal()+"]";
								Titel.setText (ret);
								
								strophe = lied.getStrophe();
								
								String inhalt = strophe.get(0)+"\n";
								
								for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
								
								String neu = inhalt.substring(0,inhalt.length()-1);
								
								liedTextfeld.setText(neu);
								liedTextfeld.setCaretPosition(0);
								
								Refrain.setSelected(strophe.getRefrain());
								sanfang.setSelected(strophe.getAnfang());
								bridge.setSelected(strophe.getBridge());
								make(LIED);
							break;
							}
						case TEXT: {
								text = suchi.getText();
								text.setAuswahl();
								String ret = text.getTitel() +" ("+text.getAktText()+"/"+text.getMaxText()+")";
								textTitel.setText (ret);
								
								strophe = text.getText();
								
								String inhalt = strophe.get(0)+"\n";
								
								for (int i=1;i<maxZeile; i++) inhalt+=(strophe.get(i)+"\n");
								
								String neu = inhalt.substring(0,inhalt.length()-1);
								
								textTextfeld.setText(neu);
								textTextfeld.setCaretPosition(0);
								
							make(TEXT);
							break;
							}
						case BILD: {
								sb.setBild(suchi.getBild().getBild(),suchi.getBild().getSize());
								pictureScrollPane.repaint();
								make(BILD);
								break;
							}
						}
					
					}
					} //else leer
					break;
				}
				
			}
		}
	}
	
	/**
	 * The Delete key deletes the selected entry, and Enter loads it.
	 */
	public void taste (KeyEvent event) {
		int code = event.getKeyCode();
		if (code != KeyEvent.VK_UNDEFINED) switch (code) {
			case KeyEvent.VK_DELETE: del();break;
			case KeyEvent.VK_ENTER: auswahl();break;
		}
	}
	
	/**
	 * Builds a chooser filter that always accepts directories so folders can be opened. Names are
	 * matched case-insensitively by upper-casing both sides. The description becomes, for example,
	 * "Bilder (*.jpg, *.gif, *.png)", which needs at least one pattern.
	 */
	public static FileFilter makeFileFilter (final String d, final String pattern []) {
		return new FileFilter () {
			private String pat [] = pattern;
			
			public boolean accept (File file) {
				if (file.isDirectory ()) return true;
				for (int i=0;i<pat.length;i++) {
					if (searchPattern(pat[i].toUpperCase(),file.getName().toUpperCase())) return true;
				}
				return false;
			}
			
			public String getDescription () {
				String ret = d + " (" + pat[0];
				for (int i=1;i<pat.length;i++) {
					ret +=", "+pat[i];
				}
				ret += ")";
				return ret;
			}
		};
	}
	
	public static boolean searchPattern (String pattern, String name) {
		return searchPattern (pattern, 0, name, 0);
	}
	
	/**
	 * Recursive wildcard match in which '?' consumes exactly one character and '*' any run,
	 * including none. For "*.JPG" against "A.JPG", the star tries positions 0 to 5, and position 1
	 * matches ".JPG" character by character.
	 */
	public static boolean searchPattern (String pattern, int patstart, String name, int nwpos) {
		if (patstart >= pattern.length() && nwpos>= name.length()) return true;
		if (patstart >= pattern.length()) return false;
		// Once the name is used up, only a '*' can still match, because it may stand for an empty
		// run.
		if (nwpos >= name.length()) {
			if (pattern.charAt(patstart) == '*') return searchPattern (pattern, patstart + 1, name, nwpos);
			else return false;
		}
		if (pattern.charAt (patstart) == '?') return searchPattern (pattern, patstart + 1, name, nwpos + 1);
		if (pattern.charAt (patstart) == '*') {
			// The loop runs up to name.length() inclusive, so a star can also consume the whole
			// rest of the name.
			for (int i = nwpos; i<= name.length (); i++) {
				if (searchPattern (pattern, patstart + 1, name, i)) return true;
			}
			return false;
		}
		if (pattern.charAt (patstart) == name.charAt (nwpos)) return searchPattern (pattern, patstart + 1, name, nwpos + 1);
		return false;
	}
	
	/**
	 * German grammatical gender decides the article: "Neuen Text" but "Neues Lied" or "Neues
	 * Bild". Passing false removes every tooltip.
	 */
	private void setToolTips (boolean b) {
		if (b) {
			if (TEXT == Typ) {
				neuButton.setToolTipText("Neuen "+TITELN[Typ]+" erstellen");}
			else {
				neuButton.setToolTipText("Neues "+TITELN[Typ]+" erstellen");
			}
			saveButton.setToolTipText(TITELN[Typ]+" speichern");
			aktButton.setToolTipText(TITELN[Typ]+" zu Aktuell hinzufügen");
			
			Refrain.setToolTipText("Gibt an, ob dies eine Strophe oder ein Refrain ist.");
			sanfang.setToolTipText("Gibt an, ob dies der Anfang einer Strophe ist.");
			bridge.setToolTipText("Gibt an, ob diese Strophe eine Brücke ist.");
			gogoButton.setToolTipText("Springt in den Livemodus sofort an diese Stelle");
			copyButton.setToolTipText(TITELN[Typ]+" duplizieren und mit neuem Titel speichern");
			helpButton.setToolTipText("Hilfe zu "+TITEL[Typ]);
			if (AKT != Typ) {
			hochButton.setToolTipText(TITELN[Typ]+" nach oben verschieben");
			runterButton.setToolTipText(TITELN[Typ]+" nach unten verschieben");
			delButton.setToolTipText(TITELN[Typ]+" löschen");
			}
			else {
				hochButton.setToolTipText("gewählten Eintrag nach oben verschieben");
				runterButton.setToolTipText("gewählten Eintrag nach unten verschieben");
				delButton.setToolTipText("gewählten Eintrag aus Aktuell löschen");
			}
			
			refreshButton.setToolTipText("Bild neu zeichnen"); 
			
		}
		else {
			neuButton.setToolTipText(null);
			saveButton.setToolTipText(null);
			delButton.setToolTipText(null);
			aktButton.setToolTipText(null);
			hochButton.setToolTipText(null);
			runterButton.setToolTipText(null);
			refreshButton.setToolTipText(null);
			Refrain.setToolTipText(null);
			sanfang.setToolTipText(null);
			bridge.setToolTipText(null);
			gogoButton.setToolTipText(null);
			copyButton.setToolTipText(null);
			helpButton.setToolTipText(null);
			
		}
	}
	
	/**
	 * Loads the icons as resources relative to the LoBeT class, in 24-pixel versions when b is
	 * true and 16-pixel versions otherwise.
	 */
	private void setIcons (boolean b) {
		if (b) {
			//24x24-Icons
			neuButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/New24.gif")));
			saveButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Save24.gif")));
			delButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Delete24.gif")));
			aktButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Add24.gif")));
			hochButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Up24.gif")));
			runterButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Down24.gif")));
			refreshButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Refresh24.gif")));
			gogoButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/FastForward24.gif")));
			copyButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Copy24.gif")));
			helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp24.gif")));
		}
		else {
			//16x16-Icons
			neuButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/New16.gif")));
			saveButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Save16.gif")));
			delButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Delete16.gif")));
			aktButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Add16.gif")));
			hochButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Up16.gif")));
			runterButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Down16.gif")));
			refreshButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Refresh16.gif")));
			gogoButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/FastForward16.gif")));
			copyButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Copy16.gif")));
			helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp16.gif")));
		}
	}

	
	//Statusmethoden

	
	/**
	 * Setzt den Status
	 */
	public void setStatus () {
		// Control state depends only on neu and nachSave. With both false everything is enabled;
		// otherwise only "new", help and the type menus stay on, while every item inside those
		// menus is disabled.
		if (!neu && !nachSave) {
			liedMenu.setEnabled(true);
			textMenu.setEnabled(true);
			bildMenu.setEnabled(true);
			labelMenu.setEnabled(true);
			hgBildMenu.setEnabled(true);
			setLogoBildAblaufPlanItem.setEnabled(true);
			dupliMenu.setEnabled(true);
			
			neuItem.setEnabled(true);
			delItem.setEnabled(true);
			copyItem.setEnabled(true);
			saveItem.setEnabled(true);
			aktItem.setEnabled(true);
			gogoItem.setEnabled(true);
			
			removeItem.setEnabled(true);
			newItem.setEnabled(true);
			einfgItem.setEnabled(true);
			titelItem.setEnabled(true);
			kommentarItem.setEnabled(true);
			changeBildItem.setEnabled(true);
			eigenschaftenItem.setEnabled(true);
			
			neuButton.setEnabled(true);
			saveButton.setEnabled(true);
			delButton.setEnabled(true);
			aktButton.setEnabled(true);
			
			refreshButton.setEnabled(true);
			gogoButton.setEnabled(true);
			copyButton.setEnabled(true);
			helpButton.setEnabled(true);
			
			Refrain.setEnabled(true);
			sanfang.setEnabled(true);
			bridge.setEnabled(true);
			
			vorSeButton.setEnabled(true);
			nextSeButton.setEnabled(true);
			textVorSeButton.setEnabled(true);
			textNextSeButton.setEnabled(true);
			ubernehmenButton.setEnabled(true);
			textUbernehmenButton.setEnabled(true);
			cancelButton.setEnabled(true);
			textCancelButton.setEnabled(true);
			
			textTextfeld.setEditable(true);
			textTextfeld.setEnabled(true);
			liedTextfeld.setEditable(true);
			liedTextfeld.setEnabled(true);
			
			cutItem.setEnabled(true);
			kopierItem.setEnabled(true);
			einfugItem.setEnabled(true);
		}
		else {
				neuItem.setEnabled(true);
				delItem.setEnabled(false);	
				copyItem.setEnabled(false);
				saveItem.setEnabled(false);
				aktItem.setEnabled(false);
				gogoItem.setEnabled(false);
				setLogoBildAblaufPlanItem.setEnabled(false);
				liedMenu.setEnabled(true);
				textMenu.setEnabled(true);
				bildMenu.setEnabled(true);
				labelMenu.setEnabled(false);
				hgBildMenu.setEnabled(false);
				
				removeItem.setEnabled(false);
				newItem.setEnabled(false);
				einfgItem.setEnabled(false);
				titelItem.setEnabled(false);
				kommentarItem.setEnabled(false);
				changeBildItem.setEnabled(false);
				eigenschaftenItem.setEnabled(false);
				
				dupliMenu.setEnabled(false);
				
				neuButton.setEnabled(true);
				saveButton.setEnabled(false);
				delButton.setEnabled(false);
				aktButton.setEnabled(false);
				refreshButton.setEnabled(false);
				gogoButton.setEnabled(false);
				helpButton.setEnabled(true);
				
				Refrain.setEnabled(false);
				sanfang.setEnabled(false);
				bridge.setEnabled(false);
				
				vorSeButton.setEnabled(false);
				nextSeButton.setEnabled(false);
				textVorSeButton.setEnabled(false);
				textNextSeButton.setEnabled(false);
				ubernehmenButton.setEnabled(false);
				textUbernehmenButton.setEnabled(false);
				cancelButton.setEnabled(false);
				textCancelButton.setEnabled(false);
				copyButton.setEnabled(false);
				
				textTextfeld.setEditable(false);
				liedTextfeld.setEditable(false);
				textTextfeld.setEnabled(false);
				liedTextfeld.setEnabled(false);
			cutItem.setEnabled(false);
			kopierItem.setEnabled(false);
			einfugItem.setEnabled(false);
		}
	}

	/**
	 * Setzt die Bildgröße des aktuellen Bildes
	 * @param size neue Größe
	 */
	public void setBildSize (Dimension size) {
		// Works on the bild field, which is the picture last loaded by neu, aktualisieren, auswahl
		// or option. The field is null before any picture has been loaded.
		bild.setSize (size);
	}

	/**
	 * Setzt alle Forms etc auf Anfangszustand zur&uuml;ck
	 */
	public void nachSpeichern () {
		// Clears the selection and sets nachSave, so setStatus disables editing. The frame leaves
		// this state when auswahl or neu run next.
		list.clearSelection();
		nachSave = true;
		switch (Typ) {
			case LIED: {Titel.setText("");liedTextfeld.setText("Bitte Lied neu auswählen");Refrain.setSelected(false);
				sanfang.setSelected(false);bridge.setSelected(false);break;}
			case TEXT: {textTitel.setText("");textTextfeld.setText("Bitte Text neu auswählen");break;}
		}
		setStatus();
	}
	
	/**
	 * Setzt den Status neu, zeichnet die Liste neu
	 */
	public void nachLaden () {
		// After loading, refills the list, derives neu from whether the vector is empty, selects
		// Daten's current index, and reapplies tooltips, icons, page modes and font size from
		// Einstellungen.
		Vector v = daten.getVector(Typ);
		list.setListData (v);
		if (v.size() == 0 ) neu = true;
		else {
			neu = false;
			list.setSelectedIndex(daten.getNr(Typ));
		}
		d.out("Schirm "+ TITELN[Typ]+": Vector: "+v.size());
		setStatus();
		Einstellungen e = daten.getEinstellungen();
		setToolTips(e.getToolTips());
		setIcons (e.getIcons());
		liedSeitenNeu=daten.getEinstellungen().getLiedSeite();
		textSeitenNeu=daten.getEinstellungen().getTextSeite();
		fontSize = daten.getEinstellungen().getSeitenFontSize();
		Font font = new Font ("Monospaced",Font.PLAIN,fontSize);
		liedTextfeld.setFont(font);
		textTextfeld.setFont(font);
		
	}

	/**
	 * Übergibt die Daten an den Aktualisierer
	 */
	private void nachAkt () {
		// Copies the selected entry into Aktuell through Daten, then calls lobet.nachAkt. Indexes
		// beyond the vector are ignored.
		int index = list.getSelectedIndex();
		d.out("Nach Akt verschieben");
		d.out("Item = "+index+". Vector = "+daten.getVector(Typ).size());
		if (index == -1) JOptionPane.showMessageDialog(this, "Keine Auswahl um nach Aktuell zu kopieren", ""+TITELN[Typ]+" nach Aktuell kopieren", JOptionPane.ERROR_MESSAGE);
		else if (index<daten.getVector(Typ).size()){
			daten.nachAkt(index,Typ);
			lobet.nachAkt();
		}
	}


	/**
	 * Refills the list from Daten. Song frames with songs also reload the editor, and AKT and SUCH frames
	 * switch neu only when the list turns empty or non-empty, calling setStatus only on that
	 * change.
	 */
	public void Akt (){
		list.setListData (daten.getVector(Typ));
		switch (Typ) { 
			case LIED:		if (daten.getVector(LIED).size() > 0) aktualisieren();break;
			case AKT: 	
				d.out("Aktualisieren AKt-Liste");
				if (neu) {
					if (daten.getVector(AKT).size() > 0) {
						d.out("Neu = false");
						neu = false;
						setStatus();
					}
				} else {
					if (daten.getVector(AKT).size() == 0) {
						d.out("Neu = true");
						neu = true;
						setStatus();
					}
				}
				break;
			case SUCH: 		d.out ("Aktualisieren Liste Suchen");
							if (neu) {
								if (daten.getVector(SUCH).size() > 0) {
									d.out("Neu = false");
									neu = false;
									setStatus();
								}
							} else {
								if (daten.getVector(SUCH).size() == 0) {
									d.out("Neu = true");
									neu = true;
									setStatus();
								}
							}
							break;
		}
	}
	/**
	 * Labels 0..9 can point at any Aktuell entry. Label 10, the logo, is accepted only for a
	 * picture entry, and every other number is ignored.
	 */
	private void labelIt (int nr){
		int index = list.getSelectedIndex();
		if (index == -1) JOptionPane.showMessageDialog(this, "Keine Auswahl Zum Labeln", "Label erstellen", JOptionPane.ERROR_MESSAGE);
		else if (index>=0 && index<daten.getVector(Typ).size()){
			if (nr>= 0 && nr<10) {
				daten.setLabel(index, nr);
				lobet.setStatus(2);
				}
			else if (nr == 10){
				aktuell= daten.getAkt(index);
				if (null != aktuell){
					if (aktuell.getTyp() == BILD) {
						daten.setLabel(index, nr);
						lobet.setStatus(2);
						}
					else JOptionPane.showMessageDialog(this, "Keine Bild zum Logoisieren", "Logo erstellen", JOptionPane.ERROR_MESSAGE);
					}
			}
		}
	}
	
	/**
	 * Assigns background slots 0..9 to the selected picture. The index check keeps the selection
	 * inside the vector.
	 */
	private void hgBildIt (int nr){
		d.out("hgBildIt..."+nr);
		int index = list.getSelectedIndex();
		if (index == -1) JOptionPane.showMessageDialog(this, "Keine Auswahl um Hintergrundbild zu registrieren", "Hintergrundbild erstellen", JOptionPane.ERROR_MESSAGE);
		else if (index>=0 && index<daten.getVector(Typ).size()){
			if (nr>= 0 && nr<10) {
				daten.sethgBild(index, nr);
				d.out("Item: "+index+";label: "+nr);
				lobet.setStatus(2);
				}
		}
	}
	
	/**
	 * Builds one line per label. A value of -1 marks an empty label; any other value is an Aktuell
	 * index shown with its title, for example "Label 3: 5 (Titel)". The logo label is read as
	 * number 10.
	 */
	private void showLabel (){
		String text = "Folgende Labels sind zugeordnet:\n\n";
		
		for (int i = 0; i<10; i++ ){
			if( -1 == daten.getLabel(i))
			text +="Label "+i+": "+"\n";
			else{
				d.out("Nummer: "+daten.getLabel(i));
				Aktuell akt = daten.getAkt(daten.getLabel(i));
				d.out("Titel: "+akt.getTitel());
				text +="Label "+i+": "+daten.getLabel(i)+" ("+akt.getTitel()+")"+"\n";
			}
		}
		if( -1 == daten.getLabel(10))
			text +="Logolabel : "+"\n";
		else{
			d.out("Nummer: "+daten.getLabel(10));
			Aktuell akt = daten.getAkt(daten.getLabel(10));
			d.out("Titel: "+akt.getTitel());
			text +="Logolabel: "+daten.getLabel(10)+" ("+akt.getTitel()+")"+"\n";
		}
		
		
		JOptionPane.showMessageDialog(this, text, "Labels", JOptionPane.INFORMATION_MESSAGE);
		
	}
	
	
	/**
	 * Lists background slots the same way. An assigned slot holds a picture index, which is read
	 * through daten.getBild.
	 */
	private void showhgBild (){
		d.out("showhgBild");
		String text = "Folgende Hintergrundbilder sind zugeordnet:\n\n";
		
		for (int i = 0; i<10; i++ ){
			if( -1 == daten.gethgBild(i))
			text +="HGB "+i+": "+"\n";
			else{
				Bild bild= daten.getBild(daten.gethgBild(i));
				text +="HGB "+i+": "+daten.gethgBild(i)+" ("+bild.getTitel()+")"+"\n";
			}
		}
		
		
		JOptionPane.showMessageDialog(this, text, "Hintergrundbilder", JOptionPane.INFORMATION_MESSAGE);
		
	}
	
	public void showPopup (MouseEvent event) {
		// The modifiers must equal BUTTON3_MASK exactly, so a right click made while holding a
		// modifier key does not open the menu.
		if (event.getModifiers() == InputEvent.BUTTON3_MASK) {
			popup.show (event.getComponent(),event.getX(),event.getY());
			}
		
	}
	
	/**
	 * If reading the clipboard fails, clip stays "", and an empty string is inserted at the caret.
	 * Only song and text frames paste.
	 */
	private void paste () {
		sysClip = Toolkit.getDefaultToolkit ().getSystemClipboard();
		String clip="";
		//Zwischenablage auslesen
		transfer = sysClip.getContents (this);
		try{
			clip = (String)transfer.getTransferData (DataFlavor.stringFlavor);
		} catch (UnsupportedFlavorException e) {
			JOptionPane.showMessageDialog (this, "Es stehen keine Textelemente in der Zwischenablage!", "Keine gültige Zwischenablage", JOptionPane.ERROR_MESSAGE);
			
		} catch (IOException e) {
			JOptionPane.showMessageDialog (this, "IO-Fehler. Die Zwischenablage funktioniert nicht.", "Keine Zwischenablage", JOptionPane.ERROR_MESSAGE);
			
		} catch (NullPointerException e) {
			JOptionPane.showMessageDialog (this, "NP-Fehler. Die Zwischenablage funktioniert nicht.", "Keine Zwischenablage", JOptionPane.ERROR_MESSAGE);
		}
		//Auf JTextFeld pasten
		switch (Typ) {
			case LIED: liedTextfeld.insert (clip,liedTextfeld.getCaretPosition());break;
			case TEXT: textTextfeld.insert (clip,textTextfeld.getCaretPosition());break;
		}
		
	}
	
	/**
	 * Places the selected text of the song or text editor on the system clipboard as a plain
	 * string with no owner.
	 */
	private void copy () {
		String clip="";
		transfer = sysClip.getContents (null);
		switch (Typ) {
			case LIED: clip = liedTextfeld.getSelectedText();break;
			case TEXT: clip = textTextfeld.getSelectedText();break;
		}
		//Zwischenablage füllen
		StringSelection ss = new StringSelection (clip);
		sysClip.setContents (ss,null);
	}
	
	/**
	 * Puts the selection on the clipboard, then removes it from the text area with the area's own
	 * cut.
	 */
	private void cut () {
		String clip="";
		transfer = sysClip.getContents (null);
		switch (Typ) {
			case LIED: clip = liedTextfeld.getSelectedText();break;
			case TEXT: clip = textTextfeld.getSelectedText();break;
		}
		//Zwischenablage füllen
		StringSelection ss = new StringSelection (clip);
		sysClip.setContents (ss,null);
		//Cutten
		switch (Typ) {
			case LIED: liedTextfeld.cut();break;
			case TEXT: textTextfeld.cut();break;
		}
	}

	/**
	 * Opens the help page of the frame type; any other type gets the general help.
	 */
	public void hilfe (){
		switch (Typ) {
			case LIED: lobet.hilfe(Hilfe.S_LIED);break;
			case TEXT: lobet.hilfe(Hilfe.S_TEXT);break;
			case BILD: lobet.hilfe(Hilfe.S_BILD);break;
			case AKT: lobet.hilfe(Hilfe.S_AKT);break;
			case SUCH: lobet.hilfe(Hilfe.S_SUCH);break;
			default: lobet.hilfe();break;
		}
	}
	
	/**
	 * Passes the result of daten.dupliAkt for the selected song to lobet.nachSuchen. Only song
	 * frames react.
	 */
	private void dupliAkt (){
		int index = list.getSelectedIndex();
		if (index == -1) d.out("Kein Eintrag!");
		else {
			switch (Typ) {
				case LIED:	{
							Lied lied = daten.getLied(index);
							if (null != lied) lobet.nachSuchen(daten.dupliAkt(lied));
							break;
							}
				
			}
			
		}
	}
	/**
	 * Passes the result of daten.dupliSuch for the selected song to lobet.nachSuchen. Only song
	 * frames react.
	 */
	private void dupliSuch (){
		int index = list.getSelectedIndex();
		if (index == -1) d.out("Kein Eintrag!");
		else {
			switch (Typ) {
				case LIED:	{
							Lied lied = daten.getLied(index);
							if (null != lied) lobet.nachSuchen(daten.dupliSuch(lied));
							break;
							}
			}
			
		}
	}
	
	/**
	 * Opens the settings dialog for the selected entry's TextEinstellungen or BildEinstellungen.
	 * Aktuell entries choose the dialog by their own type, and search frames are not handled.
	 */
	private void option (){
		int index = list.getSelectedIndex();
		if (index == -1) d.out("Kein Eintrag!");
		else {
			switch (Typ) {
				case LIED:	new LiedEinstellungenGUI (lobet, daten.getLied(index).getTextEinstellungen());
							break;
				case TEXT:	new TextEinstellungenGUI (lobet, daten.getText(index).getTextEinstellungen());
							break;
				case BILD:  new BildEinstellungenGUI (lobet, daten.getBild(index).getBildEinstellungen());
							break;
				case AKT:	aktuell = daten.getAkt(index);
							if (null != aktuell) {
								switch (aktuell.getTyp()) {
									case LIED:	lied = aktuell.getLied();
												lied.setAuswahl();
												new LiedEinstellungenGUI (lobet, lied.getTextEinstellungen());
												break;
									case TEXT:	text = aktuell.getText();
												text.setAuswahl();
												new TextEinstellungenGUI (lobet, text.getTextEinstellungen());
												break;
									case BILD:	bild = aktuell.getBild();
												new BildEinstellungenGUI (lobet, bild.getBildEinstellungen());
												break;
								}
							}
							break;
			}
		}
	}
}
