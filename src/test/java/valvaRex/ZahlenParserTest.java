/*
 * Checks ZahlenParser at the edges of each range. The largest and smallest int and long values are
 * accepted, and one past each is rejected with a NumberFormatException carrying a German message.
 * Hex and base-36 input and the digit counts from maxStellen are checked too, as is double input
 * that overflows to infinity or is empty.
 */
package valvaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** ZahlenParser: Grenzen angenommen, eins darüber abgelehnt, mit deutscher Meldung. */
public class ZahlenParserTest {

	/**
	 * Passes only if r throws a NumberFormatException with exactly this message. fail throws an
	 * AssertionError, which this catch does not take, so a normal return fails the test.
	 */
	static void abgelehnt(Runnable r, String meldung) {
		try {
			r.run();
			fail("keine NumberFormatException");
		} catch (NumberFormatException e) {
			assertEquals(meldung, e.getMessage());
		}
	}

	@Test
	public void intUndLongGrenzen() {
		assertEquals(Integer.MAX_VALUE, ZahlenParser.parseIntegerAc("2147483647"));
		assertEquals(Integer.MIN_VALUE, ZahlenParser.parseIntegerAc("-2147483648"));
		abgelehnt(() -> ZahlenParser.parseIntegerAc("2147483648"), "Integerzahlbereich überschritten");
		abgelehnt(() -> ZahlenParser.parseIntegerAc("-2147483649"), "Integerzahlbereich überschritten");
		// Far larger overflows such as 9999999999 are expected with a different message than
		// values just past the limit, so both kinds are pinned for each sign.
		abgelehnt(() -> ZahlenParser.parseIntegerAc("9999999999"), "2147483647  überschritten");
		abgelehnt(() -> ZahlenParser.parseIntegerAc("-9999999999"), "2147483647  überschritten");
		abgelehnt(() -> ZahlenParser.parseIntegerAc("-"), "nur -, aber keine Ziffern vorhanden");
		abgelehnt(() -> ZahlenParser.parseIntegerAc("1x"), "keine Ziffer");
		assertEquals(Long.MAX_VALUE, ZahlenParser.parseLongAc("9223372036854775807"));
		assertEquals(Long.MIN_VALUE, ZahlenParser.parseLongAc("-9223372036854775808"));
		abgelehnt(() -> ZahlenParser.parseLongAc("9223372036854775808"), "Longzahlbereich überschritten");
		abgelehnt(() -> ZahlenParser.parseLongAc("-9223372036854775809"), "Longzahlbereich überschritten");
		abgelehnt(() -> ZahlenParser.parseLongAc("10000000000000000000"), "2^63-1 überschritten");
	}

	@Test
	public void basis16UndMaxStellen() {
		// 1F in base 16 is 1·16 + 15 = 31.
		assertEquals(31, ZahlenParser.parseLongAc("1F", 16));
		assertEquals(Long.MAX_VALUE, ZahlenParser.parseLongAc("7FFFFFFFFFFFFFFF", 16));
		// Hex 8000000000000000 is 2^63, one above Long.MAX_VALUE.
		abgelehnt(() -> ZahlenParser.parseLongAc("8000000000000000", 16), "2^63-1  überschritten");
		abgelehnt(() -> ZahlenParser.parseLongAc("1G", 16), "falsche Ziffern");
		abgelehnt(() -> ZahlenParser.parseLongAc("ZZZZZZZZZZZZZ", 36), "2^63-1  überschritten");
		// The expected counts are the digit counts of Long.MAX_VALUE in each base:
		// 7FFFFFFFFFFFFFFF has 16 hex digits, 9223372036854775807 has 19 decimal digits, and
		// 2^63-1 has 63 binary digits.
		assertEquals(16, ZahlenParser.maxStellen(16));
		assertEquals(19, ZahlenParser.maxStellen(10));
		assertEquals(63, ZahlenParser.maxStellen(2));
	}

	@Test
	public void doubleLehntUnendlichUndLeerAb() {
		assertEquals(-70.5, ZahlenParser.parseDoubleAc("-70.5"), 0);
		// 1e400 is beyond Double.MAX_VALUE (about 1.8e308), so a plain Double.parseDouble would
		// return infinity. Here it must be rejected instead.
		abgelehnt(() -> ZahlenParser.parseDoubleAc("1e400"), "plus Unendlich");
		abgelehnt(() -> ZahlenParser.parseDoubleAc("-1e400"), "minus Unendlich");
		abgelehnt(() -> ZahlenParser.parseDoubleAc(""), "keine Ziffern vorhanden");
	}
}
