package app.action;

import app.client2.BuyInOptions;
import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.convert2.ModelConverter;
import app.i18n.CreditsFactory;
import app.protocol.messages.PlayerFinished;
import app.tournament.FinishedPlayerTuple;

/**
 * One player has finished the tournament: marked as TournamentSeatingHandler marks each entry of
 * the finished-players state, then the seat numbers are assigned again.
 */
public class PlayerFinishedHandler extends TournamentHandlerBase {

    private final PlayerFinished message;
    private final ModelConverter seatCalculator;

    public PlayerFinishedHandler(PlayerFinished message, GameModel gameContext) {
        super(gameContext);
        this.message = message;
        this.seatCalculator = new ModelConverter(gameContext);
    }

    @Override
    void execute() {
        Tournament2 tournament = getTournamentTable(message);
        FinishedPlayerTuple tuple = message.getFinishedPlayerTuple();
        Tournament finishingPlayer = tournament.getSeatAt(tuple.getPlayerId().intValue());

        finishingPlayer.setActive(true);
        finishingPlayer.setRank(tuple.getRank().intValue());
        finishingPlayer.setTableNumber(-1);
        CreditsFactory localizer = tournament.getSettingsPolicy();
        BuyInOptions converted = seatCalculator.convertLine(tuple.getPrize(), localizer);
        finishingPlayer.setPrizeAmount(converted.getMinBuyIn());
        finishingPlayer.setPrizes(converted.getRestrictionArray());

        tournament.assignSeatNumbers();
    }
}
