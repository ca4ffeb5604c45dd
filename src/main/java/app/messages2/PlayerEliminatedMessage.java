/*
 * Builds the elimination notice for a player. A finishing-position header is made from translated
 * words around an ordinal rank. When the buy-in options have restrictions, an "and won" clause
 * describing the entry is added. The name, rank and options all come from the audit record, and
 * build asserts the name is present before formatting.
 */
package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import app.client2.BuyInOptions;
import app.display.SummaryTableBuilder;
import common.Assert;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class PlayerEliminatedMessage implements MessageBuilder {

    private MessageProvider texts;

    public PlayerEliminatedMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see app.messages2.MessageBuilder#build(AuditRecord)
     */
    public GameMessage build (AuditRecord auditRecord) {
        String playerName = (String) auditRecord.getValue(FieldKey.PLAYER_NAME);
        // RANK is unboxed, so a null value throws NullPointerException before the player-name
        // assertion below runs.
        int position = ((Integer) auditRecord.getValue(FieldKey.RANK)).intValue();
        BuyInOptions starterOptions = (BuyInOptions) auditRecord.getValue(FieldKey.BUY_IN_OPTIONS);

        Assert.requireTrue(playerName != null, "No Player Name");

        String header = formatPosition(position);
        String body = "";
        // Only options with restrictions add the winnings clause. Otherwise the body stays empty
        // and the text is just the position header.
        if (starterOptions.hasRestrictions()) {
            body += formatWinnings(starterOptions);
        }
        return new GameMessage(playerName, header + body,
                                              MessageStyle.PLAYER_ELIMINATED_STYLE);
    }

    private String formatPosition (int position) {
        StringBuffer builder = new StringBuffer();
        builder.append(this.texts.get(TranslationKey.FINISHED_AT).format());
        builder.append(" ");
        // A new OrdinalFormatter is created on each call, using the same provider.
        builder.append((new OrdinalFormatter(this.texts)).format(position));
        builder.append(" ");
        builder.append(this.texts.get(TranslationKey.POSITION).format());
        return builder.toString();
    }

    /**
     * The result starts with a space so it joins the header directly. The assertion repeats the
     * caller's check, so calling this for options without restrictions fails.
     */
    private String formatWinnings (BuyInOptions starterOptions) {
        Assert.requireTrue(starterOptions.hasRestrictions(), "Should have winnings");
        StringBuffer builder = new StringBuffer();
        builder.append(" ");
        builder.append(this.texts.get(TranslationKey.AND_WON).format());
        builder.append(" ");
        builder.append(SummaryTableBuilder.describeEntry(starterOptions));
        return builder.toString();
    }
}
