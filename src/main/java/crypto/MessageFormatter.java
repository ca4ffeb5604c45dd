/*
 * Builds and filters CRLF-ended lines of the form TAG=value. Error lines come from exceptions,
 * uncaught throwables and stray text lines, and each goes through formatLine, which truncates the
 * value to 195 characters.
 */
package crypto;

import app.process.ErrorCode;
import app.process.ErrorCodeException;

public class MessageFormatter {
	
	/**
	 * Keeps only lines starting with V1-MAC, each ended again with CRLF; every other line is
	 * dropped.
	 */
	public static String extractMacLines(String s) {
		String[] lines=s.split("\r\n");
		String ret="";
		for (int i=0; i<lines.length; i++) {
			String ln=lines[i];
			if (ln.startsWith("V1-MAC")) {
				ret=new StringBuffer().append(ret).append(ln).toString();
				ret=new StringBuffer().append(ret).append("\r\n").toString();
			}
		}
		return ret;
	}

	public static String formatLine(String tag, String data) {
		// Example: formatLine("V1-ERR", "abc") yields "V1-ERR=abc\r\n"; longer data is cut to its
		// first 195 characters.
		return new StringBuffer().append(tag).append("=").append(truncate(data, 195)).append("\r\n").toString();
	}

	/**
	 * Uses the error code's name as the tag; whitespace runs become underscores and '=' becomes
	 * ':', so the value cannot break the TAG=value line.
	 */
	public static String formatException(ErrorCodeException e) {
		ErrorCode str=e.getErrorCode();
		String name=str.getErrorCode();
		String valueStr=describeThrowable(e);
		valueStr=replaceWhitespace(valueStr);
		valueStr=replaceEquals(valueStr);
		return formatLine(name, valueStr);
	}
	
	public static String truncate(String s, int i) {
		if (s.length()>i) {
			return s.substring(0, i);
		}
		return s;
	}

	/**
	 * Walks the cause chain, appending SimpleName:message: per level; e.g. an IOException with
	 * message "x" and no cause gives "IOException:x:", and a null message appends "null".
	 */
	static String describeThrowable(Throwable e) {
		String ret="";
		Throwable cur=e;
		while (cur!=null) {
			ret=new StringBuffer().append(ret).append(simpleClassName(cur)).toString();
			ret=new StringBuffer().append(ret).append(":").toString();
			ret=new StringBuffer().append(ret).append(cur.getMessage()).toString();
			ret=new StringBuffer().append(ret).append(":").toString();
			cur=cur.getCause();
		}
		return ret;
	}

	static String replaceWhitespace(String valueStr) {
		return valueStr.replaceAll("\\s+", "_");
	}

	static String replaceEquals(String valueStr) {
		return valueStr.replaceAll("=", ":");
	}

	static String simpleClassName(Object cur) {
		String name=cur.getClass().getName();
		// lastIndexOf gives -1 when there is no dot, so the whole name is kept.
		name=name.substring(name.lastIndexOf(".")+1);
		return name;
	}
	
    public static String sanitizeLines(String input) 
    {
        if (input.equals(""))
        {
            return "";
        }
        // split drops trailing empty strings, so a final CRLF adds no blank entry; e.g.
        // "hi\r\nV2-OK\r\n" becomes "V1-ERR=hi\r\nV2-OK\r\n".
        String[] lines = input.split("\r\n");
        String ret = "";
        for (int i = 0; i < lines.length; i++)
        {
            String ln = lines[i];
            if (ln.matches("\\s*")) // whitespace-only lines are skipped
            {
            }
            else if (ln.matches("V\\d-.*"))
            {
                ret = new StringBuffer().append(ret).append(ln).toString();
                ret = new StringBuffer().append(ret).append("\r\n").toString();
            }
            else
            {
                ret = new StringBuffer().append(ret).append(formatLine("V1-ERR", ln)).toString();
            }
        }
        return ret;
    }

    public static String liexErrorMessage() {
        String errString = ErrorCode.REIRV.toString();
        return formatLine("V1-ERR-LIEX", errString);
    }
    
    /**
     * Returns an empty MAC part and one V1-ERR-UHTH line, the same two-slot shape as decode's
     * result; a null message falls back to the class's simple name.
     */
    public static String[] uncaughtErrorParts(Throwable errString) {
        String message = errString.getMessage() != null ? errString.getMessage() : simpleClassName(errString);
        String formatted = formatLine("V1-ERR-UHTH", message);
        return new String[] {"", formatted};
    }

    public static String ensureTrailingNewline(String s) {
        String ret = s;
        // Empty text stays empty, so a missing payload adds no bare line break in front of the
        // plain lines.
        if (!ret.equals("") && !ret.endsWith("\r\n")) {
            ret = ret + "\r\n";
        }

        return ret;
    }
}
