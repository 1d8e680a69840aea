/*
 * Shows a borderless, centred splash window with the program name and the version text while the
 * program starts. The constructor builds the panel, sizes and places the window and makes it
 * visible in one pass, so creating the object is enough to display it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Startbild, das angezeigt wird, solange LoBeT startet
 */
public class StartBild extends JWindow {

	public static final long serialVersionUID = 1L;

	private Debug d;

	/**
	 * Konstruktor ohne Debugausgaben
	 */
	public StartBild() {
		// Delegates with debug output switched off.
		this(false);
	}

	/**
	 * Konstruktor
	 * 
	 * @param debug Debugausgaben an/aus
	 */
	public StartBild(boolean debug) {
		// Created before anything else so that the closing d.out call has its Debug object.
		d = new Debug(debug);
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBackground(Color.white);
		panel.setBorder(BorderFactory.createLineBorder(Color.black, 2));
		JLabel name = new JLabel("LobpreisBeamerTexter (LoBeT)", SwingConstants.CENTER);
		name.setFont(new Font("Serif", Font.BOLD, 24));
		JLabel version = new JLabel(Start.showVersion() + " - Bitte warten, das Programm startet.", SwingConstants.CENTER);
		panel.add(name, BorderLayout.CENTER);
		panel.add(version, BorderLayout.SOUTH);
		getContentPane().add(panel);
		pack(); // so breit wie der Titel in seiner Schrift
		// Keeps the packed width and adds 40 pixels of margin, but replaces the packed height with
		// a fixed 160.
		setSize(getWidth() + 40, 160);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres with the fixed 160 rather than getHeight(); for example, a 1920x1080 screen and
		// a 400 pixel wide window give x = 760 and y = 460.
		setLocation((screen.width - getWidth()) / 2, (screen.height - 160) / 2);
		// The window becomes visible inside the constructor, before the debug line is written.
		setVisible(true);
		d.out("Startbild angezeigt");
	}
}
