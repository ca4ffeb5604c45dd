/*
 * Supplies a Tournament2 on demand through its single get method.
 */
package app.lobby2;

import app.client2.Tournament2;

public interface TournamentSource {
    public Tournament2 get();
}
