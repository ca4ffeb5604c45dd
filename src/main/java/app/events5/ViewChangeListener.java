/*
 * Callbacks for a view being opened and being closed.
 */
package app.events5;

public interface ViewChangeListener {

    void onOpen();

    void onClose();

}
