/*
 * Decrypts data with the XTEA block cipher under a key of four ints. decryptBytes packs big-endian
 * bytes into ints, decryptInts runs decryptBlock on each pair of ints, and the results are
 * unpacked back into big-endian bytes.
 */
package crypto;

public class XteaCipher {
    private int[] key;

    public XteaCipher(int[] keys) {
        key = keys;
    }

    public int[] decryptBlock(int[] v) {
        // v[1] plays the role of the first XTEA word and v[0] the second; the output is written
        // back in the same swapped layout.
        int v0 = v[1];
        int v1 = v[0];
        int delta = -1640531527; // 0x9e3779b9
        // sum starts at delta times 32, the value reached after 32 encryption rounds, and is wound
        // back by delta once per round.
        int sum = delta << 5;
        int n = 32;
        while (n-- > 0) {
            v1 -= ((v0 << 4) ^ (v0 >>> 5)) + v0 ^ sum + key[(sum >>> 11) & 3];
            sum -= delta;
            v0 -= ((v1 << 4) ^ (v1 >>> 5)) + v1 ^ sum + key[sum & 3];
        }

        int[] result = new int[2];
        result[1] = v0;
        result[0] = v1;
        return result;
    }

    public byte[] decryptBytes(byte[] source, int byteCount) {
        // Reads eight bytes per pass, so byteCount must be a multiple of 8; e.g. 16 bytes give
        // four ints in two passes. Only the top byte goes unmasked, because shifting it by 24
        // pushes its sign bits out.
        int intCount = byteCount / 4;
        int[] vs = new int[intCount];

        int v = 0;
        int byteIndex = 0;
        while (v < intCount) {
            byte b1 = source[byteIndex];
            byte b2 = source[byteIndex + 1];
            byte b3 = source[byteIndex + 2];
            byte b4 = source[byteIndex + 3];
            vs[v++] = (b1 << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8)
                    | (b4 & 255);
            byte b5 = source[byteIndex + 4];
            byte b6 = source[byteIndex + 5];
            byte b7 = source[byteIndex + 6];
            byte b8 = source[byteIndex + 7];
            vs[v++] = (b5 << 24) | ((b6 & 255) << 16) | ((b7 & 255) << 8)
                    | (b8 & 255);
            byteIndex += 8;
        }

        return decryptInts(vs);
    }

    public byte[] decryptInts(int[] source) {
        int inputLength = source.length;
        byte[] destination = new byte[inputLength * 4];
        int[] tmp = new int[2];
        int i = 0;
        int j = 0;
        // Ints are consumed in pairs, so source needs an even length; each pair yields eight
        // output bytes.
        while (i < inputLength) {
            tmp[0] = source[i];
            tmp[1] = source[i + 1];
            tmp = decryptBlock(tmp);
            destination[j] = (byte) (tmp[0] >>> 24);
            destination[j + 1] = (byte) (tmp[0] >>> 16);
            destination[j + 2] = (byte) (tmp[0] >>> 8);
            destination[j + 3] = (byte) tmp[0];
            destination[j + 4] = (byte) (tmp[1] >>> 24);
            destination[j + 5] = (byte) (tmp[1] >>> 16);
            destination[j + 6] = (byte) (tmp[1] >>> 8);
            destination[j + 7] = (byte) tmp[1];
            i += 2;
            j += 8;
        }

        return destination;
    }

}
