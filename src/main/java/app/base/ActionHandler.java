package app.base;

/**
 * Receives a string command, typically the action command of a pressed button or a key naming
 * what the user did.
 */
public interface ActionHandler {
    void onAction(String command);
}
