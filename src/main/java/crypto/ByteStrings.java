/*
 * Turns a byte array into text, stopping at the first zero byte and replacing unprintable bytes
 * with spaces.
 */
package crypto;

public class ByteStrings {

    public static String decodeToString(byte[] bytes) {
        String result = "";
        // Example: {65, 0, 66} returns "A", because the zero byte ends the loop before 66 is read.
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            if (isTerminator(b)) {
                break;
            }
            result = new StringBuffer().append(result).append(toPrintableChar(b)).toString();
        }

        return result;
    }

    private static boolean isTerminator(byte b) {
        return b == 0;
    }

    /**
     * Bytes 32 to 127, plus CR and LF, map to the same char; Java bytes are signed, so values
     * above 127 arrive negative and become spaces, e.g. {72, 9} gives "H ".
     */
    private static String toPrintableChar(byte b) {
        String result = " ";
        if (b >= 32 && b <= 127) {
            result = String.valueOf((char) b);
        } else if (isNewline(b)) {
            result = String.valueOf((char) b);
        }

        return result;
    }

    private static boolean isNewline(byte b) {
        return b == 10 || b == 13;
    }
}
