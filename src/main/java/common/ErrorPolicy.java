/*
 * Three constants for handling an error: ignore it, only report it, or throw.
 */
package common;

public enum ErrorPolicy {
    IGNORE,
    ONLY_REPORT,
    THROW_EXCEPTION;
}
