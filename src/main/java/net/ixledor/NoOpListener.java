/*
 * A Lifecycle whose start, stop and reset calls do nothing.
 */
package net.ixledor;

import app.ui.lifecycle.Lifecycle;

public class NoOpListener implements Lifecycle {

    public void start() {

    }

    public void stop() {

    }

    public void reset() {

    }
}
