/*
 * An action handler that also takes a pattern with any number of arguments.
 */
package app.base;

public interface ActionSink extends ActionHandler {

    void logFormatted(String pattern, Object... args);
}
