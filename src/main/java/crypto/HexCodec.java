package crypto;

/**
 * Reads the hex text of the native helper's payload, which Decoder.payloadPattern finds as the
 * letters a to p: each letter is one nibble (a = 0 ... p = 15), two letters make a byte, high
 * nibble first.
 */
class HexCodec {
	private HexCodec() {
	}

	/**
	 * A trailing odd letter is ignored; any character outside a..p throws
	 * IllegalArgumentException.
	 */
	static byte[] decode(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) ((nibble(hex.charAt(2 * i)) << 4) | nibble(hex.charAt(2 * i + 1)));
		}
		return bytes;
	}

	private static int nibble(char c) {
		if (c < 'a' || c > 'p') {
			throw new IllegalArgumentException("Not a payload digit: " + c);
		}
		return c - 'a';
	}
}
