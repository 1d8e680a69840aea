/*
 * A panel that draws one BufferedImage at its top-left corner and sizes itself to it.
 * setBild(image) defers sizing to the next paint, which reads the image's own dimensions.
 * setBild(image, size) sets the size at once and draws the image scaled to it. delBild drops the
 * image and shrinks the panel to zero; neu records whether the size still has to be taken from the
 * image.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

import javax.swing.JPanel;

public class SchirmBild extends JPanel {
	public static final long serialVersionUID = 1L;
	private String s="xyz";
	private int sx;
	private int sy;
	private BufferedImage bild;
	private ImageObserver jif;
	private boolean neu=true;
	private int bildx;
	private int bildy;
	
	/**
	 * sx and sy fix the area cleared on every paint, independent of the later image size.
	 */
	public SchirmBild(int sx,int sy,ImageObserver jif){
		this.sx=sx;
		this.sy=sy;
		bild=null;
		this.jif=jif;
		bildx=0;
		bildy=0;
	}
	
	public void setText(String s){
		this.s=s;
	}
	
	public void setBild(BufferedImage bild){
		this.bild=bild;
		bildx=0;
		bildy=0;
		neu=true;
	}

	public void setBild(BufferedImage bild,Dimension d){
		this.bild=bild;
		bildx=d.width;
		bildy=d.height;
		setSize(d);
		setPreferredSize(d);
		setMinimumSize(d);
		neu=false;
		repaint();
	}

	/**
	 * The flush runs only when neu is false. In the starting state bild is null with neu true, so
	 * the check avoids calling flush on null.
	 */
	public void delBild(){
		if(!neu){
			bild.flush();
		}
		bild=null;
		bildx=0;
		bildy=0;
		neu=true;
		setGroesse(new Dimension(0,0));
	}
	
	private void setGroesse(Dimension d){
		setSize(d);
		setPreferredSize(d);
		setMinimumSize(d);
	}
	
	public void paint(Graphics g){
		Graphics2D g2d=(Graphics2D)g;
		// Clears the sx by sy area given at construction, not the panel's current size.
		g2d.clearRect(0,0,sx,sy);
		if(null!=bild){
			if(neu){
				bildx=bild.getWidth(this);
				bildy=bild.getHeight(this);
				setSize(new Dimension(bildx,bildy));
				setPreferredSize(new Dimension(bildx,bildy));
				setMinimumSize(new Dimension(bildx,bildy));
				neu=false;
			}
			// Drawing with bildx by bildy scales the image to the size given to setBild, or to its
			// natural size after deferred sizing.
			g2d.drawImage(bild,0,0,bildx,bildy,jif);
		}
	
	}
	
}
