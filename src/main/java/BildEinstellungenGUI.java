/*
 * Modal dialog that edits a BildEinstellungen object in place. The constructor copies the settings
 * into the widgets (init), lays them out (create) and then blocks in setVisible until the dialog
 * closes. Action, mouse and key events reach the dialog through three adapter classes, which call
 * back action, mouse and taste. Radio changes rerun Check to enable or disable the size controls,
 * and OK writes values back only after both pixel fields parse. Afterwards the caller reads
 * cancel() to tell an Abbrechen or Escape exit from a saved one.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Bildeinstellungen fürs lobet
 */
public class BildEinstellungenGUI extends JDialog {
	public static final long serialVersionUID = 1L;
	private LoBeT l;
	private BildEinstellungen e;

	private Debug d = new Debug(true);

	/**
	 * Set true only by the Abbrechen button and by Escape; closing through the window frame goes
	 * to close() and leaves it false.
	 */
	private boolean cancel = false;
	private boolean neu = false;


	// Layout & Constraints
	private GridBagLayout gridbag = new GridBagLayout();
	private GridBagConstraints constraints = new GridBagConstraints();

	// Panels
	private JPanel mainPanel = new JPanel();
	private JPanel bildPanel = new JPanel();
	private JTabbedPane textTab = new JTabbedPane();
	private JPanel seitenPanel = new JPanel();

	// BildPanel
	private JLabel hintergrundLabel = new JLabel("Hintergrundfarbe: ");
	private JLabel positionLabel = new JLabel("Position:");

	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Abbrechen");
	private JButton hgButton = new JButton("Farbe w\u00e4hlen"); // gadget 1
	
	/**
	 * Icon on the colour button; Farbewaehlen recolours it so the button always shows the current
	 * background choice.
	 */
	private FarbPunkte hgIcon;

	private JCheckBox bildSeitenBehalten = new JCheckBox("Seitenverh\u00e4ltnis behalten");	// gadget bildrahmen
	private JRadioButton originalgr = new JRadioButton("Originalgr\u00f6\u00dfe");			// gadget original
	private JRadioButton bildVeraendern = new JRadioButton("Gr\u00f6\u00dfe ver\u00e4ndern");
	private JRadioButton pixel = new JRadioButton("Pixel");						// gadget pixel
	private JRadioButton screen = new JRadioButton("Bildschirmgr\u00f6\u00dfe");			// gadget screen
	/**
	 * bild1gr makes original size and resize mutually exclusive, and bild2gr does the same for
	 * pixel size and screen size.
	 */
	private ButtonGroup bild1gr = new ButtonGroup();
	private ButtonGroup bild2gr = new ButtonGroup();
	private JComboBox position = new JComboBox();

	/**
	 * Working copy of the chosen colour: only index 1, the background, is read or written here,
	 * and it reaches e only in OK.
	 */
	private Color[] Farben = new Color[2];

	private JTextField bildX = new JTextField(4);
	private JTextField bildY = new JTextField(4);

	/**
	 * Konstruktor BildEinstellungenGUI
	 * 
	 * @param l
	 * @param e
	 */
	public BildEinstellungenGUI(LoBeT l, BildEinstellungen e) {
		// Passing true makes the dialog modal, so setVisible(true) at the end blocks the caller
		// until close() runs, and init and create must come before it. The location puts the
		// top-left corner 200 left of and 100 above the screen centre, so 1920 by 1080 gives (760,
		// 440).
		super(l, "Bildeinstellungen", true);
		this.l = l;
		// The frame's close box then only fires windowClosing, which BildGUIActionAdapter forwards
		// to close().
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(screenSize.width / 2 - 200, screenSize.height / 2 - 100);
		this.e = e;
		init();
		create();
		setVisible(true);
	}

	/**
	 * Initialisiert die Gadgets mit den Werten aus e
	 */
	private void init() {
		// Copies e into the widgets. Both radios of each pair are set explicitly, so exactly one
		// of each pair starts selected.
		Farben[1] = e.getBildH();

		originalgr.setSelected(e.getOriginal());
		bildVeraendern.setSelected(!e.getOriginal());

		pixel.setSelected(!e.getScreensize());
		screen.setSelected(e.getScreensize());

		bildSeitenBehalten.setSelected(e.getRahmen());

		bildX.setText("" + e.getPixelX());
		bildY.setText("" + e.getPixelY());

		// Combo-Box
		position.addItem("oben");
		position.addItem("links");
		position.addItem("mitte");
		position.addItem("rechts");
		position.addItem("unten");
		// The item order fixes the stored index: 0 oben, 1 links, 2 mitte, 3 rechts, 4 unten.
		// setSelectedIndex has to follow the addItem calls, and JComboBox rejects an index of 5 or
		// more with an IllegalArgumentException.
		position.setSelectedIndex(e.getPosition());

		// ButtonGroup
		bild1gr.add(bildVeraendern);
		bild1gr.add(originalgr);
		bild2gr.add(pixel);
		bild2gr.add(screen);
		

		// Button-Icons
		hgIcon = new FarbPunkte(Farben[1]);

		hgButton.setIcon(hgIcon);
		
		// Sets the enabled state once from the loaded values, because otherwise Check runs only in
		// response to events.
		Check();

	}// //init

	/**
	 * Erzeugt die komplette GUI
	 */
	private void create() {
		// Layout & Constraints
		gridbag = new GridBagLayout();
		// Both fields are replaced with fresh objects here. One GridBagLayout serves all three
		// panels. The single constraints object can be reused because setConstraints stores a
		// copy, so each constr call may overwrite the previous values.
		constraints = new GridBagConstraints();

		// Panels erzeugen
		mainPanel.setLayout(gridbag);
		bildPanel.setLayout(gridbag);
		seitenPanel.setLayout(gridbag);
		
		// bildPanel
		constr(0, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(hintergrundLabel, constraints);
		bildPanel.add(hintergrundLabel);
		// Bildhintergrund
		constr(1, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(hgButton, constraints);
		bildPanel.add(hgButton);
		// position
		constr(0, 2, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(positionLabel, constraints);
		bildPanel.add(positionLabel);
		// pos-dropdown
		constr(1, 2, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(position, constraints);
		bildPanel.add(position);
		// original
		constr(0, 3, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(originalgr, constraints);
		bildPanel.add(originalgr);
		// bildveraendern
		constr(0, 4, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(bildVeraendern, constraints);
		bildPanel.add(bildVeraendern);
		// Seitenenverhältnis--------------------------------------------------
			// pixel
		constr(0, 0, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(pixel, constraints);
		seitenPanel.add(pixel);
			// screenresolution
		constr(0, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(screen, constraints);
		seitenPanel.add(screen);
			// bildseitenbehalten
		constr(0, 2, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(bildSeitenBehalten, constraints);
		seitenPanel.add(bildSeitenBehalten);
			// pixel x
		constr(1, 0, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(bildX, constraints);
		seitenPanel.add(bildX);
			// pixel y
		constr(2, 0, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(bildY, constraints);
		seitenPanel.add(bildY);
			// Panel
		seitenPanel.setBorder( new LineBorder(null, 1));				
		// The size options sit in their own bordered panel, spanning three columns in row 5 below
		// the original-size and resize radios.
		constr(0, 5, 3, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(seitenPanel, constraints);
		bildPanel.add(seitenPanel);
		//--------------------------------------------------------------------
		
		// MainPanel
		constr(0, 1, 5, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(bildPanel, constraints);
		mainPanel.add(bildPanel);
		// OK-Button
		constr(2, 2, 1, 1);
		constraints.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(okButton, constraints);
		mainPanel.add(okButton);
		// Cancel-Button
		constr(4, 2, 1, 1);
		constraints.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(cancelButton, constraints);
		mainPanel.add(cancelButton);

		// ButtonActionListener (und Key- und Mouselistener) hinzufügen
		okButton.addActionListener(new BildGUIActionAdapter(this));
		// Key listeners on each focusable control let Enter and Escape work whichever of them has
		// focus.
		okButton.addKeyListener(new BildGUITastenAdapter(this));
		okButton.addMouseListener(new BildGUIMouseAdapter(this));

		cancelButton.addActionListener(new BildGUIActionAdapter(this));
		cancelButton.addKeyListener(new BildGUITastenAdapter(this));
		cancelButton.addMouseListener(new BildGUIMouseAdapter(this));

		hgButton.addActionListener(new BildGUIActionAdapter(this));
		hgButton.addKeyListener(new BildGUITastenAdapter(this));
		hgButton.addMouseListener(new BildGUIMouseAdapter(this));

		addWindowListener(new BildGUIActionAdapter(this));
		// Radio buttons report through action events as well; action sends any source other than
		// the three buttons on to Check.
		pixel.addActionListener(new BildGUIActionAdapter(this));
		originalgr.addActionListener(new BildGUIActionAdapter(this));
		bildVeraendern.addActionListener(new BildGUIActionAdapter(this));
		screen.addActionListener(new BildGUIActionAdapter(this));
		pixel.addMouseListener(new BildGUIMouseAdapter(this));
		pixel.addKeyListener(new BildGUITastenAdapter(this));
		
		originalgr.addMouseListener(new BildGUIMouseAdapter(this));
		originalgr.addKeyListener(new BildGUITastenAdapter(this));

		bildVeraendern.addMouseListener(new BildGUIMouseAdapter(this));
		bildVeraendern.addKeyListener(new BildGUITastenAdapter(this));

		screen.addMouseListener(new BildGUIMouseAdapter(this));
		screen.addKeyListener(new BildGUITastenAdapter(this));

		// The aspect checkbox needs no action listener, because Check never reads its state and
		// only sets its enabled flag.
		bildSeitenBehalten.addMouseListener(new BildGUIMouseAdapter(this));
		bildSeitenBehalten.addKeyListener(new BildGUITastenAdapter(this));

		getContentPane().add(mainPanel);
		pack();
	}// /create

	/**
	 * Verkürzte Notation für die Erzeugung der Contraints
	 * 
	 * @param gridx
	 * @param gridy
	 * @param gridwidth
	 * @param gridheight
	 */
	private void constr(int gridx, int gridy, int gridwidth, int gridheight) {
		// Overwrites only position and span. Callers set fill separately after each call, and
		// fields such as the weights keep their defaults.
		constraints.gridx = gridx;
		constraints.gridy = gridy;
		constraints.gridwidth = gridwidth;
		constraints.gridheight = gridheight;
	}// /constr

	/** 
	 * fährt das Fenster herunter
	 */
	public void close() {
		// Hiding a modal dialog releases the setVisible(true) call that the constructor is blocked
		// in; dispose then frees the window.
		setVisible(false);
		dispose();
	}// /close

	/**
	 * Aktion bei einem ActionListener
	 * 
	 * @param ae
	 */
	public void action(ActionEvent ae) {
		Object o = ae.getSource();
		
		// Sources are compared by identity, so one action method serves every widget that has an
		// action listener.
		if (o == okButton)
			OK();
		else if (o == cancelButton) {
			cancel = true;
			close();
		} else if (o == hgButton) {
			Farbewaehlen(1);
		} else { // die Auswahlknöpfe, mit der Maus oder der Tastatur
			Check();
		}

	}// //action

	/**
	 * Übernimmt alle Werte in Einstellungen und fährt das Fenster herunter
	 */
	private void OK() {
		// Both numbers are parsed before any setter runs, so a bad entry such as "80O" leaves e
		// unchanged and the dialog open. The fields are parsed even when they are disabled.
		int x, y;
		try {
			x = Integer.parseInt(bildX.getText());
			y = Integer.parseInt(bildY.getText());
		} catch (NumberFormatException nfe) {
			JOptionPane.showMessageDialog(this,
					"Keine g\u00fcltige Pixelgr\u00f6\u00dfe angegeben",
					"Einstellungsfehler", JOptionPane.ERROR_MESSAGE);
			return; // nichts ist übernommen, das Fenster bleibt offen
		}
		// From here every widget value is copied into e; the position index comes straight from
		// the combo box order.
		e.setBildH(Farben[1]);

		e.setOriginal(originalgr.isSelected());
		
		e.setScreensize(screen.isSelected());
		e.setRahmen(bildSeitenBehalten.isSelected());
		e.setPosition(position.getSelectedIndex());
		e.setPixelX(x);
		e.setPixelY(y);
		
		close();
	}// //OK

	/**
	 * Fenster wurde mit Abbrechen beendet
	 * 
	 * @return boolean cancel
	 */
	public boolean cancel() {
		return cancel;
	}// /cancel

	/**
	 * ob die dazugehörige e neu ist
	 * 
	 * @return boolean neu
	 */
	public boolean getNew() {
		return neu;
	}// /getNew

	/**
	 * Bastelt Farbe & Icon zusammen
	 * 
	 * @param Farbe welche Farbe
	 */
	private void Farbewaehlen(int Farbe) {
		// JColorChooser.showDialog returns null when the chooser is cancelled, which leaves Farben
		// and the icon unchanged; only index 1, the one action passes, has an icon to update.
		if (Farbe >= 0 && Farbe < 8) {
			Color fw = JColorChooser.showDialog(l, "Farbe w\u00e4hlen",
					Farben[Farbe]);
			if (null != fw) {
				Farben[Farbe] = fw;
				switch (Farbe) {
				case 1:
					hgIcon.setFarbe(fw);
					
					break;
				} // Ende Switch
			}
		}
	}// /Farbewaehlen

	/** 
	 * Behandelt alle Tastaturereignisse mit HotKeys
	 * 
	 * @param ke
	 */
	public void taste(KeyEvent ke) {
		// keyPressed and keyTyped both arrive here. Typed events carry VK_UNDEFINED as their key
		// code, so the empty first branch keeps one Enter keystroke from running OK twice.
		int keycode = ke.getKeyCode();
		
		if (keycode == KeyEvent.VK_UNDEFINED) {// This virtual key is generated at the end of any
							// sequence of other Unicode characters.
			
		} else if (keycode == KeyEvent.VK_ENTER) {// Enter -> Eingabe
			OK();
			return;
		} else if (keycode == KeyEvent.VK_ESCAPE) {// ESC -> Abbrechen
			cancel = true;
			close();
			return;
		}
	}// /taste

	/**
	 * de/aktiviert verschiedene Gadgets, je nach Datenstand
	 */
	private void Check() {
		// There are three states. Original size disables every sizing control. Pixel size enables
		// all of them. Screen size enables the radios and the aspect checkbox but greys out the
		// width and height fields.
		if (originalgr.isSelected()) {
			pixel.setEnabled(false);
			screen.setEnabled(false);
			
			bildX.setEnabled(false);
			bildY.setEnabled(false);
			bildSeitenBehalten.setEnabled(false);
		} else if (pixel.isSelected()) {
			pixel.setEnabled(true);
			screen.setEnabled(true);
			
			bildX.setEnabled(true);
			bildY.setEnabled(true);
			bildSeitenBehalten.setEnabled(true);
		} else {
			pixel.setEnabled(true);
			screen.setEnabled(true);
			
			bildX.setEnabled(false);
			bildY.setEnabled(false);
			bildSeitenBehalten.setEnabled(true);
		}
	}// /Check

	/**
	 * Behandelt alle Mausereignisse
	 * 
	 * @param me
	 */
	public void mouse(MouseEvent me) {
		// Mouse events on the radios, the buttons and the checkbox rerun Check. A radio click also
		// fires an action event, so Check may run twice, which only sets the same enabled flags
		// again.
		Check();
	}// /mouse

}// /GUI
