/*
 * Maps a protocol table-state key to the game's TableState through a static lookup.
 */
package app.convert;

import game.rules.TableState;
import poker.protocol.StateKey;

public class GameStateConverter {

    public static TableState convertGameState(StateKey state) {
        // Only the key's integer value is examined. The cases are out of numeric order, but each
        // of 0 to 13 and 15 has exactly one mapping.
        switch (state.getValue()) {
            case 10: return TableState.ALLOWING_ANTES;
            case 0: return TableState.BETWEEN_ROUND;
            case 4: return TableState.ALLOWING_BETTING;
            case 5: return TableState.ALLOWING_CHANGE_CARDS;
            case 15: return TableState.ALLOWING_DISCARD_CARD;
            case 7: return TableState.ALLOWING_BLINDS;
            case 3: return TableState.HIGH_CARD_FOR_BUTTON;
            case 1: return TableState.DEALING_CARDS;
            case 11: return TableState.ALLOWING_FORCED_BRING_IN;
            case 8: return TableState.ENDING_ROUND;
            case 6: return TableState.ALL_IN_SEQUENCE;
            case 9: return TableState.ALLOWING_MUCKING;
            case 12: return TableState.DEALING_CARD_SEVEN_CARD_STUD;
            case 2: return TableState.DEALING_COMMUNITY_CARDS;
            case 13: return TableState.SHOWDOWN;
            // unknown
            case 14:
            // Value 14 and every unlisted value give UNDEFINED instead of throwing, so callers
            // must handle UNDEFINED themselves.
            default:
                return TableState.UNDEFINED;
        }  // end switch
    }  // end convertGameState()
    
}  // end class
