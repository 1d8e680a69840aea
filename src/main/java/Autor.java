import java.io.Serializable;

/**
 *<p>Speichert einen Autor eines Liedes</p>
 *<p> Eine Autor besteht aus Vorname Name<br>
*</p>
 */
public class Autor implements Serializable{

    public static final long serialVersionUID = 1L;
    
	/**
	 *<p> Variablendeklarierung</p>
	 */
	private String Vorname, Name;
	
	/**
	 *<p> Leerer Constructor</p>
	 */
	public Autor(){
		Vorname = "";
		Name = "";
	}
	
	public Autor(String vn, String n){
		Vorname = vn;
		Name = n;
	}
	
	/**
	 *<p> Getter für Vorname</p>
	 * @return String Vorname
	 */
	public String getVorname(){
		return Vorname;
	}
	
	/**
	 *<p> Getter für Name</p>
	 * @return String Name
	 */
	public String getName(){
		return Name;
	}
	
	/**
	 *<p> Stzer für Vorname</p>
	 * @param vn String
	 */
	public void setVorname(String vn){
		Vorname = vn;
	}
	
	/**
	 *<p> Stzer für Name</p>
	 * @param n String
	 */
	public void setName(String n){
		Name = n;
	}
}
