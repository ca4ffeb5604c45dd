/*
 * A single step that the controller looks up by command string and runs.
 */
package app.actionpanel;

interface ActionCommand {
    public void execute();

}
