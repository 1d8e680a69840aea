/*
 * Metal look-and-feel theme whose six primary and secondary colours start as the DefaultMetalTheme
 * values and can each be replaced through a setter, so a serialized instance keeps the chosen
 * colours.
 */
import java.io.Serializable;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Farbschema des Metal Look and Feel, das in den Einstellungen gespeichert
 * und mit GUIGUI bearbeitet wird
 */
public class AllgMetalTheme extends DefaultMetalTheme implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * The explicit super calls read the DefaultMetalTheme colours during field initialisation, so
	 * every field starts with the standard Metal colour rather than null.
	 */
	private ColorUIResource primary1 = super.getPrimary1();
	private ColorUIResource primary2 = super.getPrimary2();
	private ColorUIResource primary3 = super.getPrimary3();
	private ColorUIResource secondary1 = super.getSecondary1();
	private ColorUIResource secondary2 = super.getSecondary2();
	private ColorUIResource secondary3 = super.getSecondary3();

	public String getName() {return "LoBeT";}

	/**
	 * These overrides return the stored fields, so whatever a setter put there is what Metal
	 * receives when it asks this theme for a colour.
	 */
	public ColorUIResource getPrimary1() {return primary1;}
	public ColorUIResource getPrimary2() {return primary2;}
	public ColorUIResource getPrimary3() {return primary3;}
	public ColorUIResource getSecondary1() {return secondary1;}
	public ColorUIResource getSecondary2() {return secondary2;}
	public ColorUIResource getSecondary3() {return secondary3;}

	public void setPrimary1(ColorUIResource c) {primary1 = c;}
	public void setPrimary2(ColorUIResource c) {primary2 = c;}
	public void setPrimary3(ColorUIResource c) {primary3 = c;}
	public void setSecondary1(ColorUIResource c) {secondary1 = c;}
	public void setSecondary2(ColorUIResource c) {secondary2 = c;}
	public void setSecondary3(ColorUIResource c) {secondary3 = c;}
}
