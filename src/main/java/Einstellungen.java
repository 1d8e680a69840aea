import java.awt.Color;
import java.io.Serializable;

/**
 * Einstellungen
 * Klasse, welche alle Einstellungen des CM-Programers beinhaltet
 * Diese Daten sollten immer 'shared' sein, also bei der Übergabe lediglich wiederverwendet und
 *   nur über Setter bearbeitet werden. Dann stehen alle Einstellungen direkt für alle zur Verfügung!
 */
public class Einstellungen implements Serializable {
	public static final long serialVersionUID = 2l;
	private Color desktop; //Farbe des Desktop
	private boolean icon = false; //Zeige Icons, welche die Buttons ersetzen sollten
	private boolean tooltip = true; //Zeige ToolTips an die MainGUI-Buttons an
	private boolean JPGinJPG = false; //Nur die Einstellungen für die JPG im .AND
	private boolean textVorrang, liedVorrang, bildVorrang; //Bei true, kommen die Texte, etc. als erstes, sonst die jeweils anderen
	private TextEinstellungen text, lied; //Einstellungen von Text und Lied
	private BildEinstellungen bild, dia; //Einstellungen von Bild und Dia
	private int zeit; //Wartezeit bei DIA und automatischem Text-/Lied-Shift
	private boolean endlos; //Ob die DIA, etc. endlos sein soll
	private boolean liedSeitenNeu, textSeitenNeu; //ob die Seitennummerierung pro Lied/Text erneut starten soll
	private int SeitenFontSize;
	private int textPosX = 0; //die einstellbare Position für das Anzeigezentrum des Textes
	private int textPosY = 0;
	private int liedPosX = 0; //die einstellbare Position für die Orignalzeile des Liedes
	private int liedPosY = 0;
	private int schattenLiedPos = 2; //Position des Schattens bzw. ob Rand um die Figur gelegt werden soll
	private int schattenTextPos = 2; //bei Text
	private int liedRefrainPosX = 0; //die einstellbare Position für das Refrain-Zeichen bei Liedern
	private int liedRefrainPosY = 0;
	private int liedBridgePosX = 0; //die einstellbare Position für das Bridge-Zeichen bei Liedern
	private int liedBridgePosY = 0;
	private int translatePosX = 0; //die einstellbare Position für das TranslateText bei Liedern & Texten
	private AllgMetalTheme allg; //Farben-Einstellungen
	private Newsticker nt; //Farben und Ort/Zeit etc.
	private String styleCSS;//Stylesheet-Setting
	private boolean styleIf, liednr, strophennr, seitenanzahl, bridgenr, kommentare, endStats, xmlAkt, xmlLied, xmlText; //Export-Einstellungen
	private int endStatsInt, endStatsTyp;
	private int importDaten; // 0 = Al. Import, alles importieren //1 = Nur Media-Infos //2 = nichts wird importiert von den Medien Infos!!!
	private boolean versionImport,aufsteigend;
	private AblaufPlan ablauf;
	private PrintSetupValues printSetup;
	/**
	 * Konstruktor: Setzt die Standardwerte
	 */
	public Einstellungen() {
		allg = new AllgMetalTheme(); //FARBEN
		text = new TextEinstellungen();
		lied = new TextEinstellungen();
		bild = new BildEinstellungen();
		dia = new BildEinstellungen();
		ablauf = new AblaufPlan();
		printSetup = new PrintSetupValues();
		icon = false; //kein Icon auf der Mainbuttonleiste
		tooltip = true; //Tooltips an
		JPGinJPG = false; //JPG in JPG ignorieren
		textVorrang = true; //Text hat Vorrang
		liedVorrang = true; //Lied hat Vorrang
		bildVorrang = true; //Bild hat Vorrang
		zeit = 15; //Wartezeit: 15s
		endlos = false; //nicht endlos
		liedSeitenNeu = true; textSeitenNeu = true; //pro Lied/Text erneut anfangen
		SeitenFontSize = 12;
		schattenTextPos = 2; //Schatten
		schattenLiedPos = 2; //bei beiden
		nt = new Newsticker();
		liednr = true; //bei XML-Export alles
		strophennr = true;
		seitenanzahl = true;
		bridgenr = true;
		styleIf = true;
		styleCSS = "style.css";
		kommentare = true;
		endStats = false;
		endStatsInt = 0;
		endStatsTyp = 0;
		xmlLied = true;
		xmlText = true;
		xmlAkt = false;
		importDaten = 0; //Importiere ALLES!
		versionImport =  false;
		aufsteigend = true;
	}

	/** EINSTELLUNGEN **/
	public boolean getIcons() {return this.icon;}
	public void setIcons(boolean newEinstellung) {this.icon = newEinstellung;}

	public boolean getToolTips() {return this.tooltip;}
	public void setToolTips(boolean newEinstellung) {this.tooltip = newEinstellung;}

	public boolean getJPG() {return this.JPGinJPG;}
	public void setJPG(boolean newEinstellung) {this.JPGinJPG = newEinstellung;}

	public void setTextEinstellungen (TextEinstellungen t) {this.text = t;}
	public TextEinstellungen getTextEinstellungen () {return this.text;}

	public void setLiedEinstellungen (TextEinstellungen l) {this.lied = l;}
	public TextEinstellungen getLiedEinstellungen () {return this.lied;}

	public void setBildEinstellungen (BildEinstellungen b) {this.bild = b;}
	public void setDiaEinstellungen (BildEinstellungen d) {this.dia = d;}

	public BildEinstellungen getBildEinstellungen () {return this.bild;}
	public BildEinstellungen getDiaEinstellungen () {return this.dia;}

	public boolean getTextVorrang() {return this.textVorrang;}
	public boolean getLiedVorrang() {return this.liedVorrang;}
	public boolean getBildVorrang() {return this.bildVorrang;}
	public void setTextVorrang(boolean newVorrang) {this.textVorrang = newVorrang;}
	public void setBildVorrang(boolean newVorrang) {this.bildVorrang = newVorrang;}
	public void setLiedVorrang(boolean newVorrang) {this.liedVorrang = newVorrang;}

	public void setZeit(int newZeit) {if(newZeit > 0 && newZeit < 301) this.zeit = newZeit;} //max. 5min warten
	public int getZeit() {return this.zeit;}

	public void setEndlos(boolean newEndlos) {this.endlos = newEndlos;}
	public boolean getEndlos() {return this.endlos;}

	public void setTextSeite(boolean newTextSeite) {this.textSeitenNeu = newTextSeite;} //pro Lied/Text erneut anfangen
	public boolean getTextSeite() {return this.textSeitenNeu;}
	public void setLiedSeite(boolean newLiedSeite) {this.liedSeitenNeu = newLiedSeite;} //pro Lied/Text erneut anfangen
	public boolean getLiedSeite() {return this.liedSeitenNeu;}
	public int getSeitenFontSize() {return this.SeitenFontSize;}
	public void setSeitenFontSize(int newSize) {if(newSize > 0 && newSize < 150) this.SeitenFontSize = newSize;}

	public void setNewsticker(Newsticker newNt) {this.nt = newNt;}
	public Newsticker getNewsticker () {return this.nt;}

	public void setAllgMetalTheme(AllgMetalTheme newAllg) {this.allg = newAllg;}
	public AllgMetalTheme getAllgMetalTheme () {return this.allg;}
	
	public void setTextPosX (int t) {this.textPosX = t;}
	public void setTextPosY (int t) {this.textPosY = t;}
	public void setLiedPosX (int t) {this.liedPosX = t;}
	public void setLiedPosY (int t) {this.liedPosY = t;}
	
	public void setLiedBridgePosX (int t) {this.liedBridgePosX = t;}
	public void setLiedBridgePosY (int t) {this.liedBridgePosY = t;}
	public void setLiedRefrainPosX (int t) {this.liedRefrainPosX = t;}
	public void setLiedRefrainPosY (int t) {this.liedRefrainPosY = t;}
	public int getTextPosX () {return this.textPosX;}
	public int getTextPosY () {return this.textPosY;}
	public int getLiedPosX () {return this.liedPosX;}
	public int getLiedPosY () {return this.liedPosY;}
	
	public int getLiedBridgePosX () {return this.liedBridgePosX;}
	public int getLiedBridgePosY () {return this.liedBridgePosY;}
	public int getLiedRefrainPosX () {return this.liedRefrainPosX;}
	public int getLiedRefrainPosY () {return this.liedRefrainPosY;}
	public void setStyle(String css){this.styleCSS = css;}
	public String getStyle() {return this.styleCSS;}
	public void setExport(boolean styleIf, boolean liednr, boolean strophennr,boolean seitenanzahl, boolean bridgenr, boolean kommentare,boolean endStats,int endStatsInt,int endStatsTyp,String css,boolean xmlLied, boolean xmlText, boolean xmlAkt) {
		this.styleIf = styleIf;
		this.liednr = liednr;
		this.strophennr = strophennr;
		this.seitenanzahl = seitenanzahl;
		this.bridgenr = bridgenr;
		this.styleCSS = css;
		this.kommentare = kommentare;
		this.endStats = endStats;
		this.endStatsInt = endStatsInt;
		this.endStatsTyp = endStatsTyp;
		this.xmlAkt = xmlAkt;
		this.xmlLied = xmlLied;
		this.xmlText = xmlText;
	}
	public boolean getLiedNr() {return this.liednr;}
	public boolean getIfStyle() {return this.styleIf;}
	public boolean getStrophenNr() {return this.strophennr;}
	public boolean getBridgeNr() {return this.bridgenr;}
	public boolean getEndStats() {return this.endStats;}
	public boolean getSeitenAnzahl() {return this.seitenanzahl;}
	public boolean getKommentare() {return this.kommentare;}
	public int getEndStatsTyp() {return this.endStatsTyp;}
	public int getEndStatsInt() {return this.endStatsInt;}
	public int getTranslatePosX() {return this.translatePosX;}
	public void setTranslatePosX(int newPos) {this.translatePosX = newPos;}
	public boolean getXMLlied() {return this.xmlLied;}
	public boolean getXMLtext() {return this.xmlText;}
	public boolean getXMLakt() {return this.xmlAkt;}
	public void setImport(int importDaten) {if (importDaten >= 0 && importDaten <=2) this.importDaten = importDaten;
	}
	public int getImport() {return this.importDaten;}
	public void setVersionImport(boolean versionImport) {this.versionImport = versionImport;}
	public boolean getVersionImport() {return this.versionImport;}
	public void setAufsteigend (boolean auf) {this.aufsteigend = auf;}
	public boolean getAufsteigend() {return this.aufsteigend;}
	public void setAblaufPlan (AblaufPlan ablauf) {this.ablauf = ablauf;}
	public AblaufPlan getAblaufPlan() {return this.ablauf;}
	public void setPrintSetupValues (PrintSetupValues printSetup) {this.printSetup = printSetup;}
	public PrintSetupValues getPrintSetupValues() {return this.printSetup;}
	public int getLiedRahmenPos() {return this.schattenLiedPos;}
	public int getTextRahmenPos() {return this.schattenTextPos;}
	public void setLiedRahmenPos(int newPos) {this.schattenLiedPos = newPos;}
	public void setTextRahmenPos(int newPos) {this.schattenTextPos = newPos;}
}
