/*
 * Tests the RPC class two ways: by running its main with no arguments and parsing what it prints,
 * and by building it from a tab-separated key-value file with one key removed.
 */
package visualizer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RPCTest {

	@Test
	public void mainPrintsSampleAndLine() throws Exception {
		// System.out is swapped for an in-memory buffer and restored in finally, so later tests
		// print normally even if main throws.
		PrintStream stdout = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			RPC.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		// The printed text is expected to be two numbers separated by a comma and a space, each
		// checked to within 1e-6.
		String[] parts = buf.toString().trim().split(", ");
		// worked out apart from the code, in exact fractions, from the RPC00B formula
		assertEquals(806.0739173577894, Double.parseDouble(parts[0]), 1e-6);
		assertEquals(992.335146427722, Double.parseDouble(parts[1]), 1e-6);
	}
	
	@Test(expected = NullPointerException.class)
	public void missingKeyThrows() throws Exception {
		Map<String,String> keyValueMap = new HashMap<String,String>();
		// Each line supplies its first tab-separated field as the key and its second as the value;
		// the path is resolved against the working directory.
		for(String s : Utils.readTextLines("../data/rpc-test.txt")) {
			String[] parts = s.split("\t");
			keyValueMap.put(parts[0], parts[1]);
		}
		// Removing just this one key must make the constructor throw NullPointerException.
		keyValueMap.remove("RPC00B_HEIGHT_SCALE");
		new RPC(keyValueMap);
	}
	
}
