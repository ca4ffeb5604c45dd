/*
 * Callback that takes one ItemRef; ViewModel extends it.
 */
package overlay;

public interface ItemRefConsumer {
    void accept( ItemRef r );
}
