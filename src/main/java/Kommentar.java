/*
 * Serializable record of a song's credits: melody, text and translation authors, year, remarks,
 * publisher and a version counter. Each shorter constructor fills the missing parts with a new
 * empty Autor, year 0, empty strings and version 0. The getters hand out the stored Autor objects
 * themselves, so edits made to them, as KommentarGUI does on OK, show through this record as well.
 */
import java.io.Serializable;

public class Kommentar implements Serializable {
	public static final long serialVersionUID=1L;
	 
	 private Autor Liedmacher;
	 private Autor Texter;
	 private Autor Translater;
	 private int CopyRight;
	 private String sonstiges;
	 private String Verlag;
	 private int version=0;

	 public Kommentar () {
		Liedmacher=new Autor();
		Texter=new Autor();
		Translater=new Autor();
		CopyRight=0;
		sonstiges="";
		Verlag="";
		version=0;
	 } 

	 /**
	  * No null check: a null Autor is stored as is, and KommentarGUI.create would then fail
	  * calling getVorname on it.
	  */
	 public Kommentar (Autor melodie, Autor text) {
		Liedmacher=melodie;
		Texter=text;
		Translater=new Autor();
		CopyRight=0;
		sonstiges="";
		Verlag="";
		version=0;
	 } 
	 
	 public Kommentar (Autor melodie, Autor text, Autor trans) {
		Liedmacher=melodie;
		Texter=text;
		Translater=trans;
		CopyRight=0;
		sonstiges="";
		Verlag="";
		version=0;
	 } 
	 
	 public Kommentar (Autor melodie, Autor text, Autor trans, int jahr) {
		Liedmacher=melodie;
		Texter=text;
		Translater=trans;
		CopyRight=jahr;
		sonstiges="";
		Verlag="";
		version=0;
	 }
		 
	 public Kommentar (Autor melodie, Autor text, Autor trans, int jahr, String komment) {
		Liedmacher=melodie;
		Texter=text;
		Translater=trans;
		CopyRight=jahr;
		sonstiges=komment;
		Verlag="";
		version=0;
	 }
		 
	 public Kommentar (Autor melodie, Autor text, Autor trans, int jahr, String komment, String vlg) {
		Liedmacher=melodie;
		Texter=text;
		Translater=trans;
		CopyRight=jahr;
		sonstiges=komment;
		Verlag=vlg;
		version=0;
	 }
		 
	 public Kommentar (Autor melodie, Autor text, Autor trans, int jahr, String komment, String vlg, int vers) {
		Liedmacher=melodie;
		Texter=text;
		Translater=trans;
		CopyRight=jahr;
		sonstiges=komment;
		Verlag=vlg;
		version=vers;
	 }
		 
	 public Autor getLiedmacher()
	 {
		 return Liedmacher;
	 }

	 public Autor getTexter()
	 {
		 return Texter;
	 }

	 public Autor getTranslater()
	 {
		 return Translater;
	 }

	 public int getJahr()
	 {
		 return CopyRight;
	 }

	 public String getVerlag()
	 {
		 return Verlag;
	 }

	 public String getSonstiges()
	 {
		 return sonstiges;
	 }

	 public int getVersion()
	 {
		 return version;
	 }

	 /**
	  * Raises the counter by one; nothing here lowers it, and KommentarGUI passes it through
	  * unchanged.
	  */
	 public void addVersion() {
		version++;
	 }
	 
}
