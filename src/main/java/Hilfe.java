/*
 * Shows one bundled HTML help page in a resizable internal frame and lets the user follow links
 * inside it. The constructor fixes the page through a page code, and initGUI maps that code to a
 * resource next to LoBeT and loads it into a read-only editor pane inside a scroll pane. An
 * HtmlViewHyperlinkAdapter sends link events back to htmlViewHyperlink, which loads clicked
 * targets into the same view. open deiconifies the frame and shows it again, and close reports the
 * frame to its LoBeT owner.
 */
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

public class Hilfe extends JInternalFrame {
	public static final long serialVersionUID = 1L;
	private JEditorPane htmlView=new JEditorPane();
	private JScrollPane sp;
	private String inhalt="";
	private URL url=null;
	private LoBeT l;

	/**
	 * Page code chosen at construction and read only by the switch in initGUI.
	 */
	private int was;
	
	public final static int S_INDEX=0;
	public final static int S_LIED=1;
	public final static int S_TEXT=2;
	public final static int S_BILD=3;
	public final static int S_AKT=4;
	public final static int S_SUCH=5;
	public final static int S_ABLAUFPLAN=6;
	public final static int S_PRINTER=7;
	public final static int S_OPTION=8;
	/**
	 * The three aliases share the value 8 with S_OPTION, so they all open option.html;
	 * S_OPTION_NT_2 is 9 and L_LIZENZ is 10.
	 */
	public final static int S_OPTION_L_1=S_OPTION;
	public final static int S_OPTION_L_2=S_OPTION;
	public final static int S_OPTION_NT_1=S_OPTION;
	public final static int S_OPTION_NT_2=S_OPTION+1;
	public final static int L_LIZENZ=S_OPTION_NT_2+1;

	public Hilfe(LoBeT lobet) {		
		l=lobet;
		
		was=S_INDEX;
		
	    initGUI();
	}
	public Hilfe(LoBeT lobet, int hilfeSeite) {		
		l=lobet;
		
		was=hilfeSeite;	
	    initGUI();
	}
	
	/**
	 * Only informs the LoBeT owner through noHelp, and only when one was given; the frame itself
	 * is not hidden here.
	 */
	public void close() {
		if (null!=l) l.noHelp(this);
	}
	
	public void initGUI() {
		setTitle("Hilfe");
		// With a null layout nothing follows the frame size, so the view and scroll pane get
		// explicit bounds here and again on each link click.
		this.getContentPane().setLayout(null);
		this.setSize(536, 414);	
		this.setResizable(true);
		this.setIconifiable(true);
		this.setMaximizable(true);
		this.setClosable(true);
		
		switch (was) {
		case S_LIED: url=LoBeT.class.getResource("doc/lied.html");
			break;
		case S_TEXT: url=LoBeT.class.getResource("doc/text.html");
			break;
		case S_BILD: url=LoBeT.class.getResource("doc/bild.html");
			break;
		case S_AKT: url=LoBeT.class.getResource("doc/akt.html");
			break;
		case S_SUCH: url=LoBeT.class.getResource("doc/such.html");
			break;
		case S_ABLAUFPLAN: url=LoBeT.class.getResource("doc/ablaufplan.html");
			break;
		case S_OPTION: url=LoBeT.class.getResource("doc/option.html");
			break;
		case S_OPTION_NT_2: url=LoBeT.class.getResource("doc/newsticker2.html");
			break;
		case L_LIZENZ: url=LoBeT.class.getResource("doc/gpl.html");
			break;
		// S_INDEX, S_PRINTER (7) and any code without a case, such as 42, end here.
		default: url=LoBeT.class.getResource("doc/index.html");
		}		
		
		try {
	    	htmlView.setPage(url);
	    }
	    catch (IOException e) {
	    	// A failed load is only printed to the console; the frame is still built and shown.
	    	System.out.println("Fehler beim Anzeigen der Seite: "+e);
	    }
		htmlView.setEditable(false);
		htmlView.setBounds(0,0,511,371);
		htmlView.addHyperlinkListener(new HtmlViewHyperlinkAdapter(this));
		
		sp=new JScrollPane(htmlView);
		sp.setBounds(0, 0, 511, 371);
		
		getContentPane().add(sp);			
		
		// pack recomputes the size from preferred sizes, so the fixed 536 by 414 size is set again
		// after it.
		pack();		
		this.setVisible(true);		
		this.setSize(536, 414);
	}

	void htmlViewHyperlink(HyperlinkEvent event){
		try {
			// Only clicks load a page; events for the mouse entering or leaving a link are
			// ignored.
			if (event.getEventType()==HyperlinkEvent.EventType.ACTIVATED) {
				// Fits view and scroll pane to the frame's current size minus 10 by 40 pixels,
				// e.g. a 536 by 414 frame gives 526 by 374.
				htmlView.setSize(this.getSize().width-10,this.getSize().height-40);
				sp.setSize(this.getSize().width-10,this.getSize().height-40);
				htmlView.setPage(event.getURL());
			}
		}
		catch (IOException e) {			
			System.out.println("Fehler bei Anzeigen der Seite: "+e);
		}
	}

	public void open() {
		// The frame stays hidden while it is deiconified; setIcon can throw a veto exception, and
		// after the error dialog the frame is still shown again.
		setVisible(false);
		try { setIcon(false); }
		catch (Exception e) {
			JOptionPane.showMessageDialog(this,"Fehler beim deiconifizieren!", "DeIconifizieren",JOptionPane.ERROR_MESSAGE);
		}
		setVisible(true);
	}
}
