/*
 * Exercises the turtle window through its real buttons and fields. Each test sets fields, presses
 * buttons and waits until Start is enabled again, then reads the turtle pose and status labels. It
 * also paints the drawing into an image and checks single pixels at user coordinates. Every test
 * starts from neu's reset state: black pen, white background, visible turtle, delay 0, empty
 * drawing.
 */
package zalmeTra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zalmeTra.FensterHilfe.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

/** Die Turtlebefehle, Einstellungen und der Status des Fensters, über seine echten Knöpfe. */
public class TurtleBefehleTest {

	/**
	 * RGB values without alpha, to compare with pixel's masked result.
	 */
	static final int WEISS = 0xFFFFFF, SCHWARZ = 0, ROT = 0xFF0000, GELB = 0xFFFF00;

	@Before
	public void vorbereiten() throws Exception {
		neu();
	}

	static void setze(String name, String text) throws Exception {
		edt(() -> feld(name).setText(text));
	}

	/** Farbe des Bildpunkts an der User-Position (x|y). */
	static int pixel(BufferedImage b, double x, double y) {
		// tu.xPix and tu.yPix map user coordinates to image pixels. The mask drops the alpha byte
		// so the result matches the constants above.
		return b.getRGB(tu.xPix(x), tu.yPix(y)) & 0xFFFFFF;
	}

	static String text(String name) {
		return ((JLabel) feldWert(name)).getText();
	}

	@Test
	public void startZeigtWeissesBildMitRoterTurtleInDerMitte() throws Exception {
		assertTrue(fenster.getTitle().startsWith("Turtle  V4.0"));
		BufferedImage b = bild();
		// The red pixel at the origin is the visible turtle; (-200|200) is far from it, on the
		// white background.
		assertEquals(ROT, pixel(b, 0, 0));
		assertEquals(WEISS, pixel(b, -200, 200));
		assertArrayEquals(new double[] {0, 0, 0}, lage(), 1e-9);
	}

	@Test
	public void moveTurnTurnToMoveToTowardsUndRepeatMitDezimalzahlen() throws Exception {
		setze("tfMove", "70.5");
		druecke("Move");
		// Direction 0 moves along the x axis, so Move 70.5 gives {70.5, 0, 0}.
		assertArrayEquals(new double[] {70.5, 0, 0}, lage(), 1e-9);
		setze("tfTurn", "-45");
		druecke("Turn");
		assertEquals(-45, lage()[2], 1e-9);
		setze("tfTurn", "90");
		druecke("TurnTo");
		assertEquals(90, lage()[2], 1e-9);
		setze("tfMoveToX", "10");
		setze("tfMoveToY", "20");
		druecke("MoveTo");
		assertArrayEquals(new double[] {10, 20, 90}, lage(), 1e-9);
		setze("tfMoveToY", "-80");
		druecke("Towards");
		// From (10|20), the point (10|-80) lies straight down. The expected 270 shows that
		// directions count counterclockwise from the x axis.
		assertArrayEquals(new double[] {10, 20, 270}, lage(), 1e-9);
		setze("tfRepeat", "2");
		setze("tfMove", "50");
		druecke("Repeat");
		// Each repetition moves 50 and then turns by tfTurn, still 90. From (10|20) facing 270:
		// move to (10|-30), turn to 0, move to (60|-30), turn to 90. That is {60, -30, 90}.
		assertArrayEquals(new double[] {60, -30, 90}, lage(), 1e-9);
		assertEquals("Richtung:  90°", text("lblRichtung"));
		assertEquals("60", feld("tfxStart").getText());
		assertEquals("-30", feld("tfyStart").getText());
		setze("tfMove", "abc");
		edt(() -> knopf("Repeat").doClick());
		// With an unparsable move length, Repeat must still end, leaving Start enabled within 10
		// s.
		assertTrue(warteAufStart(10_000));
	}

	@Test
	public void penUpPenDownUndHomeOhneStrichZurueck() throws Exception {
		druecke("PenUp");
		assertEquals("Stift ist oben", text("lblStiftUnten"));
		setze("tfMove", "100");
		druecke("Move");
		// (50|0) lies on the pen-up path, so it stays white.
		assertEquals(WEISS, pixel(bild(), 50, 0));
		druecke("PenDown");
		assertEquals("Stift ist unten", text("lblStiftUnten"));
		setze("tfTurn", "90");
		druecke("Turn");
		druecke("Move");
		druecke("Home");
		BufferedImage b = bild();
		assertEquals(SCHWARZ, pixel(b, 100, 50));
		// The second move drew from (100|0) to (100|100). (50|50) lies on the way Home back to
		// (0|0) and stays white, so Home drew no line.
		assertEquals(WEISS, pixel(b, 50, 50));
		assertArrayEquals(new double[] {0, 0, 0}, lage(), 1e-9);
	}

	@Test
	public void kreisUmDieTurtleOffenUndGefuellt() throws Exception {
		setze("tfKreisRadius", "40");
		druecke("Circle");
		BufferedImage b = bild();
		assertEquals(SCHWARZ, pixel(b, -40, 0));
		assertEquals(SCHWARZ, pixel(b, 0, 40));
		// (-20|-15) is √(400+225) = 25 from the centre, inside radius 40, so it is white until
		// "gefüllt" is toggled.
		assertEquals(WEISS, pixel(b, -20, -15));
		druecke("gefüllt");
		druecke("Circle");
		assertEquals(SCHWARZ, pixel(bild(), -20, -15));
	}

	@Test
	public void textRechtsOberhalbDerTurtle() throws Exception {
		setze("tfSchreibe", "Hallo Turtle");
		druecke("Text hinter TurtlePosition setzen");
		BufferedImage b = bild();
		int schwarz = 0;
		// Scans a box of user coordinates to the right of and above the origin, 55 wide and 15
		// high, for black text pixels.
		for (int x = 5; x < 60; x++)
			for (int y = 5; y < 20; y++)
				if (pixel(b, x, y) == SCHWARZ) schwarz++;
		assertTrue(schwarz > 20);
	}

	@Test
	public void linieInStiftfarbeUeberstehtNeuenHintergrund() throws Exception {
		edt(() -> liste("cbxPenFarbWahl").setSelectedItem("rot"));
		setze("tfMove", "100");
		druecke("Move");
		edt(() -> liste("cbxBgFarbWahl").setSelectedItem("gelb"));
		BufferedImage b = bild();
		assertEquals(ROT, pixel(b, 50, 0));
		// After the switch to a yellow background, the pixel on the red line stays red while
		// (50|50), off the line, turns yellow.
		assertEquals(GELB, pixel(b, 50, 50));
	}

	@Test
	public void turtleVerbergenUndZeigen() throws Exception {
		setze("tfDelay", "5");
		druecke(TURTLE_ZEIGEN);
		assertEquals(WEISS, pixel(bild(), 0, 0));
		assertEquals("Turtle ist unsichtbar", text("lblSichtbar"));
		// The delay of 5 set before the toggle reads "0" afterwards.
		assertEquals("0", feld("tfDelay").getText());
		druecke(TURTLE_ZEIGEN);
		assertEquals(ROT, pixel(bild(), 0, 0));
		assertEquals("Turtle ist sichtbar", text("lblSichtbar"));
	}

	@Test
	public void mausklickSetztTurtleOhneStrichUndBewegungZeigtPosition() throws Exception {
		edt(() -> {
			// AWT y grows downward, so a press 100 right of and 80 above the centre in pixels puts
			// the turtle at user (100|80). The move to (midX-7, midY-12) gives the label (-7 |
			// 12).
			tu.dispatchEvent(new MouseEvent(tu, MouseEvent.MOUSE_PRESSED, 0, 0, tu.midX + 100, tu.midY - 80, 1, false, MouseEvent.BUTTON1));
			tu.dispatchEvent(new MouseEvent(tu, MouseEvent.MOUSE_MOVED, 0, 0, tu.midX - 7, tu.midY - 12, 0, false));
		});
		assertArrayEquals(new double[] {100, 80, 0}, lage(), 1e-9);
		assertEquals("100", feld("tfxStart").getText());
		assertEquals("80", feld("tfyStart").getText());
		// (50|40) lies halfway between the origin and (100|80); white there shows the click drew
		// no line.
		assertEquals(WEISS, pixel(bild(), 50, 40));
		assertEquals("Mausposition:  (-7 | 12)", text("lblMauspos"));
	}

	@Test
	public void allesLoeschenLeertBildUndSetztTurtleInDieMitte() throws Exception {
		setze("tfMove", "100");
		druecke("Move");
		druecke("alles löschen");
		assertEquals(WEISS, pixel(bild(), 50, 0));
		assertArrayEquals(new double[] {0, 0, 0}, lage(), 1e-9);
		// The start field shows the turtle back at x = 0.
		assertEquals("0", feld("tfxStart").getText());
	}
}
