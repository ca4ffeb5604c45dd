/*
 * Callback with no arguments; TournamentScreen runs it on the leave command.
 */
package lobby.tournament;

public interface Action2 {
    void run();
}
