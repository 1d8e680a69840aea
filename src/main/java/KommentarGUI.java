/*
 * Modal dialog for editing a song's credits, publisher, year and remarks. A constructor copies the
 * values into fields, create fills the text fields and lays them out on a grid, and setVisible
 * then blocks, since the dialog is modal, until close hides it. OK and Enter validate the year,
 * copy the edited text back only when veraendert finds a difference, and close; Cancel, Escape and
 * the close box just close. After the constructor returns, the caller reads the result with
 * getKommentar and learns through getNew whether anything changed.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class KommentarGUI extends JDialog {
	public static final long serialVersionUID = 1L;

	/**
	 * Held by reference: OK writes edited names into these Autor objects, so a Kommentar that
	 * supplied them sees the change as well.
	 */
	private Autor Liedmacher;

	private Autor Texter;
	private Autor Translater;
	private int CopyRight;
	private String sonstiges;
	private String verlag;

	private LoBeT l;
	private Debug d=new Debug(true);

	/**
	 * Shown in the dialog but never edited here; passed unchanged to getKommentar.
	 */
	private int version=0;
	/**
	 * Set to true by veraendert on the first detected change and never reset, so it tells whether
	 * any OK press took over edits.
	 */
	private boolean neu=false;

	private JPanel panel=new JPanel();
	private GridBagLayout gridbag=new GridBagLayout();
	private GridBagConstraints constraints=new GridBagConstraints();

	private JLabel melodie=new JLabel("Melodie:");
	private JLabel texter=new JLabel("Text:");
	private JLabel transl=new JLabel("Übersetzung:  ");
	private JLabel copy=new JLabel("Jahr:");
	private JLabel komson=new JLabel("Kommentare:  ");
	private JLabel vlg=new JLabel("Verlag:");
	private JLabel vorName=new JLabel("Vorname     ");
	private JLabel Name=new JLabel("Name");
	private JLabel leer=new JLabel(" ");
	private JLabel leer2=new JLabel(" ");
	private JLabel versionL=new JLabel("Version: ");

	private JTextField melVor=new JTextField();
	private JTextField melName=new JTextField();
	private JTextField textVor=new JTextField();
	private JTextField textName=new JTextField();
	private JTextField transVor=new JTextField();
	private JTextField transName=new JTextField();
	private JTextField vlgtxt=new JTextField();
	private JTextField jahrText=new JTextField();
	private JTextArea comments=new JTextArea(4,10);
	private JScrollPane sp;
	
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Abbrechen");


	/**
	 * The Autor arguments and both strings must be non-null: create reads the names, and
	 * veraendert calls equals on all of them.
	 */
	public KommentarGUI(LoBeT lobet, Autor liedmacher, Autor texter, Autor translater, int copyright, String sonst, String verlag, int vers) {
		super(lobet,"Kommentare",true);
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		l=lobet;
		Liedmacher=liedmacher;
		Texter=texter;
		Translater=translater;
		CopyRight=copyright;
		sonstiges=sonst;
		this.verlag=verlag;
		version=vers;
		
		create();
		getContentPane().add(panel);
		// The dialog is modal, so this call returns only after close hides it; the caller can then
		// read getKommentar.
		setVisible(true);		
	}

	public KommentarGUI(LoBeT lobet, Kommentar kommentar) {
		super(lobet,"Kommentare",true);
		l=lobet;
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		Liedmacher=kommentar.getLiedmacher();
		Texter=kommentar.getTexter();
		Translater=kommentar.getTranslater();
		CopyRight=kommentar.getJahr();
		sonstiges=kommentar.getSonstiges();
		verlag=kommentar.getVerlag();
		version=kommentar.getVersion();
		
		create();
		getContentPane().add(panel);
		setVisible(true);		
	}

	public void create() {
		Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
        // Places the 400 by 270 dialog at half the screen size minus 150 and 100; on a 1920 by
        // 1080 screen its corner lands at 810, 440.
        this.setBounds((screenSize.width/2)-150,(screenSize.height/2)-100,400,270);
        this.setResizable(false);
        panel.setLayout(gridbag);
        
        melVor.setText(Liedmacher.getVorname()); melName.setText(Liedmacher.getName());
        textVor.setText(Texter.getVorname()); textName.setText(Texter.getName());
        transVor.setText(Translater.getVorname()); transName.setText(Translater.getName());
		vlgtxt.setText(verlag);
		// An unset year shows as 0, which parses as a valid year.
		jahrText.setText(CopyRight+"");
		comments.setText(sonstiges);
		comments.setLineWrap(true);
		comments.setWrapStyleWord(true);
		comments.setTabSize(4);
		versionL.setText("Version: "+version);
        	
        // Each button and the window get their own adapter, all forwarding to this dialog; the
        // window one matters because closing is set to do nothing.
        okButton.addActionListener(new KommentarActionAdapter(this));
		cancelButton.addActionListener(new KommentarActionAdapter(this));
		addWindowListener(new KommentarActionAdapter(this));
				
        // One constraints object is reused for every cell; setConstraints stores a copy, and each
        // block resets all five fields so no value carries over from the previous cell. Row 0
        // holds the column headings above the first-name and name columns.
        constraints.gridx=1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(vorName,constraints);
		panel.add(vorName);

        constraints.gridx=2;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(Name,constraints);
		panel.add(Name);

        constraints.gridx=0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(melodie,constraints);
		panel.add(melodie);
				
		constraints.gridx=1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(melVor,constraints);
		panel.add(melVor);
		// Every input field and both buttons get a key adapter so that Enter and Escape work
		// wherever the focus is.
		melVor.addKeyListener(new KommentarTastenAdapter(this));
		
		constraints.gridx=2;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(melName,constraints);
		panel.add(melName);
		melName.addKeyListener(new KommentarTastenAdapter(this));
				
        constraints.gridx=0;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(texter,constraints);
		panel.add(texter);
				
		constraints.gridx=1;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(textVor,constraints);
		panel.add(textVor);
		textVor.addKeyListener(new KommentarTastenAdapter(this));
		
		constraints.gridx=2;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(textName,constraints);
		panel.add(textName);
		textName.addKeyListener(new KommentarTastenAdapter(this));
						
        constraints.gridx=0;
		constraints.gridy = 3;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(transl,constraints);
		panel.add(transl);
				
		constraints.gridx=1;
		constraints.gridy = 3;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(transVor,constraints);
		panel.add(transVor);
		transVor.addKeyListener(new KommentarTastenAdapter(this));
		
		constraints.gridx=2;
		constraints.gridy = 3;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(transName,constraints);
		panel.add(transName);
		transName.addKeyListener(new KommentarTastenAdapter(this));
				
        constraints.gridx=0;
		constraints.gridy = 4;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(copy,constraints);
		panel.add(copy);
								
		// Year, publisher and remarks span both name columns.
		constraints.gridx=1;
		constraints.gridy = 4;
		constraints.gridwidth = 2;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(jahrText,constraints);
		panel.add(jahrText);
		jahrText.addKeyListener(new KommentarTastenAdapter(this));
				
		constraints.gridx=0;
		constraints.gridy = 6;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(komson,constraints);
		panel.add(komson);
		comments.addKeyListener(new KommentarTastenAdapter(this));
		sp = new JScrollPane(comments);
		
		// The remarks scroll pane covers rows 6 to 9, which is why the first spacer sits in row
		// 10.
		constraints.gridx=1;
		constraints.gridy = 6;
		constraints.gridwidth = 2;
		constraints.gridheight =4;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(sp,constraints);
		panel.add(sp);

	    // Publisher goes in row 5, between year and remarks, although it is added after them; the
	    // position comes from gridy, not from the order of adding.
	    constraints.gridx=0;
		constraints.gridy = 5;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(vlg,constraints);
		panel.add(vlg);

	    constraints.gridx=1;
		constraints.gridy = 5;
		constraints.gridwidth = 2;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(vlgtxt,constraints);
		panel.add(vlgtxt);
		vlgtxt.addKeyListener(new KommentarTastenAdapter(this));
		
		// Empty labels in rows 10 and 12 leave a gap around the version line in row 11; the
		// buttons end up in row 13.
		constraints.gridx=0;
		constraints.gridy = 10;
		constraints.gridwidth = 3;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leer,constraints);
		panel.add(leer);
				
		constraints.gridx=1;
		constraints.gridy = 11;
		constraints.gridwidth = 2;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(versionL,constraints);
		panel.add(versionL);

		constraints.gridx=0;
		constraints.gridy = 12;
		constraints.gridwidth = 3;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leer2,constraints);
		panel.add(leer2);
	
		constraints.gridx=1;
		constraints.gridy = 13;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(okButton,constraints);
		panel.add(okButton);
		okButton.addKeyListener(new KommentarTastenAdapter(this));

		constraints.gridx=2;
		constraints.gridy = 13;
		constraints.gridwidth = 1;
		constraints.gridheight =1;
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(cancelButton,constraints);
		panel.add(cancelButton);
		cancelButton.addKeyListener(new KommentarTastenAdapter(this));
	}

	public void close() {
		// Only hides the dialog, which ends the modal wait in the constructor; the dialog is not
		// disposed and its fields keep their values.
		this.setVisible(false);
	}

	public void action(ActionEvent e) {
		Object evtObject = e.getSource();

		// Events from any other source are ignored.
		if(evtObject == okButton)
			OK();

		else if (evtObject == cancelButton)
			close();
	}

	public Kommentar getKommentar() {
		// Built from the dialog's fields, not from the text fields; after Cancel these are the
		// values given at construction.
		return new Kommentar(Liedmacher,Texter,Translater,CopyRight,sonstiges,verlag,version);
	}

	private void OK() {
		try {
			// rejects an invalid year before anything is taken over
			Integer.parseInt(jahrText.getText());
			// Without a change nothing is copied, but the dialog still closes.
			if (veraendert()) {
				Liedmacher.setVorname(melVor.getText()); Liedmacher.setName(melName.getText());
				Texter.setVorname(textVor.getText()); Texter.setName(textName.getText());
				Translater.setVorname(transVor.getText()); Translater.setName(transName.getText());
				verlag=vlgtxt.getText();
				sonstiges=comments.getText();
				// Cannot fail here, because the same text was parsed above.
				CopyRight=Integer.parseInt(jahrText.getText());
			} 
			close();
		}
		catch (NumberFormatException e) {
			// Reached for an empty year, letters or a padded value such as " 1999", since parseInt
			// does not trim; the dialog stays open and nothing is taken over.
			JOptionPane.showMessageDialog(this,"Keine gültige Jahreszahl eingegeben!", "Kommentar",JOptionPane.ERROR_MESSAGE);
		}
	}	

	public boolean getNew() {
		return neu;
	}
	
	/**
	 * Returns false only when all six fields match: each nested if passes on equality, and the
	 * innermost one compares the parsed year. Any mismatch falls through to the end, e.g. year
	 * text 2001 against a stored 2000, which sets neu and returns true.
	 */
	private boolean veraendert() {
		if ((Liedmacher.getVorname().equals(melVor.getText()))&&( Liedmacher.getName().equals(melName.getText()))) {
		if ((Texter.getVorname().equals(textVor.getText()))&& (Texter.getName().equals(textName.getText()))) {
		if (( Translater.getVorname().equals(transVor.getText()))&& (Translater.getName().equals(transName.getText()))) {
		if (verlag.equals(vlgtxt.getText())) {
		if (sonstiges.equals(comments.getText())) {
		try{ 
			int tmp=Integer.parseInt(jahrText.getText());
				if (tmp==CopyRight) return false;	
		    } catch (NumberFormatException e) {
		    	// An unparsable year counts as unchanged; OK has already rejected that case before
		    	// calling this.
		    	return false;
			    }
		}}}}}
		neu=true;
		return neu;
	}

	public void taste(KeyEvent e) {
		int code = e.getKeyCode();
		Object evtObject = e.getSource();
		
		switch (code) {
		// Enter submits from every registered component except the remarks area, where it stays a
		// line break in the text; that includes the Cancel button.
		case KeyEvent.VK_ENTER:
			if (evtObject!=comments) OK();
			break;
		// Escape closes without taking over any edits.
		case KeyEvent.VK_ESCAPE:
			close();
			break;
		}
	}
}
