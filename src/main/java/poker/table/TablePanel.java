/*
 * Table message panel that wires a MessageLogPanel, a TableSession and a builder registry
 * together, so each audit record the session delivers becomes a row in the log. A starting-hand
 * record trims old history before its own row is added. Disposal unregisters from the card images
 * and detaches the session.
 */
package poker.table;

import app.audit.AuditRecord;
import app.audit.AuditType;
import app.base.BaseComponent;
import app.game2.TableContext;
import app.messages2.GameMessage;
import app.messages2.MessageBuilderRegistry;
import app.table3.DeckTypeCardImages;
import app.table3.TableResettable;
import app.ui2.SizeInfo;
import crash.report.CrashReporter;
import time.Clock;

public class TablePanel extends BaseComponent implements TableResettable, TableMessageListener {
    private MessageBuilderRegistry builders;
    private DeckTypeCardImages cardImages;


    public TablePanel(TableContext context, SizeInfo chatSizingInfo, DeckTypeCardImages cardImages, CrashReporter crashReporter, Clock clock, int tableId) {
        super(context.getResources());
        MessageLogPanel messageLogPanel = new MessageLogPanel(cardImages, context.getComponentBuilder());
        messageLogPanel.build(context.getConfigDefinitions(), chatSizingInfo, context.getGameModel(), tableId);
        setWindow(messageLogPanel);
        this.cardImages = cardImages;
        // Registered as a listener on the card images; dispose removes it.
        this.cardImages.addListener(this);
        // Creating the session attaches it to the table's messenger at once.
        TableSession tableSession = new TableSession(this, context, crashReporter, clock);
        setState(tableSession);
        this.builders = new MessageBuilderRegistry(context.getResources());
    }

    @Override
    public void resetState() {
        ((MessageLogPanel) getWindow()).getContainer().setVisible(true);
    }


    public void onAuditRecord(AuditRecord event) {
        // Each new hand trims the log once, before its starting-hand row is appended.
        if (event.getType().equals(AuditType.STARTING_HAND)) {
            ((MessageLogPanel) getWindow()).trimHistory();
        }
        GameMessage message = builders.build(event);
        ((MessageLogPanel) getWindow()).addMessage(message);
    }

    /**
     * Undoes the constructor's registrations: the card image listener and the session's table and
     * messenger hookups.
     */
    @Override
    public void dispose() {
        super.dispose();
        this.cardImages.removeListener(this);
        ((TableSession) getStateProvider()).detach();
    }

    public void reset() {
        ((MessageLogPanel) getWindow()).refresh();
    }
}
