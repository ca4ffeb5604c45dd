/*
 * Receives LoadingProgressEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface LoadingProgressListener extends EventListener {

	void onEvent(LoadingProgressEvent event);

}
