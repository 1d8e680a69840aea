import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler zum bestimmen der Anzahl eines bestimmten Tags in einem XML-Dokument Kommt 
 * einfach von der Klasse DefaultHandler, also der Standard SAX-Handler Klasse.
 * 
 */
class CountTagHandler extends DefaultHandler {
	String tag;
	int count = 0;

	CountTagHandler(String o) {
		tag = o;
	}

	/**
	 *  wenn der Tag dem gefundenen Anfang des Tag entspricht wird count erhöht (um 1)
	 * 
	 */
	public void startElement(String u, String l, String name,
			Attributes attributes) {
		if (name.equals(tag))
			count++;
	}

}
