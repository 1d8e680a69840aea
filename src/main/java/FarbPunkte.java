import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * FarbPunkte zeichnet ein farbiges Quadrat mit schwarzem Rand (für die Darstellung von Farben)
 */
class FarbPunkte implements Icon {
	Color farbe; //Welche Farbe?
	/**
	 * Konstruktor
	 */
	public FarbPunkte(Color newFarbe) {farbe = newFarbe;}
	/**
	 * mutator
	 */
	public void setFarbe(Color newFarbe) {farbe = newFarbe;}
	/**
	 * accessor
	 */
	public Color getFarbe() {return farbe;}
	/**
	 * Breite des Bild-Icons
	 */
    public int getIconWidth() {return 11;}
    /**
     *  Höhe des Bild-Icons
     */
    public int getIconHeight() {return 11;}
    /**
     * zeichnet das Icon
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
    	g.setColor(Color.black); //Rand
        g.fillRect(x,y,getIconWidth(),getIconHeight());
    	g.setColor(farbe);
    	g.fillRect(x+2, y+2, getIconWidth()-4, getIconHeight()-4);
    }
   }
