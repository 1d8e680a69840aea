/*
 * Builds an internal frame where the user types a search pattern, picks categories (Lieder, Texte,
 * Bilder) and a scope (title only, title and text, everything), and then starts the search. Button
 * clicks reach menuEvent through SuchenActionAdapter, and keys reach taste through
 * SuchenTastenAdapter; both paths end in speichern or close. speichern turns the input into a
 * Suchen object, hides the frame and passes the Suchen, with the LoBeT and Daten references, to
 * ProgressBarNeuThread. The frame is hidden, not disposed, so open can show it again with
 * refreshed settings.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Diese Klasse erzeugt ein Fenster zum Suchen von Informationen wie z. Bsp. von Liedern
 * oder Texten.
 */
public class SuchenGUI extends JInternalFrame
{
	/**
	 * Default SerialVersion
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * Deklarationen für Debugzwecke
	 */
	private Debug d = new Debug(false);
	private boolean debug = false;
	
	
	/**
	 * Panel wo alle Panels drin sind
	 */
	private JPanel mainPanel = new JPanel();
	/**
	 * Panel für Suche-wo-Buttons
	 */
	private JPanel woPanel = new JPanel();
	/**
	 * Panel für Suche-in-Buttons
	 */
	private JPanel inPanel = new JPanel();
	/**
	 * Panel für OK/Cancel Buttons
	 */
	private JPanel textPanel = new JPanel();
	
	/**
	 * Zum Setzen von Rändern
	 */
	private EmptyBorder border5 = new EmptyBorder(5, 5, 5, 5);
	/**
	 * Grid
	 */
	private GridBagConstraints constraints;
	private GridBagLayout gridbag;
	
	/**
	 * Bedienelemente des Suchfensters
	 */
	private JLabel leer = new JLabel(" ");
	private JLabel inLabel = new JLabel("Suchen in");
	private JButton okButton = new JButton("Suchen");
	private JButton cancelButton = new JButton("Abbrechen");
	private JCheckBox lied = new JCheckBox("Lieder");
	private JCheckBox text = new JCheckBox("Texte");
	private JCheckBox aktuell = new JCheckBox("Aktuell");
	private JCheckBox bild = new JCheckBox("Bilder");
	private JCheckBox schreibung = new JCheckBox("Gross/Kleinschreibung beachten");
	private JRadioButton nurtitel = new JRadioButton("nur Titel");
	private JRadioButton nurtext = new JRadioButton("Titel und Text");
	private JRadioButton alles = new JRadioButton("alles");
	private ButtonGroup woGroup = new ButtonGroup();
	private JTextField textFeld = new JTextField(10);
	
	/**
	 * Externe Objekte
	 */
	private Daten daten;
	private LoBeT lobet;
	private Einstellungen einstellungen;
	
	private Suchen suchen;
	
	/**
	 * Debug output stays off here, and setBounds runs after create, so its 300x300 size overrides
	 * the size chosen by pack().
	 */
	public SuchenGUI(LoBeT lo, Daten da)
	{
		setTitle("Suchen");
		this.daten = da;
		this.lobet = lo;
		einstellungen = daten.getEinstellungen();
		initGUI();
		init();
		create();
		textFeld.requestFocus();
		this.setBounds(150, 50, 300, 300);
		setResizable(false);
		setMaximizable(false);
		setIconifiable(true);
		setClosable(true);
		setVisible(true);
		// Repeated after setVisible, because a focus request on a component that is not yet
		// showing may not take effect; this lets Enter start a search at once.
		textFeld.requestFocus();
	}
	
	/**
	 * Constructor and Init
	 * 
	 * @param lo - LoBeT-Object
	 * @param da - Daten-Object
	 * @param deb - Debugstatus
	 */
	public SuchenGUI(LoBeT lo, Daten da, boolean deb)
	{
		d = new Debug(deb);
		debug = deb;
		setTitle("Suchen");
		this.daten = da;
		einstellungen = daten.getEinstellungen();
		this.lobet = lo;
		// Bounds are set before create(), whose pack() then replaces the 300x300 size with the
		// preferred size and keeps only the 150,50 location.
		this.setBounds(150, 50, 300, 300);
		initGUI();
		init();
		create();
		textFeld.requestFocus();
		setResizable(false);
		setMaximizable(false);
		setIconifiable(true);
		setClosable(true);
		setVisible(true);
		textFeld.requestFocus();
	}
	
	/**
	 * Re-reads the settings from Daten; open() calls it so that changes made while the frame was
	 * hidden are picked up.
	 */
	public void init()
	{
		einstellungen = daten.getEinstellungen();
		setToolTips();
	}
	
	/**
	 * Initialisiert die Objekte für die spätere Verwendung 
	 */
	public void initGUI()
	{
		// Each button gets its own adapter, but both forward to menuEvent, which tells them apart
		// by event source.
		okButton.addActionListener(new SuchenActionAdapter(this));
		cancelButton.addActionListener(new SuchenActionAdapter(this));
		textFeld.addKeyListener(new SuchenTastenAdapter(this));
		RadioButtonsInit();
	}
	
	/**
	 * Erzeugen der Optischen Gestaltung in dem das Fenster angeordnet wird 
	 */
	public void create()
	{
		// HIDE_ON_CLOSE keeps the frame alive after the close box is used, matching close() and
		// open().
		this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		// One GridBagLayout serves all four panels and keeps constraints per component, and
		// setConstraints stores a copy, so the single constraints object is refilled by constr for
		// each component.
		gridbag = new GridBagLayout();
		constraints = new GridBagConstraints();
		mainPanel.setLayout(gridbag);
		inPanel.setLayout(gridbag);
		woPanel.setLayout(gridbag);
		textPanel.setLayout(gridbag);
		//in
		constr(0, 0, 2, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(inLabel, constraints);
		inPanel.add(inLabel);
		constr(0, 0, 2, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(textFeld, constraints);
		textPanel.add(textFeld);
		textFeld.requestFocus(); //sehr wichtig, falls man schnell mit enter Suchen wlll.... :)
		constr(0, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(lied, constraints);
		inPanel.add(lied);
		constr(1, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(text, constraints);
		inPanel.add(text);
		constr(2, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(bild, constraints);
		inPanel.add(bild);
		//wo
		constr(0, 0, 2, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(nurtitel, constraints);
		woPanel.add(nurtitel);
		constr(0, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(nurtext, constraints);
		woPanel.add(nurtext);
		constr(0, 2, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(alles, constraints);
		woPanel.add(alles);
		//Button
		constr(0, 1, 1, 1);
		constraints.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(okButton, constraints);
		textPanel.add(okButton);
		constr(1, 1, 1, 1);
		constraints.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(cancelButton, constraints);
		textPanel.add(cancelButton);
		
		inPanel.setBorder(new LineBorder(null, 1));
		woPanel.setBorder(new LineBorder(null, 1));
		textPanel.setBorder(new LineBorder(null, 1));
		
		//Panels
		constr(0, 0, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(inPanel, constraints);
		mainPanel.add(inPanel);	
		constr(0, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(woPanel, constraints);
		mainPanel.add(woPanel);
		constr(0, 2, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(textPanel, constraints);
		mainPanel.add(textPanel);
		//Button-Gruppen
		woGroup.add(nurtitel);
		woGroup.add(nurtext);
		woGroup.add(alles);
		getContentPane().add(mainPanel);
		pack();
	}
	
	/**
	 * Verarbeitet die Ereignisse der Buttons
	 */
	public void menuEvent(ActionEvent e)
	{
		Object eventSource = e.getSource();
		// Events from any other source are ignored.
		if(eventSource == okButton)
		{
			speichern(true);
		}
		else
			if(eventSource == cancelButton)
			{
				close();
			}
	}
	/**
	 * Enter runs the same search as the OK button and Escape hides the frame; other keys are
	 * ignored.
	 */
	public void taste(KeyEvent e)
	{
		int code = e.getKeyCode();
		// keyTyped-Ereignisse haben keinen Tastencode und werden übergangen
		if(code != KeyEvent.VK_UNDEFINED)
		{
			if(code == KeyEvent.VK_ENTER)
			{
				d.out("Enter gedrückt!");
				speichern(true);
			}
			else
				{
					if(code == KeyEvent.VK_ESCAPE)
					{
						close();
					}
				}
		}
	}
	
	
	/**
	 * Zusammenfassung von Setzen des gridx, gridy, gridwidth und gridheight,
	 * damit dies nicht immer wieder getippt werden muss! 
	 * 
	 * @param gridx
	 * @param gridy
	 * @param gridwidth
	 * @param gridheight
	 */
	private void constr(int gridx, int gridy, int gridwidth, int gridheight)
	{
		// Only position and span are reset; fill and the other fields keep their last value, which
		// is why every caller sets fill afterwards.
		constraints.gridx = gridx;
		constraints.gridy = gridy;
		constraints.gridwidth = gridwidth;
		constraints.gridheight = gridheight;
	}
	
	/**
	 * Abspeichern der Daten im textFeld - immer erst danach suchen!!!
	 * Initialiesiert ein Suchen Object
	 */
	private void speichern(boolean enter)
	{
		String text = textFeld.getText();
		// Input made only of letters, digits, spaces, '-' and '|' is wrapped in ".*" so that
		// Pattern.matches in Suchen finds it anywhere: "Gnade" becomes ".*Gnade.*" and matches the
		// title "Ewige Gnade". Input with other characters, such as "^Herr.*", is used unchanged
		// as a full regular expression. An empty field becomes ".*", which matches everything, and
		// no case flag is passed, so matching is case-sensitive.
		if(Pattern.matches("[\\p{L}\\p{N}| -]*", text))
		{
			text = ".*" + text + ".*";
		}
		d.out("Suchtext: " + text);
		
		// The aktuell and schreibung checkboxes are not passed, so Suchen leaves aktuell and gross
		// false.
		suchen = new Suchen(nurtitel.isSelected(), nurtext.isSelected(), alles.isSelected(),
		lied.isSelected(), this.text.isSelected(), bild.isSelected(), text);
		// The frame is hidden before the search; run() is called directly, so
		// ProgressBarNeuThread's run method executes within this call.
		close();
		new ProgressBarNeuThread(lobet, daten, suchen).run();
	}
	
	/**
	 * Schließen des Suchfensters
	 */
	public void close()
	{
		// Only hides the frame; the field contents stay for the next open().
		this.setVisible(false);
	}
	
	/**
	 * Fenster wieder anzeigen
	 *
	 */
	public void open()
	{
		// Settings are reloaded, the frame is restored from its iconified state and moved back to
		// 150,50 before it becomes visible again.
		setVisible(false);
		init();
		try
		{
			// setIcon can throw PropertyVetoException when a listener vetoes the change; the error
			// is logged and shown in a dialog, and opening goes on.
			this.setIcon(false);
		}
		catch(Exception exept)
		{
			System.err.println("Fehler beim Deiconifizieren der EinstellungenGUI");
			JOptionPane.showMessageDialog(this,
			"Fehler beim deiconifizieren!",
			"DeIconifizieren", JOptionPane.ERROR_MESSAGE);
		}
		this.setLocation(150, 50);
		setVisible(true);
	}
	
	private void setToolTips()
	{
		if(einstellungen.getToolTips())
		{
		}
	}
	
	/**
	 * Ein paar Radiobuttons und checkBoxen voreinstellungen
	 */
	private void RadioButtonsInit()
	{
		// Defaults: all categories are enabled, Lieder is checked and the title-and-text scope is
		// selected; the case box is checked and disabled, so the user cannot change it.
		lied.setEnabled(true);
		text.setEnabled(true);
		aktuell.setEnabled(true);
		bild.setEnabled(true);
		nurtext.setEnabled(true);
		nurtitel.setEnabled(true);
		alles.setEnabled(true);
		schreibung.setEnabled(false);
		schreibung.setSelected(true);
		lied.setSelected(true);
		nurtext.setSelected(true);
	}
}
