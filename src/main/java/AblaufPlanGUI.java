import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class AblaufPlanGUI extends JInternalFrame{

    public static final long serialVersionUID = 1L;
    
	private Debug d = new Debug(false);
	private boolean debug = false;
	
	private AblaufPlan ablauf;
	
	private boolean aktualisierungMouse = true;

	// Panel
	private JPanel mainPanel = new JPanel();
	private JPanel logoPanel = new JPanel();
	
	// Border um 5
	private EmptyBorder border5 = new EmptyBorder(5,5,5,5);

	// Layout zum Anordnen der Objekte
	private GridBagConstraints c;
	private GridBagLayout gridbag;
	
	// Dienst GUI Objekte
	private JLabel titelLabel = new JLabel("Ablaufplan"), logoLabel = new JLabel("Logo:"), logoTextLabel = new JLabel("keines");
	private JButton okButton = new JButton("OK"), cancelButton = new JButton("Abbrechen"), 
	aktuellButton = new JButton("Aktuell-Liste hinzufügen"), hgbButton = new JButton("Hintergrundbilder-Liste"), 
	leerButton = new JButton("Leeren"), helpButton = new JButton(), printButton = new JButton();
	private JCheckBox benutzen = new JCheckBox("Benutzen"); 
	
	// Anzeigeort des Logos und des Textes
	private JRadioButton links = new JRadioButton("links"), mitte = new JRadioButton("mittig"), rechts = new JRadioButton("rechts");
	// Button Gruppe
	private ButtonGroup woGroup = new ButtonGroup();
	
	// Textzeile
	private JTextArea textfeld = new JTextArea(10, 40);

	// ScrollPanes
	private JScrollPane textScrollPane, fensterScrollPane;
	
	// Daten-Objekt
	private Daten daten;
	// LoBeT
	private LoBeT lobet;
	// Einstellungen
	private Einstellungen e;
	
	// Constructor
	public AblaufPlanGUI(LoBeT l, Daten da, boolean debug){
		d = new Debug(debug);
		this.debug = debug;
		setTitle("Ablaufplan");
		// Daten und Einstellungen uebernehmen
		daten = da;
		e = daten.getEinstellungen();
		ablauf = e.getAblaufPlan();
		// LoBeT uebernehmen
		lobet = l;
		// Feste Groesse
		setBounds(0, 0, 600, 400);
		// Listener, Gruppen und Icons einrichten
		initGUI();
		// Inizialisieren des Interface
		init();
		// Layout aufbauen
		create();
		// Sichtbar machen
		setResizable(true);
		setMaximizable(true);
		setIconifiable(true);
		setClosable(true);
		setVisible(true);
	}
	
	// Rest
	/**
	 * Zeigt den Ablaufplan des Gottesdienstes mit all seinen Optionen
	 */
	public void init(){
		// e neu einlesen
		e = daten.getEinstellungen();
		ablauf = e.getAblaufPlan();
		// Ableiten des Textfeldes
		textfeld.setText(ablauf.getText());
		// Position einstellen
		switch(ablauf.getPosition()){
		case AblaufPlan.LINKS : links.setSelected(true);
				 break;
		case AblaufPlan.MITTE : mitte.setSelected(true);
				 break;
		case AblaufPlan.RECHTS : rechts.setSelected(true);
				 break;
		default : break;
		}
		// Gibt an, ob ein Logo gezeigt werden soll
		benutzen.setSelected(ablauf.getLogo());
		// Logoname wird gesetzt
		logoTextLabel.setText(ablauf.getLogoText());
		// Status wird gesetzt
		setStatus();
	}
	
	/**
	 * Bestimmt wann mit wem die Position des Logos und des Textes gesetzt werden sollen
	 */
	private void setStatus(){
		// Abfrage, ob beim Mouse-Event
		if(aktualisierungMouse){
			/* benutzen? */
			if(benutzen.isSelected()){
				// Auswahl der Position wird moeglich
				links.setEnabled(true);
				mitte.setEnabled(true);
				rechts.setEnabled(true);
				// Bild des Logos wird angezeigt
				logoTextLabel.setEnabled(true);
			}
			else{ 
				// keine Position wählbar
				links.setEnabled(false);
				mitte.setEnabled(false);
				rechts.setEnabled(false);
				// Bild des Logos wird nicht angezeigt
				logoTextLabel.setEnabled(false);
			}
		}
		// Sonst
		else{
			// Abfangen, ob ein Logo eingestellt wurde oder ob der Benutzer das Logo nutzen will
			if(!ablauf.getLogo() && !benutzen.isSelected()){
				//Auswahl unterbinden
				links.setEnabled(false);
				mitte.setEnabled(false);
				rechts.setEnabled(false);
				// Grafik von dem Logo wird nicht angezeigt
				logoTextLabel.setEnabled(false);
			}
			else{
				// Auswahl freigeben
				links.setEnabled(true);
				mitte.setEnabled(true);
				rechts.setEnabled(true);
				// Grafik anzeigen
				logoTextLabel.setEnabled(true);				
			}
		}
		// Name des Logos
		logoTextLabel.setText(ablauf.getLogoText());
	}
	
	public void initGUI(){
		// Button zuweisen
		okButton.addActionListener(new AblaufPlanActionAdapter(this));
		cancelButton.addActionListener(new AblaufPlanActionAdapter(this));
		helpButton.addActionListener(new AblaufPlanActionAdapter(this));
		printButton.addActionListener(new AblaufPlanActionAdapter(this));
		// Ereignisse zuweisen
		benutzen.addMouseListener(new AblaufPlanMouseAdapter(this));
		aktuellButton.addActionListener(new AblaufPlanActionAdapter(this));
		hgbButton.addActionListener(new AblaufPlanActionAdapter(this));
		leerButton.addActionListener(new AblaufPlanActionAdapter(this));
		// Tasten auf Buttons und Auswahlfeldern, nicht im Textfeld (Enter ist dort ein Zeilenumbruch)
		okButton.addKeyListener(new AblaufPlanTastenAdapter(this));
		cancelButton.addKeyListener(new AblaufPlanTastenAdapter(this));
		helpButton.addKeyListener(new AblaufPlanTastenAdapter(this));
		printButton.addKeyListener(new AblaufPlanTastenAdapter(this));
		aktuellButton.addKeyListener(new AblaufPlanTastenAdapter(this));
		hgbButton.addKeyListener(new AblaufPlanTastenAdapter(this));
		leerButton.addKeyListener(new AblaufPlanTastenAdapter(this));
		benutzen.addKeyListener(new AblaufPlanTastenAdapter(this));
		links.addKeyListener(new AblaufPlanTastenAdapter(this));
		mitte.addKeyListener(new AblaufPlanTastenAdapter(this));
		rechts.addKeyListener(new AblaufPlanTastenAdapter(this));
		
		// Position in Gruppe einfuegen
		woGroup.add(links);
		woGroup.add(mitte);
		woGroup.add(rechts);
		
		// Klein oder gross
		setIcons(e.getIcons());
		// ToolTips
		setToolTips(e.getToolTips());
		// RadioButtonsInit
		RadioButtonsInit();
	}
	
	// Rest
	/**
	 *<p> Erstellt das Ablaufplan Fenster.</p>
	 * <p>Elemente sind:<br>
	 * 1. Text "Ablaufplan"<br>
	 * 2. Text Editfeld<br>
	 * 3. 2 Text "Logo" und Name des Logos<br>
	 * 4. 3 Radio-Buttons zur Position des Logos<br>
	 * 5. Check-Box zum Logo benutzen<br>
	 * 6. 2 Buttons zum Ausführen OK und Abbrechen<br></p>
	 * <p>Layout:<br>
	 * Mainpanel Beinhaltet alles und bekommt den Border.<br>
	 * RAHMEN:<br>
	 *  ___________________<br>  
	 * /__________________  <br>
 	 * | Titel           |Icons|<br>
 	 * | Text Editfeld   |Logopanel|<br>
 	 * |                 |<br>
 	 * |OK Abbruch       ><br></p>
	 */
	public void create(){
		// Schliessen-Aktion
		setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);		
		// Hauptfenster GridBag anlegen
		gridbag = new GridBagLayout();
		c = new GridBagConstraints();
		mainPanel.setLayout(gridbag);
		// Logopanel
		logoPanel.setLayout(gridbag);
		// Textfeld ScrollPane
		textScrollPane = new JScrollPane(textfeld);
		// Logo Text
		constr(0,0,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(logoLabel, c);
		logoPanel.add(logoLabel);
		// Logo Name
		constr(0,1,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(logoTextLabel, c);
		logoPanel.add(logoTextLabel);
		// Links
		constr(0,2,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(links, c);
		logoPanel.add(links);
		// Mitte
		constr(0,3,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(mitte, c);
		logoPanel.add(mitte);
		// Rechts
		constr(0,4,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(rechts, c);
		logoPanel.add(rechts);
		// Benutzen Checkbox
		constr(0,5,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(benutzen, c);
		logoPanel.add(benutzen);
		// Titel Text
		constr(0,0,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(titelLabel, c);
		mainPanel.add(titelLabel);
		// Aktuell
		constr(0,1,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(aktuellButton, c);
		mainPanel.add(aktuellButton);
		// HG Liste
		constr(0,2,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(hgbButton, c);
		mainPanel.add(hgbButton);
		// Leeren-Button
		constr(1,1,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leerButton, c);
		mainPanel.add(leerButton);
		// Help-Button
		constr(3,1,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(helpButton, c);
		mainPanel.add(helpButton);
		// Print-Button
		constr(3,2,1,1);
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(printButton, c);
		mainPanel.add(printButton);
		// Text
		constr(0,3,3,1);
		c.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(textScrollPane, c);
		mainPanel.add(textScrollPane);
		// Logopanel
		constr(3,3,1,1);
		c.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(logoPanel, c);
		mainPanel.add(logoPanel);
		// OK-Button
		constr(0,4,1,1);
		c.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(okButton, c);
		mainPanel.add(okButton);
		// Abbruch-Button
		constr(1,4,1,1);
		c.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(cancelButton, c);
		mainPanel.add(cancelButton);
		// Borderuebergabe
		mainPanel.setBorder(new LineBorder(null, 1));
		logoPanel.setBorder(new LineBorder(null, 1));
		// MainPanel in ScrollPane setzen
		fensterScrollPane = new JScrollPane(mainPanel);
		// MainPanel einfuegen
		getContentPane().add(fensterScrollPane);
        pack();
	}

	// EventListener
	public void mouse(MouseEvent e){
		// benutzen Checkbox
		if(e.getSource() == benutzen){
			aktualisierungMouse = true;
			setStatus();
		}
	}
	
	// EventListener
	/**
	 * wertet die Menufunktionen der Buttons aus
	 */
	public void menuEvent(ActionEvent e){
		Object source = e.getSource();
		// OK
		if(source == okButton) speichern(true);
		// Abbrechen
		else if(source == cancelButton){
			close();
			// Einstellungen werden bei init() neu eingeladen, deshalb hier alles zurueck
			init();
		}
		else if(source == helpButton) lobet.hilfe(Hilfe.S_ABLAUFPLAN);
		else if(source == aktuellButton) addAktuell();
		else if(source == hgbButton) addHintergrund();
		else if(source == leerButton) leeren();
		else if(source == printButton){
			// Seite speichern
			speichern(false);
			// druckermenu oeffnen
			lobet.openPrinter(PrinterGUI.ABLAUFPLAN);
		}
	}
	
	// Adapter
	public void taste(KeyEvent e){
		int kode = e.getKeyCode(); 

		switch(kode){
		case KeyEvent.VK_ENTER : 
						d.out("Enter gedrückt!");
						speichern(true); 
						break;
		case KeyEvent.VK_ESCAPE : 	
						close();
						// Einstellungen werden bei init() neu eingeladen, deshalb hier alles zurueck
						init();
						break;
		default :		break;
		}
	}

	// Rest	
	/**
	 *<p> Leert das Textfeld</p>
	 */
	private void leeren(){
		textfeld.setText("");
	}
	
	// Rest	
	/**
	 *<p> Uebernimmt die Aktuell-Liste aus den Daten!</p>
	 */
	private void addAktuell(){
		// ganzer String
		String ganz = textfeld.getText();
		// gesamt in Text
        String gesamtText = "";
		// Anzahl der Eintraege
        int gesamt = daten.getSize(Schirm.AKT);
		// keine Nummer gefunden -> mit Leerzeichen auffuellen
		boolean flag = true;

        // Loop gesamt durchlaufen
        if(gesamt > 0){
            for(int aktuell = 0; aktuell < gesamt; aktuell++){
                // Anfangsvariablen f ueber ein Lied werden dort gesetzt
                int anzahl = 0, maxStrophen = 1;
                String ziel = "";
                String strophenString = "";
				// String zur Nummerierung
				flag = true;
				for(int b = 0; (flag == true) && (b < 10); b++){
					if(daten.getLabel(b) == aktuell){
						strophenString = "["+b+"] ";
						flag = false;
					}
				}
				// Liedkriterium
				if(daten.getLabel(10) == aktuell){
					strophenString = "[L] ";
					flag = false;
				}
				if(flag == true) strophenString = "    ";
                // Je nach Typ
                Aktuell akt = daten.getAkt(aktuell);
                switch(akt.getTyp()){
                    // Lied
                    case Aktuell.LIED : {
                        // Zusatznumerierung
                        strophenString += "[L] ";
                        // Lied holen
                        Lied lied = akt.getLied();
                        // Maximale Strophenzahl holen
                        maxStrophen = lied.getMaxStrophen();
                        // Auswahl starten
                        lied.setAuswahl();
                        // Loop Strophe durchlaufe
                        boolean B = false, R = false;
                        for(int s = 1; s <= maxStrophen; s++){
                            // aktuelle Strophe
                            Strophe akS = lied.getStrophe();
                            // Anfang pruefen
                            if(akS.getAnfang() == true) anzahl++;
                            // Refrain pruefen
                            if(akS.getRefrain()) R = true;
                            // Bridge
                            if(akS.getBridge()) B = true;
                            // Naechste Strophe
                            lied.getNextStrophe(); 
                        }
                        // Anzahl
                        if(anzahl < 10) ziel = "0";
                        strophenString += ziel + anzahl; 
                        
                        // Refrain
                        if(R == true) 
                            strophenString += "+";
                        else
                            strophenString += "/";
                            
                        // Strophen
                        if(maxStrophen < 10) strophenString += "0";
                        strophenString += maxStrophen;
                        
                        if(B == true) 
                            strophenString += "B";
                        else
                            strophenString += " ";
                    }
                    break;
                    // Text
                    case Aktuell.TEXT : {
                        strophenString += "[T] ";
                        strophenString += "      ";
                    }
                    break;
                    // Bild
                    case Aktuell.BILD : {
                        strophenString += "[B] ";
                        strophenString += "      ";
                    }
                    break;
                }
                gesamtText = strophenString + " " + akt.getTitel();
                ganz = ganz + "\n" + gesamtText;
            }
        }
        // Text in das Textfeld
        textfeld.setText(ganz);		
	}
	
	// Rest	
	/**
	 *<p> Uebernimmt die Hintergrundbilder-Liste aus den Daten!</p>
	 */
	private void addHintergrund(){
		// ganzer String
		String ganz = textfeld.getText();
		ganz += "\nHintergrundbilder:<f>\n";
		for(int i = 0; i < 10; i++){
			if(daten.gethgBild(i) == -1){
				d.out(i + " = " + "-1");
			}
			else{
				Bild b = daten.getBild(daten.gethgBild(i));
				ganz += "[" + i + "] " + daten.gethgBild(i) + " " + b.getTitel() + "\n";
			}
		}
		// Text in das Textfeld
        textfeld.setText(ganz);
	}
	
	// Rest
	/**
	 *<p>Methode zum übersichtlichen Setzen der Eigenschaften eines GridBagConstraints Objektes</p> 
	 * @param x       gridx
	 * @param y       gridy
	 * @param w       gridwidth
	 * @param h       gridheight
	 */
	private void constr(int x, int y, int w, int h){
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = w;
		c.gridheight = h;
	}	 

	// LoBeT Rest
	/**
	 * speichert die eingestellten Werte
	 */
	private void speichern(boolean schliessen){
		int wo;
		// Position
		if(links.isSelected()) wo = AblaufPlan.LINKS;
		else if(mitte.isSelected()) wo = AblaufPlan.MITTE;
		else wo = AblaufPlan.RECHTS;
		// Eintragen
		ablauf.setAblaufPlan(textfeld.getText(),wo, benutzen.isSelected());
		lobet.setStatus(2);
		if(schliessen) close();
	}
	
	/**
	 * Laedt Schriftgroesse und Einstellungen neu
	 */
	public void nachLaden(){
		// Einlesen und beim fenster einstellen
		int seitenFontSize = daten.getEinstellungen().getSeitenFontSize();
		Font f = new Font("Monospaced", Font.PLAIN, seitenFontSize);
		textfeld.setFont(f);
		// Fenster passend machen
		setBounds(0, 0, 600, 400);
		// Auf init ohne mouse gehen
		aktualisierungMouse = false;
		// Inizialisieren des Interface
		init();
	}

	/**
	 * schliesst die Ablaufplan Maske
	 */
	public void close(){
		setVisible(false);
	}
	
	/**
	 * Oeffnet die Ablaufplan Maske
	 */
	public void open(){
		// Setzen und als erstes nach vorne
		setVisible(false);
		init();
		try{ 
			setIcon(false);
		}
		catch (Exception e){
			System.err.println("Fehler beim Deiconifizieren der AblaufPlanGUI");
			JOptionPane.showMessageDialog(this, "Fehler beim deiconifizieren!", "DeIconifizieren", JOptionPane.ERROR_MESSAGE);
		}
		
		setLocation(0, 0);
		setVisible(true);
		
	}

	
	private void setToolTips(){
		// ToolTips einstellen
		if(e.getToolTips()){
		}
		else{
		}
	}
	
	// Rest
	private void RadioButtonsInit(){
	}
	
	// Nur die ToolTips
	private void setToolTips(boolean j){
		if(j){
			// Tooltips setzen
			helpButton.setToolTipText("Hilfe zum Ablaufplan");
			printButton.setToolTipText("Ablaufplan Drucken");
		}
		else{
			// Tooltips entfernen
			helpButton.setToolTipText(null);
			printButton.setToolTipText(null);
		}
	}
	
	// Grosses bzw kleines layout aktiv schalten 
	/**
	 * setzt Kleines oder grosses ButtonLayout
	 * 
	 * @param b boolean
	 */
	private void setIcons(boolean b){
		if(b){
			helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp24.gif")));
			printButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Print24.gif")));        
		}
		else{
			helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp16.gif")));
			printButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Print16.gif")));      
		}
	}
}
