/*
 * Two lobby list states, each with a label equal to its constant name.
 */
package app.lobby.filter;

public enum LobbyStatus {

    OPEN("OPEN"),
    RUNNING_FINISHED("RUNNING_FINISHED");
    private String label;

    LobbyStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
