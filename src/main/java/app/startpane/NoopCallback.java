/*
 * Completion callback that does nothing when a pane finishes loading; StartPaneController passes
 * it from onComplete.
 */
package app.startpane;

import app.browser.BrowserComponent;
import app.browser.LoadCallback;

class NoopCallback implements LoadCallback
{
    final StartPaneController owner;

    NoopCallback(StartPaneController owner)
    {

        this.owner = owner;
    }

    public void onLoaded(BrowserComponent component)
    {
    }
}
