/*
 * Accepts null or empty input; any other string must match the whole pattern.
 */
package common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternValidator implements Validator {
	/**
	 * One to eight digits, then optionally a comma or dot and up to two digits: "12.5" matches,
	 * "123456789" fails.
	 */
	public static final Pattern decimalPattern = Pattern.compile("[\\d]{1,8}([,.]\\d{0,2})?");
	public static final Pattern decimalPatternAlt = Pattern.compile("[\\d]{1,8}([,.]\\d{0,2})?");
    /**
     * "1,25" matches but "1,23" fails, because a second decimal must be 0 or 5.
     */
    public static final Pattern fiveCentPattern = Pattern.compile("[\\d]{1,8}([,.]\\d{0,1}[05]{0,1})?");
    public static final Pattern evenCentPattern = Pattern.compile("[\\d]{1,8}([,.][0257]{0,1}[05]{0,1})?");

	private Pattern pattern;

	public PatternValidator(Pattern pattern) {
		this.pattern = pattern;
	}
	public boolean isValid(String value) {
		if ((value == null) || (value.length() < 1)) {
			return true;
		}
		Matcher matcher = pattern.matcher(value);

		if(matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}
}
