/*
 * Reads the number from a body shaped RESPONSE_CODE=<n>; any other shape yields -1.
 */
package app.registration;

import app.http2.HttpResponse;

public class ResponseCodeParser {

    public int parseResponseCode(HttpResponse response) {
        return parseResponseCode(response.getBody());
    }

	public int parseResponseCode(String raw) {
        // Example: "RESPONSE_CODE=" splits into one token and "RESPONSE_CODE=1=2" into three, so
        // both give -1.
        String[] tokens = raw.split("=");
        if (tokens.length == 2 && tokens[0].equals("RESPONSE_CODE")) {
            try {
                return Integer.parseInt(tokens[1]);
            } catch (NumberFormatException e) {
                // not a number: fall through to -1
            }
        }
		return -1;
	}
}
