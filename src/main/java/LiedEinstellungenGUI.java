/*
 * Modal dialog that edits a TextEinstellungen object. init copies its colours, font indices,
 * sizes, style flags and display options into Swing controls. create lays them out in a general
 * panel plus four tabs (Strophen, Refrain, Brücke, Übersetzung). The constructor then shows the
 * dialog and blocks until it closes. Colours are edited in the Farben working array and written
 * back, with every other control value, only by OK(), which the OK button or Enter triggers;
 * Abbrechen or Escape set the cancel flag and close without writing anything.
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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

/**
 * Callers construct it and, once the constructor returns (the modal setVisible has ended), can ask
 * cancel() whether the user aborted.
 */
public class LiedEinstellungenGUI extends JDialog{
	public static final long serialVersionUID = 1L;
    /**
     * Owner frame of the dialog, also used as parent of the colour chooser.
     */
    private LoBeT l;
    /**
     * Settings object: read in init, written only in OK.
     */
    private TextEinstellungen e;
    private Debug d=new Debug(true);

    /**
     * cancel becomes true only through Abbrechen or Escape; closing the window through the adapter
     * leaves it false without writing any settings.
     */
    private boolean cancel=false, neu=false;

    /**
     * Replaced with fresh instances at the start of create; one layout object serves every panel,
     * since each component keeps its own constraints inside it.
     */
    private GridBagLayout gridbag=new GridBagLayout();
    private GridBagConstraints constraints=new GridBagConstraints();
    private JPanel liedPanel=new JPanel();
    private JPanel mainPanel=new JPanel();
    private JTabbedPane textTab = new JTabbedPane();
    private JPanel liedStrophenPanel=new JPanel(),
    	           liedRefrainPanel = new JPanel(),
    	           liedBridgePanel = new JPanel(),
    	           liedUsetzPanel=new JPanel();
    private JLabel strophenFontLabel=new JLabel("Schriftart: "),
	               refrainFontLabel=new JLabel("Schriftart: "),
	               bridgeFontLabel=new JLabel("Schriftart: "),
    			   translateFontLabel = new JLabel("Schriftart: "),
    			   strophenFontSizeLabel=new JLabel("Schriftgröße: "),
    	           refrainFontSizeLabel=new JLabel("Schriftgröße: "),
    	           bridgeFontSizeLabel=new JLabel("Schriftgröße: "),
    	           translateFontSizeLabel=new JLabel("Schriftgröße um kleiner: "),
    			   strophenFarbeLabel=new JLabel("Schriftfarbe: "),
    			   refrainFarbeLabel=new JLabel("Schriftfarbe: "),
    			   bridgeFarbeLabel=new JLabel("Schriftfarbe: "),
    			   liedHintergrundLabel=new JLabel("Hintergrundfarbe: "),
    			   translateFarbeLabel=new JLabel("Schriftfarbe: ");
    private JButton okButton=new JButton("OK"),
    				cancelButton=new JButton("Abbrechen"),
    				hgliedButton=new JButton("Farbe wählen"),
    				liedFarbeButton=new JButton("Farbe wählen"),
                    translateFarbeButton=new JButton("Farbe wählen"),
    				schattenLiedButton=new JButton("Farbe wählen");
    /**
     * Colour swatches shown on the four colour buttons, updated whenever a new colour is chosen so
     * the buttons preview it.
     */
    private FarbPunkte liedIcon, liedHGIcon, transFIcon, schattenLIcon;
    private JCheckBox refrainItalic = new JCheckBox("Kursiv"),
		              stropheItalic = new JCheckBox("Kursiv"),
		              bridgeItalic = new JCheckBox("Kursiv"),
		              translateItalic = new JCheckBox("Kursiv"),
		              refrainBold = new JCheckBox("Fett"),
		              stropheBold = new JCheckBox("Fett"),
		              bridgeBold = new JCheckBox("Fett"),
		              translateBold = new JCheckBox("Fett"),
		              liedKleiner=new JCheckBox("Verkleinern"),
		              anzeigeCB = new JCheckBox("Anzeigen"),
		              schattenLiedFarbeLabel=new JCheckBox("Rahmenfarbe: ");
    /**
     * Only enabled while liedKleiner is selected; liedgrp makes them mutually exclusive.
     */
    private JRadioButton liedZeileButton = new JRadioButton("nur Zeile"),
    		             liedTextButton = new JRadioButton("ganzen Text");
    private ButtonGroup liedgrp = new ButtonGroup();
    private JComboBox refrainFont = new JComboBox(),
    			      stropheFont = new JComboBox(),
    			      bridgeFont = new JComboBox(),
    			      translateFont = new JComboBox();
    private JComboBox refrainFontSize = new JComboBox(),
    		          stropheFontSize = new JComboBox(),
    		          bridgeFontSize = new JComboBox(),
    		          translateFontSize = new JComboBox();
    /**
     * Working copy of the colours, indexed 0 text, 1 background, 2 translation text, 3 frame; the
     * same indices are used by Farbewaehlen and OK.
     */
    private Color[] Farben=new Color[4];

    /**
     * Order matters: init fills the controls from e, create builds the layout and listeners, and
     * setVisible comes last because on a modal dialog it blocks until close() runs.
     */
    public LiedEinstellungenGUI(LoBeT l, TextEinstellungen e){
        super(l,"Liedereinstellungen", true);
        this.l=l;///zum Dialogaufruf notwendig
        // The close box is handled by LiedGUIActionAdapter.windowClosing, which calls close().
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        Dimension d1=Toolkit.getDefaultToolkit().getScreenSize();
        // Places the top-left corner 200 px left of and 100 px above the screen centre, e.g. on a
        // 1920x1080 screen at (760, 440).
        setLocation((int)d1.getWidth()/2-200,(int)d1.getHeight()/2-100);
        this.e=e;
        init();
        create();
        setVisible(true);
    }
    /**
     * Loads every control from e; the part index 1..4 passed to the getters means Strophen,
     * Refrain, Brücke, Übersetzung.
     */
    private void init(){
        Farben[0]=e.getTextF();
        Farben[1]=e.getTextH();
        Farben[2]=e.getTransF();
        Farben[3]=e.getRahmenFarbe();

        liedIcon=new FarbPunkte(Farben[0]);
        liedHGIcon=new FarbPunkte(Farben[1]);
        transFIcon=new FarbPunkte(Farben[2]);
        schattenLIcon=new FarbPunkte(Farben[3]);

        liedFarbeButton.setIcon(liedIcon);
        hgliedButton.setIcon(liedHGIcon);
        translateFarbeButton.setIcon(transFIcon);
        schattenLiedButton.setIcon(schattenLIcon);

        // Each font combo lists TextEinstellungen.fontNamen in order, so a combo index is the font
        // index stored in e.
        for (int i=0;i<TextEinstellungen.fontNamen.length;i++){
            stropheFont.addItem(TextEinstellungen.fontNamen[i]);
            refrainFont.addItem(TextEinstellungen.fontNamen[i]);
            bridgeFont.addItem(TextEinstellungen.fontNamen[i]);
            translateFont.addItem(TextEinstellungen.fontNamen[i]);
        }
        // Three size combos hold "1".."150", so index = size - 1; the translation combo holds
        // "0".."149", so its index equals the stored value directly. Example: size 24 selects
        // index 23, a translation value of 3 selects index 3, shown as "3".
        for (int i=1;i<151;i++){
        	stropheFontSize.addItem(""+i);
        	refrainFontSize.addItem(""+i);
        	bridgeFontSize.addItem(""+i);
        	translateFontSize.addItem(""+(i-1));
        }
        liedZeileButton.setSelected(e.getTextZeile());

        stropheFont.setSelectedIndex(e.getTextFont(1));
        refrainFont.setSelectedIndex(e.getTextFont(2));
        bridgeFont.setSelectedIndex(e.getTextFont(3));
        translateFont.setSelectedIndex(e.getTextFont(4));
        stropheFontSize.setSelectedIndex(e.getTextSize(1)-1);
        refrainFontSize.setSelectedIndex(e.getTextSize(2)-1);
        bridgeFontSize.setSelectedIndex(e.getTextSize(3)-1);
        // No -1 here because the translation list starts at "0".
        translateFontSize.setSelectedIndex(e.getTextSize(4));
        stropheBold.setSelected(e.getTextBold(1));
        refrainBold.setSelected(e.getTextBold(2));
        bridgeBold.setSelected(e.getTextBold(3));
        translateBold.setSelected(e.getTextBold(4));
        stropheItalic.setSelected(e.getTextItalic(1));
        refrainItalic.setSelected(e.getTextItalic(2));
        bridgeItalic.setSelected(e.getTextItalic(3));
        translateItalic.setSelected(e.getTextItalic(4));
        anzeigeCB.setSelected(e.getAnzeige());
        schattenLiedFarbeLabel.setSelected(e.getRahmen());

        liedKleiner.setSelected(e.getTextKleiner());
        liedZeileButton.setSelected(e.getTextZeile());
        // Exactly one radio button is selected, matching the exclusive ButtonGroup set up in
        // create.
        liedTextButton.setSelected(!e.getTextZeile());
        
        // The line/text choice only applies when shrinking is on, so the radio buttons are enabled
        // only while liedKleiner is selected.
        if (liedKleiner.isSelected()){
        	liedZeileButton.setEnabled(true);
        	liedTextButton.setEnabled(true);
        }else{
        	liedZeileButton.setEnabled(false);
        	liedTextButton.setEnabled(false);
        }
    }
    /**
     * Builds the component tree. Each placement calls constr for position and span, then sets fill
     * again, because constraints is one shared object reused for every component.
     * GridBagLayout.setConstraints stores a copy, so later changes don't affect earlier
     * components.
     */
    private void create(){
        gridbag=new GridBagLayout();
        constraints=new GridBagConstraints();

        mainPanel.setLayout(gridbag);
        liedStrophenPanel.setLayout(gridbag);
        liedRefrainPanel.setLayout(gridbag);
        liedBridgePanel.setLayout(gridbag);
        liedUsetzPanel.setLayout(gridbag);
        liedPanel.setLayout(gridbag);

        // General panel, two columns: labels in column 0, their controls in column 1, rows 1 to 5.
        constr(0,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(liedHintergrundLabel,constraints);
        liedPanel.add(liedHintergrundLabel);

        constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(hgliedButton,constraints);
        liedPanel.add(hgliedButton);

        constr(0,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(strophenFarbeLabel,constraints);
        liedPanel.add(strophenFarbeLabel);

        constr(1,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(liedFarbeButton,constraints);
        liedPanel.add(liedFarbeButton);

        constr(0,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(schattenLiedFarbeLabel,constraints);
        liedPanel.add(schattenLiedFarbeLabel);

        constr(1,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(schattenLiedButton,constraints);
        liedPanel.add(schattenLiedButton);
        
        constr(0,4,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(liedKleiner,constraints);
        liedPanel.add(liedKleiner);
        
        constr(1,4,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(liedZeileButton,constraints);
        liedPanel.add(liedZeileButton);
        
        // Sits under liedZeileButton in the same column, so the two choices stack beside the
        // liedKleiner checkbox.
        constr(1,5,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(liedTextButton,constraints);
        liedPanel.add(liedTextButton);
        
        ///////////////////////Panel für Strophen Einstellungen
        constr(0,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(strophenFontLabel,constraints);
        liedStrophenPanel.add(strophenFontLabel);

        constr(1,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(stropheFont,constraints);
        liedStrophenPanel.add(stropheFont);
        
        constr(2,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(stropheBold,constraints);
        liedStrophenPanel.add(stropheBold);
        
        constr(3,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(stropheItalic,constraints);
        liedStrophenPanel.add(stropheItalic);
        
        constr(0,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(strophenFontSizeLabel,constraints);
        liedStrophenPanel.add(strophenFontSizeLabel);
        
        constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(stropheFontSize,constraints);
        liedStrophenPanel.add(stropheFontSize);
        
  
        
        ///////////////////////Panel für Refrain Einstellungen
        constr(0,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(refrainFontLabel,constraints);
        liedRefrainPanel.add(refrainFontLabel);

        constr(1,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(refrainFont,constraints);
        liedRefrainPanel.add(refrainFont);
        
        constr(2,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(refrainBold,constraints);
        liedRefrainPanel.add(refrainBold);
        
        constr(3,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(refrainItalic,constraints);
        liedRefrainPanel.add(refrainItalic);
        
        constr(0,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(refrainFontSizeLabel,constraints);
        liedRefrainPanel.add(refrainFontSizeLabel);
        
        constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(refrainFontSize,constraints);
        liedRefrainPanel.add(refrainFontSize);
  
        ///////////////////////Panel für Brücke Einstellungen
        constr(0,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(bridgeFontLabel,constraints);
        liedBridgePanel.add(bridgeFontLabel);

        constr(1,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(bridgeFont,constraints);
        liedBridgePanel.add(bridgeFont);
        
        constr(2,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(bridgeBold,constraints);
        liedBridgePanel.add(bridgeBold);
        
        constr(3,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(bridgeItalic,constraints);
        liedBridgePanel.add(bridgeItalic);
        
        constr(0,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(bridgeFontSizeLabel,constraints);
        liedBridgePanel.add(bridgeFontSizeLabel);
        
        constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(bridgeFontSize,constraints);
        liedBridgePanel.add(bridgeFontSize);

        ///////////////////////Übersetzung Einstellungen
        constr(0,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(translateFontLabel,constraints);
        liedUsetzPanel.add(translateFontLabel);

        constr(1,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(translateFont,constraints);
        liedUsetzPanel.add(translateFont);
        
        constr(2,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(translateBold,constraints);
        liedUsetzPanel.add(translateBold);
        
        constr(3,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(translateItalic,constraints);
        liedUsetzPanel.add(translateItalic);
        
        // The Anzeigen checkbox spans columns 2 and 3 below the bold and italic boxes.
        constr(2,1,2,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(anzeigeCB,constraints);
        liedUsetzPanel.add(anzeigeCB);
        
        constr(0,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(translateFontSizeLabel,constraints);
        liedUsetzPanel.add(translateFontSizeLabel);
        
        constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(translateFontSize,constraints);
        liedUsetzPanel.add(translateFontSize);
        
        constr(0,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(translateFarbeLabel,constraints);
        liedUsetzPanel.add(translateFarbeLabel);

        constr(1,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(translateFarbeButton,constraints);
        liedUsetzPanel.add(translateFarbeButton);
        
        ////////////////////////////////////////
        textTab.add("Strophen", liedStrophenPanel);
        textTab.add("Refrain", liedRefrainPanel);
        textTab.add("Brücke", liedBridgePanel);
        textTab.add("Übersetzung", liedUsetzPanel);
        // Tabs go under the general rows, from row 6 across three columns and two rows.
        constr(0,6,3,2);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(textTab,constraints);
        liedPanel.add(textTab);
        
        
        // liedPanel spans five columns of mainPanel, so OK (column 2) and Abbrechen (column 4) sit
        // below it with a gap; fill NONE keeps the buttons at their preferred size.
        constr(0,1,5,1);
		constraints.fill=GridBagConstraints.BOTH;
        gridbag.setConstraints(liedPanel,constraints);
        mainPanel.add(liedPanel);

        constr(2,2,1,1);
		constraints.fill=GridBagConstraints.NONE;
        gridbag.setConstraints(okButton,constraints);
        mainPanel.add(okButton);

        constr(4,2,1,1);
		constraints.fill=GridBagConstraints.NONE;
        gridbag.setConstraints(cancelButton,constraints);
        mainPanel.add(cancelButton);

        // Every source gets its own adapter instance, but all route into action(), which tells
        // them apart by event source.
        okButton.addActionListener(new LiedGUIActionAdapter(this));
        cancelButton.addActionListener(new LiedGUIActionAdapter(this));
        liedFarbeButton.addActionListener(new LiedGUIActionAdapter(this));
        translateFarbeButton.addActionListener(new LiedGUIActionAdapter(this));
        hgliedButton.addActionListener(new LiedGUIActionAdapter(this));
        schattenLiedButton.addActionListener(new LiedGUIActionAdapter(this));
        liedKleiner.addActionListener(new LiedGUIActionAdapter(this));
        addWindowListener(new LiedGUIActionAdapter(this));
        // liedKleiner is also listened to by mouse and key, so its radio-button enabling is
        // re-synced by mouse() and Enter/Escape work while it has focus.
        liedKleiner.addMouseListener(new LiedGUIMouseAdapter(this));
        liedKleiner.addKeyListener(new LiedGUITastenAdapter(this));
        
        // Grouping after init has already selected one button keeps that selection.
        liedgrp.add(liedZeileButton);
        liedgrp.add(liedTextButton);


        getContentPane().add(mainPanel);
        // Sizes the dialog to the preferred sizes of the layout before the constructor shows it.
        pack();
    }
    /**
     * Sets only position and span on the shared constraints; fill and the other fields keep
     * whatever value they last had.
     */
    private void constr(int gridx, int gridy, int gridwidth, int gridheight){
        constraints.gridx=gridx;
        constraints.gridy=gridy;
        constraints.gridwidth=gridwidth;
        constraints.gridheight=gridheight;
    }
    /**
     * Hiding and disposing ends the modal setVisible call in the constructor, so control returns
     * to whoever created the dialog.
     */
    public void close(){
        setVisible(false);
        dispose();
    }
    /**
     * Dispatches by comparing the source with each control; the colour buttons map to Farben
     * indices 0 text, 1 background, 2 translation, 3 frame.
     */
    public void action(ActionEvent e){
        Object obj=e.getSource();
        if (obj==okButton) OK();
        else if (obj==cancelButton) {cancel=true; close();}
        else if (obj==liedFarbeButton) Farbewaehlen(0);
        else if (obj==hgliedButton) Farbewaehlen(1);
        else if (obj==translateFarbeButton) Farbewaehlen(2);
        else if (obj==schattenLiedButton) Farbewaehlen(3);
        else if (obj==liedKleiner){ // auch mit der Leertaste
            // Reads the new checkbox state, so the radio buttons follow the toggle whether by
            // mouse or keyboard.
            liedZeileButton.setEnabled(liedKleiner.isSelected());
            liedTextButton.setEnabled(liedKleiner.isSelected());
        }
    }
    /**
     * Writes all control values back to e. Sizes reverse the index mapping from init (index + 1,
     * except the translation combo), e.g. index 23 stores 24. Colours come from Farben, so picks
     * made in the colour chooser only take effect here.
     */
    private void OK() {
    	e.setTextKleiner(liedKleiner.isSelected());
    	e.setTextZeile(liedZeileButton.isSelected());
        e.setTextFont(1,stropheFont.getSelectedIndex());
        e.setTextFont(2,refrainFont.getSelectedIndex());
        e.setTextFont(3,bridgeFont.getSelectedIndex());
        e.setTextFont(4,translateFont.getSelectedIndex());
        e.setFontSize(1,stropheFontSize.getSelectedIndex()+1);
        e.setFontSize(2,refrainFontSize.getSelectedIndex()+1);
        e.setFontSize(3,bridgeFontSize.getSelectedIndex()+1);
        e.setFontSize(4,translateFontSize.getSelectedIndex());
        e.setBold(1, stropheBold.isSelected());
        e.setBold(2, refrainBold.isSelected());
        e.setBold(3, bridgeBold.isSelected());
        e.setBold(4, translateBold.isSelected());
        e.setItalic(1, stropheItalic.isSelected());
        e.setItalic(2, refrainItalic.isSelected());
        e.setItalic(3, bridgeItalic.isSelected());
        e.setItalic(4, translateItalic.isSelected());
        e.setAnzeige(anzeigeCB.isSelected());
        e.setTextF(Farben[0]);
        e.setTextH(Farben[1]);
        e.setTransF(Farben[2]);
        e.setRahmenFarbe(Farben[3]);
        e.setRahmen(schattenLiedFarbeLabel.isSelected());
        close();
    }
    /**
     * Meaningful only after the dialog closed; false after OK or after closing the window.
     */
    public boolean cancel() {return cancel;}
    public boolean getNew() {return neu;}
	//Farbauswahl
    private void Farbewaehlen(int i){
        if (i>=0 && i<4){
            Color r=JColorChooser.showDialog(l,"Farbe wählen",Farben[i]);
            if (null !=r){
                Farben[i]=r;
                switch (i){
                    case 0: liedIcon.setFarbe(r); break;
                    case 1: liedHGIcon.setFarbe(r); break;
                    case 2: transFIcon.setFarbe(r); break;
                    case 3: schattenLIcon.setFarbe(r); break;
                }
            }
        }
    }

    /////////////////////////////////////////////////////////
    public void taste(KeyEvent e){
        int taste=e.getKeyCode();
        // KEY_TYPED events carry VK_UNDEFINED as key code, so this skips the keyTyped calls that
        // LiedGUITastenAdapter forwards as well.
        if (taste!=KeyEvent.VK_UNDEFINED)
        switch (taste){
            case KeyEvent.VK_ENTER: OK(); break;
            case KeyEvent.VK_ESCAPE: cancel=true; close();break;
        }
    }
    private void CheckBoxen(Object o){
        if (o==liedKleiner){
            d.out("CheckBox liedKleiner");
            if (liedKleiner.isSelected()){
                liedZeileButton.setEnabled(true);
                liedTextButton.setEnabled(true);
            }else{
                liedZeileButton.setEnabled(false);
                liedTextButton.setEnabled(false);
            }
            if (liedKleiner.isSelected()){
                d.out("textKleiner is Selected und wird ausgeschaltet");
                liedKleiner.setSelected(false);
            }else{
                d.out("textKleiner is not Selected und wird angeschaltet");
                liedKleiner.setSelected(true);
            }
        }
    }
	/**
	 * Mouse counterpart of the liedKleiner branch in action: enables the radio buttons exactly
	 * when the checkbox is selected.
	 */
	public void mouse(MouseEvent e){
		Object obj=e.getSource();
		if (obj == liedKleiner){
            if (liedKleiner.isSelected()){
                liedZeileButton.setEnabled(true);
                liedTextButton.setEnabled(true);
            }else{
                liedZeileButton.setEnabled(false);
                liedTextButton.setEnabled(false);
            }
        }
	}
}
