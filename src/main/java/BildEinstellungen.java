/*
 * Holds the picture display settings as a serializable bean: background colour, whether the
 * original size is kept, whether scaling targets the screen or a pixel size, whether the aspect
 * ratio is kept, a position index and a target width and height. BildEinstellungenGUI fills its
 * widgets from these getters and, when OK succeeds, writes every value back through the setters.
 */
import java.awt.Color;
import java.io.Serializable;

/**
 * Bildeinstellungen fürs lobet
 */
public class BildEinstellungen implements Serializable {
	public static final long serialVersionUID = 1L;

	private Color background; // Bildhintergrundfarbe
	
	private boolean originalgreat;
	
	private boolean screensize;
	private boolean bildrahmen;
	
	private boolean great;
	private boolean less;
	private int position;
	private int pixelX;
	private int pixelY;

	
	/**
	 * Defaults are a black background, scaling to the screen size with the aspect ratio kept,
	 * position index 0 and an 800 by 600 pixel target.
	 */
	public BildEinstellungen() {
		background = new Color(0, 0, 0);
		originalgreat = false;
		screensize = true;
		bildrahmen = true;
		great = true;
		less = true;
		position = 0;
		pixelX = 800;
		pixelY = 600;
	}
	
	/**
	 * Sets only the colour, so every other field keeps the Java default: all flags false, position
	 * 0 and both pixel sizes 0.
	 */
	public BildEinstellungen(Color h) {
		background = h;
	}

	public Color getBildH() {
		return background;
	}
	public void setBildH(Color h) {
		background = h;
	}
	public boolean getOriginal() {
		return originalgreat;
	}
	public void setOriginal(boolean b) {
		originalgreat = b;
	}
	public boolean getScreensize() {
		return screensize;
	}
	public void setScreensize(boolean b) {
		screensize = b;
	}
	public boolean getRahmen() {
		return bildrahmen;
	}
	public void setRahmen(boolean b) {
		bildrahmen = b;
	}
	public boolean getGross() {
		return great;
	}
	public void setGross(boolean b) {
		great = b;
	}
	public boolean getKlein() {
		return less;
	}
	public void setKlein(boolean b) {
		less = b;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int i) {
		position = i;
	}
	public int getPixelX() {
		return pixelX;
	}
	public int getPixelY() {
		return pixelY;
	}
	public void setPixelX(int x) {
		pixelX = x;
	}
	public void setPixelY(int y) {
		pixelY = y;
	}

}
