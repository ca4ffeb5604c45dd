package app.payment2;

import messaging.BaseEvent;
import tournament.model.TournamentKey;
import java.util.StringTokenizer;

/**
 * Parses the text list
 */
public class TextList extends BaseEvent {

    /**
     * The first token is a count, and at most that many following keys are kept.
     */
    private TournamentKey[] texts;

    /**
     * Parses a count followed by whitespace-separated text keys.
     *
     * @param text the input text
     */
    public TextList(String text) {
        parseTexts(text);
    }

    public TournamentKey[] getTexts() {
        return texts;
    }

    private void parseTexts(final String text) {
        final StringTokenizer st = new StringTokenizer(text);

        // Empty input makes nextToken throw, and a non-numeric count throws NumberFormatException.
        final int count = Integer.parseInt(st.nextToken());
        // The size is capped by the tokens actually present. For example, "5 a b" gives two keys
        // and "1 a b" gives one. A negative count throws NegativeArraySizeException.
        texts = new TournamentKey[Math.min(count, st.countTokens())];
        int i = 0;

        while (i < texts.length && st.hasMoreTokens()) {
            final String v = st.nextToken();
            texts[i] = new TournamentKey(v);
            i++;
        }
    }
}
