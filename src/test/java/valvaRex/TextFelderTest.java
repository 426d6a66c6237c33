/*
 * Drives the number fields the way a user does: typing through tippe, losing focus through
 * verliereFokus, which closes any error dialog and returns its "title message" (or null if none
 * opened), then reading the text and the value.
 */
package valvaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static zalmeTra.FensterHilfe.*;

import org.junit.Test;

/** Die Zahlenfelder: Tippen, Fokusverlust, Fehlerdialog (vom Test geschlossen) und Wert. */
public class TextFelderTest {

	@Test
	public void natzahlFeldNimmtNurZiffern() throws Exception {
		MeinNatzahlTextFeld f = new MeinNatzahlTextFeld();
		tippe(f, "a007x");
		assertNull(verliereFokus(f));
		// The expected "7" shows that the letters and the leading zeros of "a007x" do not survive
		// typing and focus loss.
		assertEquals("7", f.getText());
		assertEquals(7, f.getValue());
	}

	@Test
	public void ganzzahlFeldLaesstMinusNurAnErsterStelle() throws Exception {
		MeinGanzzahlTextFeld f = new MeinGanzzahlTextFeld();
		tippe(f, "12-3");
		assertEquals("123", f.getText());
		MeinGanzzahlTextFeld n = new MeinGanzzahlTextFeld();
		tippe(n, "-42");
		assertNull(verliereFokus(n));
		assertEquals(-42, n.getValue());
		// The message "[5;10]" shows the second and third arguments are the bounds. Selecting all
		// first makes the typed "20" replace the "7" instead of being appended to it.
		MeinGanzzahlTextFeld b = new MeinGanzzahlTextFeld("7", "5", "10");
		edt(b::selectAll);
		tippe(b, "20");
		assertEquals("Eingabefehler:  Bereich [5;10] überschritten !", verliereFokus(b));
		// After the out-of-range dialog, the value is the lower bound, 5.
		assertEquals(5, b.getValue());
	}

	@Test
	public void hexFeldBehaeltBuchstabenBeimFokusverlust() throws Exception {
		MeinHexzahlTextFeld f = new MeinHexzahlTextFeld();
		tippe(f, "1fg");
		assertNull(verliereFokus(f));
		assertEquals("1f", f.getText());
		assertEquals(31, f.getValue());
		edt(() -> f.setSuperText(""));
		assertEquals("Eingabefehler: keine Zahl eingegeben", verliereFokus(f));
		tippe(f, "FFFFFFFF");
		assertEquals("Eingabefehler: Integerzahlbereich überschritten", verliereFokus(f));
	}

	@Test
	public void doubleFeldLiefertDezimalzahlUndSetztFehleingabeAufNull() throws Exception {
		MeinDoubleTextFeld f = new MeinDoubleTextFeld("30");
		edt(f::selectAll);
		tippe(f, "-12.5");
		assertNull(verliereFokus(f));
		assertEquals(-12.5, f.getValue(), 0);
		edt(f::selectAll);
		tippe(f, "abc");
		// Read before focus is lost: "abc" already fails to parse here, so getValue's catch
		// returns 0.
		assertEquals(0, f.getValue(), 0);
		assertEquals("Eingabefehler: For input string: \"abc\"", verliereFokus(f));
		assertEquals(0, f.getValue(), 0);
	}
}
