import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.plaf.ColorUIResource;

/**
 * GUIGUI bietet Einstellungen für die Farben von AllgMetalTheme
 */
public class GUIGUI extends JDialog{
	public static final long serialVersionUID = 1L;
	/** Debug über System.out**/
	private Debug d = new Debug(true);
	/** Lobet-Referenz **/
	private LoBeT l;
	/** Panel. Darauf werden die Komponenten gelegt, welche dann in den Content-Panel hinzugefügt werden**/
	private JPanel panel = new JPanel ();
	/** GridbagLayout für das Einstellungen-Fenster**/
	private GridBagLayout gridbag = new GridBagLayout();
	/** GridBagConstraints für die Beziehungen der einzelnen Bausteine im Fenster**/
	private GridBagConstraints constraints = new GridBagConstraints();
	/** Metal Look and Feel Theme**/
	private AllgMetalTheme allg;
	
	/** Trennzeile**/
	private JLabel leer = new JLabel(" ");
	/** Fenster wurde abgebrochen**/
	private boolean cancel = true; 
	/** OK-Button**/
	private JButton okButton = new JButton ("OK");
	/** Abbrechen-Button**/
	private JButton cancelButton = new JButton ("Abbrechen");
	/** Primary 1 Button**/
	private JButton p1 = new JButton ("Primary 1");
	/** Primary 2 Button**/
	private JButton p2 = new JButton ("Primary 2");
	/** Primary 3 Button**/
	private JButton p3 = new JButton ("Primary 3");
	/** Sekundary 1 Button**/
	private JButton s1 = new JButton ("Sekundary 1");
	/** Sekundary 2 Button**/
	private JButton s2 = new JButton ("Sekundary 2");
	/** Sekundary 3 Button**/
	private JButton s3 = new JButton ("Sekundary 3");
	/** Primary 1 Icon**/
	private FarbPunkte p1Icon;
	/**Primary 2 Icon**/
	private FarbPunkte p2Icon;
	/** Primary 3 Icon**/
	private FarbPunkte p3Icon;
	/** Sekundary 1 Icon**/
	private FarbPunkte s1Icon;
	/** Sekundary 2 Icon**/
	private FarbPunkte s2Icon;
	/** Sekundary 3 Icon**/
	private FarbPunkte s3Icon;
	
	/**
     * Konstruktor
     */
	public GUIGUI(LoBeT l, AllgMetalTheme a) { 
		super (l, "GUI Einstellungen", true); //Im Vordergrund
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); //DoNothing und kein automatisches Close
		this.l = l;
		allg = a;
		this.create();//erzeugt das GUI
		getContentPane().add(panel); //Fügt das Panel in den Fenster-ContentPane ein
		this.setVisible(true);
	}
	
	/**
	 * Layout und Komponenten werden hinzugefügt
	 */
	public void create(){
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize(); //Bildschirmgrösse
		setBounds(screenSize.width/2-150, screenSize.height/2-100, 300,270); //Grösse und Position des Fensters
		this.setResizable(false);
		
		panel.setLayout(gridbag); //Das Layout setzen
		
		p1Icon = new FarbPunkte(allg.getPrimary1());
		p2Icon = new FarbPunkte(allg.getPrimary2());
		p3Icon = new FarbPunkte(allg.getPrimary3());
		s1Icon = new FarbPunkte(allg.getSecondary1());
		s2Icon = new FarbPunkte(allg.getSecondary2());
		s3Icon = new FarbPunkte(allg.getSecondary3());
		
		p1.setIcon(p1Icon);
		p2.setIcon(p2Icon);
		p3.setIcon(p3Icon);
		s1.setIcon(s1Icon);
		s2.setIcon(s2Icon);
		s3.setIcon(s3Icon);
		
		//Action Adapter
		addWindowListener(new GUIGUIActionAdapter(this));
		okButton.addActionListener(new GUIGUIActionAdapter(this)); 
		cancelButton.addActionListener(new GUIGUIActionAdapter(this)); 
		p1.addActionListener(new GUIGUIActionAdapter(this));
		p2.addActionListener(new GUIGUIActionAdapter(this));
		p3.addActionListener(new GUIGUIActionAdapter(this));
		s1.addActionListener(new GUIGUIActionAdapter(this));
		s2.addActionListener(new GUIGUIActionAdapter(this));
		s3.addActionListener(new GUIGUIActionAdapter(this));
		
		//gridx, gridy = Start (0,0 = links oben), gridwidth = Breite, gridheight = Höhe
		//fill = GridBagConstraints.BOTH -> wenn mehr Platz ist, als der belegte, füllt die Komponente den Platz
		constraints.gridx = 0; constraints.gridy = 0; constraints.gridwidth = 2; constraints.gridheight = 1; constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(p1,constraints);
		panel.add(p1);
		constraints.gridx = 0; constraints.gridy = 1; constraints.gridwidth = 2; constraints.gridheight = 1; constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(p2,constraints);
		panel.add(p2);
		constraints.gridx = 0; constraints.gridy = 2; constraints.gridwidth = 2; constraints.gridheight = 1; constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(p3,constraints);
		panel.add(p3);
		constraints.gridx = 0; constraints.gridy = 3; constraints.gridwidth = 2; constraints.gridheight = 1; constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(s1,constraints);
		panel.add(s1);
		constraints.gridx = 0; constraints.gridy = 4; constraints.gridwidth = 2; constraints.gridheight = 1; constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(s2,constraints);
		panel.add(s2);
		constraints.gridx = 0; constraints.gridy = 5; constraints.gridwidth = 2; constraints.gridheight = 1; constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(s3,constraints);
		panel.add(s3);
		constraints.gridx = 0; constraints.gridy = 6; constraints.gridwidth = 2; constraints.gridheight = 1; constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leer,constraints);
		panel.add(leer);
		constraints.gridx = 0; constraints.gridy = 7; constraints.gridwidth = 1; constraints.gridheight = 1; constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(okButton,constraints);
		panel.add(okButton);
		okButton.addKeyListener(new GUIGUITastenAdapter(this));
		constraints.gridx = 1; constraints.gridy = 7; constraints.gridwidth = 1; constraints.gridheight = 1; constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(cancelButton,constraints);
		panel.add(cancelButton);
		cancelButton.addKeyListener(new GUIGUITastenAdapter(this));
	}
	
	/**
     * Versteckt das Fenster
     */
    public void close() {setVisible(false);}
    
	/**
     * action ist für die Steuerung der Buttons verantwortlich
     */
	public void action(ActionEvent e) {
	    Object o = e.getSource();
	    if (o == okButton) OK();
	    else if (o == cancelButton) close();
	    else if (o == p1) Farbewaehlen(0);
	    else if (o == p2) Farbewaehlen(1);
	    else if (o == p3) Farbewaehlen(2);
	    else if (o == s1) Farbewaehlen(3);
	    else if (o == s2) Farbewaehlen(4);
	    else if (o == s3) Farbewaehlen(5);
	} 
	/**
     * Öffnet einen Farbewahl-Dialog und setzt den entsprechenden Icon auf die gewählte Farbe
     * @param a welcher Icon, 0 <= a < 6
     */
	private void Farbewaehlen(int a) {
		if(a < 0 || a > 5) return; //nur gültige Wert erlauben
		switch (a) {
			case 0: Color f1 = JColorChooser.showDialog(l, "Farbe wählen", p1Icon.getFarbe());
					if(null != f1) p1Icon.setFarbe(f1);
					break;
			case 1: Color f2 = JColorChooser.showDialog(l, "Farbe wählen", p2Icon.getFarbe());
					if(null != f2) p2Icon.setFarbe(f2);				
					break;
			case 2: Color f3 = JColorChooser.showDialog(l, "Farbe wählen", p3Icon.getFarbe());
					if(null != f3) p3Icon.setFarbe(f3);		
					break;
			case 3: Color f4 = JColorChooser.showDialog(l, "Farbe wählen", s1Icon.getFarbe());
					if(null != f4) s1Icon.setFarbe(f4);				
					break;
			case 4: Color f5 = JColorChooser.showDialog(l, "Farbe wählen", s2Icon.getFarbe());
					if(null != f5) s2Icon.setFarbe(f5);			
					break;
			case 5: Color f6 = JColorChooser.showDialog(l, "Farbe wählen", s3Icon.getFarbe());
					if(null != f6) s3Icon.setFarbe(f6);		
					break;
		}
	}
	/**
     * Übernimmt die gewählten Farben ins Theme und schliesst das Fenster
     */
	private void OK() {
		cancel = false; //OK gedrückt
		allg.setPrimary1(new ColorUIResource(p1Icon.getFarbe()));
		allg.setPrimary2(new ColorUIResource(p2Icon.getFarbe()));
		allg.setPrimary3(new ColorUIResource(p3Icon.getFarbe()));
		allg.setSecondary1(new ColorUIResource(s1Icon.getFarbe()));
		allg.setSecondary2(new ColorUIResource(s2Icon.getFarbe()));
		allg.setSecondary3(new ColorUIResource(s3Icon.getFarbe()));
		close();
	}
	/**
	 * accessor
	 */
	public boolean cancel() {
		return cancel;
	}
	
	/**
     * jede Tastatureingabe wird hier interpretiert
     */
    public void taste (KeyEvent e) {
        int ecode = e.getKeyCode();
        if (ecode != KeyEvent.VK_UNDEFINED) {
    	    switch (ecode) {
    	    case KeyEvent.VK_ENTER:	
    	       OK();
    	       break;
    	    //Allgemeine Tastenbelegungen, wenn das Fenster in Fokus ist:
    	    case KeyEvent.VK_ESCAPE: close(); break;
    	    default :
    	    }
    	}
    }
    /**
	 * accessor
	 */
	public AllgMetalTheme getTheme() {
		return allg;
	}


}
