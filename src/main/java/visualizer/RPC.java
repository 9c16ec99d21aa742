/*
 * Parses a string map of RPC00B_ entries into offsets, scales and four 20-entry coefficient
 * arrays, then projects latitude, longitude and height to image coordinates. geoToXY normalizes
 * the inputs with the offsets and scales and evaluates two ratios of 20-term cubic polynomials. It
 * then scales the two ratios back to sample (x) and line (y). main shows the required order: fill
 * the map from a tab-separated file, construct, then project.
 */
package visualizer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RPC {

	public double errBias;
	public double errRand;
	
	public double lineOff;
	public double sampOff;
	public double latOff;
	public double longOff;
	public double heightOff;
		
	public double latScale;
	public double lineScale;
	public double sampScale;
	public double longScale;
	public double heightScale;
	
	public double[] lineNumCoeff;
	public double[] lineDenCoeff;
	public double[] sampNumCoeff;
	public double[] sampDenCoeff;
	
	public RPC(Map<String,String> keyValueMap) {
		errBias = getVal("ERR_BIAS", keyValueMap);
		errRand = getVal("ERR_RAND", keyValueMap);
		
		lineOff = getVal("LINE_OFF", keyValueMap);
		sampOff = getVal("SAMP_OFF", keyValueMap);
		latOff = getVal("LAT_OFF", keyValueMap);
		longOff = getVal("LONG_OFF", keyValueMap);
		heightOff = getVal("HEIGHT_OFF", keyValueMap);
		
		latScale = getVal("LAT_SCALE", keyValueMap);
		lineScale = getVal("LINE_SCALE", keyValueMap);
		sampScale = getVal("SAMP_SCALE", keyValueMap);
		longScale = getVal("LONG_SCALE", keyValueMap);
		heightScale = getVal("HEIGHT_SCALE", keyValueMap);
		
		lineNumCoeff = getArr("LINE_NUM_COEFF", keyValueMap);
		lineDenCoeff = getArr("LINE_DEN_COEFF", keyValueMap);
		sampNumCoeff = getArr("SAMP_NUM_COEFF", keyValueMap);
		sampDenCoeff = getArr("SAMP_DEN_COEFF", keyValueMap);
	}
	
	/**
	 * Prepends RPC00B_ to the key. A missing entry passes null to Double.parseDouble, which
	 * throws, so construction fails unless every key is present.
	 */
	private double getVal(String key, Map<String,String> keyValueMap) {
		key = "RPC00B_" + key;
		return Double.parseDouble(keyValueMap.get(key));
	}
	
	/**
	 * Reads keys with the suffixes _1 through _20 into indices 0 to 19, so LINE_NUM_COEFF_1 lands
	 * in ret[0]. This order must match the monomial order in geoToXY.
	 */
	private double[] getArr(String key, Map<String,String> keyValueMap) {
		double[] ret = new double[20];
		for(int i = 0; i<20; i++) {
			String fullKey = "RPC00B_" + key + "_" + (i + 1);
			String value = keyValueMap.get(fullKey);
			ret[i] = Double.parseDouble(value);
		}
		return ret;
	}
	
	public double[] geoToXY(double lat, double lon, double height) {
		// Compute the normalized coordinates
		double p = (lat - latOff)/latScale; 
		double l = (lon - longOff)/longScale; 
		double h = (height - heightOff)/heightScale; 
		
		// Polinomios de 20 coeficientes
		double[] polis = new double[20];
		// Each monomial's slot decides which coefficient multiplies it, so this ordering and the
		// coefficient numbering must agree.
		polis[0] = 1; 
		polis[1] = l; 
		polis[2] = p; 
		polis[3] = h; 
		polis[4] = l*p; 
		polis[5] = l*h; 
		polis[6] = p*h; 
		polis[7] = l*l; 
		polis[8] = p*p; 
		polis[9] = h*h; 
		polis[10] = p*l*h; 
		polis[11] = l*l*l; 
		polis[12] = l*p*p; 
		polis[13] = l*h*h; 
		polis[14] = l*l*p; 
		polis[15] = p*p*p; 
		polis[16] = p*h*h; 
		polis[17] = l*l*h; 
		polis[18] = p*p*h; 
		polis[19] = h*h*h; 
		
		// Compute the normalized xn and yn coordinates
		double lineNum = 0;
		double lineDen = 0;
		double sampNum = 0;
		double sampDen = 0;
		for(int i = 0; i<20; i++) {
			lineNum += lineNumCoeff[i]*polis[i];
			lineDen += lineDenCoeff[i]*polis[i];
			sampNum += sampNumCoeff[i]*polis[i];
			sampDen += sampDenCoeff[i]*polis[i];
		}
		// A zero denominator gives Infinity or NaN rather than an exception.
		double xn = sampNum/sampDen;
		double yn = lineNum/lineDen;
		
		// Now compute the x and y coordinates
		double x = xn*sampScale + sampOff;
		// Example: with yn 0.5, lineScale 1000 and lineOff 2000, y is 0.5*1000+2000 = 2500.
		double y = yn*lineScale + lineOff;
		
		return new double[]{x, y};
	}
	
	public static void main(String[] args) throws Exception {
		Map<String,String> keyValueMap = new HashMap<String,String>();
		String filePath = "../data/rpc-test.txt";
		List<String> lines = Utils.readTextLines(filePath);
		for(String s : lines) {
			String[] parts = s.split("\t");
			// Only lines that split into exactly two tab-separated fields become entries; all
			// other lines are skipped.
			if(parts.length == 2)
				keyValueMap.put(parts[0], parts[1]);
		}
		RPC rpc = new RPC(keyValueMap);
		
		double[] coords = rpc.geoToXY(-34.4732, -58.6096, 0);
		System.out.println(coords[0] + ", " + coords[1]);
	}
	
}
