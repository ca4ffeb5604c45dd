/*
 * Holds the four-word key array that DefaultDecoder passes to XteaCipher, plus two fixed integers.
 */
package crypto;

public class CipherConstants {
	public static final int[] keys = { 0, 0, 0, 0 };

	public static int keySeed() {
		return 549656;
	}

	public static int keyModifier() {
		return 1234912988;
	}
}
