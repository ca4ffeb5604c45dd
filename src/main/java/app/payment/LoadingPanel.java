package app.payment;

/**
 * The amount view as DocumentChangeListener sees it: every edit of the amount document calls
 * startAnimation, which reads the typed amount and reports it.
 */
public interface LoadingPanel {
    void startAnimation();
}
