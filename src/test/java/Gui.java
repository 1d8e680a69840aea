import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Hilfen für die Tests der Fenster: Komponenten finden, klicken, modale Dialoge beantworten
 */
public class Gui {

	/** Führt r auf dem Event-Thread aus und wartet darauf */
	static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Wartet, bis alle anstehenden Ereignisse verarbeitet sind */
	static void warte() {
		edt(() -> {});
	}

	static void warteBis(BooleanSupplier b) {
		long ende = System.currentTimeMillis() + 10000;
		while (!b.getAsBoolean()) {
			assertTrue("Zeit abgelaufen", System.currentTimeMillis() < ende);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			warte();
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T feld(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static Daten daten(LoBeT l) {
		return feld(l, "daten");
	}

	static Schirm schirm(LoBeT l, int typ) {
		return ((Schirm[]) feld(l, "schirme"))[typ];
	}

	static LoBeT lobet() {
		LoBeT[] l = new LoBeT[1];
		edt(() -> l[0] = new LoBeT());
		return l[0];
	}

	/** Schließt alle Fenster */
	static void aufraeumen() {
		edt(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	static <T extends Component> List<T> alle(Container c, Class<T> k, Predicate<T> p) {
		List<T> liste = new ArrayList<T>();
		for (Component x : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			if (k.isInstance(x) && p.test(k.cast(x))) liste.add(k.cast(x));
			if (x instanceof Container) liste.addAll(alle((Container) x, k, p));
		}
		return liste;
	}

	static <T extends Component> T finde(Container c, Class<T> k, Predicate<T> p) {
		List<T> liste = alle(c, k, p);
		assertFalse("nicht gefunden: " + k.getSimpleName(), liste.isEmpty());
		return liste.get(0);
	}

	static AbstractButton knopf(Container c, String text) {
		return finde(c, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getToolTipText()));
	}

	/** Der Menüpunkt menue → punkt einer Menüleiste */
	static AbstractButton menue(JMenuBar bar, String menue, String punkt) {
		for (int i = 0; i < bar.getMenuCount(); i++) {
			if (menue.equals(bar.getMenu(i).getText())) return knopf(bar.getMenu(i), punkt);
		}
		throw new AssertionError("kein Menü " + menue);
	}

	/** Klickt, ohne zu warten: ein modaler Dialog darf sich öffnen */
	static void klick(AbstractButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Klickt und wartet */
	static void klickWarte(AbstractButton b) {
		edt(b::doClick);
	}

	/** Wartet auf einen modalen Dialog und gibt den neuesten zurück */
	static JDialog offen() {
		JDialog[] d = new JDialog[1];
		warteBis(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) d[0] = (JDialog) w;
			}
			return null != d[0];
		});
		return d[0];
	}

	/** Wartet auf einen modalen Dialog, behandelt ihn auf dem Event-Thread und wartet, bis er zu ist */
	static void dialog(Consumer<JDialog> c) {
		JDialog d = offen();
		edt(() -> c.accept(d));
		warteBis(() -> !d.isShowing());
		// der Code hinter dem modalen Dialog läuft erst, wenn seine Ereignisschleife endet
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		warte();
	}

	/** Beantwortet einen JOptionPane-Dialog: antwort ist die Eingabe oder null, wert der Knopf */
	static String antworte(String antwort, int wert) {
		String[] meldung = new String[1];
		dialog(d -> {
			JOptionPane p = finde(d.getContentPane(), JOptionPane.class, x -> true);
			meldung[0] = "" + p.getMessage();
			if (null != antwort) p.setInputValue(antwort);
			p.setValue(wert);
		});
		return meldung[0];
	}

	static String eingabe(String antwort) {
		return antworte(antwort, JOptionPane.OK_OPTION);
	}

	static String ok() {
		return antworte(null, JOptionPane.OK_OPTION);
	}

	/** Wählt die Datei in einem Dateiauswahl-Dialog */
	static void datei(File f) {
		dialog(d -> {
			JFileChooser jfc = finde(d.getContentPane(), JFileChooser.class, x -> true);
			jfc.setSelectedFile(f);
			jfc.approveSelection();
		});
	}
}
