package events;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds both the error type and the error message.
 */
public class ErrorInfo implements ValueProvider {

    /**
     * Shared empty instance: blank summary and detail, and no unique type.
     */
    public static final ErrorInfo EMPTY = new ErrorInfo();
    private String detail;
    private String summary;

    private Enum errorType;

    /**
     * The hash is cached on first use. No method reassigns the fields after construction, so the
     * cached value stays valid.
     */
    private int hashCache = -1;

    /**
     * Creates an empty ErrorInfo.
     */
    private ErrorInfo() {
        summary = "";
        detail = "";
        errorType = ErrorType.NO_UNIQUE_ERROR_TYPE;
    }

    public ErrorInfo(String summary, String details) {
        this(summary, details, ErrorType.NO_UNIQUE_ERROR_TYPE);
    }

    /**
     * Creates an ErrorInfo from a given summary and detailed error message.
     *
     * @param summary an error summary.
     * @param details a detailed error description.
     * @param errorType the type of the error.
     */
    public ErrorInfo(String summary, String details, Enum errorType) {
        this.errorType = errorType;
        // Null becomes an empty string, and escaped newlines become real ones.
        this.summary = unescapeNewlines(summary);
        this.detail = unescapeNewlines(details);
    }

    public String getSummary() {
        return this.summary;
    }

    /**
     * Returns the details of this Error information, specifically the
     * descriptive explanation of this error.
     */
    public String getDetail() {
        return this.detail;
    }

    /**
     * Delegates the comparison to ValueComparison.
     */
    @Override
    public boolean equals(Object obj) {
        return ValueComparison.sameValues(this, obj);
    }

    private void computeHash() {
        hashCache = HashCalculator.computeHash(this);
    }

    /**
     * Produces the hash code of this ErrorInfo, computed on first use and cached.
     */
    @Override
    public int hashCode() {
        if (hashCache == -1) {
            computeHash();
        }
        return hashCache;
    }

    /**
     * Returns the detail and summary values.
     */
    public List getValues() {
        final List list = new ArrayList();
        list.add(detail);
        list.add(summary);
        return list;
    }

    /**
     * Produces a String representation of this object. Lists, among other
     * things, the value of the detail message.
     */
    @Override
    public String toString() {
        return "[" + summary + "," + detail + "]";
    }

    public boolean matchesAnyType(List errorTypes) {
        // An error without a unique type never matches, not even other untyped errors.
        if (errorType.equals(ErrorType.NO_UNIQUE_ERROR_TYPE)) {
            return false;
        }
        // The list is cast unchecked, so a non-ErrorInfo element throws ClassCastException. Null
        // entries just do not match.
        for (ErrorInfo errorInfo : (List<ErrorInfo>) errorTypes) {
            if (sameType(errorInfo)) {
                return true;
            }
        }
        return false;
    }

    private boolean sameType(ErrorInfo errorInfo) {
        if (errorInfo == null) {
            return false;
        }
        // Only error types are compared; summary and detail are ignored.
        return errorInfo.errorType.equals(this.errorType);
    }

    private String unescapeNewlines(String escaped) {
        if(escaped == null) return "";
        // The regex matches a backslash followed by n, so the characters a, backslash, n, b become
        // "a", a line break, then "b".
        return escaped.replaceAll("\\\\n", "\n");
    }

}
