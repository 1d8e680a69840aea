/*
 * An internal frame for printing. The user picks font sizes and fonts for headings and normal
 * text, chooses a print service and paper, previews the pages, and prints. The constructor fills
 * the combo boxes first, then loads the stored print settings into them, then builds the layout.
 * open(art) sets the kind of output, reloads the settings and renders a fresh preview. Button and
 * key events reach menuEvent and taste through the two adapter classes. Printing and preview both
 * write the combo choices back to the settings, build a LoBeTPrintableObject from typ and daten,
 * and use the shared attribute set aset; the service chosen in the print dialog is kept in prserv
 * and reused by later prints.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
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
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class PrinterPreviewGUI extends JInternalFrame {

	public static final long serialVersionUID = 1L;
	
	/*--------------------------------------------------------------------*/
	
	public final static int LIED          = 1;
	public final static int TEXT          = 2;
	public final static int LIEDLISTE     = 3;
	public final static int TEXTLISTE     = 4;
	public final static int AKTLISTE      = 5;
	public final static int ABLAUFPLAN    = 6;
	                            
	/*--------------------------------------------------------------------*/

	final String      sCrLf =System.getProperty("line.separator");
	final String      sPrintFile
	    = "PrintFile.ps";
	final String      sErrNoPrintService
	= sCrLf + "Es ist kein passender Print-Service installiert.";
	  
	/*---------------------------------------------*/

	private String       titel              = "";

	/*---------------------------------------------*/
	String               s2ndParm           = null;
	/**
	 * The Printable flavor means the job gets a Printable object, not a byte stream, and the
	 * service lookup below returns only services that accept it.
	 */
	DocFlavor            flavor             = DocFlavor.SERVICE_FORMATTED
			                                   .PRINTABLE;
	/**
	 * Shared print attributes: initGUI adds A4, the print dialog in pageSetup edits this set in
	 * place, drucken passes it to the job, and vorschau reads the paper size from it.
	 */
	PrintRequestAttributeSet aset           = new HashPrintRequestAttributeSet();
	/**
	 * The default service and the candidate list are looked up once, when the frame is created.
	 * Field initializers run in text order, so flavor and the still empty aset are ready here, and
	 * the A4 entry added later plays no part in this lookup.
	 */
	PrintService prservDflt                 = PrintServiceLookup
                                      	          .lookupDefaultPrintService();
	PrintService prservices[]               = PrintServiceLookup
                                      	          .lookupPrintServices(
                                      				  flavor, aset);
	/**
	 * The service chosen in the print dialog. It is null until pageSetup succeeds and is kept
	 * afterwards, so later prints skip the dialog.
	 */
	PrintService prserv                     = null;

	/*--------------------------------------------------------------------*/

	private Debug             d          = new Debug(false);
	private boolean           debug      = false;

/*------------------------------------------------------------------------*/

	private  JPanel               mainPanel          = new JPanel();
	private  JPanel               wasPanel           = new JPanel();
	private  JPanel               druckPanel         = new JPanel();
	/**
	 * One column with any number of rows and 10 pixels between them, so preview pages stack
	 * vertically inside the scroll pane.
	 */
	private  JPanel               seitenPanel        = new JPanel(new GridLayout(0,1,0,10));
	private  JScrollPane          vorschauPane       = new JScrollPane(seitenPanel);
	
	private  EmptyBorder          border5=new EmptyBorder(5,5,5,5);

	private  GridBagConstraints constraints;
	private  GridBagLayout      gridbag;
	
	private  JLabel               titelLabel         = new JLabel("Drucken");
	private  JLabel               uSchriftLabel      = new JLabel("Überschrift");
	private  JLabel               nSchriftLabel      = new JLabel("normal");
	private  JLabel               sSizeLabel         = new JLabel("Schriftgröße: ");
	private  JLabel               sArtLabel          = new JLabel("Schriftart: ");
	private  JLabel               leerLabel          = new JLabel("  ");
	
	private  JButton        okButton           = new JButton("Drucken");
	private  JButton        cancelButton       = new JButton("Abbrechen");
	private  JButton        aktuellButton      = new JButton("Aktuell-Liste hinzufügen");
	
	private  JButton        helpButton         = new JButton();
	private  JButton        pageButton         = new JButton();
	private  JButton        prevButton         = new JButton();
	
	private  JComboBox<String>   uFontSize          = new JComboBox<String>();
	private  JComboBox<String>    normalFontSize     = new JComboBox<String>();
	private  JComboBox<String>           uFontArt           = new JComboBox<String>();
	private  JComboBox<String>           normalFontArt      = new JComboBox<String>();
	
	private  Daten                daten              = null;
	private  LoBeT                lobet              = null;
	private  Einstellungen       einstellungen      = null;

	/**
	 * Kind of output, one of the constants above, set by open() and handed to
	 * LoBeTPrintableObject. It stays 0 until open() runs, so the first init() shows the general
	 * title.
	 */
	private int typ;
	
	/*--------------------------------------------------------------------*/
	// Konstruktor
	
	public PrinterPreviewGUI(LoBeT lobet, Daten daten, boolean debug) {
		
		d=new Debug(debug);
		this.debug=debug;
		this.setTitle("Drucken");

		this.daten=daten;
		// einstellungen must be set before initGUI, which reads the icon and tooltip flags from
		// it.
		this.einstellungen=daten.getEinstellungen();
		this.lobet=lobet;
		setBounds(0,0,480,400);
		// initGUI must run before init, because init selects combo indices and
		// JComboBox.setSelectedIndex throws IllegalArgumentException on a still empty list.
		initGUI();
		init();
		create();
		this.setResizable(true);
		this.setMaximizable(true);
		this.setIconifiable(true);
		this.setClosable(true);
		this.setVisible(true);
	}
	
	/*--------------------------------------------------------------------*/

	public void init() {

		// The settings are fetched from daten again on every call, so open() and nachLaden() pick
		// up whatever object daten currently returns.
		einstellungen=daten.getEinstellungen();
		
		// Only LIED and ABLAUFPLAN get their own titles; every other kind, including 0 before the
		// first open(), gets the general one.
		switch(typ){
		case LIED:
			titelLabel.setText("Lied drucken");
			break;
		case ABLAUFPLAN:
			titelLabel.setText("Ablauf drucken");
			break;
		default:
			titelLabel.setText("Etwas drucken");
		}

		PrintSetupValues psv = einstellungen.getPrintSetupValues();

		// Sizes are stored as values 1 to 150 while list indices start at 0, hence the -1: size 12
		// selects index 11. Font kinds are stored as indices into TextEinstellungen.fontNamen and
		// used unchanged. A stored size above 150 makes setSelectedIndex throw, and size 0 leaves
		// the list with no selection.
		uFontSize.setSelectedIndex(psv.getUeberschriftFontSize()-1);
		normalFontSize.setSelectedIndex(psv.getNormalFontSize()-1);
		uFontArt.setSelectedIndex(psv.getUeberschriftFontArt());
		normalFontArt.setSelectedIndex(psv.getNormalFontArt());
	}

	/*--------------------------------------------------------------------*/

	public void initGUI() {

		// Each component gets its own adapter instance, and every one of them forwards to
		// menuEvent or taste on this frame.
		okButton          . addActionListener(new PrinterPreviewGUIActionAdapter(this));
		cancelButton      . addActionListener(new PrinterPreviewGUIActionAdapter(this));
		helpButton        . addActionListener(new PrinterPreviewGUIActionAdapter(this));
		prevButton        . addActionListener(new PrinterPreviewGUIActionAdapter(this));
        pageButton        . addActionListener(new PrinterPreviewGUIActionAdapter(this));
		okButton          . addKeyListener(new PrinterPreviewGUITastenAdapter(this));
		cancelButton      . addKeyListener(new PrinterPreviewGUITastenAdapter(this));
		helpButton        . addKeyListener(new PrinterPreviewGUITastenAdapter(this));
		prevButton        . addKeyListener(new PrinterPreviewGUITastenAdapter(this));
		pageButton        . addKeyListener(new PrinterPreviewGUITastenAdapter(this));
		uFontSize         . addKeyListener(new PrinterPreviewGUITastenAdapter(this));
		normalFontSize    . addKeyListener(new PrinterPreviewGUITastenAdapter(this));
		uFontArt          . addKeyListener(new PrinterPreviewGUITastenAdapter(this));
		normalFontArt     . addKeyListener(new PrinterPreviewGUITastenAdapter(this));
 	
		// Both size lists hold the strings "1" to "150", so index i stands for size i+1. The
		// defaults select 14 for headings and 12 for normal text until init loads the stored
		// values.
		for(int i=1;i<151;i++){
			uFontSize.addItem(""+i);
			normalFontSize.addItem(""+i);
		}
		uFontSize.setSelectedIndex(13);
		normalFontSize.setSelectedIndex(11);
		
		for(int i=0;i<TextEinstellungen.fontNamen.length;i++){
			uFontArt.addItem(TextEinstellungen.fontNamen[i]);
			normalFontArt.addItem(TextEinstellungen.fontNamen[i]);
		}
		// Index 4 needs at least five entries in TextEinstellungen.fontNamen; init later replaces
		// it with the stored choice.
		uFontArt.setSelectedIndex(4);
		normalFontArt.setSelectedIndex(4);

		// These calls use the boolean overloads: the icon flag picks 24- or 16-pixel images, and
		// the tooltip flag sets or clears the texts.
		this.setIcons(einstellungen.getIcons());
		this.setToolTips(einstellungen.getToolTips());
		this.RadioButtonsInit();

		// A4-Papier als Voreinstellung
		aset.add(MediaSizeName.ISO_A4);
	}
      
	/*--------------------------------------------------------------------*/
	
	public void create() {
		
		// Closing only hides the frame, so the same instance, with its chosen service and
		// attributes, can be shown again through open().
		this.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		
		// One GridBagLayout serves all three panels, and one constraints object is reused for
		// every component. setConstraints stores a copy, so later changes do not affect components
		// already placed.
		gridbag      = new GridBagLayout();
		constraints  = new GridBagConstraints();
		          
		mainPanel                              
		.setLayout(gridbag);
		wasPanel
		.setLayout(gridbag);
		druckPanel
		.setLayout(gridbag);
		
		//--------------------------------------------------------------------//

		constr(0,0,2,1);
		// constr sets only position and span, so fill is set again for every component; otherwise
		// it would carry over from the previous one.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(titelLabel,constraints);
		wasPanel.add(titelLabel);

		// Settings grid: row 0 holds the title across two columns. Row 1 holds the column headers
		// in columns 1 and 3, with the blank label as a spacer in column 2. Rows 2 and 3 hold a
		// caption in column 0 and the heading and normal choices in columns 1 and 3.
		constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(uSchriftLabel,constraints);
		wasPanel.add(uSchriftLabel);
		
		constr(2,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(leerLabel,constraints);
		wasPanel.add(leerLabel);

		constr(3,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(nSchriftLabel,constraints);
		wasPanel.add(nSchriftLabel);
		
		constr(0,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(sSizeLabel,constraints);
		wasPanel.add(sSizeLabel);

		constr(1,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(uFontSize,constraints);
		wasPanel.add(uFontSize);
		
		constr(3,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(normalFontSize,constraints);
		wasPanel.add(normalFontSize);
		
		constr(0,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(sArtLabel,constraints);
		wasPanel.add(sArtLabel);

		constr(1,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(uFontArt,constraints);
		wasPanel.add(uFontArt);
		
		constr(3,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(normalFontArt,constraints);
		wasPanel.add(normalFontArt);
		
		//--------------------------------------------------------------------//
		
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
        
		//--------------------------------------------------------------------//
		
		constr(0,0,2,4);
		// The settings panel spans columns 0 to 1 and rows 0 to 3 of mainPanel, and the tool
		// buttons sit beside it in column 2.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(wasPanel,constraints);
		mainPanel.add(wasPanel);
		
		constr(2,0,1,3);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(druckPanel,constraints);
		mainPanel.add(druckPanel);
		
		//--------------------------------------------------------------------//

        constr(1,4,1,1);
        // NONE keeps the print and cancel buttons at their natural size instead of stretching them
        // to their cells.
        constraints.fill=GridBagConstraints.NONE;
        gridbag.setConstraints(okButton,constraints);
		mainPanel.add(okButton);
			 		    
		constr(2,4,1,1);
        constraints.fill=GridBagConstraints.NONE;
        gridbag.setConstraints(cancelButton,constraints);
		mainPanel.add(cancelButton);

		constr(0,5,3,1);
		constraints.fill=GridBagConstraints.BOTH;
		// Only the preview gets weight, so when the frame is resized all extra width and height go
		// to the page images.
		constraints.weightx=constraints.weighty=1;
		gridbag.setConstraints(vorschauPane,constraints);
		mainPanel.add(vorschauPane);
		// pack() below uses this 640x480 size for the pane, because seitenPanel holds no pages yet
		// at this point.
		vorschauPane.setPreferredSize(new Dimension(640,480));
			 		    
		//--------------------------------------------------------------------//

		mainPanel.setBorder(new LineBorder(null,1));
		wasPanel .setBorder(new LineBorder(null,1));
		druckPanel.setBorder(new LineBorder(null,1));

		getContentPane().add(mainPanel);

		pack();
	}
	
	/*--------------------------------------------------------------------*/
	
	public void menuEvent(ActionEvent e) {
		// Sources are compared by identity against the five buttons, and events from any other
		// source are ignored. Help always requests Hilfe.S_ABLAUFPLAN, whatever kind is being
		// printed.
		Object obj = e.getSource();

		if       ( obj == okButton     )	    {
			drucken();
		} else if( obj == cancelButton     )
			close();
		else if( obj == helpButton         )	    {
			lobet.hilfe(Hilfe.S_ABLAUFPLAN);
		} else if( obj == pageButton       )	 	    {
			pageSetup();
		} else if( obj == prevButton       )	 	    {
			vorschau();
		}
	}
	
	/*--------------------------------------------------------------------*/
	// Taste wurde gedrückt
	
	public void taste(KeyEvent ke) {
		// Enter starts printing and Escape hides the frame, from any component that carries the
		// key adapter; all other keys do nothing.
		int k=ke.getKeyCode();
		
		switch(k){
		case(KeyEvent.VK_ENTER):
			d.out("Enter gedrückt!");
			drucken();
			break;
		case(KeyEvent.VK_ESCAPE):
			close();
			break;
		default:
			break;
		}
	}
	
	/*--------------------------------------------------------------------*/
	
	private void constr(int x,int y,int w,int h){
		// Sets only cell position and span on the shared constraints; fill, weights and anchor
		// keep whatever the previous call site left.
		constraints.gridx=x;
		constraints.gridy=y;
		constraints.gridwidth=w;
		constraints.gridheight=h;
	}

	/*--------------------------------------------------------------------*/
	
	private void drucken(){
		// bGedruckt becomes true only after pj.print returns without an exception, and only then
		// is the frame hidden.
		boolean bGedruckt  = false;
		
		try{
			// With no earlier page setup, the dialog is shown first. If the user cancels it or no
			// service exists, prserv stays null, the next block is skipped, and no dialog reports
			// this.
			if(null == prserv) {
				d.out("Kein PageSetup gemacht!");
				pageSetup();
			}
			if(null != prserv) {
				d.out("ASET: " + aset);

				d.out("Ausgewaehlter Print-Service:");
				d.out("\t\t\t" + prserv);
				printPrintServiceAttributesAndDocFlavors(prserv);
				System.out.print("create Printjob..");
				DocPrintJob pj = prserv.createPrintJob();

				// Saving happens before the job is printed, so the current combo choices are
				// stored even if printing then fails.
				werteSichern();

				// The third argument is the document attribute set, left empty; the content comes
				// from the printable built for typ and daten.
				SimpleDoc sdoc = new SimpleDoc(new LoBeTPrintableObject(typ,daten),flavor, null);

				d.out("Drucke");
			    pj.print(sdoc, aset);
			    d.out("Dingens ist erfolgreich gedruckt.");
			    bGedruckt  = true;
			}
		}
		catch (PrintException pe) {
			// Only PrintException is caught. The frame stays open for another try, and prserv
			// keeps the service that failed.
			System.err.println(pe);
			JOptionPane.showMessageDialog(this, "Der Druck ist fehlgeschlagen:\n" + pe.getMessage(), "Drucken", JOptionPane.ERROR_MESSAGE);
		}
		if(bGedruckt ){
			this.close();
		}
	}
	
	/*--------------------------------------------------------------------*/

	private void werteSichern() {
		// The inverse of init: list index i is stored as size i+1, so index 13 becomes 14, and
		// font indices are stored as they are.
		PrintSetupValues values=new PrintSetupValues(
				uFontSize.getSelectedIndex()+1,
				normalFontSize.getSelectedIndex()+1,
				uFontArt.getSelectedIndex(),
				normalFontArt.getSelectedIndex()
		);
		einstellungen.setPrintSetupValues(values);
	}

	/*--------------------------------------------------------------------*/
	// zeigt die Seiten, die drucken() druckt, auf dem Papier aus aset

	private void vorschau() {
		// Settings are saved first, exactly as before printing, so preview and print start from
		// the same stored values.
		werteSichern();
		LoBeTPrintableObject druck = new LoBeTPrintableObject(typ, daten);
		// aset holds the paper chosen in the print dialog, or the A4 default. Media that is not a
		// MediaSizeName, such as a tray, falls back to A4.
		Attribute media = aset.get(Media.class);
		MediaSize ms = media instanceof MediaSizeName
				? MediaSize.getMediaSizeForName((MediaSizeName) media) : MediaSize.ISO.A4;
		Paper papier = new Paper();
		// Paper size is in points, 72 per inch: A4 is about 8.27 x 11.69 inches, which gives about
		// 595 x 842 points.
		papier.setSize(ms.getX(MediaSize.INCH)*72, ms.getY(MediaSize.INCH)*72);
		// A fixed one-inch margin (72 points) on each side: on A4 the imageable area is about 451
		// x 698 points, starting at (72,72).
		papier.setImageableArea(72, 72, papier.getWidth()-144, papier.getHeight()-144);
		PageFormat format = new PageFormat();
		format.setPaper(papier);

		// Old pages are removed so each call shows only the current rendering.
		seitenPanel.removeAll();
		try {
			// Renders pages 0, 1, 2 and so on until the printable answers NO_SUCH_PAGE, and the
			// image made for that last call is dropped. Each image has one pixel per point, so A4
			// gives 595 x 841 pixels after the int casts.
			for(int i=0; ; i++) {
				BufferedImage seite = new BufferedImage((int) papier.getWidth(),
						(int) papier.getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics2D g = seite.createGraphics();
				// A TYPE_INT_RGB image starts black, so it is painted white first to look like
				// paper.
				g.setColor(Color.white);
				g.fillRect(0, 0, seite.getWidth(), seite.getHeight());
				if(Printable.NO_SUCH_PAGE == druck.print(g, format, i)) break;
				seitenPanel.add(new JLabel(new ImageIcon(seite)));
			}
		}
		catch (PrinterException pe) { System.err.println(pe); }
		// A PrinterException stops rendering but keeps the pages already added. revalidate and
		// repaint are needed because components changed inside a panel that may already be
		// showing.
		vorschauPane.revalidate();
		vorschauPane.repaint();
	}

	/*--------------------------------------------------------------------*/
	
	public void nachLaden() {
		// Reloads the title and combo choices from the current settings, dropping unsaved changes
		// in the lists.
		this.init();
	}
	
	/*--------------------------------------------------------------------*/
	// InternalFrame schließen
	
	public void close() {
		// Only hides the frame; prserv, aset and the preview pages remain for the next open().
		this.setVisible(false);
	}
	
	/*--------------------------------------------------------------------*/
	
	public void open(int art) {
		// typ is set before init so the title matches it. The frame is then restored from icon
		// state, moved to the top-left corner, shown, and given a fresh preview.
		typ=art;
		setVisible(false);
		init();
		try{
			// setIcon can be vetoed with a PropertyVetoException; the frame is shown afterwards
			// either way.
			this.setIcon(false);
		} catch(Exception ex){
			System.err.println("Fehler beim Deiconifizieren der EinstellungenGUI");
			JOptionPane.showMessageDialog(this,"Fehler beim deiconifizieren!","DeIconifizieren",JOptionPane.ERROR_MESSAGE);
		}
		this.setLocation(0,0);
		setVisible(true);
		vorschau();
	}
	
	/*--------------------------------------------------------------------*/

	private void setToolTips() {
		if (einstellungen.getToolTips()) {
		}
	}

	/*--------------------------------------------------------------------*/
	
	private void RadioButtonsInit() {
	}
	
	/*--------------------------------------------------------------------*/

	private void pageSetup() {
		int    iAuswahl = -1;

		/* ------------------------------------------------------------
		 * Falls keine PrintServices gefunden wurden, nur den
		 * Default-Printer verwenden.
		 */
		if(prservices == null  ||  0 >= prservices.length) {
				// If the lookup for the Printable flavor found nothing, only the default service
				// is offered, and prservices is replaced with it. With no default either, the
				// method returns and leaves prserv unchanged.
				if(prservDflt != null) {
					System.err.println("Nur Default-Printer, da lookupPrintServices fehlgeschlagen.");
					prservices = new PrintService[] {prservDflt};
				}
				else {
					System.err.println(sErrNoPrintService);
					return;
				}
		}

		d.out("Print-Services:");
		// The default entry is marked by reference comparison with prservDflt.
		for(int i=0; i < prservices.length; i++) {
			d.out("\t" + i + ":" + "\t" + prservices[i]
					+ (prservDflt != prservices[i] ? "" : " (Default)") );
		}

		if(0 <= iAuswahl  &&  iAuswahl < prservices.length) {
			prserv = prservices[iAuswahl];
		}
		else {
			// Der Dialog braucht einen Default aus der Liste oder null
			if(! Arrays.asList(prservices).contains(prservDflt))
				prservDflt = null;

			// The dialog opens at screen position (50,50) with no owner. It edits aset in place
			// with the user's paper and other choices and returns the chosen service, or null on
			// cancel, so a cancel also clears a service chosen earlier. A prservDflt missing from
			// the list was set to null above and stays null for later dialogs.
			prserv = ServiceUI.printDialog(null, 50, 50, prservices,
					prservDflt, null, aset);
		}
	}
	
	/*--------------------------------------------------------------------*/

	private void setToolTips(boolean ttt) {
		// A null text removes a tooltip, so false clears all three.
		if(ttt) {
			helpButton.setToolTipText("Hilfe zum Drucken");
			prevButton.setToolTipText("Druckvorschau");
			pageButton.setToolTipText("Druckeigenschaften");
		} else {
			helpButton.setToolTipText(null);
			prevButton.setToolTipText(null);
			pageButton.setToolTipText(null);
		}
	}
	
	/*--------------------------------------------------------------------*/
	
	private void setIcons(boolean icon) {
		// true picks 24-pixel images and false 16-pixel ones; the paths are resolved relative to
		// the LoBeT class.
		if(icon) {
			helpButton.setIcon(
				new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp24.gif")));
			prevButton.setIcon(
				new ImageIcon(LoBeT.class.getResource("icons/PrintPreview24.gif")));	
			pageButton.setIcon(
					new ImageIcon(LoBeT.class.getResource("icons/PageSetup24.gif")));
		}
		else {
			helpButton.setIcon(
					new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp16.gif")));
			prevButton.setIcon(
					new ImageIcon(LoBeT.class.getResource("icons/PrintPreview16.gif")));
			pageButton.setIcon(
					new ImageIcon(LoBeT.class.getResource("icons/PageSetup16.gif")));
		}
	}

	/*--------------------------------------------------------------------*/

    private void printPrintServiceAttributesAndDocFlavors(PrintService prs) {
        // Writes the service's attributes and supported MIME types to standard output regardless
        // of the debug flag; drucken calls it just before creating the job.
        String           sMimePre = null;
		Attribute        atts[]   = prs.getAttributes().toArray();
		DocFlavor docFlavors[]    = prs.getSupportedDocFlavors();

		if(null != atts  &&  0 < atts.length) { 
			for(int i=0; i < atts.length; i++) { 
		    	System.out.println("\t\t\tPrintService-Attribute[" + i + "]: " + atts[i].getName() + " = " + atts[i]); 
			}
		}
		if(null != docFlavors  &&  0 < docFlavors.length) { 
			for(int i=0; i < docFlavors.length; i++) {
			    String sMime = docFlavors[i].getMimeType();
		    	// sMimePre starts null, so the first non-null type is always printed and only runs
		    	// of equal neighbours collapse: text/plain, text/plain, image/gif prints entries 0
		    	// and 2.
		    	if(null != sMime  &&  ! sMime.equals(sMimePre))
		    		System.out.println("\t\t\tPrintService-DocFlavor-Mime[" + i + "]: " + sMime);
		    	sMimePre = sMime;  // aufeinanderfolgende Dubletten nicht ausgeben
			}
		}
    }
	
/*--------------------------------------------------------------------*/

}
