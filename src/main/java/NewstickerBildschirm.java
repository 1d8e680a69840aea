/*
 * Shows a borderless window as wide as the screen that scrolls a news text, shows a countdown, or
 * both, over a Bildschirm or a DiaShow. Each constructor copies the settings from the Newsticker
 * through datenUbertragen, then starten either builds the window with create or, when both parts
 * are off, closes at once. create measures the font, places the window and prepares an off-screen
 * canvas. An outside loop then calls start for each frame; start redraws the canvas from the
 * elapsed time and hands it to the drawing component. close and ende notify whichever owner was
 * given.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.IllegalComponentStateException;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class NewstickerBildschirm extends JFrame {

	public static final long serialVersionUID = 1L;
	private Debug d = new Debug(true);


	private Newsticker nt;
	private LoBeT l;
	private Bildschirm b;
	private DiaShow dia;
	/**
	 * Reference interval in milliseconds for the scroll step; start scales the step by the real
	 * elapsed time divided by this value.
	 */
	private int warten = 50;
	private int maxFont = 200;
	private boolean maxFontSchon = false;
	private int hoehe;
	private int breite = 0;
	private boolean cd;
	private boolean ticker = false;
	private Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	private boolean neu = false;
	private Container content;
	private Graphics comp2d;
	private BufferedImage leinwand;
	private BufferedImage logoBild;
	private BildschirmZeichnen zeichnen;

	/**
	 * Screen size in pixels; the ticker window takes the full width, and the countdown is placed
	 * against both values.
	 */
	private int x = screen.width;
	private int y = screen.height;

	private int maxOber;
	private int maxUnter;
	private Graphics2D graphics2d;
	private FontMetrics metrics;
	private FontMetrics countdownMetrics;

	private Font font;
	private Font countdownFont;
	private int maxLength = 0; //Laenge der ganzen Schrift
	/**
	 * von starts as the screen width so create can start the text at the right edge; create then
	 * sets it to 0, the restart position after each pass.
	 */
	private int von = x;
	/**
	 * Set in create to minus the text width: once wo falls below it, the text has fully left the
	 * screen on the left.
	 */
	private int bis = 0;
	/**
	 * Current x of the text's left edge on the canvas.
	 */
	private int wo = von;
	private int speed;
	private int jetzt = 0;
	private int wann = 0;
	/**
	 * startzeit is the reference point for the countdown; weiterzeit holds the previous frame's
	 * time so start can measure the elapsed interval.
	 */
	private long startzeit;
	private long jetztzeit;
	private long weiterzeit;
	private long zeit;
	private long endzeit;
	private boolean cduhrzeit = false;

	/**
	 * Must run before starten, which decides from cd and ticker whether a window is built at all.
	 */
	private void datenUbertragen() {
		// Daten aus dem Newsticker ziehen
		cd =  nt.CDisEnabled();
		ticker = nt.TickerisEnabled();
		speed = nt.getSpeed();
		wann = 10000 / ((speed + 1) * 10) ;
		// One second is added because start ends once less than 1000 ms remain, so the window
		// closes only when the set countdown has fully run.
		zeit = nt.getCountdown() + 1000L;
		warten = nt.getMilli();
		cduhrzeit = nt.isUhrzeit();
		endzeit = nt.getEndzeit();
	}

	/**
	 * Variant for a Bildschirm; dia stays null, so close and ende notify only b.
	 */
	public NewstickerBildschirm(Bildschirm b, Newsticker nt , LoBeT l,
			boolean debug) {

		super("LoBeT-Newsticker");
		this.nt = nt;
		this.b = b;
		dia = null;
		datenUbertragen();
		this.d = new Debug(debug);
		this.l = l;
		starten();
	}

	/**
	 * Variant for a DiaShow; b stays null and the window stays hidden until starten shows it.
	 */
	public NewstickerBildschirm(DiaShow dia, Newsticker nt , LoBeT l,
			boolean debug) {

		setTitle("LoBeT-Newsticker");
		setVisible(false);
		this.nt = nt;
		b = null;
		this.dia = dia;
		datenUbertragen();
		this.d = new Debug(debug);
		this.l = l;
		starten();
	}

	/**
	 * With neither part enabled, nothing is created and zeichnen stays null; the owner is still
	 * told through close and ende.
	 */
	public void starten() {
		if (! cd && ! ticker) {
			close();
			ende();
		}
		else {
			create();
			setVisible(true);
		}

	}

	public void create() {
		d.out("Creation von Newsticker Beginn");
		// Undecorating is only allowed before the frame is displayable, so the check skips it in
		// that case and the catch covers the remaining failure.
		try {
			if (isDisplayable()) {
				System.err
						.println("Newsticker ist displayable und damit k\ufffdnnen wir es nicht umdekorieren...");
			} else {
				setUndecorated(true);
			}
		} catch (IllegalComponentStateException e) {
			System.err.println("Warnung: Konnte Fenster nicht undekoriert machen");
			e.printStackTrace();
		}

		breite = x;

		String fontName = Newsticker.fontNamen[nt.getFont()];
		String countdownFontName = Newsticker.fontNamen[nt.getCDFont()];
		d.out("Fontnamen: " + fontName + "-" + countdownFontName);
		int fontStyle = Font.PLAIN;
		int size = nt.getSize();
		d.out("org. Fontstring, fontBold, fontSize: " + fontName + " "
				+ fontStyle + " " + size);
		font = new Font(fontName, fontStyle, size);
		countdownFont = new Font(countdownFontName, fontStyle, size);

		metrics = getFontMetrics(font);
		countdownMetrics = getFontMetrics(countdownFont);
		// hoehe is the full line height; text is drawn on the baseline hoehe - maxUnter so that
		// descenders still fit in the canvas.
		hoehe = metrics.getHeight();
		maxOber = metrics.getMaxAscent();
		maxUnter = metrics.getMaxDescent();
		maxLength = metrics.stringWidth(nt.getText());
		// Example: screen width 1920 and text width 3000 give wo = 1920, bis = -3000 and von = 0,
		// so the text enters from the right edge and later restarts at 0.
		bis = -1 * maxLength;
		wo = von;
		von = 0 ;

		// Only the vertical position depends on the setting. Example with screen height 1080,
		// hoehe 40 and maxUnter 10: middle gives (1080 - 50) / 2 = 515 and bottom gives 1030.
		int locx = 0;
		int locy = 0;
		switch ( nt.getPosition() ) {
			case Newsticker.ObenLinks:		 locy = 0;
				break;
			case Newsticker.ObenRechts:		 locy = 0;
				break;
			case Newsticker.MittigLinks:	 locy = ( y - (hoehe + maxUnter) ) / 2;
				break;
			case Newsticker.MittigRechts:	 locy = ( y - (hoehe + maxUnter) ) / 2;
				break;
			case Newsticker.UntenLinks:	 locy = y - (hoehe + maxUnter) ;
				break;
			case Newsticker.UntenRechts:	 locy = y - (hoehe + maxUnter);
		}
		setLocation(locx, locy);

		d.out("Höhe: " + hoehe + " Breite: " + breite + " MaxOber: " + maxOber
				+ " MaxUnter: " + maxUnter);

		/* Bild anlegen */
		leinwand = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);

		// Farbeinstellungen
		graphics2d = leinwand.createGraphics();
		graphics2d.setBackground(nt.getHinterFarbe());
		graphics2d.setColor(nt.getHinterFarbe());
		// The first fill also covers the descent area below the line height.
		graphics2d.fillRect(0, 0, breite, hoehe + maxUnter);
		graphics2d.setColor(nt.getTextFarbe());
		graphics2d.setFont(font);

		setSize(new Dimension(breite, hoehe));
		zeichnen = new BildschirmZeichnen(breite, hoehe, l);


		setResizable(false);
		setFocusableWindowState(false); // die Tasten bleiben beim Bildschirm bzw. der Diashow
		content = getContentPane();
		content.add(zeichnen);

		d.out("Ausgabe Newsticker");
		zeichnen.maleBild(leinwand);

		repaint();

		// The window can't be closed by the user; only close and ende end it.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		// Both times are set to now, so the first frame moves the text by about zero and the
		// countdown counts from this moment.
		startzeit = System.currentTimeMillis();
		weiterzeit = System.currentTimeMillis();

		d.out("Creation von Newsticker Ende");
	} // create


	/**
	 * Releases the drawing component and canvas only if create ran, then asks the owner to blank
	 * its screen; ende has to follow to hide and dispose the window.
	 */
	public void close() {
		if (null != zeichnen) { // ohne Newsticker und Countdown wurde nichts angelegt
			zeichnen.close();
			leinwand.flush();
		}
		d.out("Newsticker: Wir haben geschlossen");
		if (null != b ) {b.schwarzBlenden();}
		if (null != dia ) {dia.schwarzBlenden();}

	}

	/**
	 * Hides the frame, tells the owner through NewstickerEnde(true) that the ticker has finished,
	 * then disposes the frame.
	 */
	public void ende() {
		setVisible(false);
		if (null != b ) {b.NewstickerEnde(true);}
		if (null != dia ) {dia.NewstickerEnde(true);}
		dispose();
		d.out("Newsticker: Wir haben beendet");
	}

	/**
	 * Returns neu, which only veraendert sets to true.
	 */
	public boolean getNew() {
		return neu;
	} // getNew

	private boolean veraendert() {
		neu = true;
		return neu;
	} // veraendert

	/**
	 * Called once per frame. Example: speed 3 gives step 10; with 100 ms since the last frame and
	 * warten 50, the text moves 10 * 100 / 50 = 20 pixels left, so its pace doesn't depend on how
	 * often start is called.
	 */
	public void start() {
		jetztzeit = System.currentTimeMillis();
		long durchlauf = jetztzeit - weiterzeit;
		weiterzeit = System.currentTimeMillis();
		String zahl2 = "";
		String zahl3 = "";
		String zahl4 = "";
		if (ticker) {
		    graphics2d.setFont(font);

			wo  -=  ((int) (speedStep( speed ) * durchlauf / warten)) ;
		    if (wo < bis) {wo = von;}

		    graphics2d.setColor(nt.getHinterFarbe());
		    graphics2d.fillRect(0, 0, breite, hoehe );
		    graphics2d.setColor(nt.getTextFarbe());
		    graphics2d.drawString(nt.getText(), wo,(hoehe - maxUnter ) );
			// A second copy trails at wo + maxLength once the first copy's right end is inside the
			// screen; when wo passes bis, that copy has reached x 0, which is where the reset puts
			// the text, so the loop runs on without a jump.
			if (wo < bis + x) {
				// wenn der erste String rechts aus dem Bild ist, dann Text
				// nachziehen
				graphics2d.drawString(nt.getText(), wo + maxLength,
						(hoehe - maxUnter));
			} // if
		} // if
		if ( cd ) {
		    // Remaining milliseconds; with cduhrzeit the countdown runs to the absolute end time
		    // endzeit instead of the start time plus the duration.
		    long cd =  startzeit + zeit - jetztzeit;
		    if (cduhrzeit) {
		    	cd = (endzeit) - jetztzeit;
		    }
		    if (cd < 1000) {
		    	close();
		    	ende();
		    }
		    // Example: 3,725,000 ms give 1 hour, 2 minutes and 5 seconds, shown as 1:02:05; under
		    // one hour only minutes and seconds are shown, as in 02:05.
		    int stunden = (int) cd / (1000 * 60 * 60);
			int minuten = (int) (cd - (1000 * 60 * 60 * stunden))
					/ (1000 * 60);
			int sekunden = (int) (cd - (1000 * 60 * 60 * stunden)
					- (1000 * 60 * minuten)) / 1000;

			if (sekunden < 10) {
				zahl4 = "0" + sekunden;
			} else {
				zahl4 = "" + sekunden;
			}
			if (minuten < 10) {
				zahl3 = "0" + minuten;
			} else {
				zahl3 = "" + minuten;
			}
			zahl2 = "" + stunden;
			String auszugeben;
			if (stunden > 0) {
				auszugeben = (zahl2 + ":" + zahl3 + ":" + zahl4);
			} else {
				auszugeben = (zahl3 + ":" + zahl4);
			}
			graphics2d.setFont(countdownFont);
			int laenge = countdownMetrics.stringWidth(auszugeben);
			int w = 0;
			int h = 0;


			// With the ticker, the countdown is drawn over it at the left or right edge of the
			// same canvas on its own background box.
			if (ticker) {
				switch ( nt.getPosition() ) {
					case Newsticker.ObenLinks:		 	w = 0;
						break;
					case Newsticker.ObenRechts:		 	w =  x - laenge;
						break;
					case Newsticker.MittigLinks:	 	w =  0;
						break;
					case Newsticker.MittigRechts:	 	w =  x - laenge;
						break;
					case Newsticker.UntenLinks:	 	w =  0;
						break;
					case Newsticker.UntenRechts:		w =  x - laenge;
				}

				graphics2d.setColor(nt.getHinterFarbe());
				graphics2d.fillRect(w,0,laenge + w, hoehe + maxUnter);
				graphics2d.setColor(nt.getTextFarbe());
				graphics2d
						.drawString(auszugeben, w, (hoehe - maxUnter));
			} else {
				// Without the ticker, the window shrinks to the countdown text and is moved with
				// setBounds; the middle settings also center it horizontally, e.g. width 1920 and
				// text width 200 give w = 860.
				switch ( nt.getPosition() ) {
					case Newsticker.ObenLinks:		 	w = 0;	h = 0;
						break;
					case Newsticker.ObenRechts:		 	w = x - laenge;  h = 0;
						break;
					case Newsticker.MittigLinks:	 	w =  ( x - laenge ) / 2;  h = ( y - (hoehe + maxUnter) ) / 2;
						break;
					case Newsticker.MittigRechts:	 	w =  ( x - laenge ) / 2; h = ( y - (hoehe + maxUnter) ) / 2;
						break;
					case Newsticker.UntenLinks:	 	w =  0;	h = y - (hoehe + maxUnter);
						break;
					case Newsticker.UntenRechts:	 	w = x - laenge;	h = y - (hoehe + maxUnter);
				}
				graphics2d.setColor(nt.getHinterFarbe());
				graphics2d.fillRect(0, 0, w + laenge, hoehe + maxUnter);
				graphics2d.setColor(nt.getTextFarbe());
				// Drawn at canvas x 0, because the window itself is moved to the position.
				graphics2d.drawString(auszugeben, 0,
						(hoehe - maxUnter));
				setBounds(w, h, laenge, hoehe);
			} // else
		} // if
		// The finished canvas is handed to the drawing component each frame and the frame is
		// repainted.
		zeichnen.maleBild(leinwand);
		repaint();
	} // start

	private void OK() {
		d.out("Die Returntaste wurde gedrückt!");
		d.out("Die Zusatzzahl: ");
	}

	/**
	 * Maps speed settings 0 to 7 to pixels per warten interval, from 1 up to 100; any other value
	 * moves 1 pixel.
	 */
	private int speedStep( int speed ) {
		switch ( speed ) {
			case 0 : return 1;
			case 1 : return 2;
			case 2 : return 5;
			case 3 : return 10;
			case 4 : return 30;
			case 5 : return 50;
			case 6 : return 80;
			case 7 : return 100;
			default : return 1;
	    }
	}




} // class
