/*
 * Supplies a title and a message text, each through its own getter.
 */
package app.api;

public interface LabelSource {
    String getTitle();
    String getMessage();
}
