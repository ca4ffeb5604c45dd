/*
 * Specializes PlayerUpdateSender for tournament tables. Blind and ante amounts and seat extras are
 * not written. Seats are written by calling writePlayer for each participant, after asserting that
 * the table's game is active.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.i18n.Credits;
import app.records.SeatIndex;
import common.Assert;
import events.StateListener;
import game.rules.TableEventListener;
import lingo.MessageProvider;
import messages.GameStateIndication;
import poker.protocol.ParticipantInfo;
import poker.protocol.SittingState;
import time.Clock;
import java.util.List;

/**
 * Game state handling for tournament tables.
 */
public class TournamentRoundHandler extends PlayerUpdateSender {

    public TournamentRoundHandler(GameStateIndication message, StateListener stateListener,
                                  PlayerConsumer actionListener, GameModel gameState,
                                  MessageProvider languageProvider, Clock gameRulesActive,
                                  TableEventListener resultListener) {
        super(message, stateListener, actionListener, gameState, languageProvider, gameRulesActive);
    }

    /**
     * Does nothing, so blind and ante values from the message leave the table's stored amounts as
     * they were.
     */
    @Override
    void writeAmounts(Credits smallBlind, Credits bigBlind, Credits ante, Table table) {

    }

    @Override
    void writeSeats(List seats, Table table) {
        // A game that is not active fails the assertion before any seat is written.
        Assert.requireTrue(table.getGame().isActive(), "Should only be called for tournaments");

        for (ParticipantInfo info : (List<ParticipantInfo>) seats) {
            writePlayer(info, table);
        }
    }

    /**
     * Does nothing, so no extra per-seat sitting state is applied for tournament tables.
     */
    @Override
    protected void writeSeatExtra(SeatIndex seatIndex, SittingState status, Table table) {

    }

}
