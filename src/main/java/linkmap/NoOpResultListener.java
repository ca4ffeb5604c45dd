/*
 * ResultListener whose completion callback does nothing, for callers that need no reaction.
 */
package linkmap;

import app.browser.BrowserComponent;
import app.lobby5.GameCategory;

public class NoOpResultListener implements ResultListener {

    public void onComplete(BrowserComponent browser, GameCategory category) {

    }

}
