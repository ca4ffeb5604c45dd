package app.callbacks2;

/**
 * Told when the quick-seat search has run out of time.
 */
public interface TimeoutCallback {

    void onTimeOut();
}
