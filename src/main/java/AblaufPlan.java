import java.io.Serializable;

/**
 * Klasse zur Darstellung des Ablaufplanes.
 */
public class AblaufPlan implements Serializable{
	
    public static final long serialVersionUID = 1L;
    
	// String zur Darstellung
	private String text = "Ablaufplan\num eine ganze Zeile\nfett <b>drucken\n<u>unterstrichen drucken\n<i>kursiv drucken\n<+>größer drucken\n<->kleiner drucken";
	
	// int zur Bestimmung der Position
	private int wo = 0;
	public static final int LINKS = 0;
	public static final int MITTE = 1;
	public static final int RECHTS = 2;
	
	// boolean zur Bestimmung, ob das Logo gezeigt werden soll
	private boolean logo = false;
	private String logoName = "keines";
	private int index = -1;
	
	// Getter
	/**
	 * gibt zurück, ob das Logo gezeigt werden soll
	 * @return logo bestimmt, ob das Logo und der String gezeigt werden sollen
	 */
	public boolean getLogo(){
		return logo;
	}
	
	/**
	 * gibt den Titel des Logos zurück oder "keines", wenn kein Logo eingestellt wurde
	 */

	public String getLogoText(){
		return logoName;
	}
	
	/**
	 * Gibt die Position zurück
	 * @return wo die Position des Textes und/oder Logos; (0,1,2 = links,mittig,rechts)
	 */
	public int getPosition(){
		return wo;
	}
	
	/**
	 * Gibt den Text zurück
	 * @return text
	 */
	public String getText(){
		return text;
	}
	
	// Setter
	/**
	 * setzt den Ablaufplan
	 * 
	 * @param u String Text des Ablaufplanes
	 * @param w int Position
	 * @param l boolean Logo benutzen
	 */
	public void setAblaufPlan(String u, int w, boolean l){
		text = u;
		wo = w;
		logo = l;
	}
	
	public void setAblaufPlan(int i, String t){
		logoName = t;
		logo = true;
		index = i;
	}
	
	public void delAblaufPlan(){
		logo = false;
		logoName = "keines";
		index = -1;
	}

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
