/*
 * Checks UtmCoords conversion of coordinate pairs against fixed reference values, for points in
 * both hemispheres and for inputs beyond the range the lettered bands cover.
 */
package visualizer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtmCoordsTest {

	// references from PROJ's cs2cs
	private static void check(UtmCoords u, int zone, String letter, double easting, double northing) {
		// Zone and letter must match exactly, while easting and northing may differ from the
		// reference by up to 0.05.
		assertEquals(zone, u.zone);
		assertEquals(letter, u.letter);
		assertEquals(easting, u.easting, 0.05);
		assertEquals(northing, u.northing, 0.05);
	}
	
	@Test
	public void convertsNorthAndSouth() {
		check(new UtmCoords(-34.487061, -58.589468), 21, "H", 354052.365, 6182691.087);
		check(new UtmCoords(48.8584, 2.2945), 31, "U", 448252.001, 5411954.910);
		// south of the equator but north of -8 still takes the false northing
		check(new UtmCoords(-5, 10), 32, "M", 610859.927, 9447251.379);
	}
	
	@Test
	public void clampsLetter() {
		// Inputs of -85 and 84.5 lie past the lettered range, so the expected letters are the end
		// ones, C and X.
		assertEquals("C", new UtmCoords(-85, 0).letter);
		assertEquals("X", new UtmCoords(84.5, 0).letter);
	}
	
}
