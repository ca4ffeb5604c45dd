/*
 * Receives EvaluationTypeEvent notifications through a single onEvent callback.
 */
package app.events5;

import java.util.EventListener;

public interface EvaluationTypeListener extends EventListener {
    void onEvent(EvaluationTypeEvent event);
}
