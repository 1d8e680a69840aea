import java.io.Serializable;

/**
 *<p>Enthaelt alle aktuellen Seiten</p>
 *<p> Eine Seite kann ein Lied oder ein Text oder ein Bild sein.<br>
 * Im Prinzip ist die Klasse ein Wrapper
 *</p>
 */
public class Aktuell implements Serializable{

    public static final long serialVersionUID = 1L;
    
	// Positionen
	private Bild bild;
	private Text text;
	private Lied lied;
	// Typ und Titel
	private int Typ = nichts;
	private Kommentar kommentar;
	private String Titel;

	// Konstanten
	public static final int nichts = -1;
	public static final int LIED = 0;
	public static final int TEXT = 1;
	public static final int BILD = 2;
	
	// Konstruktoren
	public Aktuell(){
		bild = null;
		text = null;
		lied = null;
		Typ = nichts;
		kommentar = null;
		Titel = null;
	}
	
	public Aktuell(Bild b){
		if(null != b){
			bild = b;
			text = null;
			lied = null;
			Typ = BILD;
			Titel = b.getTitel();
			kommentar = b.getKommentar();
		}
	}
	
	public Aktuell(Text t){
		if(null != t){
			text = t;
			lied = null;
			bild = null;
			Typ = TEXT;
			Titel = t.getTitel();
			kommentar = t.getKommentar();
		}
	}
	
	public Aktuell(Lied l){
		if(null != l){
			lied = l;
			text = null;
			bild = null;
			Typ = LIED;			
			Titel = l.getTitel();
			kommentar = l.getKommentar();
		}
	}
	
	// Getter
	/**
	 * gibt ein Bild zurueck (zum Ditplay)
	 */
	public Bild getBild(){
		return bild;
	}
	
	/**
	 * gibt einen Text zurueck (zum Display)
	 */
	public Text getText(){
		return text;
	}
	
	/**
	 * gibt ein Lied zurueck (zum Display)
	 */
	public Lied getLied(){
		return lied;
	}
	
	/**
	 * gibt einen int zurueck (zum Bestimmen des Typs)
	 * @return Typ int
	 */
	public int getTyp(){
		return Typ;
	}
	
	/**
	 * gibt den Titel zurueck
	 * @return Titel
	 */
	public String getTitel(){
		return Titel;
	}
	
	// Setter	
	/**
	 * setzt den Titel asu der aktuellen einzufuegenden Seite 
	 */
	public void setTitel(){
		switch(Typ){
		case LIED : Titel = lied.getTitel();
						break;
		case TEXT : Titel = text.getTitel();
						break;				
		case BILD : Titel = bild.getTitel();
						break;				
		default : break;
		}
	}
	
	/**
	 * Gibt einen Zeiger auf den Kommentar zurueck.
	 * @return Kommentar
	 */
	public Kommentar getKommentar(){
		return kommentar;
	}
}
