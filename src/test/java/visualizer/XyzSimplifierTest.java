/*
 * Runs XyzSimplifier on a small four-row file and compares the out.xyz it writes line by line,
 * covering the offset header, the x and y shift, and rows of three to five columns.
 */
package visualizer;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class XyzSimplifierTest {

	@Test
	public void shiftsByMinimumAndWritesOffsets() throws Exception {
		Files.write(Paths.get("in.xyz"), Arrays.asList(
			"100.5 200.25 3.5",
			"90.25 210.5 -1500 7",
			"95.75 190.0 4.25 8 9",
			"110.0 195.5 -2.5 6"));
		// The previous default locale is put back in finally, so other tests don't run under the
		// German one even if main fails.
		Locale locale = Locale.getDefault();
		// a decimal comma would break the file
		Locale.setDefault(Locale.GERMANY);
		try {
			XyzSimplifier.main(new String[]{"in.xyz"});
		} finally {
			Locale.setDefault(locale);
		}
		// Offsets are the minimum x and y, 90.25 and 190.0, so the first row becomes 100.5 - 90.25
		// = 10.25 and 200.25 - 190.0 = 10.25; the five-column row keeps only three values.
		assertEquals(Arrays.asList(
			"offset_x 90.25",
			"offset_y 190.0",
			"10.25 10.25 3.5",
			"0.0 20.5 -9999.0 7.0",
			"5.5 0.0 4.25",
			"19.75 5.5 -2.5 6.0"), Files.readAllLines(Paths.get("out.xyz")));
	}
	
}
