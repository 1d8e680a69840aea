import java.io.File;

public class Start
{
	private static final String VERSION = "Version: 0.4 Beta";
	
	private static int startx = 0;
	private static int starty = 0;
	private static int schalter = 0;
	private static boolean debug = false;
	private static boolean start = false;

	/** 
	 * Hauptmethode der Applikation.
	 * Prüft die angegebenen Argumente und startet entsprechend die Hauptapplikation.
	 * 
	 * @param args - Argumente des Programms
	 */
	public static void main(String[] args)
	{
		StartBild bild = null;
		if(0 == args.length)
		{ // Programmausführung ohne Argumente
			try
			{
				bild = new StartBild();
			}
			catch(Exception e)
			{
				fehler(false, e);
			}
			catch(Error e)
			{
				fehler(false, e);
			}
			new LoBeT();
			if(null != bild)
			{
				bild.dispose();
			}
		}
		else
		{ // Programmausführung mit Argumenten
			for(int i = 0; i < args.length; i++)
			{
				if(args[i].equals("-d"))
				{ // Wenn Argument "-d" auftaucht, ...
					debug = true;
					schalter++;
				}
				if(args[i].equals("-s"))
				{ // Wenn Argument "-s" auftaucht, ...
					start = true;
					schalter++;
				}
				if(args[i].length() >= 2 && (('-') == args[i].charAt(0)) && (('x') == args[i].charAt(1)))
				{ // Wenn das Angabe "-x" auftaucht, ...
					schalter++;
					try
					{
						startx = Integer.parseInt(args[i].substring(2, args[i].length()));
					}
					catch(NumberFormatException e)
					{
						ausgabe(); //Ausgabe, Hilfe und Programmendeaufruf
					}
				}
				if(args[i].length() >= 2 && (('-') == args[i].charAt(0)) && (('y') == args[i].charAt(1)))
				{ // Wenn das Angabe "-y" auftaucht, ...
					schalter++;
					try
					{
						starty = Integer.parseInt(args[i].substring(2, args[i].length()));
					}
					catch(NumberFormatException e)
					{
						ausgabe(); //Ausgabe, Hilfe und Programmendeaufruf
					}
				}
			}
			if(schalter + 1 == args.length)
			{ // Wenn nur alle externen Datei angegeben wird, ...
				if(debug)
				{
					debug();
				}
				
				try
				{
					bild = new StartBild(debug);
				}
				catch(Exception e)
				{
					fehler(debug, e);
				}
				catch(Error e)
				{
					fehler(debug, e);
				}
				
				File tmp = new File(args[args.length - 1]);
				new LoBeT(debug, start, startx, starty, tmp);
				bild.dispose();
				if(debug)
				{
					System.out.println("Starten fertig");
				}
			}
			else if(schalter == args.length)
			{ // Wenn keine externe Datei angegeben wird, ...
				if(start)
				{ // Wenn nur argument java -jar LobpreisBeamerTexter.jar -s eingegeben wird
					ausgabe();
				}	
				if(debug)
				{
					debug();
				}
				
				try
				{
					bild = new StartBild(debug);
				}
				catch(Exception e)
				{
					fehler(debug, e);
				}
				catch(Error e)
				{
					fehler(debug, e);
				}
				new LoBeT(debug, startx, starty);
				bild.dispose();
				if(debug)
				{
					System.out.println("Starten fertig");
				}
			}
			else
			{ // Als Antwort auf derartige Fehler in den Argumenten wird die Ausgbae und Hilfe,
				// sowie das Programmende aufgerufen
				ausgabe();
			}
		}
	}
	
	/**
	 * Die Methode gibt die Versionsnummer wieder
	 * 
	 * @return Versionsnummer
	 */
	public static String showVersion()
	{
		return(VERSION);
	}
	
	/** Eine Ausgabe mit Hilfe und Programmendeaufruf
	 * 
	 */
	private static void ausgabe()
	{
		System.out.println("Ungültige Argumente.");
		System.out.println("Usage: java -jar LoBeT.jar [-d][-s][-x][-y] File");
		System.out.println("-d: Debugmodus");
		System.out.println("-s: Es wird gleich die Präsentation gestartet");
		System.out.println("-x: X-Startposition des LoBeT-Fensters. Beispiel: -x50");
		System.out.println("-y: Y-Startposition des LoBeT-Fensters. Beispiel: -y50");
		System.exit(-1);
	}
	
	/**
	 * Programminformationen im Debug-Stream
	 */
	private static void debug()
	{
		System.out.println("##################################################");
		System.out.println("#Initialisierung von LobpreisBeamerTexter (LoBeT)#");
		System.out.println("#Autor: Max Mustermann                           #");
		System.out.print(  "#" + VERSION);
		for(int i = VERSION.length(); i < 48; i++)
		{
			System.out.print(" ");
		}
		System.out.println("#");
		System.out.println("################ Debugmodus ######################");
		System.out.println("#Bitte warten, das Programm startet gleich.      #");
		System.out.println("##################################################");
	}
	
	private static void fehler(boolean debug, Error e)
	{
		String nachricht = e.getMessage();
		System.out.println("Keine Grafikausgabe möglich. Programm wird beendet.");
		if(debug)
		{
			System.out.println(nachricht);
			e.printStackTrace();
		}
		System.exit(1);
	}
	
	private static void fehler(boolean debug, Exception e)
	{
		String nachricht = e.getMessage();
		System.out.println("Keine Grafikausgabe möglich. Programm wird beendet.");
		if(debug)
		{
			System.out.println(nachricht);
			e.printStackTrace();
		}
		System.exit(1);
	}
}
