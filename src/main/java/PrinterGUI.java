/*
 * Shows an internal frame where the user chooses font sizes and font faces for headings and normal
 * text, picks a print service, and then prints or previews the current print type. The constructor
 * runs initGUI, init and create in that order. initGUI must run before init, because init selects
 * indices in the combo boxes that initGUI fills. Button and key events arrive through the two
 * adapter classes and end in menuEvent or taste, which call drucken, pageSetup, close or the
 * preview. Printing and preview both call werteSichern first, so the combo values are stored in
 * Einstellungen before LoBeTPrintableObject is built or the preview opens.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class PrinterGUI
		extends JInternalFrame {
	public static final long serialVersionUID = 1L;
	/**
	 * Values for typ: init gives LIED and ABLAUFPLAN their own titles, and every other value gets
	 * the generic title.
	 */
	public static final int LIED=1 ;
	public static final int TEXT=2 ;
	public static final int LIEDLISTE=3 ;
	public static final int TEXTLISTE=4 ;
	public static final int AKTLISTE=5 ;
	public static final int ABLAUFPLAN=6 ;

	final String sCrLf= System.getProperty("line.separator") ;
	final String sPrintFile="PrintFile.ps" ;
	final String sErrNoPrintService="" +sCrLf
									+"Es ist kein passender Print-Service installiert." ;
	
	private String titel="";
	String s2ndParm=null ;
	/**
	 * Used both for the service lookup and for the SimpleDoc, so the listed services are the ones
	 * that accept a Printable.
	 */
	DocFlavor flavor= DocFlavor.SERVICE_FORMATTED.PRINTABLE ;	
	
	/**
	 * Shared by the lookup, the print dialog and job.print; field initializers run before the
	 * constructor body, so the lookup below sees this set before initGUI adds A4.
	 */
	PrintRequestAttributeSet aset= new HashPrintRequestAttributeSet() ;
	/**
	 * Null when the platform has no default print service.
	 */
	PrintService prservDflt= PrintServiceLookup.lookupDefaultPrintService() ;
	PrintService[] prservices= PrintServiceLookup.lookupPrintServices(flavor, aset) ;

	/**
	 * Stays null until the print dialog returns a service; it keeps that service for later prints,
	 * and a cancelled dialog sets it back to null.
	 */
	PrintService prserv= null ;
	
	private	Debug d=new Debug(false) ;		
	private boolean debug=false ;
	
	private JPanel mainPanel=new JPanel();
	private JPanel wasPanel=new JPanel();
	private JPanel druckPanel=new JPanel();
	private javax.swing.border.EmptyBorder border5=new EmptyBorder(5,5,5,5);
	private GridBagConstraints constraints ;
	private GridBagLayout gridbag ;
	
	private JLabel titelLabel=new JLabel("Drucken") ;
	private JLabel uSchriftLabel=new JLabel("Überschrift") ;
	private JLabel nSchriftLabel=new JLabel("normal") ;
	private JLabel sSizeLabel=new JLabel("Schriftgröße: ") ;
	private JLabel sArtLabel=new JLabel("Schriftart: ") ;
	private JLabel leerLabel=new JLabel("  ") ;
	
	private JButton okButton=new JButton("Drucken") ;
	private JButton cancelButton=new JButton("Abbrechen") ;
	private JButton aktuellButton=new JButton("Aktuell-Liste hinzufügen") ;
	
	private JButton helpButton=new JButton() ;
	private JButton pageButton=new JButton() ;
	private JButton prevButton=new JButton() ;
	
	private JComboBox uFontSize=new JComboBox() ;
	private JComboBox normalFontSize=new JComboBox() ;
	private JComboBox uFontArt=new JComboBox() ;
	private JComboBox normalFontArt=new JComboBox() ;
	
	private Daten daten ;
	private LoBeT lobet ;
	private Einstellungen einstellungen ;
	private int typ ;

	/**
	 * Konstruktor der Klasse PrinterGUI
	 * @param l 			Referenz auf LoBeT
	 * @param dt 			Referenz auf Daten
	 * @param b			Debug-Status
	 */
	public PrinterGUI(LoBeT l,Daten dt,boolean b) {
    d=new Debug(b);
    debug=b;
    
    this.setTitle("Drucken");
		
		daten=dt;
		// Must be set before initGUI, which reads the icon size and tooltip flags from it.
		einstellungen=daten.getEinstellungen();
		lobet=l;

		// create calls pack, so the final size is the packed preferred size rather than 480x400.
		this.setBounds(0,0,480,400);
		this.initGUI();
		this.init();
		this.create();
		this.setResizable(true);
		this.setMaximizable(true);
		this.setIconifiable(true);
		this.setClosable(true);
		
		this.setVisible(true);
	}

	/**
	 * Werte beim Programmstart und beim Oeffnen des
	 * Einstellungsfensters setzen
	 *
	 */
	public void init(){
		einstellungen=daten.getEinstellungen();
		
		// During construction open has not run, so typ is still 0 and the title falls to the
		// default case.
		switch(typ){
			case LIED:
				titelLabel.setText("Lied drucken");
			  break;
			case ABLAUFPLAN:
				titelLabel.setText("Ablauf drucken");
			  break;
			default:
				titelLabel.setText("Etwas drucken");
			  break;
		}
				
		PrintSetupValues psv=einstellungen.getPrintSetupValues();

		// Sizes are stored 1-based and items start at "1", so index = size - 1; size 12 gives
		// index 11. A stored 0 gives -1 and clears the selection; values below 0 or above 150 make
		// setSelectedIndex throw IllegalArgumentException.
		uFontSize.setSelectedIndex(psv.getUeberschriftFontSize()-1);
		normalFontSize.setSelectedIndex(psv.getNormalFontSize()-1);
		// Font faces are stored as plain indices into TextEinstellungen.fontNamen, with no offset.
		uFontArt.setSelectedIndex(psv.getUeberschriftFontArt());
		normalFontArt.setSelectedIndex(psv.getNormalFontArt());
	}
	
	
	/**
	 * Initialisierung des Dialog-Fensters
	 *
	 */
	public void initGUI() {
			
		okButton.addActionListener(new PrinterGUIActionAdapter(this));
		cancelButton.addActionListener(new PrinterGUIActionAdapter(this));
		helpButton.addActionListener(new PrinterGUIActionAdapter(this));
		prevButton.addActionListener(new PrinterGUIActionAdapter(this));
		pageButton.addActionListener(new PrinterGUIActionAdapter(this));
		// Key listeners sit on the buttons and combos so that Enter and Escape work wherever the
		// focus is inside the frame.
		okButton.addKeyListener(new PrinterGUITastenAdapter(this));
		cancelButton.addKeyListener(new PrinterGUITastenAdapter(this));
		helpButton.addKeyListener(new PrinterGUITastenAdapter(this));
		prevButton.addKeyListener(new PrinterGUITastenAdapter(this));
		pageButton.addKeyListener(new PrinterGUITastenAdapter(this));
		uFontSize.addKeyListener(new PrinterGUITastenAdapter(this));
		normalFontSize.addKeyListener(new PrinterGUITastenAdapter(this));
		uFontArt.addKeyListener(new PrinterGUITastenAdapter(this));
		normalFontArt.addKeyListener(new PrinterGUITastenAdapter(this));
		
		// Adds the items "1" to "150"; defaults index 13 and 11 mean size 14 for headings and 12
		// for normal text.
		for(int a=1; a<151; a++){
			uFontSize.addItem(""+a);
			normalFontSize.addItem(""+a);
		}
		uFontSize.setSelectedIndex(13);
		normalFontSize.setSelectedIndex(11);
		
		for(int a=0; a<TextEinstellungen.fontNamen.length; a++){
			uFontArt.addItem(TextEinstellungen.fontNamen[a]);
			normalFontArt.addItem(TextEinstellungen.fontNamen[a]);
		}
		// Requires fontNamen to hold at least five names, or setSelectedIndex(4) throws.
		uFontArt.setSelectedIndex(4);
		normalFontArt.setSelectedIndex(4);
		
		this.setIcons(einstellungen.getIcons());
		this.setToolTips(einstellungen.getToolTips());
		RadioButtonsInit() ;
		
		// Every later dialog and print job starts from A4 paper.
		aset.add(MediaSizeName.ISO_A4) ;
		}
		

	/**
	 * Erzeugen der GUI-Panels
	 */
	public void create() {	
		// Hiding instead of disposing lets open() show the same instance again.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		// One layout and one constraints object serve all three panels; setConstraints stores a
		// clone per component, so the shared constraints can be changed freely before the next
		// component.
		gridbag=new GridBagLayout();
		constraints =new GridBagConstraints();
		
		mainPanel.setLayout(gridbag);
		wasPanel.setLayout(gridbag);
		druckPanel.setLayout(gridbag);

		// wasPanel grid: the title spans columns 0-1 in row 0, row 1 has the two headers with a
		// spacer in column 2, and rows 2 and 3 hold the size and face combos (headings in column
		// 1, normal text in column 3).
		this.constr(0,0,2,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(titelLabel,constraints);
		wasPanel.add(titelLabel);
		
		this.constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(uSchriftLabel,constraints);
		wasPanel.add(uSchriftLabel);

		this.constr(2,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(leerLabel,constraints);
		wasPanel.add(leerLabel);

		this.constr(3,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(nSchriftLabel,constraints);
		wasPanel.add(nSchriftLabel);

		this.constr(0,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(sSizeLabel,constraints);
		wasPanel.add(sSizeLabel);

		this.constr(1,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(uFontSize,constraints);
		wasPanel.add(uFontSize);

		this.constr(3,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(normalFontSize,constraints);
		wasPanel.add(normalFontSize);
		
		this.constr(0,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(sArtLabel,constraints);
		wasPanel.add(sArtLabel);
		
		this.constr(1,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(uFontArt,constraints);
		wasPanel.add(uFontArt);
		
		this.constr(3,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(normalFontArt,constraints);
		wasPanel.add(normalFontArt);

		// druckPanel is a single column holding help, page setup and preview, from top to bottom.
		constr(0,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(helpButton,constraints);
		druckPanel.add(helpButton);
		
		constr(0,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(pageButton,constraints);
		druckPanel.add(pageButton);
		
		constr(0,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(prevButton,constraints);
		druckPanel.add(prevButton);
		
		// mainPanel places wasPanel over columns 0-1 and rows 0-3, druckPanel at column 2 over
		// rows 0-2, and OK and Cancel in row 4; fill NONE keeps the two buttons at their preferred
		// size.
		this.constr(0,0,2,4);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(wasPanel,constraints);
		mainPanel.add(wasPanel) ;
		
		this.constr(2,0,1,3);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(druckPanel,constraints);
		mainPanel.add(druckPanel) ;

		this.constr(1,4,1,1);
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(okButton,constraints);
		mainPanel.add(okButton) ;

		this.constr(2,4,1,1);
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(cancelButton,constraints);	
		mainPanel.add(cancelButton) ;
		
		mainPanel.setBorder (new LineBorder(null,1));
		wasPanel.setBorder (new LineBorder(null,1));
		druckPanel.setBorder (new LineBorder(null,1));

		getContentPane().add(mainPanel);
		pack();

	}

	/**
	 * Aktionen auf Menüpunkte und Buttons
	 * @param evt
	 */
	public void menuEvent(ActionEvent evt) {
		// Compares component identity, since all five buttons share this one handler.
		Object source=evt.getSource();
		
		if (source==okButton) {
			drucken();
		}
		else if(source==cancelButton){
			this.close();
		}
		else if(source==helpButton){
			// Opens the same help page whatever the current typ is.
			lobet.hilfe(Hilfe.S_ABLAUFPLAN);
		}
		else if(source==pageButton){
			pageSetup();
		}
		else if(source==prevButton){
			// Saves the current combo values first, so the preview uses what is on screen rather
			// than the last stored settings.
			werteSichern();
			lobet.openPrinterPreview(typ);
		}
	}
	
	/**
	 * Tastatur-Events auswerten
	 * @param e
	 */
	public void taste(KeyEvent e) {
		int key=e.getKeyCode();
		
		// The adapter also passes key-typed events, whose key code is VK_UNDEFINED; they land in
		// the empty case, so each Enter prints only once.
		switch(key){
			case KeyEvent.VK_ENTER:
				d.out("Enter gedrückt!");
				drucken();
				break;
			case KeyEvent.VK_ESCAPE:
				this.close();
				break;
			case KeyEvent.VK_UNDEFINED:
				break;
		}
	}

	/**
	 * Setzt die Einzel-Constraints und UEberlaesst die
	 *	Positionierung dem GridBagLayout
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	private void constr(int x, int y, int width, int height){
		// Sets only position and span; each caller sets fill afterwards, and weights and insets
		// keep their defaults.
		constraints.gridx=x;
		constraints.gridy=y;
		constraints.gridwidth=width;
		constraints.gridheight=height;
	}
	
	/********************************************************************************************
	 * drucken : Druckt den aktuellen Typ; ohne gewaehlten Print-Service wird
	 * vorher der Druck-Dialog angezeigt. Nach erfolgreichem Druck wird das Fenster geschlossen.
	 */
		private void drucken () {	
			// Set only after job.print returns without an exception, so the frame stays open after
			// a failure or a cancelled dialog.
			boolean alreadyDone=false ;

		try{
				// If the user cancels this dialog, prserv stays null, the next check skips
				// printing, and nothing is reported.
				if (null == prserv) {
					d.out("Kein PageSetup gemacht!");
					pageSetup() ;
				}
				if (null != prserv) {
					d.out("ASET: "+aset);
					d.out("Ausgewaehlter Print-Service:");
					d.out("\t\t\t"+prserv);
					printPrintServiceAttributesAndDocFlavors (prserv);
					System.out.print("create Printjob..") ;
					DocPrintJob job = prserv.createPrintJob() ;
					
					// Saves the settings before the printable object is built from typ and daten.
					werteSichern();
					
	
					SimpleDoc doc = new SimpleDoc(new LoBeTPrintableObject(typ,daten),flavor,null);
					d.out("Drucke");
					/***************DRUCKEN***************/
					job.print(doc,aset);
					/*************Drucken Ende************/
					d.out("Dingens ist erfolgreich gedruckt.");
					alreadyDone=true ;
				}
		} catch (PrintException pe) {
			System.err.println(pe);
			JOptionPane.showMessageDialog(this, "Der Druck ist fehlgeschlagen:\n" + pe.getMessage(), "Drucken", JOptionPane.ERROR_MESSAGE);
		}
		if ( alreadyDone) {
			this.close();
		}
		
	}
	
	
	

	/**
	 * Druck-Einstellungen sichern, die der Druck und die Vorschau benutzen
	 */
	private void werteSichern() {
		// Inverse of init: size index 13 is stored as 14, and face indices are stored unchanged;
		// an empty selection (-1) would store size 0.
		einstellungen.setPrintSetupValues(new PrintSetupValues(
					uFontSize.getSelectedIndex()+1,
					normalFontSize.getSelectedIndex()+1,
					uFontArt.getSelectedIndex(),
					normalFontArt.getSelectedIndex()));
	}

	/**
	 * Direkte Neu-Initialisierung, z.B. nach Laden eines neuen
	 * Liedbuches
	 * 
	 */
	public void nachLaden(){
		// Calls init again, which reloads the Einstellungen reference and the combo selections
		// from it.
		this.init();
	}

	/**
	 * SchliessDialog
	 *
	 */
	public void close() {
		this.setVisible(false);
	}

	/**
	 * Oeffnet das Fenster fuer den uebergebenen Drucktyp
	 * @param h
	 */
	public void open(int h){
		// typ must be set before init so that the title matches the requested print type.
		typ=h;
		this.setVisible(false);
		this.init();
		try{
			// Throws PropertyVetoException if a listener vetoes the deiconify; the frame is still
			// moved and shown afterwards.
			this.setIcon(false);
		}
		catch(Exception ee){
			System.err.println("Fehler beim Deiconifizieren der EinstellungenGUI");
			javax.swing.JOptionPane.showMessageDialog(
				this,
				"Fehler beim deiconifizieren!",
				"DeIconifizieren",
				javax.swing.JOptionPane.ERROR_MESSAGE);
		}
		this.setLocation(0,0);
		this.setVisible(true);
	}

	/**
	 * Setzt die aktuellen ToolTips
	 *
	 */
	private void setToolTips() {
		if(einstellungen.getToolTips()){
			
		}
		else{
			
		}
	}

	
	private void RadioButtonsInit(){
	}
	
	/**********************************************************************
	 * Allgemeines Setup eines Print-Jobs (z.B. Orientierung, Seitenformat)
	 */
	private void pageSetup(){
			int sel=-1 ;
			// With no matching services, falls back to the default service alone; with no default
			// either, it logs the error and returns, leaving prserv unchanged.
			if ( null == prservices || 0>=prservices.length) {				
				if ( null != prservDflt) {
					System.err.println("Nur Default-Printer, da lookupPrintServices fehlgeschlagen.") ;
					prservices=new PrintService [1];
					prservices[0]=prservDflt ;
				}
				else {
					System.err.println(sErrNoPrintService) ;
					return ;
				}
			}
				//Alle gefundenen PrintServices anzeigen
				
			d.out("Print-Services:") ;
			for (int i=0; i<prservices.length; i++) {
        d.out("\t"+i+":\t"+prservices[i]+(prservDflt!=prservices[i]?"":" (Default)"));
			}
				
			// sel is always -1 here, so the print dialog branch is always taken.
			if (0<=sel && sel<prservices.length) {
				prserv=prservices[sel];
				}
			else {							
				// ServiceUI.printDialog rejects a default service that is not in the list, so the
				// default is cleared, and the field stays null for later calls.
				if (!Arrays.asList(prservices).contains (prservDflt) ) {
					prservDflt=null ;
				}
				final int dialogX=50, dialogY=50 ;
				// Returns null on cancel; the dialog also writes the user's choices into aset,
				// which job.print then uses.
				prserv = ServiceUI.printDialog(null,dialogX,dialogY,prservices,prservDflt,null,aset);
			}
		}

	
	/**
	 * Setzt die aktuellen ToolTips
	 * @param toolMitLabels boolean=true -> ToolTips mit Labels/Icons
	 */
	private void setToolTips(boolean toolMitLabels){
		if(toolMitLabels){
			helpButton.setToolTipText("Hilfe zum Drucken");
			prevButton.setToolTipText("Druckvorschau");
			pageButton.setToolTipText("Druckeigenschaften");
		}
		else{
			helpButton.setToolTipText(null);
			prevButton.setToolTipText(null);
			pageButton.setToolTipText(null);
		}
	}

	/**
	 * Setzt die aktuellen Bilder (Big oder Small)
	 * @param groessere_Icons boolean=true -> grosse Bilder
	 */
	private void setIcons(boolean groessere_Icons){
		// The flag comes from Einstellungen.getIcons: true loads the 24-pixel images, false the
		// 16-pixel ones, both found relative to the LoBeT class.
		if(groessere_Icons){
			helpButton.setIcon(new javax.swing.ImageIcon(LoBeT.class.getResource("icons/ContextualHelp24.gif")));
			prevButton.setIcon(new javax.swing.ImageIcon(LoBeT.class.getResource("icons/PrintPreview24.gif")));
			pageButton.setIcon(new javax.swing.ImageIcon(LoBeT.class.getResource("icons/PageSetup24.gif")));
		}
		else{
			helpButton.setIcon(new javax.swing.ImageIcon(LoBeT.class.getResource("icons/ContextualHelp16.gif")));
			prevButton.setIcon(new javax.swing.ImageIcon(LoBeT.class.getResource("icons/PrintPreview16.gif")));
			pageButton.setIcon(new javax.swing.ImageIcon(LoBeT.class.getResource("icons/PageSetup16.gif")));
		}
	}

	
	/*****************************************************************************
	 * printPrintServiceAttributesAndDockFlavors										 *
	 *	-> gibt auf den aktuellen output-Stream die Attribute und unterstuezte Dok- *
	 *	uemten-Typen (DockFlavors) des uebergebenen PrintServices aus           	 *
	 *****************************************************************************/
		private void printPrintServiceAttributesAndDocFlavors (PrintService serv) {
			String lastDT=null, dt ;
			
			Attribute[] attrs=serv.getAttributes().toArray() ;
			DocFlavor[] dfls=serv.getSupportedDocFlavors() ;
			
			// Nur verschiedene aufeinanderfolgende MimeTypen ausgeben
	
				// Eigene Attribute des PrintServices ausgeben
			if ( null!=attrs && 0<attrs.length) {
				for (int i=0; i<attrs.length; i++) {
					System.out.println("\t\t\tPrintService-Attribute["+i+"]: "+attrs[i].getName()+" = "+attrs[i]);
				}
			}
				// DocFlavors ausgeben, welche der PrintService unterstuent
			if ( null!=dfls && 0<dfls.length) {
				// The index printed is the original array position, even when an entry is skipped.
				for (int i=0; i<dfls.length; i++) {
					dt=dfls[i].getMimeType();
					// Skips only consecutive repeats: MIME types a, a, b, a print entries [0] a,
					// [2] b and [3] a.
					if ( null!=dt && !dt.equals(lastDT)) {
						System.out.println("\t\t\tPrintService-DocFlavor-Mime["+i+"]: "+dt);
					}
					lastDT=dt ;
				}
			}
		}
}
