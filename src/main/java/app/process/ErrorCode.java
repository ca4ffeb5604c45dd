/*
 * A closed set of error codes, each pairing a short code string with one of three message strings.
 * toString yields the code and getErrorCode yields the message, so several codes share a message.
 * The private constructor limits the instances to the constants declared here.
 */
package app.process;

public class ErrorCode {

    /**
     * Each of these message strings is shared by several codes, so a message alone does not tell
     * which code produced it.
     */
    private final static String ELSE_ERROR_MESSAGE = "V1-ERR-LILO";
    private final static String RED_ERROR_MESSAGE = "V1-ERR-LIEX";
    private final static String GT_ERROR_MESSAGE = "V1-ERR";
    public final static ErrorCode REF = new ErrorCode("REF", RED_ERROR_MESSAGE);
    public final static ErrorCode FTCF = new ErrorCode("FTCF", ELSE_ERROR_MESSAGE);
    public final static ErrorCode FTWTF = new ErrorCode("FTWTF", ELSE_ERROR_MESSAGE);
    public final static ErrorCode FTCIFE = new ErrorCode("FTCIFE", ELSE_ERROR_MESSAGE);
    public final static ErrorCode RED = new ErrorCode("RED", RED_ERROR_MESSAGE);
    public final static ErrorCode REIRV = new ErrorCode("REIRV", RED_ERROR_MESSAGE);
    public final static ErrorCode REDS = new ErrorCode("REDS", RED_ERROR_MESSAGE);
    public final static ErrorCode RETRV = new ErrorCode("RETRV", RED_ERROR_MESSAGE);
    public final static ErrorCode RENRV = new ErrorCode("RENRV", RED_ERROR_MESSAGE);
    /**
     * ProcessRunner wraps any failure that is not an ErrorCodeException in REGT.
     */
    public final static ErrorCode REGT = new ErrorCode("REGT", GT_ERROR_MESSAGE);
    public final static ErrorCode RBSO = new ErrorCode("RBSO", ELSE_ERROR_MESSAGE);
    public final static ErrorCode RBU = new ErrorCode("RBU", ELSE_ERROR_MESSAGE);
    public final static ErrorCode FTRPS = new ErrorCode("FTRPS", ELSE_ERROR_MESSAGE);
    public final static ErrorCode ERJV = new ErrorCode("ERJV", ELSE_ERROR_MESSAGE);
    public final static ErrorCode GA = new ErrorCode("GA", GT_ERROR_MESSAGE);

    private final String code;
    private final String message;

    private ErrorCode(String code, String message) {

        this.code = code;
        this.message = message;
    }

    /**
     * Despite the method name, this returns the shared message string; the short code comes from
     * toString, which ErrorCodeException uses for its text.
     */
    public String getErrorCode() {

        return message;
    }

    public String toString() {

        return code;
    }
}
