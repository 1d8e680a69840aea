import java.io.Serializable;

/**
 * Klasse Strophe
 * 
 * <p>Die Klasse Strophe dient zur Speicherung von Strophen inkl. Refrain,
 * Intro/Anfang und Bridge. Die Anzahl der darstellbaren Zeilen beträgt 24 und
 * wird durch die konstante {@link #maxZeile} bestimmt.</p>
 *
 */
public class Strophe implements Serializable
{
	/**
	 * Maximal darstellbare Zeilen
	 */
	public static final int maxZeile = 24;
	
	/**
	 * Konstante für Java-Class Strophe
	 */
	public static final long serialVersionUID = 1;
	
	/**
	 * Titel der Strophe
	 */
	private String Titel;
	/**
	 * Text der Strophe eingeteilt in einem Array von Strings
	 */
	private String[] text;
	/**
	 * Speicherung, ob Strophe ein Refrain ist
	 */
	private boolean refrain = false;
	/**
	 * Speicherung, ob Strophe der Anfang ist
	 */
	private boolean anfang = false;
	/**
	 * Speicherung, ob Strophe eine Bridge ist
	 */
	private boolean bridge = false;
		
	/**
	 * Konstruktor
	 * 
	 * <p>Konstruktor mit Initialisierung. Es wird ein Text-Array mit der Beschränkung der
	 * maximal darstellbaren Zeilen initialisiert.</p>
	 * 
	 * @see #set(String, int)
	 * @see #text
	 */
	public Strophe()
	{
		text = new String[maxZeile];
		//Vorbelegung mit ""
		for(int i = 0; i < maxZeile; i++)
		{ //von 0 bis Maximalzeilen
			this.set("", i);
		}
	}
	
	/**
	 * Methode um Text in Strophe hinzuzufügen
	 * 
	 * <p>Diese Mehode fügt den Text an der Stelle Zeile hinzu. Die Zeile
	 * beginnt bei 0 zu zählen.</p>
	 * 
	 * @param text - String-Objekt mit dem anzuhängenden Text
	 * @param Zeile - Zeile, an der der Text hinzugefügt bzw. hinter geschrieben werden soll
	 * @see #maxZeile
	 * @see #text
	 */
	public void set(String text, int Zeile)
	{
		if(Zeile >= 0 && Zeile < maxZeile)
		{
			this.text[Zeile] = text;
		}
	}
	
	/**
	 * Methode liefert Text der Strophe an der angegeben Zeile zurück.
	 * 
	 * <p>Diese Methode liefert der text des Strophe an der übergebenen Zeile
	 * zurück. Wenn die Zeile nicht vorhanden ist, oder Zeile außerhalb des
	 * darstellbaren Bereichs liegt macht diese Methode ein null zurück.</p>
	 * 
	 * @param Zeile - Zeile, von der der Text geholt werden soll
	 * @return Text, welcher Text in der bestimmten Zeile vorhandne ist
	 * @see #maxZeile
	 * @see #text
	 * @see #set(String, int)
	 */
	public String get(int Zeile)
	{
		if(Zeile >= 0 && Zeile < maxZeile)
		{ // Falls Zeilen innerhalb des darstellbaren Rahmens liegen, ...
			return(text[Zeile]);
		}
		else
		{ // Falls Zeile außerhalb des darstellbaren Rahmens liegt, ...
			return(null);
		}
	}
	
	/**
	 * Methode zur Speicherung der Information, ob die Strophe ein Refrain ist
	 * 
	 * <p>Mit dieser Methode wird der Wert des refrain-Flags bestimmt.
	 * Dieses gibt an, ob ein Refrain vorhanden ist oder nicht.</p>
	 * 
	 * @param ref - Wahrheitsbooläsche Information, ob Refrain vorhanden (true) oder nicht (false).
	 * @see #refrain
	 * @see #getRefrain()
	 */
	public void setRefrain(boolean ref)
	{
		this.refrain = ref;
	}
	
	/**
	 * Methode liefert wahrheitsbooläschen Wert zurück, ob Refrain vorhanden oder nicht
	 * 
	 * <p> Diese Methode informiert darüber, ob ein Refrain vorhanden (true) oder nicht (false).</p>
	 * 
	 * @return Wahrheitsbooläscher Wert, ob Refrain vorhanden (true) oder nicht (false).
	 * @see #refrain
	 * @see #setRefrain(boolean)
	 */
	public boolean getRefrain()
	{
		return(this.refrain);
	}
	
	/**
	 * Methode zur Speicherung der Information, ob die Strophe der Anfang ist
	 * 
	 * <p>Mit dieser Methode wird der Wert des anfang-Flags bestimmt.
	 * Dieses gibt an, ob ein Anfang vorhanden ist oder nicht.</p>
	 * 
	 * @param anf - Wahrheitsbooläsche Information, ob Anfang vorhanden (true) oder nicht (false).
	 * @see #anfang
	 * @see #getAnfang()
	 */
	public void setAnfang(boolean anf)
	{
		this.anfang = anf;
	}
	
	/**
	 * Methode liefert wahrheitsbooläschen Wert zurück, ob Anfang vorhanden oder nicht
	 * 
	 * <p> Diese Methode informiert darüber, ob ein Anfang vorhanden (true) oder nicht (false).</p>
	 * 
	 * @return Wahrheitsbooläscher Wert, ob Anfang vorhanden (true) oder nicht (false).
	 * @see #anfang
	 * @see #setAnfang(boolean)
	 */
	public boolean getAnfang()
	{
		return(this.anfang);
	}
	
	/**
	 * Methode zur Speicherung der Information, ob die Strophe eine Bridge ist
	 * 
	 * <p>Mit dieser Methode wird der Wert des bridge-Flags bestimmt.
	 * Dieses gibt an, ob eine Bridge vorhanden ist oder nicht.</p>
	 * 
	 * @param bri - Wahrheitsbooläsche Information, ob Bridge vorhanden (true) oder nicht (false).
	 * @see #bridge
	 * @see #getBridge()
	 */
	public void setBridge(boolean bri)
	{
		this.bridge = bri;
	}
	
	/**
	 * Methode liefert wahrheitsbooläschen Wert zurück, ob Bridge vorhanden oder nicht
	 * 
	 * <p> Diese Methode informiert darüber, ob ein Bridge vorhanden (true) oder nicht (false).</p>
	 * 
	 * @return Wahrheitsbooläscher Wert, ob Bridge vorhanden (true) oder nicht (false).
	 * @see #bridge
	 * @see #setBridge(boolean)
	 */
	public boolean getBridge()
	{
		return(this.bridge);
	}
}
