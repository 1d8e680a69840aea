import java.awt.Color;
import java.io.Serializable;

/**
 * Meta Einstellungen für einen Text.
 * 
 */
public class TextEinstellungen implements Serializable { 	
	
  public static final long serialVersionUID=2;
	
  private Color texth;						//Farbe des Hintergrunds bei der TextAnzeige	
	private Color textf;							//Farbe des Textes bei der TextAnzeige
	private Color transf;							//Transcribtion Farbe
	private Color schattenf;							//Rahmen Farbe
	private int[] textsize = new int[FONTNUM];	//Wie groß soll die Schrift sein
	private boolean textKleiner = true;			//Bei der textAnzeige nur den Text anzeigen?
	private boolean textZeile = false;	  //Bei der Textanzeige nur die aktuelle Zeile anzeigen
	
  private boolean schattenZeile = false;							//Rahmen anzeigen?
	public static final String[] fontNamen = {"Dialog","DialogInput","Monospaced","SansSerif","Serif","Symbol"};
	public static final int FONTNUM = 5; 	//Anzahl von Texteinstellungen
	private int[] textfont = new int[FONTNUM];	//Welchen Font sollen wir benutzen
	private boolean[] textBold = new boolean[FONTNUM];	//Fett?
	private boolean[] textItalic = new boolean[FONTNUM];	//Kursiv?
	private boolean ganzText = true;
	private int zeilen = 1;
	private boolean anzeige = true;		//Soll die Einstellung für eine bestimmte Anzeige eingesetzt werden?
	
/**
 * Konstruktor
 *
 */
	public TextEinstellungen()
	{
		texth = new Color(0,0,0);			//Farbe des Hintergrunds bei der TextAnzeige	
		textf= new Color(255,255,255);		//Farbe des Textes bei der TextAnzeige
		transf= new Color(255,255,255);		//Transcribtion Farbe
		schattenf = new Color(0,0,0);		//Rahmen Farbe
  	for (int i = 0;i<FONTNUM;i++)
		  {
			  textsize[i] = 40;					//Wie groß soll die Schrift sein
        textfont[i] = 3;					//Welchen Font sollen wir benutzen
        textBold[i] = false;
        textItalic[i] = false;
		  }
		textsize[FONTNUM-1] = 0;
		textKleiner = true;
		textZeile = false;
        schattenZeile=false;

	}
	
/* ********************************************************************
   * Setzt den TextKleiner
	 * 
   * @param k TextKleiner
	 * 
   *********************************************************************** */
	public void setTextKleiner(boolean k)
	{
		textKleiner = k;
	}
	
/* ********************************************************************
   * Holt den TextKleiner
	 * 
   * @return TextKleiner
	 * 
   *********************************************************************** */
	public boolean getTextKleiner()
	{
		return textKleiner;
	}
	
/* ********************************************************************
   * Setzt den TextZeile
	 * 
   * @param z TextZeile
	 *************************************************************************** */
	public void setTextZeile(boolean z)
	{
		textZeile = z;
	}
	
/* ********************************************************************
   * Holt den TextZeile
	 * 
   * @return TextZeile
	 * 
   *********************************************************************** */
	public boolean getTextZeile()
	{
		return textZeile;
	}
		
/* ********************************************************************
   * Holt die TextH (Textfarbe Hintergrund) Variable
	 * 
   * @return die TextH (Textfarbe Hintergrund) Variable
	 * 
   *********************************************************************** */
	public Color getTextH()
	{
		return texth;
	}
	
/* ********************************************************************
   * Setzt die TextH (Textfarbe Hintergrund) Variable
	 * 
   * @param h Textfarbe
	 * 
   *********************************************************************** */
	public void setTextH(Color h)
	{
		texth = h;
	}
	
/* ********************************************************************
   * Holt die TextF (Textfarbe Vordergrund) Variable
	 * 
   * @return die TextF (Textfarbe Vordergrund) Variable
	 * 
   *********************************************************************** */
	public Color getTextF()
	{
		return textf;
	}
	
/* ********************************************************************
   * Setzt die TextF (Textfarbe Vordergrund) Variable
	 * 
   * @param f Textfarbe
	 * 
   *********************************************************************** */
	public void setTextF(Color f)
	{
		textf = f;
	}
	
/* ********************************************************************
   * Holt die TransF Variable
	 * 
   * @return Transcriptionsfarbe
	 * 
   *********************************************************************** */
	public Color getTransF()
	{
		return transf;
	}
	
/* ********************************************************************
   * Setzt die TransF (Transcriptionsfarbe) Variable
	 * 
   * @param trf Transcriptionsfarbe
	 * 
   *********************************************************************** */
  public void setTransF(Color trf)
  {
    transf = trf;
  }

	/* ********************************************************************
	 * Holt den Font
	 * 
	 * @return den Font
	 * 
	 *********************************************************************** */
		public int getTextFont(int i)
		{
			if (i >=0 && i < FONTNUM)
		    return textfont[i];
			else
				return 0;
		}
	
	  /* ********************************************************************
	   * Setzt den Font
	   * 
	   * @param f Font
	   * 
	   * ********************************************************************* */
    public void setTextFont(int i, int f)
		{
			if (i >= 0 && i < FONTNUM && f >= 0 && f < fontNamen.length)
			  textfont[i] = f;
		}
	
	/* ********************************************************************
	   * Holt die TextSize (Textgröße)
		 * 
	   * @return 	die TextSize (Textgröße)
		 * 
	   *********************************************************************** */
  	public int getTextSize(int i)
		{
	    if (i >=0 && i < FONTNUM)
	      return textsize[i];
			else
				return 0;
		}
	
	  /* ********************************************************************
	   * Setzt die TextSize (Textgröße)
		 * 
	   * @param size Textgröße
		 * 
	   *********************************************************************** */
		public void setFontSize(int i,int size)
		{
			if (i >=0 && i < FONTNUM && size > 0 && size < 151)
			  textsize[i] = size;
		}
	
	  /* ********************************************************************
	   * Fragt TextBold (Bold) ab...
		 * 
	   * @return ob der Text bold ist.
		 * 
	   *********************************************************************** */
		public boolean getTextBold(int i)
		{
			if (i >=0 && i < FONTNUM)
        return textBold[i];
			else
				return false;
		}
	
		/* ********************************************************************
		 * 
		 * Fragt TextItalic ab...
		 * 
		 * @return 	den Wert von TextItalic => true -> Ja;
		 * 
		 *********************************************************************** */
		public boolean getTextItalic(int i)
		{
			if (i >=0 && i < FONTNUM)
        return textItalic[i];
			else
				return false;
		}
	
		/* ********************************************************************
		 * 
		 * Setzt TextBold ob der Text fett gedruck ist
		 * 
		 * @param c
		 * 
		 *********************************************************************** */
		public void setBold(int i,boolean c)
		{
			if (i >=0 && i < FONTNUM)
  			textBold[i] = c;
		}
	
		  /* ********************************************************************
		   * Setzt TextItalic ob der Text kursiv geschrieben wird
			 * 
		   * @param c
			 * 
		   *********************************************************************** */
		  public void setItalic(int i,boolean c)
			{
				if (i >=0 && i < FONTNUM)
				  textItalic[i] = c;
			}
	
		  /* ********************************************************************
		   * Soll der ganze Text angezeigt werden
			 * 
		   * @param c also true wenn der komplette Text angegezeigt werden soll
			 * 
		   *********************************************************************** */
		  public void setGanzenText(boolean c)
			{
				ganzText = c;
			}
	
		  /* ********************************************************************
		   * Wird der ganze Text angezeigt
			 * 
		   * @return also true wenn der komplette Text angegezeigt werden soll
			 * 
		   *********************************************************************** */
			public boolean getGanzenText()
			{
				return ganzText;
			}
	
		  /* ********************************************************************
		   * Setzt die Zeilenanzahl
			 * 
		   * @param c mögliche Zeilenanzahl
			 * 
		   *********************************************************************** */
		  public void setZeilenAnzahl(int c)
			{
				zeilen = c;
			}
	
		  /* ********************************************************************
		   * Gibt die Zeilenanzahl zurück
			 * 
		   * @return mögliche Zeilenanzahl
			 * 
		   *********************************************************************** */
			 public int getZeilenAnzahl()
			{
				return zeilen;
			}
			 
		   /* ********************************************************************
		    * Setzt Anzeige
			  * 
		    * @param c Anzeigen Variable
			  * 
		    *********************************************************************** */
		   public void setAnzeige(boolean c)
		   {
			   anzeige = c;
		   }
		   
		   /* ********************************************************************
		    * Gibt anzeige zurück
			  * 
		    * @return Anzeigen Variable
			  * 
		    *********************************************************************** */
		   public boolean getAnzeige()
		   {
			   return anzeige;
		   }
		
    /**
     * @return ob der Rahmen angezeigt wird
     */
    public boolean getRahmen() {
        return schattenZeile;
    }

    /**
     * @param schatten ob der Rahmen angezeigt werden soll
     */
    public void setRahmen(boolean schatten) {
        this.schattenZeile = schatten;
    }

    /**
     * @return die Rahmenfarbe
     */
    public Color getRahmenFarbe() {
        return schattenf;
    }

    /**
     * @param schatten die Rahmenfarbe
     */
    public void setRahmenFarbe(Color schatten) {
        this.schattenf = schatten;
    }
} //End from Class TextEinstellungen
