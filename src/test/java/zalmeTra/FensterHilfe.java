package zalmeTra;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Gemeinsame Hilfen der Tests: ein Fenster für alle Tests (wie main es baut), Knöpfe nach ihrem
 * Text, Felder nach ihrem Namen, Tippen, Fokusverlust und modale Dialoge, die der Test schließt.
 */
public class FensterHilfe {

	static final String TURTLE_ZEIGEN = "Turtle zeigen;    delay =";
	static ZalmeTraRun fenster;
	static ZalmeTra tu;

	/** Baut das Fenster einmal je JVM: jedes Fenster meldet beim KeyboardFocusManager einen Escape-Dispatcher an. */
	static void neu() throws Exception {
		edt(() -> {
			if (fenster == null) {
				fenster = new ZalmeTraRun();
				fenster.setVisible(true);
				tu = finde(fenster, ZalmeTra.class, null);
			}
			liste("cbxPenFarbWahl").setSelectedItem("schwarz");
			liste("cbxBgFarbWahl").setSelectedItem("weiß");
			if (!knopf(TURTLE_ZEIGEN).isSelected()) knopf(TURTLE_ZEIGEN).doClick();
			feld("tfDelay").setText("0");
			knopf("alles löschen").doClick();
		});
	}

	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> T finde(Container c, Class<T> art, String text) {
		for (Component k : c.getComponents()) {
			if (art.isInstance(k) && (text == null || ((AbstractButton) k).getText().equals(text))) return (T) k;
			if (k instanceof Container) {
				T t = finde((Container) k, art, text);
				if (t != null) return t;
			}
		}
		return null;
	}

	static AbstractButton knopf(String text) {
		return finde(fenster, AbstractButton.class, text);
	}

	static Object feldWert(String name) {
		try {
			java.lang.reflect.Field f = ZalmeTraRun.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(fenster);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static JTextComponent feld(String name) {
		return (JTextComponent) feldWert(name);
	}

	static JComboBox<?> liste(String name) {
		return (JComboBox<?>) feldWert(name);
	}

	/** Drückt den Knopf und wartet, bis Start wieder frei ist (Start und Repeat zeichnen im eigenen Thread). */
	static void druecke(String text) throws Exception {
		edt(() -> knopf(text).doClick());
		warteAufStart(600_000);
	}

	static boolean warteAufStart(long ms) throws Exception {
		for (long ende = System.currentTimeMillis() + ms; System.currentTimeMillis() < ende; Thread.sleep(20)) {
			if (knopf("Start").isEnabled()) return true;
		}
		return false;
	}

	/** Turtle in User-Koordinaten: {x, y, Richtung}. */
	static double[] lage() {
		return new double[] {tu.xT - tu.midX, tu.midY - tu.yT, tu.angleT};
	}

	static BufferedImage bild() throws Exception {
		BufferedImage b = new BufferedImage(tu.getWidth(), tu.getHeight(), BufferedImage.TYPE_INT_RGB);
		edt(() -> tu.paint(b.getGraphics()));
		return b;
	}

	/** Tippt wie die Tastatur: je Zeichen replaceSelection (wie beim Tastendruck), dann keyReleased an die KeyListener. */
	public static void tippe(JTextComponent f, String text) throws Exception {
		edt(() -> {
			for (char z : text.toCharArray()) {
				f.replaceSelection(String.valueOf(z));
				KeyEvent los = new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(z), z);
				for (KeyListener l : f.getKeyListeners()) l.keyReleased(los);
			}
		});
	}

	/**
	 * Lässt das Feld den Fokus verlieren und schließt jeden Dialog, der dabei aufgeht.
	 * Liefert "Titel Meldung" des letzten Dialogs oder null, wenn keiner aufging.
	 */
	public static String verliereFokus(Component f) throws Exception {
		SwingUtilities.invokeLater(() -> {
			for (FocusListener l : f.getFocusListeners()) l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
		});
		String meldung = null;
		for (boolean offen = true; offen; ) {
			edt(() -> { });			// läuft nach dem Fokusverlust oder in der Schleife des modalen Dialogs
			offen = false;
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isVisible()) {
					JOptionPane p = finde((JDialog) w, JOptionPane.class, null);
					meldung = ((JDialog) w).getTitle() + " " + p.getMessage();
					edt(w::dispose);
					offen = true;
				}
			}
		}
		return meldung;
	}
}
