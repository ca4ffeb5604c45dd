/*
 * Entry point for payload decoding: create returns the default implementation, and subclasses
 * share the payload pattern and the trimming helper.
 */
package crypto;

import java.util.regex.Pattern;

public abstract class Decoder {

	public static Decoder create() {
		return new DefaultDecoder();
	}
	
	public abstract String[] decode(String s);
	public final static Pattern payloadPattern=Pattern.compile("stuv([a-p]*)");

	/**
	 * Cuts str to the largest length divisible by mod; e.g. length 35 with mod 16 keeps 32
	 * characters.
	 */
	static String trimToMultiple(String str, int mod) {
		return str.substring(0, str.length()-str.length()%mod);
	}
}
