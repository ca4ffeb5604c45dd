/*
 * Applies the resizable flag on attach, packs and shows the frame on start, and disposes it on
 * stop when disposeOnDetach is set.
 */
package app.frame;

/**
 * Controls showing and disposing of the app frame
 */
public class WindowInitializer extends LifecycleComponent {
    private AppFrame frame;
    private boolean disposeOnDetach;
    private boolean resizable;

    public WindowInitializer() {
        // By default the frame is disposed on stop and stays non-resizable.
        this(true, false);
    }

    public WindowInitializer(boolean disposeOnDetach, boolean resizable) {
        this.disposeOnDetach = disposeOnDetach;
        this.resizable = resizable;
    }

    @Override
    public void onAttach(AppFrame newFrame) {
        frame = newFrame;
        frame.setResizable(resizable);
    }

    @Override
    public void onStart() {
        frame.pack();
        frame.setVisible(true);
    }

    @Override
    public void onStop() {
        if (disposeOnDetach) {
            frame.dispose();
        }
    }
}
