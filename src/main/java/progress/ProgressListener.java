/*
 * Receives the end of a loading step: either done or cancelled.
 */
package progress;

public interface ProgressListener {
    void onDone();
    void onCancel();
}
