/*
 * Holds the settings of a news ticker and countdown as one serializable object: ticker text,
 * character size, speed per tick, tick interval, colours, two font indexes into fontNamen, screen
 * position and an optional end time of day. Most accessors simply store and return fields.
 * setPosition, setFont and setCDFont ignore values outside their range, and getEndzeit turns the
 * stored end time into an absolute time in milliseconds.
 */
import java.awt.Color;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Newsticker implements Serializable {

	public static final long serialVersionUID = 1L;

	private String text; // Tickertext
	private long countdown; // Counter
	private int size; // durchschnittliche Zeichengröße
	private int speed; // Pixel/Tick - Vorschub
	private boolean cd; // Counter benutzen
	private boolean tick; // Tickertext benutzen
	private boolean fenster; // Fenster benutzen
	private Color tFarbe; // Textfarbe
	private Color hFarbe; // Hintergrundbildschirmfarbe
	private int milli; // Takt des Zeichenabgleichs

	/**
	 * End time of day used when uhrzeitnt is set; setUhrzeit writes all four together without
	 * range checks.
	 */
	private boolean uhrzeitnt = false;
	private int uhrzeitstunde = 0;
	private int uhrzeitMinute = 0;
	private int uhrzeitSekunde = 0;

	// Position des Newstickers
	private int position;

	/**
	 * Valid positions run from 0 to 5, the range setPosition accepts.
	 */
	public static final int ObenLinks = 0;
	public static final int ObenRechts = 1;
	public static final int MittigLinks = 2;
	public static final int MittigRechts = 3;
	public static final int UntenLinks = 4;
	public static final int UntenRechts = 5;

	/**
	 * font and CDfont index this array, so they must stay between 0 and 5.
	 */
	public static final String fontNamen[] = { "Dialog", "DialogInput", "Monospaced", "SansSerif", "Serif", "Symbol" };

	private int font;
	private int CDfont;

	/**
	 * Defaults are white text on black, font index 3, countdown font index 0 and a 50 ms tick;
	 * position keeps its field default 0, top left.
	 */
	public Newsticker() {

		text = "";
		countdown = 0;
		size = 30;
		speed = 3;
		cd = false;
		tick = true;
		fenster = true;

		hFarbe = new Color(0, 0, 0);
		tFarbe = new Color(255, 255, 255);
		font = 3;
		CDfont = 0;
		milli = 50;
	}

	/**
	 * Unlike the default constructor, this one sets no colours, leaves fenster false, and stores
	 * pos and the font indexes without the range checks of the setters.
	 */
	public Newsticker(String text, long countdown, int size, int speed,
			boolean cd, boolean tick, int pos, int font, int CDfont, int milli) {
		this.text = text;
		this.countdown = countdown;
		this.size = size;
		this.speed = speed;
		this.cd = cd;
		this.tick = tick;
		this.position = pos;
		this.font = font;
		this.CDfont = CDfont;
		this.milli = milli;
	}

	/** setter und Getter***/
	
	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public long getCountdown() {
		return countdown;
	}

	public void setCountdown(long countdown) {
		this.countdown = countdown;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public boolean CDisEnabled() {
		return cd;
	}

	public void CDsetEnabled(boolean cd) {
		this.cd = cd;
	}

	public boolean TickerisEnabled() {
		return tick;
	}

	public void TickersetEnabled(boolean tick) {
		this.tick = tick;
	}

	public boolean getWindow() {
		return fenster;
	}

	public void setWindow(boolean fenster) {
		this.fenster = fenster;
	}

	public int getPosition() {
		return this.position;
	}

	public void setPosition(int position) {
		// An out-of-range value is ignored and the previous position kept.
		if (position >= ObenLinks && position <= UntenRechts)
			this.position = position;
	}

	public void setTextFarbe(Color c) {
		this.tFarbe = c;
	}

	public Color getTextFarbe() {
		return this.tFarbe;
	}

	public void setHinterFarbe(Color c) {
		this.hFarbe = c;
	}

	public Color getHinterFarbe() {
		return this.hFarbe;
	}

	public void setFont(int art) {
		if (art >= 0 && art < fontNamen.length)
			this.font = art;
	}

	public int getFont() {
		return this.font;
	}

	public void setCDFont(int art) {
		if (art >= 0 && art < fontNamen.length)
			this.CDfont = art;
	}

	public int getCDFont() {
		return this.CDfont;
	}

	public void setMilli(int milli) {
		this.milli = milli;
	}

	public int getMilli() {
		return this.milli;
	}

	public void setUhrzeit(boolean nt, int stunde, int minute, int sekunde) {
		this.uhrzeitnt = nt;
		this.uhrzeitstunde = stunde;
		this.uhrzeitMinute = minute;
		this.uhrzeitSekunde = sekunde;
	}

	
	/**
	 * Berechnet aus der Endzeit(Uhrzeit) und der aktuellen Uhrzeit den
	 * Zeitpunkt der Endzeit in Millisekunden. Liegt die Endzeit heute schon
	 * zurück, wird ein Tag (86400000 Millisekunden = 24*60*60*1000) addiert.
	 * @return long (Zeitpunkt der Endzeit in Millisekunden)
	 */
	public long getEndzeit() {
		
	// Each field difference may be negative, and their sum is negative exactly when the end time
	// lies earlier today than now. Example: now 22:30:00, end 01:15:00 gives -21 h and -15 min,
	// -76500000 ms in all; adding one day gives now plus 9900000 ms, 2 h 45 min ahead.
	long endzeit=0;

	Calendar  zeit = new GregorianCalendar();
    Date heute=new Date();
    zeit.setTime(heute);
    int stundeaktuell=zeit.get(Calendar.HOUR_OF_DAY);
    int minuteaktuell=zeit.get(Calendar.MINUTE);
    int sekundeaktuell=zeit.get(Calendar.SECOND);
    int stundedifferenz=uhrzeitstunde-stundeaktuell;
    int minutedifferenz = uhrzeitMinute-minuteaktuell;
    int sekundedifferenz = uhrzeitSekunde-sekundeaktuell;
    // At most 23 hours apart, 82800000 ms, which fits in an int.
    int stundedifferenzInMilliSekunden=stundedifferenz*3600000;
    int minutedifferenzInMilliSekunden=minutedifferenz*60000;
    int sekundedifferenzInMilliSekunden=sekundedifferenz*1000;
    endzeit=stundedifferenzInMilliSekunden+ minutedifferenzInMilliSekunden +sekundedifferenzInMilliSekunden;
    // An end time equal to the current second sums to 0 and is taken as today, not tomorrow.
    if(endzeit < 0) {
    	endzeit= (heute.getTime() + stundedifferenzInMilliSekunden
    			+ minutedifferenzInMilliSekunden +sekundedifferenzInMilliSekunden + 86400000);
    }
    else
    {
      // heute.getTime includes the milliseconds of the current second, so the result carries them
      // as well.
      endzeit= (heute.getTime() + stundedifferenzInMilliSekunden
    	  + minutedifferenzInMilliSekunden +sekundedifferenzInMilliSekunden) ;
    }
		return endzeit;
	}

	public boolean isUhrzeit() {
		return this.uhrzeitnt;
	}

	public int getEndStunde() {
		return this.uhrzeitstunde;
	}

	public int getEndMinute() {
		return this.uhrzeitMinute;
	}
	
	public int getEndSekunde() {
		return this.uhrzeitSekunde;
	}
	
} // Newsticker
