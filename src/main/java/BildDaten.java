import java.awt.Dimension;
import java.io.Serializable;

/**
 *<p>Speichert die Daten eines Bildes für das Datenfile</p>
 */

public class BildDaten implements Serializable{

    public static final long serialVersionUID = 1L;
    
	private String Titel;
	private Kommentar kommentar;
	private Dimension dim, kopieDim;
	private boolean jpg;
	private BildEinstellungen be;
	
	public BildDaten(String s, Kommentar c, Dimension dim, Dimension kopie, boolean jpg, BildEinstellungen be){
		Titel = s;
		kommentar = c;
		this.dim = dim;
		kopieDim = kopie;
		this.jpg = jpg;
		this.be = be;
	}
	
	/**
	 *<p> Getter für Titel</p>
	 * @return Titel
	 */
	public String getTitel(){
		return Titel;
	}

	/**
	 *<p> Getter für Kommentar</p>
	 * @return kommentar Kommentar
	 */
	public Kommentar getKommentar(){
		return kommentar;
	}

	/**
	 *<p> Getter für Bild-Size</p>
	 * @return dim Dimension
	 */
	public Dimension getDim(){
		return dim;
	}

	/**
	 *<p> Getter für Kopier-Size</p>
	 * @return kopieDim Dimension
	 */
	public Dimension getKopie(){
		return kopieDim;
	}

	/**
	 *<p> Getter für JPG oder PNG als Boolean</p>
	 * @return jpg boolean
	 */
	public boolean getJPG(){
		return jpg;
	}
	
	public BildEinstellungen getBildEinstellungen(){
		return be;
	}
}
