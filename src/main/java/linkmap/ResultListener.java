/*
 * Callback that receives a browser component and a game category on completion.
 */
package linkmap;

import app.browser.BrowserComponent;
import app.lobby5.GameCategory;

public interface ResultListener {

    public void onComplete(BrowserComponent browser, GameCategory category);

}
