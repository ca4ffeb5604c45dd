package app.announce;

/** Implements the transient behaviour of the Announce frame.
 */
interface AnnounceState {
    /**
     * Supplies the status label text, which is rebuilt on every refresh tick of the frame.
     */
    String getMessage();
    /**
     * Called when the tournament-started event reaches the presenter.
     */
    void begin();
}
