/*
 * Runs the examples from the beispielTWahl combo box through the shared window. Each example must
 * draw in black and write its name into tfSchreibe, and three of them must leave the turtle in a
 * known pose. Start draws in its own thread with the delay from tfDelay and disables Start and
 * Repeat meanwhile. Escape ends a long example early.
 */
package zalmeTra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zalmeTra.FensterHilfe.*;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

/** Die Beispiele: wählen, Start im eigenen Thread, Verzögerung und Abbruch mit Escape. */
public class BeispieleTest {

	/**
	 * All tests share one window, so neu resets the colours, turtle visibility and delay, and
	 * clears the drawing before each test.
	 */
	@Before
	public void vorbereiten() throws Exception {
		neu();
	}

	/** Wählt das Beispiel wie ein Benutzer; ist es schon gewählt, erst ein anderes. */
	static void waehle(int i) throws Exception {
		JComboBox<?> wahl = liste("beispielTWahl");
		edt(() -> {
			// (i + 1) % getItemCount() moves to a neighbouring index first, wrapping the last one
			// to 0, so the final call is always a real change of selection.
			if (wahl.getSelectedIndex() == i) wahl.setSelectedIndex((i + 1) % wahl.getItemCount());
			wahl.setSelectedIndex(i);
		});
	}

	@Test
	public void jedesBeispielZeichnetNachStartAbSeinerVoreinstellung() throws Exception {
		JComboBox<?> wahl = liste("beispielTWahl");
		for (int i = 0; i < wahl.getItemCount(); i++) {
			druecke("alles löschen");
			waehle(i);
			druecke("Start");
			BufferedImage b = bild();
			int schwarz = 0;
			// Counts pixels whose RGB part is zero, i.e. pure black, with the alpha byte masked
			// off. neu set the pen to black, so more than 100 means the example drew.
			for (int x = 0; x < b.getWidth(); x++)
				for (int y = 0; y < b.getHeight(); y++)
					if ((b.getRGB(x, y) & 0xFFFFFF) == 0) schwarz++;
			String name = (String) wahl.getItemAt(i);
			assertTrue(name, schwarz > 100);
			assertTrue(name, feld("tfSchreibe").getText().startsWith(name + ":"));
			// The pose is {x, y, direction} in user coordinates, checked by name for three
			// examples.
			if (name.equals("Koch-Kurve")) assertArrayEquals(new double[] {150, -50, 0}, lage(), 1e-6);
			if (name.equals("Sternvieleck")) assertArrayEquals(new double[] {-200, -50, 0}, lage(), 1e-6);
			if (name.equals("Binärbaum")) assertArrayEquals(new double[] {-100, 0, 90}, lage(), 1e-6);
		}
	}

	@Test
	public void startZeichnetMitDerVerzoegerungAusDemFeld() throws Exception {
		edt(() -> feld("tfDelay").setText("20"));
		waehle(0);
		edt(() -> knopf("Start").doClick());
		assertFalse(knopf("Start").isEnabled());
		assertFalse(knopf("Repeat").isEnabled());
		// Read right after the click, while the drawing thread is still running: the 20 from
		// tfDelay has already reached tu.delay.
		assertEquals(20, tu.delay);
		assertTrue(warteAufStart(600_000));
		assertArrayEquals(new double[] {150, -50, 0}, lage(), 1e-6);
	}

	@Test
	public void escapeBrichtLangesBeispielAb() throws Exception {
		edt(() -> feld("tfDelay").setText("20"));
		waehle(11);
		edt(() -> knopf("Start").doClick());
		Thread.sleep(300);
		assertFalse(knopf("Start").isEnabled());
		// Escape goes through the KeyboardFocusManager, where each window registers its escape
		// dispatcher, rather than to a single component's listeners.
		edt(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchEvent(
				new KeyEvent(knopf("Start"), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
		// Knäuel macht 1000 Schritte mit je zwei Pausen von 20 ms: fertig frühestens nach 40 s.
		assertTrue(warteAufStart(10_000));
		// Repeat must be enabled again too, as after a finished drawing.
		assertTrue(knopf("Repeat").isEnabled());
	}
}
