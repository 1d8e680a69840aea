/*
 * Holds the shared model of songs (Lied), texts, images (Bild), the Aktuell running order and the
 * search results, each kept in its own Vector and chosen by a type number. Alongside these it
 * keeps a current index per type in nr, label slots pointing into the Aktuell list,
 * background-image slots pointing into the image list, the news lines and the Einstellungen.
 * Reading a song, text or image through get also makes it the current entry of its type, and the
 * no-argument getters and editing methods rely on that. Deleting or swapping entries keeps the
 * labels, the background slots and the AblaufPlan index on the same objects. The whole state is
 * written to and read back from one object stream, exported as text, HTML or XML, and songs and
 * texts can be imported from that XML.
 */
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Die Daten, die sich alle Fenster teilen: Lieder, Texte, Bilder, die Aktuell-Liste,
 * die Suchergebnisse, Labels, Hintergrundbilder, Newstexte und die Einstellungen.
 * Die Typnummern sind die von Schirm: LIED 0, TEXT 1, BILD 2, AKT 3, SUCH 4.
 */
public class Daten {

	/**
	 * These also index nr and, while loading, the listen array; getIndex and speichern pass an
	 * Aktuell type straight to liste, so Aktuell's type numbers must equal these.
	 */
	private static final int LIED = Schirm.LIED;
	private static final int TEXT = Schirm.TEXT;
	private static final int BILD = Schirm.BILD;
	private static final int AKT = Schirm.AKT;
	private static final int SUCH = Schirm.SUCH;

	/**
	 * Each vector grows by one element at a time; lieder is kept in collator order by title, while
	 * texte and bilder keep insertion order.
	 */
	private Vector<Lied> lieder = new Vector<Lied>(1, 1);
	private Vector<Text> texte = new Vector<Text>(1, 1);
	private Vector<Bild> bilder = new Vector<Bild>(1, 1);
	private Vector<Aktuell> akt = new Vector<Aktuell>(1, 1);
	private Vector<Aktuell> such = new Vector<Aktuell>(1, 1);
	/**
	 * get updates only the slots below AKT, but del clamps the slot of any type it deletes from.
	 */
	private int[] nr = new int[5]; // aktueller Eintrag je Typ
	/**
	 * -1 marks an empty slot; del and tauschen keep the stored indexes on the same Aktuell
	 * entries.
	 */
	private int[] label = new int[11]; // Labels 0-9 und Logolabel 10 (Aktuell-Index)
	/**
	 * -1 marks an empty slot; del and tauschen keep each slot on the same image.
	 */
	private int[] hgBild = new int[10]; // Hintergrundbilder 0-9 (Bild-Index)
	private Einstellungen einstellungen = new Einstellungen();
	private Vector<String> newsVector = new Vector<String>(1, 1);
	/**
	 * Used by einsortieren, so song order follows German collation rules rather than raw character
	 * codes.
	 */
	private Collator collator = Collator.getInstance(Locale.GERMAN);

	/**
	 * A fresh int array holds 0, which would point every slot at the first entry, so all slots
	 * start at -1 instead.
	 */
	public Daten() {
		delLabel();
		delhgBild();
	}

	/** Liste des Typs */
	private Vector<?> liste(int typ) {
		// SUCH and any number outside the first four types both yield the search list.
		switch (typ) {
			case LIED: return lieder;
			case TEXT: return texte;
			case BILD: return bilder;
			case AKT: return akt;
			default: return such;
		}
	}

	/** Das Lied, der Text oder das Bild eines Aktuell-Eintrags */
	private static Object objekt(Aktuell a) {
		// Any type that is neither LIED nor TEXT is treated as an image.
		switch (a.getTyp()) {
			case Aktuell.LIED: return a.getLied();
			case Aktuell.TEXT: return a.getText();
			default: return a.getBild();
		}
	}

	/** Ein neuer Aktuell-Eintrag für ein Lied, einen Text oder ein Bild */
	private static Aktuell neuAkt(Object o) {
		// Anything that is neither a Lied nor a Text is cast to Bild, so any other object throws
		// ClassCastException.
		if (o instanceof Lied) return new Aktuell((Lied) o);
		if (o instanceof Text) return new Aktuell((Text) o);
		return new Aktuell((Bild) o);
	}

	/**
	 * Prefixes indexed by Aktuell type; they mark in the mixed Aktuell and search lists whether a
	 * row is a song, a text or an image.
	 */
	private static final String[] KENNUNG = {"[L] ", "[T] ", "[B] "};

	/**
	 * Die Titel, die die JList des Typs anzeigt
	 */
	public Vector<String> getVector(int typ) {
		// Songs, texts and images list their bare titles in list order.
		Vector<String> v = new Vector<String>(1, 1);
		switch (typ) {
			case LIED: for (Lied l : lieder) v.add(l.getTitel()); break;
			case TEXT: for (Text t : texte) v.add(t.getTitel()); break;
			case BILD: for (Bild b : bilder) v.add(b.getTitel()); break;
			// Each Aktuell or search entry gets setTitel() before its title is read, and it is
			// shown with its prefix, so a song entry appears as [L] followed by the title.
			default: for (Object o : liste(typ)) {
				Aktuell a = (Aktuell) o;
				a.setTitel();
				v.add(KENNUNG[a.getTyp()] + a.getTitel());
			}
		}
		return v;
	}

	public int getSize(int typ) {return liste(typ).size();}

	public int getNr(int typ) {return nr[typ];}

	/**
	 * Returns null for an index outside the list instead of throwing. For songs, texts and images
	 * a successful read also stores the index in nr, so getBild(3) makes image 3 the current one,
	 * and a later change to the current image acts on it.
	 */
	private Object get(int typ, int index) {
		Vector<?> v = liste(typ);
		if (index < 0 || index >= v.size()) return null;
		if (typ < AKT) nr[typ] = index;
		return v.get(index);
	}

	public Lied getLied(int index) {return (Lied) get(LIED, index);}
	public Text getText(int index) {return (Text) get(TEXT, index);}
	public Bild getBild(int index) {return (Bild) get(BILD, index);}
	public Aktuell getAkt(int index) {return (Aktuell) get(AKT, index);}
	public Aktuell getSuch(int index) {return (Aktuell) get(SUCH, index);}
	/**
	 * These return null whenever nr points outside the list, for example while the list is empty.
	 */
	public Lied getLied() {return getLied(nr[LIED]);}
	public Text getText() {return getText(nr[TEXT]);}

	/** Fügt ein Lied an seiner alphabetischen Stelle ein und macht es aktuell */
	private void einsortieren(Lied lied) {
		// The scan passes every title that compares less than or equal, so a duplicate title goes
		// after the existing ones: inserting B into A, B, C stops at index 2, and 2 becomes
		// nr[LIED].
		int i = 0;
		while (i < lieder.size() && collator.compare(lieder.get(i).getTitel(), lied.getTitel()) <= 0) i++;
		lieder.add(i, lied);
		nr[LIED] = i;
	}

	/**
	 * Neuer leerer Eintrag: ein Lied an seiner alphabetischen Stelle, ein Text
	 * oder ein Bild am Ende. Er wird der aktuelle seines Typs.
	 */
	public void add(String titel, int typ) {
		// Texts and images are appended and become current, songs go to sort, and an unknown type
		// adds nothing.
		switch (typ) {
			case LIED: sort(titel); break;
			case TEXT: {
				Text t = new Text();
				t.setTitel(titel);
				texte.add(t);
				nr[TEXT] = texte.size() - 1;
				break;
			}
			case BILD: {
				Bild b = new Bild();
				b.setTitel(titel);
				bilder.add(b);
				nr[BILD] = bilder.size() - 1;
				break;
			}
		}
	}

	/** Neues Lied an seiner alphabetischen Stelle */
	public void sort(String titel) {
		Lied l = new Lied();
		l.setTitel(titel);
		einsortieren(l);
	}

	/**
	 * The comparison is against the displayed titles from getVector, so for AKT and SUCH a title
	 * matches only together with its [L], [T] or [B] prefix. The match is exact and case
	 * sensitive.
	 */
	public boolean titelExists(String titel, int typ) {
		for (String s : getVector(typ)) {
			if (s.equals(titel)) return true;
		}
		return false;
	}

	/** Benennt den aktuellen Eintrag des Typs um */
	public void changeTitel(String titel, int typ) {
		switch (typ) {
			case LIED: {
				Lied l = getLied();
				if (null == l) return;
				// Removing the song and inserting it again keeps lieder in collator order after
				// the rename, and einsortieren makes its new position current.
				lieder.remove(l);
				l.setTitel(titel);
				einsortieren(l);
				break;
			}
			case TEXT: if (null != getText()) getText().setTitel(titel); break;
			// Reading through getBild(nr[BILD]) leaves nr[BILD] as it was, because it stores the
			// same index again.
			case BILD: if (null != getBild(nr[BILD])) getBild(nr[BILD]).setTitel(titel); break;
		}
	}

	// Seiten des aktuellen Liedes bzw. Textes

	public void addStrophe() {
		Lied l = getLied();
		if (null == l) return;
		l.addStrophe(new Strophe());
		// Selects the new page by passing the page count, so the appended empty page is the one
		// shown next.
		l.setAktStrophe(l.getMaxStrophen());
	}

	/**
	 * Both the insert and the delete do nothing when there is no current song.
	 */
	public void insertStrophe() {
		if (null != getLied()) getLied().insertStrophe(new Strophe());
	}

	public void delStrophe() {
		if (null != getLied()) getLied().removeStrophe();
	}

	public void addText() {
		Text t = getText();
		if (null == t) return;
		t.addText(new Strophe());
		t.setAktText(t.getMaxText());
	}

	public void insertText() {
		if (null != getText()) getText().insertText(new Strophe());
	}

	public void delText() {
		if (null != getText()) getText().removeText();
	}

	// Kopien von Liedern

	private static Strophe kopie(Strophe s) {
		// Copies all maxZeile lines and the refrain, start and bridge flags into a new Strophe, so
		// edits to the copy leave the source page untouched. The line strings are shared, which is
		// harmless because Java strings are immutable.
		Strophe k = new Strophe();
		for (int i = 0; i < Strophe.maxZeile; i++) k.set(s.get(i), i);
		k.setRefrain(s.getRefrain());
		k.setAnfang(s.getAnfang());
		k.setBridge(s.getBridge());
		return k;
	}

	private static Autor kopie(Autor a) {
		return new Autor(a.getVorname(), a.getName());
	}

	/**
	 * The three authors are copied into new Autor objects; year, notes, publisher and version are
	 * passed on as they are.
	 */
	private static Kommentar kopie(Kommentar k) {
		return new Kommentar(kopie(k.getLiedmacher()), kopie(k.getTexter()), kopie(k.getTranslater()),
				k.getJahr(), k.getSonstiges(), k.getVerlag(), k.getVersion());
	}

	/** Ersetzt die Seiten von nach durch Kopien der Seiten von von */
	private static void seitenKopieren(Lied von, Lied nach) {
		// Saves the current page of von so that it can be restored after the walk through its
		// pages.
		int aS = von.getAktStrophe();
		while (nach.getMaxStrophen() > 1) nach.removeStrophe(0);
		// The copy relies on setAuswahl to position both songs, so that getStrophe yields the
		// first page and each getNextStrophe the following one.
		nach.setAuswahl();
		von.setAuswahl();
		nach.setStrophe(kopie(von.getStrophe()));
		// For a song of three pages the loop runs for 2 and 3 and appends two copies, which gives
		// three pages in total.
		for (int i = 2; i <= von.getMaxStrophen(); i++) nach.addStrophe(kopie(von.getNextStrophe()));
		von.setAktStrophe(aS);
		nach.setAuswahl();
	}

	/**
	 * Same steps for texts, except that von is positioned again with setAuswahl instead of being
	 * given back its saved page number.
	 */
	private static void seitenKopieren(Text von, Text nach) {
		while (nach.getMaxText() > 1) nach.removeText(0);
		nach.setAuswahl();
		von.setAuswahl();
		nach.setText(kopie(von.getText()));
		for (int i = 2; i <= von.getMaxText(); i++) nach.addText(kopie(von.getNextText()));
		von.setAuswahl();
		nach.setAuswahl();
	}

	/**
	 * Kopiert das Lied an index mit eigenen Seiten, Kommentar und Einstellungen unter neuem Titel
	 */
	public void dupli(int typ, int index, String titel) {
		// Only songs can be duplicated; any other type, or an index outside the song list, does
		// nothing.
		if (LIED != typ || index < 0 || index >= lieder.size()) return;
		Lied original = lieder.get(index);
		Lied l = new Lied();
		l.setTitel(titel);
		seitenKopieren(original, l);
		// The comment is copied separately, and setKopie links the new song to original. That is
		// the link the XML export writes out and the import rebuilds.
		l.setKommentar(kopie(original.getKommentar()));
		l.applyTextEinstellungen(original.getTextEinstellungen());
		l.setKopie(original);
		einsortieren(l);
	}

	/**
	 * Collects every song that a Suchen built from lied reports as a duplicate; whether lied
	 * itself is among them depends on Suchen.
	 */
	private Vector<Lied> kopien(Lied lied) {
		Suchen s = new Suchen(lied);
		Vector<Lied> v = new Vector<Lied>(1, 1);
		for (Lied l : lieder) {
			if (s.isDuplikat(l)) v.add(l);
		}
		return v;
	}

	/** Setzt die Kopien des Liedes in die Suchergebnisse */
	public int dupliSuch(Lied lied) {
		// Replaces the search results with the copies and returns how many there are.
		such.clear();
		for (Lied l : kopien(lied)) such.add(new Aktuell(l));
		return such.size();
	}

	/** Gibt allen Kopien die aktuellen Seiten des Liedes */
	public int dupliAkt(Lied lied) {
		// Overwrites the pages of each copy with the current pages of lied, then lists the copies
		// in the search results.
		for (Lied l : kopien(lied)) seitenKopieren(lied, l);
		return dupliSuch(lied);
	}

	/** Löscht alle Kopien des Liedes */
	public void dupliDel(Lied lied) {
		// Each copy's index is looked up again just before it is deleted, because every del shifts
		// the songs behind it; del also drops the copy's Aktuell and search entries.
		for (Lied l : kopien(lied)) del(lieder.indexOf(l), LIED);
	}

	// Löschen und Verschieben

	/** Entfernt die Aktuell-Einträge und Suchergebnisse, die o zeigen */
	private void entfernen(Object o) {
		// Both lists are walked backwards so that removing an entry does not shift the ones still
		// to be checked. Matching is by object identity. Aktuell entries go through del so the
		// labels follow them, while search results are removed directly.
		for (int i = akt.size() - 1; i >= 0; i--) {
			if (objekt(akt.get(i)) == o) del(i, AKT);
		}
		for (int i = such.size() - 1; i >= 0; i--) {
			if (objekt(such.get(i)) == o) such.remove(i);
		}
	}

	/** Verweise auf einen gelöschten Index werden -1, die dahinter rücken nach */
	private static void nachruecken(int[] verweise, int index) {
		// With label {2, 5, -1} and index 2 deleted this gives {-1, 4, -1}: the slot on the
		// deleted entry is cleared, the one behind it moves down by one, and -1 stays because it
		// is below any index.
		for (int i = 0; i < verweise.length; i++) {
			if (verweise[i] == index) verweise[i] = -1;
			else if (verweise[i] > index) verweise[i]--;
		}
	}

	public void del(int index, int typ) {
		Vector<?> v = liste(typ);
		// An index outside the list is ignored.
		if (index < 0 || index >= v.size()) return;
		Object o = v.remove(index);
		if (typ == AKT) nachruecken(label, index);
		if (typ == BILD) {
			nachruecken(hgBild, index);
			AblaufPlan plan = einstellungen.getAblaufPlan(); // rückt mit; gelöscht wird es in Schirm.del
			// Only a plan index above the deleted image moves down, so a plan on image 4 points at
			// 3 after image 2 is deleted, which is still the same image.
			if (plan.getIndex() > index) plan.setIndex(plan.getIndex() - 1);
		}
		// Deleting a song, text or image also removes every Aktuell entry and search result that
		// shows it; the del calls for those entries shift the labels once more.
		if (typ < AKT) entfernen(o);
		// Keeps nr inside the shrunk list: deleting the last of 5 songs while nr is 4 moves nr to
		// 3, and an emptied list leaves 0.
		if (nr[typ] >= v.size()) nr[typ] = Math.max(0, v.size() - 1);
	}

	/** Verweise auf a und b werden getauscht */
	private static void tauschen(int[] verweise, int a, int b) {
		// Swaps the two values wherever they occur, so {1, 2, 3} with a=1 and b=2 becomes {2, 1,
		// 3}. The else keeps a value that was just changed to b from being turned back into a.
		for (int i = 0; i < verweise.length; i++) {
			if (verweise[i] == a) verweise[i] = b;
			else if (verweise[i] == b) verweise[i] = a;
		}
	}

	@SuppressWarnings("unchecked")
	private void tauschen(int a, int typ) {
		// Songs and search results cannot be reordered; for them the method returns at once.
		if (typ != TEXT && typ != BILD && typ != AKT) return;
		Vector<Object> v = (Vector<Object>) liste(typ);
		int b = a + 1;
		if (a < 0 || b >= v.size()) return;
		// The inner set returns the old element at b, which the outer set stores at a, so the swap
		// needs no temporary variable.
		v.set(a, v.set(b, v.get(a)));
		if (typ == AKT) tauschen(label, a, b);
		if (typ == BILD) {
			tauschen(hgBild, a, b);
			// The plan index goes through a one-element array so the same swap helper keeps it on
			// its image.
			int[] plan = {einstellungen.getAblaufPlan().getIndex()};
			tauschen(plan, a, b);
			einstellungen.getAblaufPlan().setIndex(plan[0]);
		}
	}

	/**
	 * Moving up swaps an entry with the one before it; for index 0 a is -1, so nothing happens.
	 */
	public void hoch(int index, int typ) {tauschen(index - 1, typ);}

	/**
	 * On the last index there is no b, so nothing happens.
	 */
	public void runter(int index, int typ) {tauschen(index, typ);}

	// Aktuell und Suche

	/** Hängt einen Eintrag für das Lied, den Text, das Bild oder das Suchergebnis an Aktuell an */
	public void nachAkt(int index, int typ) {
		Vector<?> v = liste(typ);
		// Nothing is added for the Aktuell list itself or for an index out of range.
		if (typ == AKT || index < 0 || index >= v.size()) return;
		Object o = v.get(index);
		// A search result is unwrapped to its song, text or image, so the new entry points at the
		// real object rather than at the search entry.
		akt.add(neuAkt(typ == SUCH ? objekt((Aktuell) o) : o));
	}

	/** Index des Liedes, Textes oder Bildes eines Suchergebnisses in seiner Liste */
	public int getIndex(int suchIndex) {
		// Returns -1 for an unknown search index, or when indexOf no longer finds the object in
		// its list.
		if (suchIndex < 0 || suchIndex >= such.size()) return -1;
		Aktuell a = such.get(suchIndex);
		return liste(a.getTyp()).indexOf(objekt(a));
	}

	/** Füllt die Suchergebnisse und gibt ihre Anzahl zurück */
	public int suchen(Suchen s) {
		// With a search text, songs, texts and images are matched by isdrinn. Without one, only
		// songs are taken, namely those whose getKopie equals that of the Suchen.
		such.clear();
		for (Lied l : lieder) {
			// The current page is saved and restored around each test, so searching leaves every
			// song and text on the page it was on.
			int aS = l.getAktStrophe();
			if (s.hatText() ? s.isdrinn(l) : l.getKopie() == s.getKopie()) such.add(new Aktuell(l));
			l.setAktStrophe(aS);
		}
		if (s.hatText()) {
			for (Text t : texte) {
				int aS = t.getAktText();
				if (s.isdrinn(t)) such.add(new Aktuell(t));
				t.setAktText(aS);
			}
			for (Bild b : bilder) {
				if (s.isdrinn(b)) such.add(new Aktuell(b));
			}
		}
		return such.size();
	}

	// Kommentare, Labels, Hintergrundbilder, Einstellungen

	public Kommentar getKommentar(int index, int typ) {
		// Goes through get, so it also makes the entry current. For AKT and SUCH, get returns
		// Aktuell objects, which match none of the cases and give null.
		Object o = get(typ, index);
		if (o instanceof Lied) return ((Lied) o).getKommentar();
		if (o instanceof Text) return ((Text) o).getKommentar();
		if (o instanceof Bild) return ((Bild) o).getKommentar();
		return null;
	}

	public void setKommentar(Kommentar k, int index, int typ) {
		// An index out of range, or either of the Aktuell lists, changes nothing.
		Object o = get(typ, index);
		if (o instanceof Lied) ((Lied) o).setKommentar(k);
		if (o instanceof Text) ((Text) o).setKommentar(k);
		if (o instanceof Bild) ((Bild) o).setKommentar(k);
	}

	/**
	 * A slot number outside 0 to 10 is ignored here, while getLabel reads the array directly and
	 * throws for it.
	 */
	public void setLabel(int aktIndex, int nummer) {if (nummer >= 0 && nummer < label.length) label[nummer] = aktIndex;}
	public int getLabel(int nummer) {return label[nummer];}
	public void delLabel() {java.util.Arrays.fill(label, -1);}

	/**
	 * A slot number outside 0 to 9 is ignored.
	 */
	public void sethgBild(int bildIndex, int nummer) {if (nummer >= 0 && nummer < hgBild.length) hgBild[nummer] = bildIndex;}
	public int gethgBild(int nummer) {return hgBild[nummer];}
	public void delhgBild() {java.util.Arrays.fill(hgBild, -1);}

	public Einstellungen getEinstellungen() {return einstellungen;}
	public void setEinstellungen(Einstellungen e) {einstellungen = e;}

	public Vector<String> getNewsVector() {return newsVector;}
	/**
	 * Stores the given vector itself, so changes the caller makes to it later show here too.
	 */
	public void setNewsVector(Vector<String> v) {newsVector = v;}

	/** Setzt die gemerkte Schrift aller Lieder und Texte zurück */
	public void fontloeschen() {
		for (Lied l : lieder) l.setOldFont(-1);
		for (Text t : texte) t.setOldFont(-1);
	}

	// Datei öffnen und speichern (.AND)

	/**
	 * Speichert alle Daten. Bilder werden als BildDaten und als JPG- oder PNG-Bild geschrieben,
	 * Aktuell-Einträge als Typ und Index.
	 */
	public boolean speichern(File file) {
		// The order of writes, from settings, news, songs, texts, images and Aktuell to label,
		// hgBild and nr, is exactly the order oeffnen reads, so the two must change together.
		try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			out.writeObject(einstellungen);
			out.writeObject(newsVector);
			out.writeObject(lieder);
			out.writeObject(texte);
			// Images are written as a count followed by pairs of BildDaten and encoded pixels,
			// because a BufferedImage is not Serializable.
			out.writeInt(bilder.size());
			for (Bild b : bilder) {
				out.writeObject(b.getDaten());
				// JPG is used only when both the image and the settings ask for it; otherwise the
				// image is written as PNG, or as null when there is no picture.
				out.writeObject(bildBytes(b.getBild(), b.getJPG() && einstellungen.getJPG()));
			}
			out.writeInt(akt.size());
			for (Aktuell a : akt) {
				out.writeInt(a.getTyp());
				// Aktuell entries are stored as a type and an index into the matching list, so
				// after loading they refer to the loaded objects again.
				out.writeInt(liste(a.getTyp()).indexOf(objekt(a)));
			}
			out.writeObject(label);
			out.writeObject(hgBild);
			out.writeObject(nr);
			return true;
		} catch (IOException e) {
			System.err.println("Fehler beim Speichern: " + e);
			return false;
		}
	}

	private static byte[] bildBytes(BufferedImage bild, boolean jpg) throws IOException {
		if (null == bild) return null;
		if (jpg) { // JPG kennt keine Transparenz
			// The image is drawn onto an opaque RGB copy, and that copy is what gets encoded.
			BufferedImage rgb = new BufferedImage(bild.getWidth(), bild.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = rgb.createGraphics();
			g.drawImage(bild, 0, 0, null);
			g.dispose();
			bild = rgb;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(bild, jpg ? "jpg" : "png", bytes);
		return bytes.toByteArray();
	}

	/**
	 * Lädt eine mit speichern geschriebene Datei in diese Daten
	 */
	@SuppressWarnings("unchecked")
	public boolean oeffnen(File file) {
		// Everything is read into local variables first and assigned to the fields only at the
		// end, so a failed read leaves the current data untouched.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			Einstellungen e = (Einstellungen) in.readObject();
			Vector<String> news = (Vector<String>) in.readObject();
			Vector<Lied> l = (Vector<Lied>) in.readObject();
			Vector<Text> t = (Vector<Text>) in.readObject();
			Vector<Bild> b = new Vector<Bild>(1, 1);
			for (int i = in.readInt(); i > 0; i--) {
				Bild bild = new Bild((BildDaten) in.readObject());
				byte[] bytes = (byte[]) in.readObject();
				if (null != bytes) bild.setBild(ImageIO.read(new ByteArrayInputStream(bytes)));
				b.add(bild);
			}
			Vector<Aktuell> a = new Vector<Aktuell>(1, 1);
			Vector<?>[] listen = {l, t, b};
			for (int i = in.readInt(); i > 0; i--) {
				int typ = in.readInt();
				// Each entry is rebuilt from its type and index, so it refers to the same object
				// that is now in the loaded list.
				a.add(neuAkt(listen[typ].get(in.readInt())));
			}
			int[] la = (int[]) in.readObject();
			int[] hg = (int[]) in.readObject();
			int[] n = (int[]) in.readObject();
			einstellungen = e;
			newsVector = news;
			lieder = l;
			texte = t;
			bilder = b;
			akt = a;
			// Search results are not saved and start empty after loading.
			such = new Vector<Aktuell>(1, 1);
			label = la;
			hgBild = hg;
			nr = n;
			return true;
		} catch (IOException | ClassNotFoundException | RuntimeException e) {
			System.err.println("Fehler beim Öffnen: " + e);
			return false;
		}
	}

	// Export

	/**
	 * Exportiert als Text (0), HTML (1) oder XML (2)
	 */
	public boolean exportieren(File file, int alsWas) {
		try {
			// 2 builds XML through the DOM, 0 writes plain text, and any other value writes HTML.
			if (2 == alsWas) return exportXML(file);
			try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
				if (0 == alsWas) exportText(out);
				else exportHTML(out);
				// PrintWriter does not throw on write errors, so checkError is how a failed write
				// is detected.
				return !out.checkError();
			}
		} catch (Exception e) {
			System.err.println("Fehler beim Exportieren: " + e);
			return false;
		}
	}

	/**
	 * Writes one line per song in list order. Depending on the settings, the line holds a
	 * tab-separated song number, the count of pages flagged as a verse start, the page count and a
	 * bridge marker.
	 */
	private void exportText(PrintWriter out) {
		Einstellungen e = einstellungen;
		for (int i = 0; i < lieder.size(); i++) {
			Lied l = lieder.get(i);
			int aS = l.getAktStrophe();
			int strophen = 0;
			boolean bridge = false;
			l.setAuswahl();
			for (int s = 1; s <= l.getMaxStrophen(); s++) {
				Strophe st = l.getStrophe();
				// Only pages with the start flag count as verses: verse, chorus, verse gives 2
				// verses but 3 pages.
				if (st.getAnfang()) strophen++;
				if (st.getBridge()) bridge = true;
				l.getNextStrophe();
			}
			// Restores the page that was current before the walk.
			l.setAktStrophe(aS);
			String zeile = e.getLiedNr() ? (i + 1) + "\t" : "";
			zeile += l.getTitel();
			if (e.getStrophenNr()) zeile += "\tStrophen: " + strophen;
			if (e.getSeitenAnzahl()) zeile += "\tSeiten: " + l.getMaxStrophen();
			if (e.getBridgeNr() && bridge) zeile += "\tBrücke";
			out.println(zeile);
		}
	}

	private static String html(String s) {
		// & is replaced first; otherwise the & of the entities added for < and > would be escaped
		// a second time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
	}

	private static String name(Autor a) {
		// trim removes the space when one part of the name is empty, so an author with no names
		// gives an empty string, which kommentarText skips.
		return (a.getVorname() + " " + a.getName()).trim();
	}

	/**
	 * Joins only the filled parts, each followed by a semicolon, and appends the free notes last.
	 * A year of 0 counts as not set.
	 */
	private static String kommentarText(Kommentar k) {
		String s = "";
		if (!name(k.getLiedmacher()).isEmpty()) s += "Melodie: " + name(k.getLiedmacher()) + "; ";
		if (!name(k.getTexter()).isEmpty()) s += "Text: " + name(k.getTexter()) + "; ";
		if (!name(k.getTranslater()).isEmpty()) s += "Übersetzung: " + name(k.getTranslater()) + "; ";
		if (0 != k.getJahr()) s += "© " + k.getJahr() + "; ";
		if (!k.getVerlag().isEmpty()) s += "Verlag: " + k.getVerlag() + "; ";
		return s + k.getSonstiges();
	}

	/**
	 * Maps getEndStatsTyp 0, 1 and 2 to days, weeks and months for the statistics window.
	 */
	private static final int[] STATS_FELD = {Calendar.DAY_OF_YEAR, Calendar.WEEK_OF_YEAR, Calendar.MONTH};

	private void exportHTML(PrintWriter out) {
		Einstellungen e = einstellungen;
		ArrayList<Lied> liste = new ArrayList<Lied>(lieder);
		if (e.getEndStats()) {
			Calendar ab = Calendar.getInstance();
			// The window reaches one unit further back than getEndStatsInt: with weeks and 2, only
			// songs last shown within the past 3 weeks are kept.
			ab.add(STATS_FELD[e.getEndStatsTyp()], -(e.getEndStatsInt() + 1));
			liste.removeIf(l -> l.getTimeStatistiken() < ab.getTimeInMillis());
		}
		// Sorts by show count, ascending or descending as set. List.sort is stable, so songs with
		// equal counts stay in title order.
		liste.sort((a, b) -> e.getAufsteigend() ? a.getStatistiken() - b.getStatistiken() : b.getStatistiken() - a.getStatistiken());
		SimpleDateFormat datum = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		out.println("<html>\n<head>\n<meta charset=\"UTF-8\">\n<title>Liedstatistik</title>");
		if (e.getIfStyle()) out.println("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + html(e.getStyle()) + "\">");
		out.println("</head>\n<body>\n<h1>Liedstatistik</h1>\n<table>");
		out.println("<tr><th>Titel</th><th>Gezeigt</th><th>Zuletzt</th>" + (e.getKommentare() ? "<th>Kommentar</th>" : "") + "</tr>");
		for (Lied l : liste) {
			// A time of 0 is printed as -, since there is no date to show.
			String zuletzt = 0 == l.getTimeStatistiken() ? "-" : datum.format(new Date(l.getTimeStatistiken()));
			out.print("<tr><td>" + html(l.getTitel()) + "</td><td>" + l.getStatistiken() + "</td><td>" + zuletzt + "</td>");
			if (e.getKommentare()) out.print("<td>" + html(kommentarText(l.getKommentar())) + "</td>");
			out.println("</tr>");
		}
		out.println("</table>\n</body>\n</html>");
	}

	private static void autorXML(Document doc, Element k, String tag, Autor a) {
		Element e = doc.createElement(tag);
		e.setAttribute("vorname", a.getVorname());
		e.setAttribute("name", a.getName());
		k.appendChild(e);
	}

	private static void kommentarXML(Document doc, Element eintrag, Kommentar k) {
		Element e = doc.createElement("kommentar");
		// Version, year and publisher become attributes, the three authors become child elements,
		// and the free notes are the element's text, which ImportHandler trims.
		e.setAttribute("version", "" + k.getVersion());
		e.setAttribute("jahr", "" + k.getJahr());
		e.setAttribute("verlag", k.getVerlag());
		autorXML(doc, e, "liedmacher", k.getLiedmacher());
		autorXML(doc, e, "texter", k.getTexter());
		autorXML(doc, e, "translater", k.getTranslater());
		e.appendChild(doc.createTextNode(k.getSonstiges()));
		eintrag.appendChild(e);
	}

	private static void seiteXML(Document doc, Element eintrag, Strophe s) {
		Element e = doc.createElement("seite");
		e.setAttribute("refrain", "" + s.getRefrain());
		e.setAttribute("anfang", "" + s.getAnfang());
		e.setAttribute("bridge", "" + s.getBridge());
		for (int i = 0; i < Strophe.maxZeile; i++) {
			// Empty lines are skipped, and each written line keeps its slot number in nr, so gaps
			// between lines survive a round trip through importieren.
			if (null == s.get(i) || s.get(i).isEmpty()) continue;
			Element z = doc.createElement("zeile");
			z.setAttribute("nr", "" + i);
			z.setTextContent(s.get(i));
			e.appendChild(z);
		}
		eintrag.appendChild(e);
	}

	private static Element eintragXML(Document doc, Element liste, String tag, String titel, Kommentar k) {
		Element e = doc.createElement(tag);
		e.setAttribute("titel", titel);
		kommentarXML(doc, e, k);
		liste.appendChild(e);
		return e;
	}

	/**
	 * Builds a DOM with the root lobet and, each section only if its setting is on, lists of
	 * songs, texts and Aktuell entries, then writes it indented in UTF-8.
	 */
	private boolean exportXML(File file) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("lobet");
		doc.appendChild(root);
		if (einstellungen.getXMLlied()) {
			Element liste = doc.createElement("lieder");
			root.appendChild(liste);
			for (Lied l : lieder) {
				Element e = eintragXML(doc, liste, "lied", l.getTitel(), l.getKommentar());
				// A copy carries its original's name in the original attribute, which importieren
				// uses to link the two again.
				if (l.getKopie()) e.setAttribute("original", l.getOriginal());
				int aS = l.getAktStrophe();
				// Pages are walked from setAuswahl on, and the current page is restored
				// afterwards.
				l.setAuswahl();
				seiteXML(doc, e, l.getStrophe());
				for (int i = 2; i <= l.getMaxStrophen(); i++) seiteXML(doc, e, l.getNextStrophe());
				l.setAktStrophe(aS);
			}
		}
		if (einstellungen.getXMLtext()) {
			Element liste = doc.createElement("texte");
			root.appendChild(liste);
			for (Text t : texte) {
				Element e = eintragXML(doc, liste, "text", t.getTitel(), t.getKommentar());
				int aS = t.getAktText();
				t.setAuswahl();
				seiteXML(doc, e, t.getText());
				for (int i = 2; i <= t.getMaxText(); i++) seiteXML(doc, e, t.getNextText());
				t.setAktText(aS);
			}
		}
		if (einstellungen.getXMLakt()) {
			Element liste = doc.createElement("aktuell");
			root.appendChild(liste);
			for (Aktuell a : akt) {
				Element e = doc.createElement("eintrag");
				e.setAttribute("typ", "" + a.getTyp());
				// Aktuell entries get only a type and a title; ImportHandler has no case for them,
				// so this section is not read back.
				e.setAttribute("titel", a.getTitel());
				liste.appendChild(e);
			}
		}
		Transformer tr = TransformerFactory.newInstance().newTransformer();
		tr.setOutputProperty(OutputKeys.INDENT, "yes");
		tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		tr.transform(new DOMSource(doc), new StreamResult(file));
		return true;
	}

	// Import

	/**
	 * Liest die Lieder und Texte einer XML-Datei, wie exportieren sie schreibt
	 */
	private static class ImportHandler extends DefaultHandler {
		Vector<XMLLied> lieder;
		Vector<Text> texte = new Vector<Text>(1, 1);
		private Lied lied;
		private Text text;
		private Strophe seite;
		/**
		 * A copy of the attributes is kept because SAX may reuse the Attributes object once
		 * startElement returns.
		 */
		private Attributes kommentar;
		/**
		 * Slots 0 to 2 for liedmacher, texter and translater; the child elements fill them before
		 * the end of kommentar builds the Kommentar.
		 */
		private Autor[] autoren = new Autor[3];
		private int zeile = -1;
		/**
		 * SAX may deliver one text in several chunks, so they are appended here and cleared at
		 * every start and end tag.
		 */
		private StringBuilder inhalt = new StringBuilder();
		/**
		 * The first element must be lobet; otherwise parsing stops with a SAXException.
		 */
		private boolean lobet = false;
		/**
		 * Stays false until the first seite of the current song or text has ended.
		 */
		private boolean seitenDa = false;

		/**
		 * The capacity comes from the counting pass, and is at least 1.
		 */
		ImportHandler(int anzahl) {
			lieder = new Vector<XMLLied>(Math.max(1, anzahl), 1);
		}

		public void startElement(String u, String l, String name, Attributes a) throws SAXException {
			inhalt.setLength(0);
			if (!lobet && !name.equals("lobet")) throw new SAXException("Keine LoBeT-XML-Datei");
			lobet = true;
			switch (name) {
				case "lied": {
					XMLLied x = new XMLLied();
					if (null != a.getValue("original")) x.setOriginal(a.getValue("original"));
					lied = x;
					text = null;
					lied.setTitel(a.getValue("titel"));
					lieder.add(x);
					break;
				}
				case "text": text = new Text(); lied = null; text.setTitel(a.getValue("titel")); texte.add(text); break;
				// Only the attributes are kept here; the Kommentar is built at the end tag, once
				// the authors and the notes have been read.
				case "kommentar": kommentar = new org.xml.sax.helpers.AttributesImpl(a); break;
				case "liedmacher": autoren[0] = new Autor(a.getValue("vorname"), a.getValue("name")); break;
				case "texter": autoren[1] = new Autor(a.getValue("vorname"), a.getValue("name")); break;
				case "translater": autoren[2] = new Autor(a.getValue("vorname"), a.getValue("name")); break;
				case "seite": {
					seite = new Strophe();
					seite.setRefrain(Boolean.parseBoolean(a.getValue("refrain")));
					seite.setAnfang(Boolean.parseBoolean(a.getValue("anfang")));
					seite.setBridge(Boolean.parseBoolean(a.getValue("bridge")));
					break;
				}
				// A non-numeric nr throws NumberFormatException, which leaves parse and makes
				// importieren return false.
				case "zeile": zeile = Integer.parseInt(a.getValue("nr")); break;
			}
		}

		public void characters(char[] ch, int start, int length) {
			inhalt.append(ch, start, length);
		}

		public void endElement(String u, String l, String name) {
			switch (name) {
				// inhalt holds exactly the text inside the zeile element, because the start tag
				// cleared it.
				case "zeile": seite.set(inhalt.toString(), zeile); break;
				case "kommentar": {
					// inhalt now holds only the text after the last author's end tag, which is
					// where kommentarXML places the notes; a missing or non-numeric year or
					// version throws here.
					Kommentar k = new Kommentar(autoren[0], autoren[1], autoren[2],
							Integer.parseInt(kommentar.getValue("jahr")), inhalt.toString().trim(),
							kommentar.getValue("verlag"), Integer.parseInt(kommentar.getValue("version")));
					if (null != lied) lied.setKommentar(k);
					if (null != text) text.setKommentar(k);
					break;
				}
				case "seite": {
					// die erste Seite ersetzt die leere Anfangsseite
					if (null != lied && seitenDa) lied.addStrophe(seite);
					else if (null != lied) lied.setStrophe(seite);
					// For three seite elements this gives one set and then two add calls, so the
					// entry ends with three pages.
					if (null != text && seitenDa) text.addText(seite);
					else if (null != text) text.setText(seite);
					seitenDa = true;
					break;
				}
				case "lied":
				// Resets the flag so that the next song or text again replaces its empty first
				// page.
				case "text": seitenDa = false; break;
			}
			inhalt.setLength(0);
		}
	}

	/** Entscheidet nach den Importeinstellungen, ob der importierte Eintrag den bestehenden ersetzt */
	private boolean importBevorzugen(Kommentar bestand, Kommentar neu) {
		// 0 keeps the existing entry and 1 always takes the import. Any other value compares
		// versions: the higher one wins, and on equal versions getVersionImport decides, so an
		// existing version 2 against an imported 3 is replaced.
		switch (einstellungen.getImport()) {
			case 0: return false;
			case 1: return true;
			default:
				if (neu.getVersion() != bestand.getVersion()) return neu.getVersion() > bestand.getVersion();
				return einstellungen.getVersionImport();
		}
	}

	/**
	 * Importiert die Lieder und Texte einer XML-Datei
	 */
	public boolean importieren(File file) {
		ImportHandler h;
		try {
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			// The first pass only counts lied tags so that the song vector can be sized; the
			// second pass reads the entries. A parse error in either pass returns false before any
			// data is changed.
			CountTagHandler zaehler = new CountTagHandler("lied");
			parser.parse(file, zaehler);
			h = new ImportHandler(zaehler.count);
			parser.parse(file, h);
		} catch (Exception e) {
			System.err.println("Fehler beim Importieren: " + e);
			return false;
		}
		Vector<XMLLied> neueLieder = new Vector<XMLLied>(1, 1);
		for (XMLLied x : h.lieder) {
			x.setAuswahl();
			// Songs are matched by exact title. A new title is inserted in order, while a known
			// one is overwritten only as importBevorzugen decides. The existing Lied object keeps
			// its place, so Aktuell entries on it stay valid.
			int i = getVector(LIED).indexOf(x.getTitel());
			if (i < 0) {
				einsortieren(x);
				neueLieder.add(x);
			} else if (importBevorzugen(lieder.get(i).getKommentar(), x.getKommentar())) {
				Lied bestand = lieder.get(i);
				seitenKopieren(x, bestand);
				bestand.setKommentar(x.getKommentar());
			}
		}
		// Kopien mit ihren Originalen verbinden
		for (XMLLied x : neueLieder) {
			int i = getVector(LIED).indexOf(x.getOriginal());
			if (!x.getOriginal().isEmpty() && i >= 0) x.setKopie(lieder.get(i));
		}
		for (Text t : h.texte) {
			t.setAuswahl();
			int i = getVector(TEXT).indexOf(t.getTitel());
			// New texts are appended at the end; known titles are overwritten under the same rule
			// as songs.
			if (i < 0) texte.add(t);
			else if (importBevorzugen(texte.get(i).getKommentar(), t.getKommentar())) {
				seitenKopieren(t, texte.get(i));
				texte.get(i).setKommentar(t.getKommentar());
			}
		}
		return true;
	}
}
