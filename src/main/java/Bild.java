import java.awt.Dimension;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.Serializable;

import javax.swing.JFrame;

/**
 *<p>Speichert ein Bild für das Display</p>
 *<p> bild ist das Ausgangsbild
 * kopie ist der Ausschnitt für den aktuellen Gebrauch!
 *</p>
 */

public class Bild implements Serializable{

    public static final long serialVersionUID = 1L;
    
	private String Titel;
	private Kommentar kommentar;
	private BufferedImage bild, kopie;	
	private Dimension dim, kopieDim;
	private BildDaten bd;
	private boolean jpg = false;
	private BildEinstellungen be;
	
	/**
	 *<p> Leerer Constructor</p>
	 */
	public Bild(){
		kommentar = new Kommentar();
		Titel = "";
		be = new BildEinstellungen();
		dim = new Dimension(0, 0);
		kopieDim = dim;
	}
	
	public Bild(BildDaten bd){
		kommentar = bd.getKommentar();
		dim = bd.getDim();
		kopieDim = bd.getKopie();
		Titel = bd.getTitel();
		jpg = bd.getJPG();
		be = bd.getBildEinstellungen();
	}
	/**
	 *<p> Setter für Titel</p>
	 * @param s String
	 */
	public void setTitel(String s){
		Titel = s;
	}

	/**
	 *<p> Getter für Titel</p>
	 * @return Titel
	 */
	public String getTitel(){
		return Titel;
	}

	/**
	 *<p> Setter für Kommentar</p>
	 * @param c Kommentar
	 */
	public void setKommentar(Kommentar c){
		kommentar = c;
	}

	/**
	 *<p> Getter für Kommentar</p>
	 * @return kommentar Kommentar
	 */
	public Kommentar getKommentar(){
		return kommentar;
	}

	/**
	 *<p> Setzt das Bild auf JPG oder PNG</p>
	 * @param b boolean ist es JPG dann wahr
	 */
	public void setJPG(boolean b){
		jpg = b;
	}

	/**
	 *<p> Getter für JPG oder PNG als Boolean</p>
	 * @return jpg boolean
	 */
	public boolean getJPG(){
		return jpg;
	}

	/**
	 *<p> Getter für Bild</p>
	 *<p> Zurückgegeben wird das Kopie-Bild</p>
	 * @return kopie BufferedImage
	 */
	public BufferedImage getBild(){
		return kopie;
	}
	
	/**
	 *<p> Erzeugt die Kopie als Ausschnitt des Bildes zur Verarbeitung</p>
	 * @param x int der Breite
	 * @param y int der Höhe
	 */
	public void newSize(int x, int y){
		// Own JFrame erzeugen f Tracker
		MediaTracker mt = new MediaTracker(new JFrame());
		// Wenn ein Bild vorhanden ist
		if(null != bild){
			kopie = bild.getSubimage(0, 0, x, y);
			mt.addImage(kopie, 2);
			try{ mt.waitForID(2); }
			catch(InterruptedException ie){
				System.out.println("Bild.java:\n Methode newSize(int, int):\n  Fehler beim Kopieren des Bildes!");
			}
			kopieDim = new Dimension(kopie.getWidth(),kopie.getHeight());
		}
	}
	
	/**
	 *<p> Setter für Bild</p>
     * @param x BufferedImage
	 */
	public void setBild(BufferedImage x){
		bild = x;
		// Dimensionen setzen
		dim = new Dimension (bild.getWidth(),bild.getHeight());
		// Kopie und Dimension setzen!
		newSize(dim.width, dim.height);
	}
	
	/**
	 *<p> Setter für Bild-Size, ohne Funktion</p>
     * @param d Dimension des Sollbildes
     */
	public void setSize(Dimension d){
	}
	
	/**
	 *<p> Getter für Bild-Size</p>
	 * @return dim Dimension
	 */
	public Dimension getSize(){
		return kopieDim;
	}

	/**
	 *<p> Getter für Original Bild-Size</p>
	 * @return dim Dimension
	 */
	public Dimension getOrgSize(){
		return dim;
	}
	
	/**
	 *<p> Getter für BildDaten</p>
	 * 
	 * @return bd BildDaten
	 */
	public BildDaten getDaten(){
		bd = new BildDaten(Titel, kommentar, dim, kopieDim, jpg, be);
		return bd;
	}
	
	/**
     *<p> Gibt die Ressourcen von Bild und Kopie frei</p>
     */
	public void close(){
		bild.flush();
		kopie.flush();
	}
	
	/**
     *<p> finalize() wird überschrieben, damit die angelegten Objekte sofort "weggeschmissen" werden</p>
     */
	protected void finalize(){
		// bild und kopie werden eliminiert
		bild.flush();
		kopie.flush();
		Titel = null;
		kommentar = null;
        bild = null;
		kopie = null;
		dim = null;
		kopieDim = null;
		bd = null;
		be = null;
	}

	/**
	 * Setter fuer BildEinstellungen
	 * 
	 * @param b BildEinstellungen
	 */
	public void setBildEinstellungen(BildEinstellungen b){
		be = b;		
	}

	/**
	 * Gibt BildEinstellungen zurueck
	 * 
	 * @return BildEinstellungen
	 */
	public BildEinstellungen getBildEinstellungen(){
		return be;		
	}

	/**
	 * Uebertraegt b auf die eigenen BildEinstellungen
	 * 
	 * @param b BildEinstellungen
	 */
	public void applyBildEinstellungen(BildEinstellungen b){
		be.setBildH(b.getBildH());
		be.setOriginal(b.getOriginal());
		be.setScreensize(b.getScreensize());
		be.setRahmen(b.getRahmen());
		be.setGross(b.getGross());
		be.setKlein(b.getKlein());
		be.setPosition(b.getPosition());
		be.setPixelX(b.getPixelX());
		be.setPixelY(b.getPixelY());
	}
}
