/*
 * Splits the input into one marked encrypted payload and plain lines, decrypts the payload with
 * XTEA, and joins the decrypted text, the sanitized plain lines and an optional error line. The
 * result pairs the V1-MAC lines with that full text.
 */
package crypto;

import java.util.regex.Matcher;

class DefaultDecoder extends Decoder {

	DefaultDecoder() {
	}

	public String[] decode(String s) {
		Matcher matcher=payloadPattern.matcher(s);
		String encrypted="";
		if (matcher.find()) {
			encrypted=matcher.group(1);
		}
		// replaceAll resets the matcher and strips every payload match, not only the first one
		// whose group was taken.
		String clear=matcher.replaceAll("");
		String appendix="";
		int liexIndex=clear.indexOf("wxyz");
		if (liexIndex!=-1) {
			clear=clear.replaceAll("wxyz", "");
		}
		else {
			// without the marker an LIEX error line is appended
			appendix=MessageFormatter.liexErrorMessage();
		}
		if (clear.equals(""))
			clear="";
		else {
			clear=MessageFormatter.sanitizeLines(clear);
		}
		String encPart=decryptPayload(encrypted);
		// Result order: decrypted text first, then sanitized plain lines, then the LIEX error line
		// when the wxyz marker was missing.
		clear=new StringBuffer().append(encPart).append(clear).toString();
		clear=new StringBuffer().append(clear).append(appendix).toString();
		String mac=MessageFormatter.extractMacLines(clear);
		return new String[]{mac, clear};
	}

	private static String decryptPayload(String encryptedHex) {

		// Trimming drops a trailing partial block of characters before hex decoding; e.g. 40
		// characters become 32.
		encryptedHex=trimToMultiple(encryptedHex, 16);
		byte[] buf=HexCodec.decode(encryptedHex);

		XteaCipher cipher=new XteaCipher(CipherConstants.keys);

		String decryptedString=ByteStrings.decodeToString(cipher.decryptBytes(buf, buf.length));
		decryptedString=MessageFormatter.ensureTrailingNewline(decryptedString);
		return decryptedString;
	}
}
