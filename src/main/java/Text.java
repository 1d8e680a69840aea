import java.io.Serializable;
import java.util.Vector;

/**
 * Klasse zum Speichern eines Textes mit seinen Einstellungen. 
 * Diese müssen vom Formtyp, z.B. Lied, abgeleitet werden.
 * 
 */		
public class Text implements Serializable {

  public static final long serialVersionUID=2;
	
	private int max = 1;										//Anzahl der Strophen
	private Vector<Strophe> strophen;								//Stophen
	private int aS = 1;												//aktuelle Strophe
	private Strophe strophe;									//Aktuelle Strophe
  private transient int oldFont = -1;				//Gibt an um welchen Font es sich handelt, also welche Variable jetzt behandelt wird!
	private int version=0;
	private String titel;
	private Kommentar kommentar;								//Das Kommentarfeld
	private TextEinstellungen textE;							//Einstellungen zum Text
	
  /**
   * Konstruktor, der einen Text mit einer leeren Strophe erzeugt.
   *
   */
	public Text()										
	{
		strophen = new Vector<Strophe>(1,1);   //Vector für eine Strophe erzeugen
		strophe = new Strophe();							//Eine leere Strophe!!
		strophen.add(strophe);        //Erzeugen 
		kommentar = new Kommentar();          //Kommentar
		titel = "";                   //Titel
    textE = new TextEinstellungen();              //Textetinstellungen neu initierieren
	}
	
  /**
   * Setzen des Titel
   * @param titel
   */
	public void setTitel(String titel)
	{
		this.titel = titel;
	}
	
  /**
   * Ermitteln des Titels
   * 
   * @return Titel
   */
	public String getTitel()
	{
		return titel;
	}
	
  /**
   * Ermitteln der aktuellen Strophe.
   * 
   * @return Aktuelle Strophe
   */
	public int getAktText()
	{
		return aS;
	}
	
  /**
   * Setzen der aktuellen Strophe.
   * 
   * @param aS Aktuelle Strophe
   */
	public void setAktText(int aS)
	{
		if (aS > 0 && aS <= max)
		{
			this.aS = aS;
		}
	}
	
  /**
   * Ermittelt die aktuelle Strophe.
   * 
   * @return Aktuelle Strophe
   */
	public Strophe getText()
	{
		return strophen.get(aS-1);
	}
	
  /**
   * Ermittelt die nächste Strophe. Ist diese Strophe bereits die letze
   * so bleibt diese auch die letzte.
   * 
   * @return Nächste Strophe.
   */
	public Strophe getNextText()
	{
		if (aS == max)
			return getText();
		else
		{
			aS++;
			return strophen.get(aS-1);
		}
	}
	
  /**
   * Ermittelt die vorhergehende Strophe. Ist diese Strophe bereits die
   * erste, so bleibt diese auch die erste.
   * 
   * @return Vorherige Strophe
   */
	public Strophe getVorText()
	{
		if (aS == 1)
			return getText();
		else
		{
			aS--;
			return strophen.get(aS-1);
		}
	}
	
  /**
   * Hängt die übergebene Strophe am Ende an und macht sie zur aktuellen
   * Strophe.
   * @param strophe Strophe zum hinzufügen
   */
	public void addText(Strophe strophe)						
	{
		strophen.add(strophe);
		max++;
		aS = max;
	}
	
  /**
   * Ersetzt den Text in der aktuellen Strophe durch die neue Strophe.
   * 
   * @param strophe Neue Strophe.
   */
	public void setText(Strophe strophe)
	{
		strophen.set(aS-1, strophe);
	}
	
  /**
   * Fügt eine neue Strophe vor der aktuellen Strophe ein. 
   * Diese ist danach die aktuelle Strophe.
   * 
   * @param strophe
   */
	public void insertText(Strophe strophe)
	{
		strophen.add(aS-1, strophe);
		max++;
	}
	
  /**
   * Ermitteln der max. Strophenanzahl
   * 
   * @return Max. Strophenanzahl
   */
	public int getMaxText()
	{
		return max;
	}
	
  /**
   * Entfernt eine Strophe durch ihre Nummer.
   * 
   * @param i Nummer der zu löschenden Strophe
   */
	public void removeText(int i)
	{
		if (i >= 0 && i < max)
		{
			strophen.remove(i);
			max--;
			if (aS > max || i < aS-1)
				aS--;
		}
		if (strophen.size() == 0)
		{
			strophen.add(new Strophe());
			max = 1;
			aS = 1;
		}
	}
	
  /**
   * Entfernt die aktuelle Strophe.
   */
	public void removeText()
	{
		strophen.remove(aS-1);
		max--;
		if (aS > max)
			aS--;
		if (strophen.size() == 0)
		{
			strophen.add(new Strophe());
			max = 1;
			aS = 1;
		}
	}
	
  /**
   * Setzt die erste Strophe als aktuelle Strophe.
   *
   */
	public void setAuswahl()
	{
		aS=1;
	}

  /**
   * Ermittelt das Kommentarfeld.
   * 
   * @return Kommentarfeld
   */
	public Kommentar getKommentar()
	{
		return kommentar;
	}
	
  /**
   * Setzt das Kommentarfeld.
   * 
   * @param kommentar
   */
	public void setKommentar(Kommentar kommentar)
	{
		this.kommentar = kommentar;
	}
	
  /**
   * Setzt die TextEinstellungen.
   * 
   * @param l
   */
	public void setTextEinstellungen(TextEinstellungen l)
	{
		textE = l;
	}
	
  /**
   * Liefert die TextEinstellungen.
   * 
   * @return Einstellungen zum Text.
   *
   */
	public TextEinstellungen getTextEinstellungen()
	{
		return textE;
	}
				
  /**
   * Liefert welches Font behandelt wird, also welche Variable verändert werden soll.
   *
   * @return Welche Variable wird veränder?
   */
	public int getOldFont()
	{
		return oldFont;
	}
  
/**
 *  Erlaubt es zu bestimmen welche Variable als nächste bearbeitet wird.
 *
 * @param f Variable
 */
	public void setOldFont(int f)
	{
		oldFont = f;
	}

/**
 *  Setzt beim Laden die nicht gespeicherte Variable wieder auf -1.
 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		oldFont = -1;
	}
	
/**
   * Übernimmt die übergebenen Texteinstellungen.
   * 
   * @param textAkt Einstellungen, die übernommen werden sollen.
   */
	public void applyTextEinstellungen(TextEinstellungen textAkt)
	{
		textE.setTextKleiner(textAkt.getTextKleiner());
		textE.setTextZeile(textAkt.getTextZeile());
		textE.setTextH(textAkt.getTextH());
		textE.setTextF(textAkt.getTextF());
		textE.setTransF(textAkt.getTransF());
		
		for(int i = 0; i < TextEinstellungen.FONTNUM; ++i)
		{
			textE.setTextFont(i,textAkt.getTextFont(i));
			textE.setFontSize(i,textAkt.getTextSize(i));
			textE.setBold   (i,textAkt.getTextBold(i));
			textE.setItalic (i,textAkt.getTextItalic(i));
		}
	  textE.setGanzenText(textAkt.getGanzenText());
		textE.setZeilenAnzahl(textAkt.getZeilenAnzahl());
    textE.setRahmen(textAkt.getRahmen());
    textE.setRahmenFarbe(textAkt.getRahmenFarbe());
		
	} //End applyTextEinstellungen ********************************************************************
	
	/**
	 * Fügt dem Kommentar eine neue Version hinzu.
	 */
	public void addVersion()
	{
		kommentar.addVersion();
	}
	
} //End from Class Text
