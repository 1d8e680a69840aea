/*
 * A small frame showing a caption label above a progress bar that runs from 0 to max; it becomes
 * visible as soon as it is constructed. Callers move it forward with the progress overloads and
 * remove it with ende(), because the close button is disabled. Typ chooses the window icon: 0
 * gives the open icon, and any other value gives the save icon.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class ProgressBarNeu extends JFrame {
	public static final long serialVersionUID = 1L;
	private  JProgressBar       progressBar        = new JProgressBar();
	private  JLabel             laufzeitLabel      = new JLabel();
	private  String             titel              = "";
	/**
	 * Upper bound of the bar. Values above it are rejected by the progress methods, and setMax
	 * changes it later.
	 */
	private  int                max                = 100;
	private  int                x                  = 120;
	private  int                y                  = 120;
	/**
	 * Last value shown. It is shared by the overloads, so progress() continues from whatever value
	 * progress(int) set.
	 */
	private  int                now                = 0;
	private  int                Typ                = 1;
	private  ImageIcon          icon;

	public ProgressBarNeu(String titel, int max) {
		this.titel=titel;
		this.max=max;
		initGUI();
	}
	
	public ProgressBarNeu(int x,int y,String titel, int max) {
		this.titel=titel;
		this.max=max;
		this.x=x;
		this.y=y;
		initGUI();
	}

	public ProgressBarNeu(int x,int y,String titel, int max,int typ) {
		this.titel=titel;
		this.max=max;
		this.x=x;
		this.y=y;
		Typ=typ;
		initGUI();
	}
	
	private void initGUI(){
		this.setTitle(titel);
		// The window cannot be closed by the user; only ende() disposes it.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		if(0==Typ)
			icon=new ImageIcon(LoBeT.class.getResource("icons/Open16.gif"));
		else
			icon=new ImageIcon(LoBeT.class.getResource("icons/Save16.gif"));
			
		setIconImage(icon.getImage());
		GridBagLayout        layout                = new GridBagLayout();
		GridBagConstraints     gbc                 = null;
		
		getContentPane()                           . setLayout( layout );

		this.setSize(new Dimension(230, 100));
		this.setLocation(x,y);

		progressBar       . setMaximum         ( max );
		progressBar       . setBounds          ( new Rectangle( 27,35, 207, 27 ) );
		progressBar       . setStringPainted   ( true );
	
		laufzeitLabel     . setText            ( "Fortschritt:" );

		gbc             = makegbc(0,          0, 1, 1);
		gbc             . fill           =    GridBagConstraints.BOTH;
		gbc             . anchor         =    GridBagConstraints.WEST;
		layout          . setConstraints     ( laufzeitLabel, gbc );
		getContentPane().  add               ( laufzeitLabel );
		
		gbc             = makegbc(0,          1, 1, 1);
		gbc             . fill           =    GridBagConstraints.BOTH;
		gbc             . anchor         =    GridBagConstraints.WEST;
		layout          . setConstraints     ( progressBar, gbc );
		getContentPane().  add               ( progressBar );

		setVisible(true);
	}
	
	/**
	 * Values above max are ignored, leaving both bar and now unchanged: with max 100,
	 * progress(120) does nothing. Lower values, including negative ones, are accepted.
	 */
	public void progress(int pg){
		if(pg<=max){
			progressBar.setValue(pg);
			now=pg;
		}
	}

	public void progress(int pg,String h){
		if(pg<=max){
			progressBar.setValue(pg);
			now=pg;
			laufzeitLabel.setText(h);
		}
	}

	/**
	 * The text is skipped only when now exceeds max, which happens after setMax lowers max below
	 * it: with now 80, setMax(50) blocks further texts.
	 */
	public void progress(String h){
	
		if(now<=max){
			laufzeitLabel.setText(h);
		}
	}

	/**
	 * Steps by one and stops at max: with max 100 and now at 100, nothing changes.
	 */
	public void progress(){
		if(now<max){
			now+=1;
			progressBar.setValue(now);
		}
	}

	private GridBagConstraints makegbc(int x, int y,
			 							  int w, int h){
		// A fresh constraints object each time, with 5 pixels of inset on every side.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;  gbc.gridy = y;
		gbc.gridwidth = w;  gbc.gridheight = h;
		gbc.insets = new Insets (5, 5, 5, 5);
		return gbc;
	}

	public void ende(){
		this.dispose();
	}
	
	/**
	 * now is not clamped, so lowering max below it stops progress() and progress(String).
	 */
	public void setMax(int m){
		max=m;
		progressBar.setMaximum(max);
	}
	
	public void setIndeterminate(boolean flag){
		progressBar.setIndeterminate( flag );
	}
}
