package app.crypto;

/**
 * A fast symmetric cipher for 8 bit wide characters.
 * keyLength: 1..256
 * Fast Implementation of RC4 algorithm
 */
final public class Rc4Cipher {
    private int[] sbox = new int[256];
    private int i, j;

    /**
     * 
     * @param key
     *            an array of bytes no longer than the sbox; may not be
     *            null.
     */
    public Rc4Cipher (byte[] key) {
        initState(key);
    }

    /**
     * @param data
     *            incoming data.
     * 
     * @return encrypted data
     */
    final public byte[] crypt (byte[] data) {
        byte[] output = new byte[data.length];
        xorStream(data, data.length , output);
        return output;
    }
    
    private void initState (byte[] key) {

        i = j = 0;
        int t;
        int kl = key.length;
        for (int k = 0; k < sbox.length; ++k)
            sbox[k] = k;

        int index = 0;
        int iv = 0;

        // ‘Scramble’ the sbox using key..
        for (int k = 0; k < sbox.length; ++k) {
            iv = (key[index] & 0xff) + sbox[k] + iv & 0xff;

            // Swap s, sbox[k], sbox[iv]:
            t = sbox[k];
            sbox[k] = sbox[iv];
            sbox[iv] = t;

            index = ++index % kl;
        }
    }

    // specify the number of bytes to generate for data.

    private void xorStream (byte[] input, int numBytes, byte[] output) {
        int n, k, t;
        int in = 0;
        int out = 0;

        // Enciphering loop:
        for (n = 0; n < numBytes; ++n) {
            // Advance both indeces...
            i = (i + 1) & 0xff;
            j = (sbox[i] + j) & 0xff;

            // Swap data...
            t = sbox[i];
            sbox[i] = sbox[j];
            sbox[j] = t;

            k = (sbox[i] + sbox[j]) & 0xff;

            // Xor data with keystream
            output[out++] = (byte) (input[in++] ^ sbox[k]);
        }
    }
}
