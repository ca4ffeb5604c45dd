/*
 * Accepts strings up to and including the limit: with 5, "abcde" passes and "abcdef" fails.
 */
package common;

public class MaxLengthValidator implements Validator {
    private final int maxLength;

    public MaxLengthValidator(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isValid(String arg) {
        return arg.length() <= maxLength;
    }

}
