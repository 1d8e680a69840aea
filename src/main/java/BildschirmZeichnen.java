import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class BildschirmZeichnen extends JPanel {

	public static final long serialVersionUID = 1L;

	private String s = "xyz";

	private int sx, sy; // Bildschirmauflösung
	private int bx0 = 0, by0 = 0; // startpunkt
	private int bx, by; // gewünschte Bildgröße
	private BufferedImage bild;
	private BufferedImage schwarzBild;
	private LoBeT l;
	private boolean schwarz = false;

	/**
	 * Konstruktor BildschirmZeichnen
	 * 
	 * @param x	bildschirmauflösung
	 * @param y	bildschirmauflösung
	 * @param l LoBeT
	 */
	public BildschirmZeichnen(int x, int y, LoBeT l) {
		this.sx = x;
		this.sy = y;
		this.bx = x;
		this.by = y;
		this.l = l;

		MediaTracker mt = new MediaTracker(new JFrame());
		// Bild in den buffer schreiben (schwarz)
		schwarzBild = new BufferedImage(sx, sy, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = schwarzBild.createGraphics();
		g.setColor(Color.black);
		g.fillRect(0, 0, sx, sy);
		mt.addImage(schwarzBild, 2);

		try {
			mt.waitForID(2);
		} catch (InterruptedException e) {
			System.err.println("MediaTrackerFehler:\n"
					+ "Fehler beim Einlesen der Bilder");
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,
					"MediaTrackerFehler\n\n" + "Fehler beim Einlesen der Bilder.",
							"Fehler bei Datei \u00f6ffnen", JOptionPane.ERROR_MESSAGE);
		}
		bild = schwarzBild;
		mt.addImage(bild, 1);
		try {
			mt.waitForID(1);
		} catch (InterruptedException e) {
			System.err.println("MediaTrackerFehler:\n"
					+ "Fehler beim Einlesen der Bilder");
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,
					"MediaTrackerFehler\n\n" + "Fehler beim Einlesen der Bilder.",
					"Fehler bei Datei \u00f6ffnen", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Schaltet die schwarze Ausgabe um
	 */
	public void setSchwarz() {
		if (schwarz)
			schwarz = false;
		else
			schwarz = true;
	}// /setSchwarz 

	/**
	 * übergibt das zu zeichnende Bild
	 * 
	 * @param b
	 */
	public void maleBild(BufferedImage b) {
		b.flush();
		schwarz = false;
		MediaTracker mt = new MediaTracker(new JFrame());
		bild = b;
		mt.addImage(bild, 1);
		try {
			mt.waitForID(1);
		} catch (InterruptedException e) {
			System.err.println("MediaTrackerFehler:\n"
					+ "Fehler beim Einlesen der Bilder");
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,
					"MediaTrackerFehler\n\n" + "Fehler beim Einlesen der Bilder.",
					"Fehler bei Datei \u00f6ffnen", JOptionPane.ERROR_MESSAGE);
		}
	}// /maleBild

	/**
	 * Gibt die Bildressourcen frei
	 */
	public void close() {
		schwarzBild.flush();
		bild.flush();
	}// /close

	/**
	 * Zeichnet das aktuelle Bild oder den schwarzen Bildschirm
	 * 
	 * @param pen
	 */
	public void paintComponent(Graphics pen) {
		Graphics2D pen2d = (Graphics2D) pen;
		if (schwarz) {
			pen2d.drawImage(schwarzBild, bx0, by0, bx, by, l);
		} else {
			pen2d.drawImage(bild, bx0, by0, bx, by, l);
		}
	}

	/**
	 * Überschriebene update()-Funktion, die direkt paint() aufruft
	 * 
	 * @param pen
	 */
	public void update(Graphics pen) {
		paint(pen);
	}// /update

}
