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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

public class TextEinstellungenGUI extends JDialog { //NO_UCD	
		
  public static final long serialVersionUID=1;
  
  private LoBeT l;                      //Welche Sub.GUI aufgerufen hat uns
	private TextEinstellungen e;	        //TextEinstellungen die bearbeitet werden sollen
	
	private Debug d = new Debug(true);		//Debuger
	
	private boolean cancel = false;				//Abgebrochen?
	private boolean neu = false;				//Neue Einstellungen
	
	private GridBagLayout gridbag = new GridBagLayout();	      //ein neues Gridbaglayout laden
	
	private GridBagConstraints constraints = new GridBagConstraints();  // ein neues Constraint laden
	
  private JPanel mainPanel = new JPanel();            //Standard Eigenschaften
	private JPanel liedPanel = new JPanel();            //Textliedeinstellungen
	private JTabbedPane textTab = new JTabbedPane();    //Strophe, Refrain Bridge
	private JPanel liedStrophenPanel = new JPanel();    //Einstellungen für Lied Strophen
	private JPanel liedRefrainPanel = new JPanel();     //Einstellungen für Lied Refrain
	private JPanel liedBridgePanel = new JPanel();       //Einstellungen für Lied Bridge
	
	private JLabel textFontLabel     = new JLabel("Schriftart: ");	
	private JLabel textFontSizeLabel = new JLabel("Schriftgröße: ");	
  private JLabel textFarbeLabel    = new JLabel("Schriftfarbe: ");
  private JLabel textHintergrundLabel    = new JLabel("Hintergrundfarbe: ");
  
	private JButton okButton = new JButton("OK");				//Knöpfe
	private JButton cancelButton = new JButton("Abbrechen");
	
	private JButton hgTextButton = new JButton("Farbe wählen");
  private JButton textFarbeButton = new JButton("Farbe wählen");
  private JButton schattenTextButton = new JButton("Farbe wählen");
  private FarbPunkte textIcon;
  private FarbPunkte textHGIcon;
  private FarbPunkte schattenTIcon;
  
  private JCheckBox textItalic = new JCheckBox("Kursiv");
  private JCheckBox textBold   = new JCheckBox("Fett");
  private JCheckBox textKleiner = new JCheckBox("Verkleinern");
  private JCheckBox schattenTextFarbeLabel = new JCheckBox("Rahmenfarbe: ");
  private JRadioButton textZeileButton = new JRadioButton("nur Zeile");
  private JRadioButton textTextButton = new JRadioButton("ganzen Text");
  private ButtonGroup textgrp = new ButtonGroup();
  
    private JComboBox textFont = new JComboBox();
    private JComboBox textFontSize = new JComboBox();
    
    private Color[] Farben = new Color[3];

  /**
   * Konstruiert einen Einstellungsdialog.
   * 
   * @param l Oberklasse, die den Dialog aufruft.
   * @param e Die mit den Allgemeingültigen einstellungen welche bearbeitet werden.
   */
	public TextEinstellungenGUI(LoBeT l, TextEinstellungen e)
	{
		super(l,"Texteinstellungen",true);               		    //ein neues Dialogfenster öffnen
    this.l = l;                                 //Ooberklasse Speichern
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		
		//Öffnen des Fensters wo es wollen
	  Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
	  setLocation(size.width/2-200,size.height/2-100); 
    this.e = e;                     //Zu bearbeitende Einstellungen
    init();                         //Zeigt was jetzt im Dialog angezeigt werden muss!
		create();
		
		setVisible(true);
		
	}	// End from TextEinstellungenGUI
	
	
  /**
   * Füllt die Dialogelemente mit den aktuellen Einstellungen.
   */
	private void init()
	{
    //Textfarben
    Farben[0] = e.getTextF();
    Farben[1] = e.getTextH();
    Farben[2] = e.getRahmenFarbe();
    //Erzeugen der Icons
    textIcon = new FarbPunkte(Farben[0]);
    textHGIcon = new FarbPunkte(Farben[1]);
    schattenTIcon = new FarbPunkte(Farben[2]);
    textFarbeButton.setIcon(textIcon);
    hgTextButton.setIcon(textHGIcon);
    schattenTextButton.setIcon(schattenTIcon);
    //Fonts füllen:
    for (int i = 0;i < TextEinstellungen.fontNamen.length;i++)
      textFont.addItem(TextEinstellungen.fontNamen[i]);
    //Font Size
    for (int i = 1; i < 151;i++)
      textFontSize.addItem(""+i);
      
	  textZeileButton.setSelected(e.getTextZeile());
    textFont.setSelectedIndex(e.getTextFont(0));
    textFontSize.setSelectedIndex(e.getTextSize(0)-1);
    textBold.setSelected(e.getTextBold(0));
    textItalic.setSelected(e.getTextItalic(0));
    schattenTextFarbeLabel.setSelected(e.getRahmen());
    textKleiner.setSelected(e.getTextKleiner());
    textZeileButton.setSelected(e.getTextZeile());
    textTextButton.setSelected(! e.getTextZeile());
    
    //Wenn die Variable TextKleiner nicht gesetzt ist
    //dann können die beiden RB nicht verwendet werden!
    if (textKleiner.isSelected())
    {
      textZeileButton.setEnabled(true);
      textTextButton.setEnabled(true);
    }
    else
    {
      textZeileButton.setEnabled(false);
      textTextButton.setEnabled(false);
    }        

	}
	
  /**
   * Erstellt den Dialog.
   *
   */
	private void create()
	{
		gridbag = new GridBagLayout();
		constraints = new GridBagConstraints();
    mainPanel.setLayout(gridbag);

		// Das liedStrophenPanel Einrichten
    	
   	liedStrophenPanel.setLayout(gridbag);
		//Das liedRefrainPanel Einrichten
		liedRefrainPanel.setLayout(gridbag);
		//Das liedBridgePanel Einrichten
		liedBridgePanel.setLayout(gridbag);

      //Einstellungen für das liedPanel

			liedPanel.setLayout(gridbag);

  			//Hintergrundfarbe 

        constr(0,1,1,1);
				constraints.fill = GridBagConstraints.BOTH;
				gridbag.setConstraints(textHintergrundLabel,constraints);
				liedPanel.add(textHintergrundLabel);

				constr(1,1,1,1);
		    constraints.fill = GridBagConstraints.BOTH;
		    gridbag.setConstraints(hgTextButton,constraints);
		    liedPanel.add(hgTextButton);
        //Textschriftfarbe
        constr(0,2,1,1);
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(textFarbeLabel,constraints);
        liedPanel.add(textFarbeLabel);

        constr(1,2,1,1);
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(textFarbeButton,constraints);
        liedPanel.add(textFarbeButton);
      //Rahmenfarbe
        constr(0,3,1,1);
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(schattenTextFarbeLabel,constraints);
        liedPanel.add(schattenTextFarbeLabel);

        constr(1,3,1,1);
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(schattenTextButton,constraints);
        liedPanel.add(schattenTextButton);


        
        //textKleiner Label
				constr(0,4,1,1);
				constraints.fill = GridBagConstraints.BOTH;
				gridbag.setConstraints(textKleiner,constraints);
				liedPanel.add(textKleiner); 
        //textZeilen Button
        constr(1,4,1,1);
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(textZeileButton,constraints);
        liedPanel.add(textZeileButton); 
        //textText Button
        constr(1,5,1,1);
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(textTextButton,constraints);
        liedPanel.add(textTextButton);
        
        //Font
        constr(0,6,1,1);
                constraints.fill = GridBagConstraints.BOTH;
                gridbag.setConstraints(textFontLabel,constraints);
                liedPanel.add(textFontLabel);

       constr(1,6,1,1);
       constraints.fill = GridBagConstraints.BOTH;
       gridbag.setConstraints(textFont,constraints);
       liedPanel.add(textFont);
       //FontBold
       constr(2,6,1,1);
       constraints.fill = GridBagConstraints.BOTH;
       gridbag.setConstraints(textBold,constraints);
       liedPanel.add(textBold);
       //FontItalic
       constr(3,6,1,1);
       constraints.fill = GridBagConstraints.BOTH;
       gridbag.setConstraints(textItalic,constraints);
       liedPanel.add(textItalic);
				//textFontSizeLabel
				constr(0,7,1,1);
				constraints.fill = GridBagConstraints.BOTH;
				gridbag.setConstraints(textFontSizeLabel,constraints);
				liedPanel.add(textFontSizeLabel);

				constr(1,7,1,1);
				constraints.fill = GridBagConstraints.BOTH;
				gridbag.setConstraints(textFontSize,constraints);
				liedPanel.add(textFontSize);

			constr(0,1,5,1);	    //Hier setzen wir das Konstraint so wie wir es benutzen wollen
  		constraints.fill = GridBagConstraints.BOTH;
  		gridbag.setConstraints(liedPanel,constraints);  
  		mainPanel.add(liedPanel);
  		//Ende Textliedeinstellungen
  		//Ok und Abbrechen Button   
         
      //okButton
      constr(2,2,1,1);
      constraints.fill = GridBagConstraints.NONE;
      gridbag.setConstraints(okButton,constraints);
      mainPanel.add(okButton);
      //cancelButton
      constr(4,2,1,1);
      constraints.fill = GridBagConstraints.NONE;
      gridbag.setConstraints(cancelButton,constraints);
      mainPanel.add(cancelButton);
      
		okButton.addActionListener(new TextGUIActionAdapter(this));
		cancelButton.addActionListener(new TextGUIActionAdapter(this));
 		textFarbeButton.addActionListener(new TextGUIActionAdapter(this));
 		hgTextButton.addActionListener(new TextGUIActionAdapter(this));
    schattenTextButton.addActionListener(new TextGUIActionAdapter(this));

    textKleiner.addActionListener(new TextGUIActionAdapter(this));
    addWindowListener(new TextGUIActionAdapter(this));
    textKleiner.addMouseListener(new TextGUIMouseAdapter(this));
    textKleiner.addKeyListener(new TextGUITastenAdapter(this));
    
    textgrp.add(textZeileButton);
    textgrp.add(textTextButton);
    getContentPane().add(mainPanel);
		
		pack();
	}
	
  /**
   * @param x Position nach rechts, beginnend bei 0.
   * @param y Position nach unten, beginnend bei 0. 
   * @param weightx Anzahl der Spalten, die die Komponente belegt.
   * @param weighty Anzahl der Zeilen, die die Komponente belegt.
   */
	private void constr(int x, int y,int weightx, int weighty)
	{
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = weightx;
		constraints.gridheight = weighty;
	}
	
	/**
	 *  Schließt das Fenster.
	 *
	 */
	public void close()
	{
		setVisible(false);
		dispose();
	}
	
  /**
   * Eingabe von ActionEventListener.
   *
   * @param ae ActionEvent, zur Unterscheidung, welche Schaltflächen gedrückt wurde.
   */
	public void action(ActionEvent ae)
	{
	  Object a = ae.getSource();	
	  if (a == okButton)
      OK();
    else if (a == cancelButton)
    {
      cancel = true;
      close();
    }
    else if (a == textFarbeButton)
      Farbewaehlen(0);
    else if (a == hgTextButton)
      Farbewaehlen(1);
    else if (a == schattenTextButton)
      Farbewaehlen(2);
    else if (a == textKleiner)       // auch mit der Leertaste
    {
      textZeileButton.setEnabled(textKleiner.isSelected());
      textTextButton.setEnabled(textKleiner.isSelected());
    }
	}
	
  /**
   * Das Ok wurde gedrückt.
   * Setzt die neuen Werte.
   * 
   */
	private void OK()
	{
    e.setTextKleiner(textKleiner.isSelected());
    e.setTextZeile(textZeileButton.isSelected());
    e.setTextFont(0,textFont.getSelectedIndex());
    e.setFontSize(0,textFontSize.getSelectedIndex()+1);
    e.setBold(0,textBold.isSelected());
    e.setItalic(0,textItalic.isSelected());
    e.setTextF(Farben[0]);
    e.setTextH(Farben[1]);
    e.setRahmenFarbe(Farben[2]);
    e.setRahmen(schattenTextFarbeLabel.isSelected());
		    
		close();
	}
	
	public boolean cancel()
	{
		return cancel;
	}
	
	public boolean getNew()
	{
		return neu;
	}
	
  /**
   * Es sollen die Farben gewählt werden!
   * 
   * Parameter eindeutig, welche Farbe gewählt werden soll:
   * 0 - ...Text
   * 1 - ...Hintergrundfarbe
   * 2 - ...Rahmenfarbe
   * 
   */	
  
	private void Farbewaehlen(int tf)	
	{
    if (tf >= 0 && tf < 8)
		{
      Color farbe  = JColorChooser.showDialog(l,"Farbe wählen",Farben[tf]);
		  if (null != farbe)
		    {
		      Farben[tf] = farbe;
		      switch (tf)
					{
						case 0: textIcon.setFarbe(Farben[0]);break;
						case 1: textHGIcon.setFarbe(Farben[1]);break;
            case 2: schattenTIcon.setFarbe(Farben[2]);break;
					}
		    }
		}
	  
	}
	
  
  /**
   * Eingabe von KeyEventListener.
   *
   * @param ke KeyEvent...
   */
	public void taste(KeyEvent ke)
	{
		int    keycode = ke.getKeyCode();
		
		switch (keycode)
			{
			case KeyEvent.VK_UNDEFINED:	{
			break;
			}
			case KeyEvent.VK_ESCAPE:{
				cancel = true;
				close();break;}
			case KeyEvent.VK_ENTER: {
				OK();break;}
			}
	}  
	
    /**
     * Behandelt Änderungen an der Checkbox textKleiner.
     * 
     * @param cbeobachtet Quelle der Änderung
     */
	
  private void CheckBoxen(Object cbeobachtet)
	{
  
    if (cbeobachtet == textKleiner)
    {
  	  d.out("CheckBox textKleiner");
      if (textKleiner.isSelected())
      {
        textZeileButton.setEnabled(true);
        textTextButton.setEnabled(true);
      }
      else
      {
        textZeileButton.setEnabled(false);
        textTextButton.setEnabled(false);
      }
  	  if (textKleiner.isSelected())
  	  {
  	    d.out("textKleiner is Selected und wird ausgeschaltet");
  	  	textKleiner.setSelected(false);
  	  }
  	  else
  	  {
      	d.out("textKleiner is not Selected und wird angeschaltet");
      	textKleiner.setSelected(true);
  	  }
    }
	} 
  
	public void mouse(MouseEvent me)
	{
		Object beobachtet = me.getSource();

		if (beobachtet == textKleiner)
    {
      if (textKleiner.isSelected())
      {
        textZeileButton.setEnabled(true);
        textTextButton.setEnabled(true);
      }
      else
      {
        textZeileButton.setEnabled(false);
        textTextButton.setEnabled(false);
      }
    }
		
	}

}		// End from TextEinstellungenGUI
