/*
 * Holds the search settings chosen in the search window and tests whether a song (Lied), a text
 * (Text) or a picture (Bild) matches them. Each isdrinn overload first checks that its category is
 * enabled. It then matches the regular expression suche with Pattern.matches, either against the
 * title alone or against a string built from the title check, every line of every part and, in the
 * alles mode, the Kommentar fields. Pattern.matches needs the whole string to match, so callers
 * pass patterns such as ".*word.*". Other constructors build instances without search settings
 * that carry only a kopie flag, or that hold a Lied for isDuplikat.
 */
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class Suchen
{
	private boolean titel;
	private boolean text;
	private boolean alles;
	private boolean lieder;
	private boolean texte;
	private boolean bilder;
	private boolean aktuell;
	private boolean gross;
	private String suche;
	private boolean hatText = true;
	private boolean kopie = false;
	/**
	 * Same 24-line limit as Strophe.maxZeile; the loops below read every line slot of each part,
	 * and unused slots start as empty strings in the Strophe constructor.
	 */
	private static final int maxZeile = 24;
	private Lied lied;
	
	public Suchen()
	{
		titel = false;
		text = false;
		alles = false;
		lieder = false;
		texte = false;
		bilder = false;
		aktuell = false;
		gross = false;
		suche = "";
	}
	
	/**
	 * Leaves aktuell and gross false; titel, text and alles come from grouped radio buttons in
	 * SuchenGUI, so one of them is selected.
	 */
	public Suchen(boolean ti, boolean te, boolean al, boolean lie, boolean tex, boolean bil, String such)
	{
		suche = such;
		titel = ti;
		text = te;
		alles = al;
		lieder = lie;
		texte = tex;
		bilder = bil;
		hatText = true;
	}
	
	/**
	 * All search flags stay false here, so every isdrinn returns false; only kopie and hatText
	 * carry information.
	 */
	public Suchen(boolean kop)
	{
		hatText = false;
		kopie = kop;
	}
	
	/**
	 * Only stores the reference song for isDuplikat; the search flags keep their false defaults.
	 */
	public Suchen(Lied lied)
	{
		this.lied = lied;
	}
	
	public boolean isdrinn(Lied l)
	{
		// Der Suchtext wird als regulärer Ausdruck mit dem gesamten Lied verglichen
		String text = "";
		int max = 0;
		if(lieder == true)
		{
			// Title-only mode returns at once, even if text or alles is also set.
			if(titel == true)
			{
				return(Pattern.matches(suche, l.getTitel()));
			}
			if(this.text == true)
			{
				if(Pattern.matches(suche, l.getTitel()))return(true);
				// Moves the song's current strophe to the first and then advances it with
				// getNextStrophe, so searching changes the Lied's position as a side effect.
				l.setAktStrophe(1);
				max = l.getMaxStrophen();
				Strophe st = l.getStrophe();
				for(int z = 0; z < maxZeile; z++)
				{
					// Lines are joined with no separator, so words at a line break merge: lines
					// "Herr" and "dein" become "Herrdein", and ".*Herr dein.*" does not match
					// across them.
					text += st.get(z);
				}
				for(int z = 1; z < max; z++) // erste Strophe ist bereits angehängt
				{
					st = l.getNextStrophe();
					for(int y = 0; y < maxZeile; y++)
					{
						text += st.get(y);
					}
				}
				// A failed match here falls through to the alles check, which returns false unless
				// alles is also set.
				if(Pattern.matches(suche, text))return(true);
			}
			if(alles == true)
			{
				if(Pattern.matches(suche, l.getTitel()))return(true);
				l.setAktStrophe(1);
				max = l.getMaxStrophen();
				Strophe st = l.getStrophe();
				for(int z = 0; z < maxZeile; z++)
				{
					text += st.get(z);
				}
				for(int z = 1; z < max; z++) // erste Strophe ist bereits angehängt
				{
					st = l.getNextStrophe();
					for(int y = 0; y < maxZeile; y++)
					{
						text += st.get(y);
					}
				}
				Kommentar kom = l.getKommentar();
				Autor dichter = kom.getLiedmacher();
				// Names, year and publisher are separated by spaces, so a pattern can match a
				// single field.
				text += " " + dichter.getVorname() + " " + dichter.getName() + " ";
				dichter = kom.getTexter();
				text += dichter.getVorname() + " " + dichter.getName() + " ";
				dichter = kom.getTranslater();
				text += dichter.getVorname() + " " + dichter.getName() + " " + kom.getJahr() + " "
				+ kom.getVerlag() + " ";
				// Line breaks are removed because '.' in the default Pattern mode does not match
				// line terminators, and ".*word.*" would fail on a multi-line comment; the pieces
				// are joined without a separator.
				StringTokenizer tokens = new StringTokenizer(kom.getSonstiges(), "\n\r\f");
				while(tokens.hasMoreTokens())
				{
					String token = tokens.nextToken();
					text += token;
				}
				return(Pattern.matches(suche, text));
			}
		}
		return(false);
	}
	
	public boolean isdrinn(Text txt)
	{
		// Der Suchtext wird als regulärer Ausdruck mit dem gesamten Text verglichen
		String text = "";
		int max = 0;
		if(texte == true)
		{
			if(titel == true)
			{
				return(Pattern.matches(suche, txt.getTitel()));
			}
			if(this.text == true)
			{
				if(Pattern.matches(suche, txt.getTitel()))return(true);
				txt.setAktText(1);
				max = txt.getMaxText();
				Strophe st = txt.getText();
				for(int z = 0; z < maxZeile; z++)
				{
					text += st.get(z);
				}
				for(int z = 1; z < max; z++) // erster Textteil ist bereits angehängt
				{
					st = txt.getNextText();
					for(int y = 0; y < maxZeile; y++)
					{
						text += st.get(y);
					}
				}
				if(Pattern.matches(suche, text))return(true);
			}
			if(alles == true)
			{
				if(Pattern.matches(suche, txt.getTitel()))return(true);
				txt.setAktText(1);
				max = txt.getMaxText();
				Strophe st = txt.getText();
				for(int z = 0; z < maxZeile; z++)
				{
					text += st.get(z);
				}
				for(int z = 1; z < max; z++) // erster Textteil ist bereits angehängt
				{
					st = txt.getNextText();
					for(int y = 0; y < maxZeile; y++)
					{
						text += st.get(y);
					}
				}
				Kommentar kom = txt.getKommentar();
				Autor dichter = kom.getLiedmacher();
				// Unlike the Lied variant, the first and last names of composer and lyricist are
				// appended without spaces between them.
				text += dichter.getVorname() + dichter.getName();
				dichter = kom.getTexter();
				text += dichter.getVorname() + dichter.getName();
				dichter = kom.getTranslater();
				text += dichter.getVorname() + " " + dichter.getName() + " " + kom.getJahr() + " "
				+ kom.getVerlag() + " ";
				StringTokenizer tokens = new StringTokenizer(kom.getSonstiges(), "\n\r\f");
				while(tokens.hasMoreTokens())
				{
					String token = tokens.nextToken();
					text += token;
				}
				return(Pattern.matches(suche, text));
			}
		}
		return(false);
	}
	
	public boolean isdrinn(Bild b)
	{
		// Der Suchtext wird als regulärer Ausdruck mit Titel und Kommentar des Bildes verglichen
		String text = "";
		if(bilder == true)
		{
			if(titel == true)
			{
				return(Pattern.matches(suche, b.getTitel()));
			}
			// A picture has no lines, so only its title and Kommentar fields are searched; in the
			// title-and-text mode a picture never matches.
			if(alles == true)
			{
				if(Pattern.matches(suche, b.getTitel()))return(true);
				Kommentar kom = b.getKommentar();
				Autor dichter = kom.getLiedmacher();
				text += dichter.getVorname() + dichter.getName();
				dichter = kom.getTexter();
				text += dichter.getVorname() + dichter.getName();
				dichter = kom.getTranslater();
				text += dichter.getVorname() + " " + dichter.getName() + " " + kom.getJahr() + " "
				+ kom.getVerlag() + " ";
				StringTokenizer tokens = new StringTokenizer(kom.getSonstiges(), "\n\r\f");
				while(tokens.hasMoreTokens())
				{
					String token = tokens.nextToken();
					text += token;
				}
				return(Pattern.matches(suche, text));
			}
		}
		return(false);
	}
	
	public boolean isdrinn(Aktuell a)
	{
		//AKTUELL wird bei der Suche vollkommen ignoriert
		return(false);
	}

	/**
	 * Liefert das beim Erzeugen gesetzte Kopie-Flag.
	 * 
	 * @return <i>true</i> wenn Kopie, sonst <i>false</i>
	 */
	public boolean getKopie()
	{
		return(kopie);
	}
	
	public boolean hatText()
	{
		return(hatText);
	}
	
	/**
	 * Vergleich wird gemacht, ob das übergebende Lied ein Duplikat des
	 * Objektes ist, welches bei worauf diese Methode aufgerufen wurde.
	 * 
	 * @param l
	 * @return true when is duplicat
	 */
	public boolean isDuplikat(Lied l)
	{
		// Compares references, not contents: true only when l.getMutter() returns the very Lied
		// object stored by the Suchen(Lied) constructor.
		if(l.getMutter() == lied)return(true);
			else
				return(false);
	}
}
