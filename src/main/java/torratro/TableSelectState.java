/*
 * Starts a quick-seat search from the received tables, then either selects at once, when the
 * current seat's loading is already done, or binds the listener and waits in LoadingState.
 */
package torratro;

import app.client2.LoadingInfo;
import app.events5.LoadingProgressListener;
import app.poker.query.QueryNodeData;
import app.valrinia.TorraTroController;

/**
 * Receives the quick-seat tables and waits until they are loaded before selecting one.
 */
public class TableSelectState extends BaseState {
  @Override
public TorraTroState onTables(TorraTroController controller,
      QueryNodeData[] nodeData, LoadingProgressListener bindListener) {

    controller.start(nodeData);
    final LoadingInfo loadingWork = controller.getSession().getCurrentSeat();

    final TorraTroState nextState;
    if (loadingWork.isDone()) {
      nextState = advance(controller);
    } else {
      // LoadingState finishes the selection once background loading reports done.
      controller.bindSeat(loadingWork, bindListener);
      nextState = new LoadingState();
    }
    return nextState;
  }
}
