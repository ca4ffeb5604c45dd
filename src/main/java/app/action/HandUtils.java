/*
 * Reports whether a game state's properties hold a game context with value 5. An empty list gives
 * false.
 */
package app.action;

import java.util.List;
import poker.protocol.GameContext;
import poker.protocol.GameState;

public class HandUtils {

    public static boolean hasShowdownFlag(GameState state) {
        for (GameContext refFlag : (List<GameContext>) state.getProperties().getGameContexts()) {
            if (refFlag.getValue() == 5)
                return true;
        }
        return false;
    }
}
