/*
 * Writes state-machine activity to a logger against a fixed context object. Registrations and
 * taken and completed transitions go out at debug level, and unexpected events go out as warnings.
 */
package fsm;

import util.log.Logger2;

public class LoggingTransitionListener implements TransitionListener {
    private Logger2 logger;
    private Object context;

    public LoggingTransitionListener(final Logger2 logger, final Object context) {
        // Both checks run only when assertions are enabled.
        assert logger != null;
        assert context != null;
        this.logger = logger;
        this.context = context;
    }

    public void onTransitionRegistered(final Object sourceState, final Object targetState, final Object symbol) {
        logger.logDebug(context, "Registered transition from " + sourceState + " to " + targetState + " on event " + symbol);
    }

    public void onTransitionTaken(final Object sourceState, final Object targetState, final Object symbol) {
        // The arrows bracket whatever the transition's action logs between this message and the
        // completion message.
        logger.logDebug(context, "Transition from " + sourceState + " to " + targetState + " taken on event " + symbol + " -->");
    }

    public void onTransitionCompleted(final Object sourceState, final Object targetState, final Object symbol) {
        logger.logDebug(context, "<-- Transition completed");
    }

    public void onUnexpectedEvent(final Object currentState, final Object event) {
        final String message = "Unexpected event " + event + " received in state " + currentState;
        logger.logWarning(context, message);
    }
}
