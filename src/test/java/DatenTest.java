/*
 * Tests the rules inside Daten on lists built in memory: alphabetical songs against ordered texts
 * and images, adding and removing pages, copies and their updates, and deletion and moving with
 * labels and background slots following along, and search. The helpers lieder and zeile set up
 * songs and page lines, and DatenDateiTest uses them as well.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/**
 * Die Regeln der Daten: Reihenfolge, Titel, Seiten, Kopien, Löschen und Verschieben mit Labels
 * und Hintergrundbildern, Suche.
 */
public class DatenTest {

	static Daten lieder(String... titel) {
		Daten d = new Daten();
		// Each add makes the new title the current one.
		for (String t : titel) d.add(t, Schirm.LIED);
		return d;
	}

	static void zeile(Lied l, String text) {
		l.getStrophe().set(text, 0);
	}

	@Test
	public void liederStehenAlphabetischUndDerNeueIstAktuell() {
		Daten d = lieder("Vater", "Amen", "Ärger", "Lob");
		// "Ärger" sorts between "Amen" and "Lob"; a plain char comparison would put it after
		// "Vater".
		assertEquals(Arrays.asList("Amen", "Ärger", "Lob", "Vater"), d.getVector(Schirm.LIED));
		d.sort("Bitte");
		// sort inserts "Bitte" in order and makes it current, index 2 of five; titelExists is
		// case-sensitive.
		assertEquals(2, d.getNr(Schirm.LIED));
		assertTrue(d.titelExists("Lob", Schirm.LIED));
		assertFalse(d.titelExists("lob", Schirm.LIED));
		// getLied(0) makes "Amen" current, so changeTitel renames it; "Zion" moves to the end at
		// index 4, and index 5 is out of range, giving null.
		d.getLied(0);
		d.changeTitel("Zion", Schirm.LIED);
		assertEquals("Zion", d.getVector(Schirm.LIED).lastElement());
		assertEquals(4, d.getNr(Schirm.LIED));
		assertNull(d.getLied(5));
	}

	@Test
	public void texteUndBilderBleibenInDerReihenfolgeUndWerdenVerschoben() {
		Daten d = new Daten();
		d.add("Z", Schirm.TEXT);
		d.add("A", Schirm.TEXT);
		// Texts keep their insertion order, and the newest one, index 1, is current.
		assertEquals(Arrays.asList("Z", "A"), d.getVector(Schirm.TEXT));
		assertEquals(1, d.getNr(Schirm.TEXT));
		d.runter(0, Schirm.TEXT);
		assertEquals(Arrays.asList("A", "Z"), d.getVector(Schirm.TEXT));
		// hoch at index 0 leaves the list unchanged.
		d.hoch(0, Schirm.TEXT); // das erste bleibt stehen
		assertEquals(Arrays.asList("A", "Z"), d.getVector(Schirm.TEXT));
		d.add("P1", Schirm.BILD);
		d.add("P2", Schirm.BILD);
		d.sethgBild(0, 3);
		d.sethgBild(1, 4);
		// Background slots follow their images when they move: slot 3 now points to index 1 and
		// slot 4 to index 0.
		d.hoch(1, Schirm.BILD);
		assertEquals(Arrays.asList("P2", "P1"), d.getVector(Schirm.BILD));
		assertEquals(1, d.gethgBild(3));
		assertEquals(0, d.gethgBild(4));
	}

	@Test
	public void seitenWerdenAngehaengtEingefuegtUndGeloescht() {
		Daten d = lieder("Lied");
		Lied l = d.getLied();
		zeile(l, "eins");
		d.addStrophe();
		assertEquals(2, l.getMaxStrophen());
		// The page appended by addStrophe becomes current, page 2 of 2.
		assertEquals(2, l.getAktStrophe());
		zeile(l, "zwei");
		l.setAktStrophe(1);
		d.insertStrophe();
		assertEquals(3, l.getMaxStrophen());
		// The empty page inserted at position 1 becomes current; deleting it makes the "eins" page
		// current again.
		assertEquals("", l.getStrophe().get(0));
		d.delStrophe();
		assertEquals("eins", l.getStrophe().get(0));
		d.add("Text", Schirm.TEXT);
		d.addText();
		d.addText();
		assertEquals(3, d.getText().getMaxText());
		assertEquals(3, d.getText().getAktText());
		d.delText();
		assertEquals(2, d.getText().getMaxText());
	}

	@Test
	public void kopienHabenEigeneSeitenUndWerdenGesuchtAktualisiertGeloescht() {
		Daten d = lieder("Original", "Anderes");
		Lied o = d.getLied(1);
		zeile(o, "alt");
		o.getStrophe().setRefrain(true);
		// Sorted, the lists are Anderes and Original, so index 1 copies Original; pages, comment
		// and text settings are separate objects.
		d.dupli(Schirm.LIED, 1, "Kopie");
		Lied k = d.getLied(d.getNr(Schirm.LIED));
		assertEquals("Kopie", k.getTitel());
		assertTrue(k.getKopie());
		assertSame(o, k.getMutter());
		assertEquals("alt", k.getStrophe().get(0));
		assertTrue(k.getStrophe().getRefrain());
		assertNotSame(o.getStrophe(), k.getStrophe());
		assertNotSame(o.getKommentar(), k.getKommentar());
		assertNotSame(o.getTextEinstellungen(), k.getTextEinstellungen());

		zeile(o, "neu");
		o.addStrophe(new Strophe());
		assertEquals("alt", k.getStrophe().get(0));
		// Changes to the original reach the copy only through dupliAkt; dupliSuch puts the one
		// copy into the search list and returns 1.
		assertEquals(1, d.dupliSuch(o));
		assertSame(k, d.getSuch(0).getLied());
		assertEquals(1, d.dupliAkt(o));
		assertEquals(2, k.getMaxStrophen());
		assertEquals("neu", k.getStrophe().get(0));

		d.nachAkt(d.getVector(Schirm.LIED).indexOf("Kopie"), Schirm.LIED);
		// Deleting the copies also removes them from Aktuell and from the search list.
		d.dupliDel(o);
		assertEquals(Arrays.asList("Anderes", "Original"), d.getVector(Schirm.LIED));
		assertEquals(0, d.getSize(Schirm.AKT));
		assertEquals(0, d.getSize(Schirm.SUCH));
	}

	@Test
	public void loeschenNimmtAktuellMitUndLabelsRueckenNach() {
		Daten d = lieder("A", "B", "C");
		for (int i = 0; i < 3; i++) d.nachAkt(i, Schirm.LIED);
		d.setLabel(0, 1);
		d.setLabel(1, 2);
		d.setLabel(2, 10);
		// Deleting B removes its Aktuell entry, unsets label 2 (-1) and moves label 10 from entry
		// 2 to entry 1.
		d.del(1, Schirm.LIED);
		assertEquals(Arrays.asList("[L] A", "[L] C"), d.getVector(Schirm.AKT));
		assertEquals(0, d.getLabel(1));
		assertEquals(-1, d.getLabel(2));
		assertEquals(1, d.getLabel(10));
		// Labels follow the moved entries: label 1 now points to 1 and label 10 to 0.
		d.runter(0, Schirm.AKT);
		assertEquals(Arrays.asList("[L] C", "[L] A"), d.getVector(Schirm.AKT));
		assertEquals(1, d.getLabel(1));
		assertEquals(0, d.getLabel(10));
		d.delLabel();
		assertEquals(-1, d.getLabel(10));
		// An entry without a song has type nichts, and setTitel must still not throw.
		Aktuell leer = new Aktuell((Lied) null);
		assertEquals(Aktuell.nichts, leer.getTyp());
		leer.setTitel();
	}

	@Test
	public void loeschenEinesBildesLeertSeinenPlatzUndRuecktDieAnderenNach() {
		Daten d = new Daten();
		d.add("P0", Schirm.BILD);
		d.add("P1", Schirm.BILD);
		d.add("P2", Schirm.BILD);
		d.nachAkt(1, Schirm.BILD);
		d.sethgBild(1, 0);
		d.sethgBild(2, 5);
		// Deleting image 1 clears slot 0, which pointed to it, moves slot 5 from 2 to 1, removes
		// its Aktuell entry and leaves index 1 current.
		d.del(1, Schirm.BILD);
		assertEquals(-1, d.gethgBild(0));
		assertEquals(1, d.gethgBild(5));
		assertEquals(0, d.getSize(Schirm.AKT));
		assertEquals(1, d.getNr(Schirm.BILD));
	}

	@Test
	public void sucheFindetLiederTexteBilderUndKopien() {
		Daten d = lieder("Halleluja", "Amen");
		zeile(d.getLied(1), "Gott ist gut");
		d.add("Gebet", Schirm.TEXT);
		d.getText().getText().set("Gott segne", 0);
		d.add("Gottesdienst", Schirm.BILD);
		// The songs sort as Amen and Halleluja, so index 1 is Halleluja; with these flags the
		// content regex finds Halleluja and Gebet but not the image.
		Suchen s = new Suchen(false, true, false, true, true, false, ".*Gott.*");
		assertEquals(2, d.suchen(s));
		assertEquals(Arrays.asList("[L] Halleluja", "[T] Gebet"), d.getVector(Schirm.SUCH));
		// Search entry 0 maps back to song list index 1, and nachAkt takes search entry 1, the
		// text, into Aktuell.
		assertEquals(1, d.getIndex(0));
		d.nachAkt(1, Schirm.SUCH);
		assertSame(d.getText(0), d.getAkt(0).getText());
		assertEquals(1, d.suchen(new Suchen(true, false, false, false, false, true, "Gott.*")));
		d.dupli(Schirm.LIED, 0, "Kopie");
		// After the copy is made, this search finds only that copy.
		assertEquals(1, d.suchen(new Suchen(true)));
		assertEquals("[L] Kopie", d.getVector(Schirm.SUCH).get(0));
	}
}
