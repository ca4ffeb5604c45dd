/*
 * Parses a string made of a count followed by whitespace-separated numbers into an array of
 * WaitingListIds at construction.
 */
package app.payment2;

import messaging.BaseEvent;
import game.waitinglist.WaitingListId;
import java.util.StringTokenizer;

/**
 * Parses the waiting lobby identifiers
 */
public class IdentifierList extends BaseEvent {

    private WaitingListId[] identifiers;

    /**
     * Parses a count followed by whitespace-separated identifiers.
     *
     * @param identifiers the list of identifiers
     */
    public IdentifierList(String identifiers) {
        parseIdentifiers(identifiers);
    }

    public WaitingListId[] getIdentifiers() {
        return identifiers;
    }

    private void parseIdentifiers(final String identifiers) {
        final StringTokenizer st = new StringTokenizer(identifiers);
        // The first token must be an int; an empty string makes nextToken throw
        // NoSuchElementException.
        int len = Integer.parseInt(st.nextToken());

        // The size is the smaller of the stated count and the tokens left, so "3 10 20" gives two
        // ids, and "1 10 20" gives one and ignores 20.
        this.identifiers = new WaitingListId[Math.min(len, st.countTokens())];
        int i = 0;

        while (i < this.identifiers.length && st.hasMoreTokens()) {
            // Each id token must parse as a long, or Long.valueOf throws NumberFormatException.
            final Long waitingListId = Long.valueOf(st.nextToken());
            this.identifiers[i] = new WaitingListId(waitingListId.longValue());
            i++;
        }
    }
}
