/*
 * Rewrites a space-separated point file so that x and y are relative to their minimums, reading
 * the input twice. The first pass finds the minimums. The second writes them as offset_x and
 * offset_y header lines, then writes each shifted point to out.xyz.
 */
package visualizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.LineNumberReader;

public class XyzSimplifier {

	/**
	 * Shared by main and out(), so it must be opened before out() is first called.
	 */
	static FileOutputStream out;
	
	public static void main(String[] args) throws Exception {
		
		String path = "../data/truth.xyz";
		if(args.length > 0) path = args[0];
		
		double minx = Double.MAX_VALUE;
		double miny = Double.MAX_VALUE;
		LineNumberReader lnr = new LineNumberReader(new FileReader(path));
		for(;;) {
			String line = lnr.readLine();
			if(line == null)
				break;
			line = line.trim();
			// Fields split on single spaces, so an empty line or a doubled space leaves an empty
			// field that Double.parseDouble rejects.
			String[] parts = line.split(" ");
			double x = Double.parseDouble(parts[0]);
			minx = Math.min(minx, x);
			double y = Double.parseDouble(parts[1]);
			miny = Math.min(miny, y);
		}
		lnr.close();
		
		out = new FileOutputStream(new File("out.xyz"));
		out("offset_x " + Utils.f(minx));
		out("offset_y " + Utils.f(miny));
		
		lnr = new LineNumberReader(new FileReader(path));
		for(;;) {
			String line = lnr.readLine();
			if(line == null)
				break;
			line = line.trim();
			String[] parts = line.split(" ");
			double x = Double.parseDouble(parts[0]) - minx;
			double y = Double.parseDouble(parts[1]) - miny;
			double z = Double.parseDouble(parts[2]);
			// Every height below -1000 is written as -9999.
			if(z < -1000)
				z = -9999;
			String s = Utils.f(x) + " ";
			s = s + Utils.f(y) + " ";
			s = s + Utils.f(z);
			
			// A fourth column is copied through; any further columns are dropped.
			if(parts.length == 4) {
				double v = Double.parseDouble(parts[3]);
				s += " " + Utils.f(v);
			}
			out(s);
		}
		out.close();
		lnr.close();
	}
	
	private static void out(String s) throws Exception {
		out.write((s + "\n").getBytes());
	}
	
}
