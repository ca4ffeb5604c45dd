/*
 * Updates a table's pot list from protocol pots. Seat bets are refreshed, and each pot's total is
 * converted to Credits with the table's credits factory. The new list replaces the table's and is
 * sent to the change listeners only when it differs from the current one.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.i18n.Credits;
import app.sessions.SessionId;
import lingo.MessageProvider;
import poker.protocol.Pot;
import java.util.ArrayList;
import java.util.List;

public class PlayerListHandler extends GameAction {

    private List protocolPots;
    private SessionId tableId;

    public PlayerListHandler(List protocolPots, SessionId tableId, GameModel gameState, MessageProvider languageProvider) {
        super(gameState, languageProvider);
        this.protocolPots = protocolPots;
        this.tableId = tableId;
    }

    @Override
    public void execute() {
        // A null pot list leaves the table untouched; seat bets are not refreshed either.
        if (protocolPots == null)
            return;

        Table table = getGameContext().getTableState(tableId);
        table.refreshSeatBets();
        HandIdConverter converter = new HandIdConverter(getTableCreditsFactory(table));

        List pots = convertPots(protocolPots, converter);
        if (!table.getPotList().equals(pots)) {
            table.setPotList(pots);
            table.getChangeListeners().onListChanged(pots);
        }
    }

    /**
     * Keeps the pots in input order. An empty input gives an empty list.
     */
    public static List convertPots(List protocolPots, HandIdConverter converter) {

        List pots = new ArrayList();
        for (Pot pot : (List<Pot>) protocolPots) {
            Credits credits = converter.convertCredits(pot.getTotalAmount());
            pots.add(credits);
        }
        return pots;
    }
}
