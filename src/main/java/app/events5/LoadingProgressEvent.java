/*
 * Pairs a LoadingEventType state with an int progress value; neither can change after
 * construction, because the class has no setters.
 */
package app.events5;

public class LoadingProgressEvent {

    private LoadingEventType state;
    private int progress;

    public LoadingProgressEvent(LoadingEventType state, int progress) {
        this.state = state;
        this.progress = progress;
    }

    public LoadingEventType getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

}
