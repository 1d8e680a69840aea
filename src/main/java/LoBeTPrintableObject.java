/*
 * Prints text page by page through the Printable callback. The constructor takes font names and
 * sizes from the print setup in the settings and splits the schedule text into lines. print then
 * works out how many body lines fit below a centred bold title and picks the slice of lines for
 * the requested page. It turns the inline tags <f>, <i>, <+> and <-> into bold, italic and a size
 * change of plus or minus two, then draws each line. All drawing happens in a space scaled down by
 * four, so every size and position is multiplied by four.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * *********************************************
 * <p>
 * Schnittstelle für alle druckbaren Objekte in LoBeT
 * <p>
 * *********************************************
 */
public class LoBeTPrintableObject implements Printable {

    public int iResMul = 4;
    /**
     * Holds one of the six constants below; in the constructor all six take the same branch, while
     * any other value gets the fixed fallback title and Monospaced fonts.
     */
    private int druckDatenTyp = 0;
    public static final int LIED = 1;
    public static final int TEXT = 2;
    public static final int LIEDLISTE = 3;
    public static final int TEXTLISTE = 4;
    public static final int AKTLISTE = 5;
    public static final int ABLAUFPLAN = 6;

    private String druckText;
    private Daten daten;
    /**
     * The drawing space is scaled by 1/4 while coordinates and font sizes are multiplied by 4, so
     * text prints at its nominal point size but is placed on a grid a quarter of a page unit fine.
     */
    private static final int SKALIERFAKTOR = 4;
    /**
     * Lines of the text to print, split on newlines; each page shows a fixed-size slice of this
     * array.
     */
    private String[] zeile;

    /**
     * Start line of the page being drawn; print recomputes it from the page index on every call,
     * so a page can be requested more than once or out of order.
     */
    private int index = 0;
    private String titel;
    private int normalSize;
    private int headLineSize;
    private String normalArt;
    private String headLineArt;
    private AblaufPlan ablauf;
    private Einstellungen einstellungen;
    private PrintSetupValues psv;

    public LoBeTPrintableObject(int druckDatenTyp, Daten daten) {
        this.daten = daten;
        einstellungen = daten.getEinstellungen();
        this.druckDatenTyp = druckDatenTyp;
        ablauf = einstellungen.getAblaufPlan();
        psv = einstellungen.getPrintSetupValues();

        normalSize = psv.getNormalFontSize();
        headLineSize = psv.getUeberschriftFontSize();
        // The settings hold an index into the font name table; an index outside it throws
        // ArrayIndexOutOfBoundsException here.
        normalArt = TextEinstellungen.fontNamen[psv.getNormalFontArt()];
        headLineArt = TextEinstellungen.fontNamen[psv.getUeberschriftFontArt()];
        index = 0;

        switch (druckDatenTyp) {
            case LIED:
            case TEXT:
            case LIEDLISTE:
            case TEXTLISTE:
            case AKTLISTE:
            case ABLAUFPLAN: {
                druckText = ablauf.getText();
                System.out.println(druckText);
                // split drops trailing empty strings, so blank lines at the end of the text add no
                // lines or pages.
                zeile = druckText.split("[\n]");
                System.out.println("Zeile= " + zeile.length);
                titel = "Ablaufplan";
                break;
            }
            default: {
                titel = "Kein Titel";
                normalSize = 12;
                headLineSize = 14;

                headLineArt = "Monospaced";
                normalArt = "Monospaced";
                break;
            }
        }
    }

    public LoBeTPrintableObject() {
        druckDatenTyp = 0;
    }

    @Override
    public int print(Graphics graphics, PageFormat format, int pageIndex) throws PrinterException {
        String zeilenKopf = "";
        int zeilenZaehler = 0;
        int result = PAGE_EXISTS;
        int xpos = 0;
        int ypos = 0;
        int probeZeilen = 0;
        Graphics2D g2 = (Graphics2D) graphics;
        g2.scale(1.0 / SKALIERFAKTOR, 1.0 / SKALIERFAKTOR);
        // alle Koordinaten und Schriftgrößen werden mit dem Skalierfaktor multipliziert
        int obenY = ((int) format.getImageableY()) * SKALIERFAKTOR;
        // The int cast happens before scaling, so fractions of a page unit in the imageable area
        // are dropped.
        int linksX = ((int) format.getImageableX()) * SKALIERFAKTOR;
        int hoehe = ((int) format.getImageableHeight()) * SKALIERFAKTOR;
        int breite = ((int) format.getImageableWidth()) * SKALIERFAKTOR;
        Font f = new Font(headLineArt, Font.BOLD, headLineSize * SKALIERFAKTOR);

        g2.setFont(f);
        FontMetrics fm = g2.getFontMetrics(f);
        // The title baseline lies one headline size below the imageable top, and the body starts
        // at that baseline plus the title font's descent.
        int yKopf = obenY + headLineSize * SKALIERFAKTOR + fm.getDescent();
        int yFussZeile = yKopf;
        // Counts the body lines of normalSize*4 units from yKopf to the bottom edge, then drops
        // one. Example: obenY 288, hoehe 2592, yKopf 356, normalSize 12 (48 units): the loop runs
        // 53 times until yFussZeile reaches 2900, so probeZeilen ends at 52.
        while (yFussZeile < (hoehe + obenY)) {
            probeZeilen++;
            yFussZeile += (normalSize) * SKALIERFAKTOR;
        }
        probeZeilen--;
        System.out.println("probeZeilen: " + probeZeilen);
        index = pageIndex * probeZeilen;

        // Returning NO_SUCH_PAGE once the start line is past the end is what ends the print job.
        if (index >= zeile.length) {
            return NO_SUCH_PAGE;
        }
        g2.setColor(Color.black);
         // Measured with the bold headline font still set, so the title is centred within the
         // imageable width.
         int stringWidth = ( fm.stringWidth(titel));
        xpos = linksX + (breite/2) - (stringWidth / 2);
        g2.drawString(titel, xpos, obenY + (headLineSize) * SKALIERFAKTOR);
        ypos = obenY + (headLineSize) * SKALIERFAKTOR + fm.getDescent();
        try { // Stringexception abfangen
            // Stops at the page's line count or at the last line, so the final page may be
            // shorter.
            while ((zeilenZaehler < probeZeilen) && (index < zeile.length)) {
                boolean bold = false;
                boolean italic = false;
                int groesseDelta = 0;
                zeilenKopf = zeile[index];
                try {
                    // Each tag is removed everywhere in the line by splitting on it and joining
                    // the pieces, and its effect covers the whole line wherever the tag stands;
                    // "<f>Refrain" prints as "Refrain" in bold.
                    if (Pattern.matches(".*<f>.*", zeile[index])) {
                        String[] praefix = zeile[index].split("<f>");
                        zeilenKopf = "";
                        for (int j = 0; j < praefix.length; j++) {
                            zeilenKopf += praefix[j];
                        }
                        bold = true;
                    }
                    if (Pattern.matches(".*<i>.*", zeilenKopf)) {
                        String[] praefix = zeilenKopf.split("<i>");
                        zeilenKopf = "";
                        for (int j = 0; j < praefix.length; j++) {
                            zeilenKopf += praefix[j];
                        }
                        italic = true;
                    }
                    if (Pattern.matches(".*<\\+>.*", zeilenKopf)) {
                        String[] praefix = zeilenKopf.split("<\\+>");
                        zeilenKopf = "";
                        for (int j = 0; j < praefix.length; j++) {
                            zeilenKopf += praefix[j];
                        }
                        groesseDelta = 2;
                    }
                    // Checked after <+>, so a line with both tags ends up two points smaller.
                    if (Pattern.matches(".*<->.*", zeilenKopf)) {
                        String[] praefix = zeilenKopf.split("<->");
                        zeilenKopf = "";
                        for (int j = 0; j < praefix.length; j++) {
                            zeilenKopf += praefix[j];
                        }
                        groesseDelta = -2;
                    }
                } catch (PatternSyntaxException pse) {
                    System.err.println("Patternexception in LoBeTPrintableObject");
                }
                // PLAIN is 0, so adding BOLD and ITALIC gives plain, bold, italic or bold italic;
                // normalSize 12 with <+> gives 14 points, 56 units.
                f = new Font(normalArt, Font.PLAIN + (bold ? Font.BOLD : 0) + (italic ? Font.ITALIC : 0), (normalSize + groesseDelta) * SKALIERFAKTOR);
                g2.setFont(f);
                System.out.println("index: " + index + " zeile.length: " + zeile.length + " bold: " + (bold ? Font.BOLD : 0) + " italic: " + (italic ? Font.ITALIC : 0));
                // Baselines are spaced by the normal size even for larger or smaller lines, so the
                // page's line n sits n+1 line heights below the title area.
                g2.drawString(zeilenKopf, linksX, ypos + (zeilenZaehler + 1) * (normalSize) * SKALIERFAKTOR);
                zeilenZaehler++;
                index++;
            }
            System.out.println("zeilen: " + zeilenZaehler);
        } catch (StringIndexOutOfBoundsException e) {
            System.out.println("Ausdruck beendet");
        }
        // Reached only when the page had at least one line, so the page is reported as existing.
        return result;
    } // print

    private static double dbldgt(double eingabe) {
        return (Math.round(eingabe * 10.0) / 10.0);
    }

} // class LoBeTPrintableObject
