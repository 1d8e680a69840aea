import java.io.Serializable;
import java.util.Vector;

/**
* Liedklasse. Speichert alles über das Lied. Den Text, den Kommentar, die Schriftart, Statistiken usw.
*/
public class Lied implements Serializable
{
	public static final long serialVersionUID = 2;
	private int max=1,aS=1;
	private transient int oldFont=-1; //wird nicht gespeichert
	private Vector<Strophe> strophen;
	private Strophe strophe;
	private Kommentar kommentar;
	private boolean kopie=false;
	private Lied mutter=null;
	private int wieoft=0;			//wie oft wurde es gespielt
	private String titel;
	private long wannWieOft=0;	//wann wurde es zum letzten mal gespielt
	private TextEinstellungen liedE;
    private int version=0;
	
	public Lied()
	{
		strophen=new Vector<Strophe>(1,1);
		strophe=new Strophe();
		strophen.add(strophe);
		kommentar=new Kommentar();
		titel="";
		liedE=new TextEinstellungen();
	}
	/**
	* Setzt den Liedstitel
	*
	* @param titel Liedstitel
	*/
	public void setTitel(String titel) {this.titel=titel;}
	/**
	* Holt den Liedstitel
	*/
	public String getTitel() {return titel;}
	/**
	* Holt die aktuelle Strophe
	*/
	public int getAktStrophe() {return aS;}		
	/**
	* Setzt die aktuelle Strophe
	*
	* @param aS Strophennummer
	*/
	public void setAktStrophe(int aS) {if(aS>0 && aS<=max)this.aS=aS;}
	/**
	* Holt die akutelle Strophe als Objekt
	*/
	public Strophe getStrophe() {return strophen.get(aS-1);}	
	/**
	* Holt die nächste Strophe als Objekt
	*/
	public Strophe getNextStrophe() {
		if (aS==max) return getStrophe();
		aS++;
	  	return strophen.get(aS-1);
	  }	
	/**
	* Holt die vorherige Strophe als Objekt
	*/
	public Strophe getVorStrophe() {
		if (aS==1) return getStrophe();
		aS--;
	  	return strophen.get(aS-1);
	  }	
	/**
	* Fügt eine Strophe hinzu
	*
	* @param strophe Strophe
	*/
	public void addStrophe(Strophe strophe) {
		strophen.add(strophe);
		max++;aS=max;}
	/**
	* Setzt die aktuelle Strophe
	*
	* @param strophe Strophe
	*/
	public void setStrophe(Strophe strophe) {strophen.set(aS-1,strophe);}
	/**
	* Fügt eine Strophe vor der akutellen Strophe hinzu
	*
	* @param strophe Strophe
	*/
	public void insertStrophe(Strophe strophe) {strophen.add(aS-1,strophe);max++;}
	/**
	* Holt die Anzahl der Maximalen Strophen
	*/
	public int getMaxStrophen() {return max;}
	/**
	* Entfernt eine Strophe
	*
	* @param index Strophennummer
	*/
	public void removeStrophe(int index)
	{
	  if (index>=0 && index<max)
	  {
	    strophen.remove(index);
	    max--;
	    if (aS>max || index<aS-1) aS--;
	  }
	  if (strophen.size()==0)
	  {
		strophen.add(new Strophe());
	    max=1;aS=1;
	  }
	}
	/**
	* Entfernt die aktuelle Strophe
	*/
	public void removeStrophe()
	{
	  strophen.remove(aS-1);
	  max--;
	  if (aS>max) aS--;
	  if (strophen.size()==0)
	  {
		strophen.add(new Strophe());
	    max=1;aS=1;
	  }
	}
	/**
	* Setzt die aktuelle Strophe auf 1
	*/
	public void setAuswahl(){aS=1;}
	/**
	* Holt den Kommentar
	*/
	public Kommentar getKommentar() {return kommentar;}
	/**
	* Setzt den Kommentar
	*/
	public void setKommentar(Kommentar kommentar) {this.kommentar = kommentar;}
	/**
	* Setzt die Liedobjekt-Texteinstellungen
	*/
	public void setTextEinstellungen(TextEinstellungen liedE) {this.liedE=liedE;}
	/**
	* Holt die Liedobjekt-Texteinstellungen
	*/
	public TextEinstellungen getTextEinstellungen() {return liedE;}
	/**
	* Holt die alte Schriftart
	*/
	public int getOldFont() {return oldFont;}
	/**
	* Setzt die alte Schriftart
	*
	* @param oldFont alte Schriftartnummer
	*/
	public void setOldFont(int oldFont) {this.oldFont=oldFont;}
	/**
	* Setzt beim Laden die nicht gespeicherte alte Schriftart wieder auf -1
	*/
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {in.defaultReadObject();oldFont=-1;}
	/**
	* Macht aus dem aktuellen Lied ein Liedobjekt als Kopie
	*
	* @param mutter Originallied
	*/
	public void setKopie(Lied mutter) {this.kopie=true;this.mutter=mutter;}
	/**
	* Holt, ob das Liedobjekt eventuell eine Kopie von etwas ist
	*/
	public boolean getKopie() {return kopie;}
	/**
	* Holt den Titel des Originaltitels, wenn die Lieddatei eine Kopie ist
	*/
	public String getOriginal() {return mutter.getTitel();}
	/**
	* Holt die ursprüngliche Lieddatei
	*/
	public Lied getMutter() {return mutter;}
	/**
	* Überträgt Texteinstellungen auf das Liedobjekt
	*/
	public void applyTextEinstellungen(TextEinstellungen einstellungen)
	{
		liedE.setTextKleiner(einstellungen.getTextKleiner());
		liedE.setTextZeile(einstellungen.getTextZeile());
		liedE.setTextH(einstellungen.getTextH());
		liedE.setTextF(einstellungen.getTextF());
		liedE.setTransF(einstellungen.getTransF());
		liedE.setAnzeige(einstellungen.getAnzeige());
		for (int i=0;i<TextEinstellungen.FONTNUM;i++)
		{
			liedE.setTextFont(i, einstellungen.getTextFont(i));
			liedE.setFontSize(i, einstellungen.getTextSize(i));
			liedE.setBold(i, einstellungen.getTextBold(i));
			liedE.setItalic(i, einstellungen.getTextItalic(i));
		}
		liedE.setGanzenText(einstellungen.getGanzenText());
		liedE.setZeilenAnzahl(einstellungen.getZeilenAnzahl());
		liedE.setRahmen(einstellungen.getRahmen());
		liedE.setRahmenFarbe(einstellungen.getRahmenFarbe());
	}
	/**
	* Fügt einen Zugriff hinzu
	*/
	public void addStatistiken() {wieoft++;wannWieOft=System.currentTimeMillis();}
	/**
	* Holt die Statistiken
	*/
	public int getStatistiken() {return wieoft;}
	/**
	* Löscht die Statistiken
	*/
	public void delStatistiken() {wieoft=0;}
	/**
	* Zeitpunkt der Statistik
	*/
	public long getTimeStatistiken() {return wannWieOft;}
	/**
	* Setzt die Statistiken
	*/
	public void setStatistiken(int wieoft, long wannWieOft) {this.wieoft=wieoft;this.wannWieOft=wannWieOft;}
	/**
	 * Fügt eine Version hinzu
	 */
	public void addVersion(){kommentar.addVersion();}
}
