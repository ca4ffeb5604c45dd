package app.action;

import app.client2.BuyInCache;
import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.client2.TablePlayer;
import app.convert.HandIdConverter;
import app.i18n.Credits;
import app.result.BetCalculator;
import app.result.ReserveMoneyOptions;
import messages.ReserveChipsOptionsIndication;
import poker.protocol.ReserveChipsOptions;

public class PotAwardHandler extends GameAction {

    private ReserveChipsOptionsIndication message;

    public PotAwardHandler(ReserveChipsOptionsIndication message,GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        storeReserveOptions(table);
    }

    /**
     * Builds the reserve-money limits from the server's options plus the current game and stack,
     * then stores them before notifying the change listeners.
     */
    private void storeReserveOptions(Table table) {
        TablePlayer game = (TablePlayer) table.getGame();
        ClientInfo deckState = table.getDeckState();
        Player player = table.getCurrentPlayer();
        ReserveChipsOptions options = message.getOptions();
        HandIdConverter converter = new HandIdConverter(getCreditsFactory(game));

        // The account balance from the options is cached on the client user info as the award
        // amount.
        Credits awardAmount = convertAccountBalance(options, converter);
        getGameContext().getClientUserInfo().updateBalance(awardAmount);
        BuyInCache buyInCache = getGameContext().getClientUserInfo().getLimits();

        boolean isLimitGame = game.getBettingType().isLimit();
        Credits smallStake = game.getSmallStake();
        Credits maxBet = game.getNullPotState().getMinInterval();
        Credits minBet = game.getNullPotState().getMaxBuyIn();
        // Min and max buy-in go through the same converter as the other amounts, so all limits
        // share one unit.
        Credits minReserve = converter.convertCredits(options.getMinBuyIn());
        Credits maxReserve = converter.convertCredits(options.getMaxBuyIn());
        Credits defaultReserve = buyInCache.getDefaultBuyIn(game);
        Credits tableStack = player.getStack();

        // The arguments are positional: reserve min and max, then bet min and max, then the limit
        // flag, small stake, stack and default. Swapping any two would mix up the limits.
        ReserveMoneyOptions moneyOptions = BetCalculator.computeBetLimits(minReserve,
                maxReserve, minBet, maxBet, isLimitGame, smallStake, tableStack, defaultReserve);
        // This is stored on the deck state before the listener call, so the listener can read it
        // back from there.
        deckState.setReserveMoneyOptions(moneyOptions);
        table.getChangeListeners().onEntryAdded(moneyOptions);
    }

    private Credits convertAccountBalance(ReserveChipsOptions options, HandIdConverter converter) {
        return converter.convertCredits(options.getAccountBalance());
    }
}
