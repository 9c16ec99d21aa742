/*
 * Converts a latitude and longitude in degrees into a zone number, a band letter, an easting and a
 * northing. All four are computed once in the constructor and kept in public fields, which
 * toString joins with spaces.
 */
package visualizer;

public class UtmCoords {
	private static final double DEG = Math.PI / 180;
	
	public int zone;
	public String letter;
	public double easting;
	public double northing;
	
	public UtmCoords(double lat, double lon) {
		// Zona
		this.zone = (int)Math.floor(lon/6+31);
		// Letra
		int letterIdx = (int)(lat + 80)/8;
		// The cast truncates lat+80 before the integer division by 8. For lat -34.487061 that
		// gives 45/8 = 5, letter H. Indices outside 0..19 are clamped to the first or last letter.
		if(letterIdx < 0) letterIdx = 0;
		if(letterIdx >= 20) letterIdx = 19;
		this.letter = "CDEFGHJKLMNPQRSTUVWX".charAt(letterIdx) + "";
				
		double latR = lat*DEG;
		double lonR = lon*DEG;
		
		// Every term measures longitude from (6*zone-183) degrees. For lon -58.589468 the zone is
		// floor(-9.76+31) = 21, giving -57, so the point lies about 1.59 degrees west of it.
		this.easting = 0.5*Math.log((1+Math.cos(latR)*Math.sin(lonR-(6*zone-183)*DEG))/
			(1-Math.cos(latR)*Math.sin(lonR-(6*zone-183)*DEG)))*0.9996*6399593.62/
					Math.pow((1+Math.pow(0.0820944379,2)*Math.pow(Math.cos(latR),2)),0.5)*
				(1+Math.pow(0.0820944379,2)/2*Math.pow(0.5*Math.log((1+Math.cos(latR)*Math.sin(lonR-
							(6*zone-183)*DEG))/(1-Math.cos(latR)*Math.sin(lonR-(6*zone-183)*DEG))),2)*
								Math.pow(Math.cos(latR),2)/3)+500000;
		this.northing = (Math.atan(Math.tan(latR)/Math.cos(lonR-(6*zone -183)*DEG ))-latR)*0.9996*6399593.625/
                Math.sqrt(1+0.006739496742*Math.pow(Math.cos(latR),2))*(1+0.006739496742/2*
                		Math.pow(0.5*Math.log((1+Math.cos(latR)*Math.sin(lonR-(6*zone -183)*DEG))/
                				(1-Math.cos(latR)*Math.sin(lonR-(6*zone -183)*DEG))),2)*Math.pow(Math.cos(latR),2))+
                		0.9996*6399593.625*( latR-0.005054622556*(latR+Math.sin(2*latR)/2)+4.258201531e-05*
                				(3*(latR+Math.sin(2*latR)/2)+Math.sin(2*latR)*Math.pow(Math.cos(latR),2))/4-1.674057895e-07*
                				(5*(3*(latR+Math.sin(2*latR)/2)+Math.sin(2*latR)*Math.pow(Math.cos(latR),2))/4+
                						Math.sin(2*latR)*Math.pow(Math.cos(latR),2)*Math.pow(Math.cos(latR),2))/3);
		// Southern latitudes are shifted up by 1e7 after the formula.
		if(lat < 0) this.northing += 1e7;
	}
	
	@Override
	public String toString() {
		return zone + " " + letter + " " + easting + " " + northing;
	}
	
	public static void main(String[] args) throws Exception {
		UtmCoords d = new UtmCoords(-34.487061, -58.589468);
		System.out.println(d.toString());
	}
	
}
