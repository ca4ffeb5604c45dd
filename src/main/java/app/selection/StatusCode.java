package app.selection;

/**
 * Status.isSuccess treats only SUCCESS as success. UNKNOWN is a link server's answer that it
 * knows no link for the request.
 */
public enum StatusCode {
    SUCCESS,
    GENERAL_ERROR,
    UNKNOWN;
}
