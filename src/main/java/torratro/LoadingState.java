/*
 * Ignores loading progress until background loading reports done, then runs the shared table
 * selection from BaseState.
 */
package torratro;

import app.events5.LoadingEventType;
import app.events5.LoadingProgressEvent;
import app.valrinia.TorraTroController;

/**
 * Waiting for background loading to finish.
 */
public class LoadingState extends BaseState {

  @Override
public TorraTroState onLoadingUpdate(TorraTroController controller, LoadingProgressEvent loadingEvent) {
    final TorraTroState nextState;
    // Any other loading event type keeps waiting in this state.
    if (loadingEvent.getState() == LoadingEventType.BACKGROUND_LOADING_DONE) {
      nextState = advance(controller);
    } else {
      nextState = this;
    }
    return nextState;
  }
}
