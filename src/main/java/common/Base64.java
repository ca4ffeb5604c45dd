package common;

/**
 * Base64 over the standard alphabet, with '=' padding.
 */
public class Base64 {
    private static char[] alphabet = new char[64];
    private static byte[] decodeTable;

    // The base64 alphabet is fixed and does not change
    static {
        int pos = 0;
        for (char ch = 'A'; ch <= 'Z'; ch++)
            alphabet[pos++] = ch;
        for (char ch = 'a'; ch <= 'z'; ch++)
            alphabet[pos++] = ch;
        for (char ch = '0'; ch <= '9'; ch++)
            alphabet[pos++] = ch;
        alphabet[pos++] = '+';
        alphabet[pos++] = '/';

        // Indexed by char, with -1 marking chars outside the alphabet.
        decodeTable = new byte[128];
        for (int i = 0; i < decodeTable.length; i++)
            decodeTable[i] = (byte) -1;
        for (int i = 0; i < 64; i++)
            decodeTable[alphabet[i]] = (byte) i;
    }


    public static char[] encode(byte[] in) {
        return encode(in, 0, in.length);
    }


    /**
     * Output always starts at index 0, whatever iOff is.
     */
    public static char[] encode(byte[] in, int iOff, int iLen) {
        // Examples: 4 bytes give 6 data chars plus "==" in 8, 5 bytes give 7 plus "=", and 0 bytes
        // give an empty array.
        int oDataLen = (iLen * 4 + 2) / 3;       // output length without padding
        char[] out = new char[((iLen + 2) / 3) * 4]; // output length including padding
        int ip = iOff;
        int iEnd = iOff + iLen;
        int op = 0;
        while (ip < iEnd) {
            // Masking to 0-255 keeps negative bytes from shifting sign bits into the groups.
            int i0 = in[ip++] & 0xff;
            // Missing trailing bytes count as zero; the chars they affect become '='.
            int i1 = ip < iEnd ? in[ip++] & 0xff : 0;
            int i2 = ip < iEnd ? in[ip++] & 0xff : 0;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3F;
            out[op++] = alphabet[o0];
            out[op++] = alphabet[o1];
            // Positions at or past oDataLen are padding.
            out[op] = op < oDataLen ? alphabet[o2] : '=';
            op++;
            out[op] = op < oDataLen ? alphabet[o3] : '=';
            op++;
        }
        return out;
    }

    /**
     * Decodes a base64-encoded block to a byte array.
     *
     * @param in a BASE64-encoded String
     * @return decoded bytes
     */
    public static byte[] decode(String in) {
        return decode(in.toCharArray());
    }

    /**
     * Decodes a base64-encoded block to a byte array.
     *
     * @param in a BASE64-encoded character array
     * @return decoded bytes
     */
    public static byte[] decode(char[] in) {
        return decode(in, 0, in.length);
    }

    /**
     * Decodes a base64-encoded block to a byte array.
     *
     * @param source input array
     * @param iOff   the start offset
     * @param iLen   the length to decode
     * @return decoded bytes
     */
    public static byte[] decode(char[] source, int iOff, int iLen) {
        // The length check runs on the padded input, before '=' is stripped.
        if (iLen % 4 != 0)
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        // Only trailing '=' is stripped; '=' elsewhere fails the table lookup below.
        while (iLen > 0 && source[iOff + iLen - 1] == '=')
            iLen--;
        // "QQ==" strips to 2 chars, giving 2*3/4 = 1 byte.
        int oLen = (iLen * 3) / 4;
        byte[] out = new byte[oLen];
        int ip = iOff;
        int iEnd = iOff + iLen;
        int op = 0;
        while (ip < iEnd) {
            char i0 = source[ip++];
            char i1 = source[ip++];
            // Missing chars are read as 'A', which decodes to 0.
            char i2 = ip < iEnd ? source[ip++] : 'A';
            char i3 = ip < iEnd ? source[ip++] : 'A';
            // Must run before the table lookup, which only has 128 entries.
            if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127)
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            byte b0 = decodeTable[i0];
            byte b1 = decodeTable[i1];
            byte b2 = decodeTable[i2];
            byte b3 = decodeTable[i3];
            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0)
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            int o0 = (b0 << 2) | (b1 >>> 4);
            int o1 = ((b1 & 0xf) << 4) | (b2 >>> 2);
            int o2 = ((b2 & 3) << 6) | b3;
            out[op++] = (byte) o0;
            // These stop at oLen, so the zero bits padded in at the end are never written.
            if (op < oLen) out[op++] = (byte) o1;
            if (op < oLen) out[op++] = (byte) o2;
        }
        return out;
    }

    private Base64() {
    }

}
