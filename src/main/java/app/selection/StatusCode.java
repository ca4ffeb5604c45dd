package app.selection;

/**
 * Status.isSuccess treats only SUCCESS as success.
 */
public enum StatusCode {
    SUCCESS,
    GENERAL_ERROR;
}
