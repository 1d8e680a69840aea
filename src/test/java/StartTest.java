/*
 * Starts the program through its Start entry point: once in a separate JVM with an unknown option,
 * which must print the usage text and exit with a non-zero code, and once in this JVM with
 * position options and a saved file. The second test finds the visible main window among all
 * frames and checks its location, the loaded song, the title and the display window.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Der Programmstart mit seinen Argumenten
 */
public class StartTest {

	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	@After
	public void ende() {
		Gui.aufraeumen();
	}

	@Test
	public void falscheArgumenteZeigenDieHilfeUndBeenden() throws Exception {
		// Uses the java binary and class path of the running JVM, so the child process sees the
		// same classes.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "Start", "-xzehn").redirectErrorStream(true).start();
		// Reading the merged output to its end before waitFor keeps the child from blocking on a
		// full pipe.
		String ausgabe = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertNotEquals(0, p.waitFor());
		assertTrue(ausgabe, ausgabe.contains("Usage: java -jar LoBeT.jar"));
	}

	@Test
	public void startMitDateiOeffnetSieUndStartetDenBildschirm() throws Exception {
		File f = ordner.newFile("gottesdienst.AND");
		Daten d = DatenTest.lieder("Eingangslied");
		d.nachAkt(0, Schirm.LIED);
		assertTrue(d.speichern(f));
		Start.main(new String[] {"-x30", "-y40", "-s", f.getPath()});
		LoBeT lobet = null;
		for (Frame fr : Frame.getFrames()) if (fr instanceof LoBeT && fr.isVisible()) lobet = (LoBeT) fr;
		assertEquals(new java.awt.Point(30, 40), lobet.getLocation());
		LoBeT l = lobet;
		Gui.warteBis(() -> null != Gui.feld(l, "bildschirm"));
		assertTrue(((Bildschirm) Gui.feld(l, "bildschirm")).isVisible());
		assertEquals("Eingangslied", Gui.schirm(l, Schirm.LIED).getList().getModel().getElementAt(0));
		assertTrue(l.getTitle().contains("gottesdienst.AND"));
	}
}
