/*
 * Maps a table option's game type to a seat count and picks, from a list of options, the one whose
 * count is nearest a target.
 */
package app.torratro;

import app.poker.query.QueryNodeData;
import filter.GameOption;

import java.util.List;

/** Utility for working out the number of seats of a table option. */
public class TableSizeUtil {

    /**
     * Returns 2 to 10 for the nine listed seat types and -1 for any other game type.
     */
    public static Integer seatCount(GameOption seatType) {
        QueryNodeData type = seatType.getGameType();

        switch (type) {
            case HEADS_UP: return 2;
            case THREE_SEATS: return 3;
            case FOUR_SEATS: return 4;
            case FIVE_SEATS: return 5;
            case SIX_SEATS: return 6;
            case SEVEN_SEATS: return 7;
            case EIGHT_SEATS: return 8;
            case NINE_SEATS: return 9;
            case TEN_SEATS: return 10;
        }
        return -1;
    }

    /**
     * Scans every option, and the <= test lets a later option win a tie: with target 4.5 and
     * options of 4 then 5 seats, the 5-seat option is returned. An empty list returns null.
     */
    public static GameOption findClosestTable(List list, double c) {
        int bestSum = Integer.MAX_VALUE;
        GameOption bestTable = null;

        for (GameOption seatType: (List<GameOption>) list) {
            int sum = seatCount(seatType);
            if (Math.abs(c - sum) <= Math.abs(c - bestSum)) {
                bestTable = seatType;
                bestSum = sum;
            }
        }

        return bestTable;
    }
}
