/*
 * Holds the font size and font Art values for headings and for normal text, by default sizes 14
 * and 12 with Art 4 for both. It implements Serializable with a fixed serialVersionUID so that
 * stored instances can be read back.
 */
import java.io.Serializable;

public class PrintSetupValues implements Serializable {
	public static final long serialVersionUID = 1L;

	private int uFontSize = 14;
	private int normalFontSize = 12;

	private int uFontArt = 4;
	private int normalFontArt = 4;

	/**
	 * Sets the same defaults as the field initializers.
	 */
	public PrintSetupValues() {
		uFontSize = 14;
		normalFontSize = 12;

		uFontArt = 4;
		normalFontArt = 4;
	} // Constructor()

	/**
	 * Stores the given values as they are, without any range check.
	 */
	public PrintSetupValues(int uFontSize, int normalFontSize, int uFontArt,
			int normalFontArt) {

		this.uFontSize = uFontSize;
		this.normalFontSize = normalFontSize;

		this.uFontArt = uFontArt;
		this.normalFontArt = normalFontArt;
	} // Constructor(...)

	public int getUeberschriftFontSize() {
		return uFontSize;
	} // getUeberschriftFontSize

	public int getNormalFontSize() {
		return normalFontSize;
	} // getNormalFontSize

	public int getUeberschriftFontArt() {
		return uFontArt;
	} // getUeberschriftFontArt

	public int getNormalFontArt() {
		return normalFontArt;
	} // getNormalFontArt

} // class
