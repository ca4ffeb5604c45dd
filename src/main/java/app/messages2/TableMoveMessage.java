package app.messages2;

import app.audit.AuditRecord;
import app.audit.FieldKey;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class TableMoveMessage implements MessageBuilder {

    private MessageProvider texts;

    public TableMoveMessage (MessageProvider texts) {
        this.texts = texts;
    }

    /**
     * @see app.messages2.MessageBuilder#build(AuditRecord)
     */
    public GameMessage build (AuditRecord auditRecord) {
        // Both table numbers must be present as Integers; they are unboxed at once.
        String tableMove = tableMoveText(((Integer) auditRecord.getValue(FieldKey.FROM_TABLE)).intValue(),
                                         ((Integer) auditRecord.getValue(FieldKey.TO_TABLE)).intValue());
        return new GameMessage(tableMove, MessageStyle.PLAYER_MOVED_STYLE);
    }

    /**
     * Helper - Format a move from one table to another.
     *
     * @param fromTable The table that a player is moving from.
     * @param toTable The table that a player is moving to.
     * @return formatted display of a player moving from one table to another.
     */
    private String tableMoveText ( int fromTable, int toTable ) {

        // Table numbers are shown in plain decimal, e.g. 12 becomes "12", then wrapped in the
        // table-name text.
        String prettyFrom = String.valueOf(fromTable);
        String prettyTo = String.valueOf(toTable);

        // Build a message substitute the table names
        Message fromTableMsg = texts.get(TranslationKey.SPECIFICLOBBY_TABLENAME).copy();
        fromTableMsg.addParam(prettyFrom);

        Message toTableMsg = texts.get(TranslationKey.SPECIFICLOBBY_TABLENAME).copy();
        toTableMsg.addParam(prettyTo);

        // now substitute the table names into the table_move
        TranslationKey tableMove = TranslationKey.TOUR_TABLE_MOVE;
        // addParam is only ever called on the copy, never on the message returned by the provider.
        Message scratch = texts.get(tableMove);
        scratch = scratch.copy();
        // Order matters: the from-table name fills the first parameter, the to-table name the
        // second.
        scratch.addParam(fromTableMsg.format());
        scratch.addParam(toTableMsg.format());
        return scratch.format();
    }
}
