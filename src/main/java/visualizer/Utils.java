package visualizer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class Utils {

	/**
	 * Text of a number for the output files. Double.toString ignores the default locale, so
	 * Double.parseDouble reads it back to the same value.
	 */
	public static String f(double d) {
		return Double.toString(d);
	}
	
	public static List<String> readTextLines(String path) throws IOException {
		return Files.readAllLines(Paths.get(path));
	}
	
}
