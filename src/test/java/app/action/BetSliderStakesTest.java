package app.action;

import static org.junit.Assert.assertEquals;

import app.base.VisibilityListener;
import app.context.ComponentBuilder;
import app.game2.TableContext;
import app.records.SeatIndex;
import app.settings2.ClientSettings;
import app.tabs.keys.TableSkinLoadTest;
import java.util.Collections;
import lingo.EmptyMessageProvider;
import messages.GameStateIndication;
import org.junit.Test;
import poker.protocol.BettingAction;
import poker.protocol.BettingType;
import poker.protocol.Credits;
import poker.protocol.Currency;
import poker.protocol.MonetaryType;
import poker.protocol.StaticTableProperties;
import poker.protocol.TableId;
import table.betpanel.BettingModel;
import time.Clock;

/**
 * At a no-limit $0.05/$0.10 cash table the bet slider steps from the minimum to the stack by
 * the table's stakes (the small blind), not only between the two ends; at a limit table, where the
 * bet is fixed, the quick bets are three to six big bets (the limit table's big bet, twice its small bet).
 */
public class BetSliderStakesTest {

    @Test
    public void theSliderStepsThroughTheRangeByTheTablesStakes() {
        BettingModel model = sliderAtTheTurn(1);
        assertEquals(20L, model.getAmountAt(0));
        assertEquals(25L, model.getAmountAt(1));
        assertEquals(30L, model.getAmountAt(2));
        assertEquals(1000L, model.getAmountAt(model.getAmountCount() - 1));

        model = sliderAtTheTurn(0);
        assertEquals("[$0.60, $0.80, $1, $1.20]", model.getAmountDisplays().toString());
    }

    /** The bet panel's model at the cash table of the given betting type (0 limit, 1 no limit). */
    private static BettingModel sliderAtTheTurn(int bettingType) {
        TableFixture fixture = new TableFixture();
        // the cash table's state: small bet 10 (blinds 5/10), no ante
        StaticTableProperties props = new StaticTableProperties();
        props.monetaryType = new MonetaryType(0);
        props.currency = new Currency(0);
        props.bettingType = new BettingType(bettingType);
        props.smallBet = new Credits(Long.valueOf(10L));
        props.anteAmount = new Credits(Long.valueOf(0L));
        props.noOfSeats = Integer.valueOf(6);
        props.tableId = new TableId();
        props.tableId.id = "7";
        new TalroTixUpdateHandler(new GameStateIndication(), null, null, fixture, null, null).writeHandState(props, fixture.table);
        fixture.seatPlayer(2, 1000);
        fixture.table.getDeckState().setSeatIndex(SeatIndex.ofIndex(2));

        // the bet panel's model listens to the deck state, as BetPanelController registers it
        TableContext context = new TableContext(fixture.table, null, TableSkinLoadTest.loadShippedSkin(), fixture, null,
                new ComponentBuilder(new EmptyMessageProvider(), false, null), new ClientSettings(), new Clock(), null, null, null);
        BettingModel model = new BettingModel(new VisibilityListener() {
            public void onActivate() { }
            public void setEnabled(boolean enabled) { }
            public void onHiddenChanged(boolean hidden) { }
        }, context);
        fixture.table.getDeckState().addListener(model);

        // the turn: check or bet 20 to 1000
        Credits min = new Credits(Long.valueOf(20L));
        Credits max = new Credits(Long.valueOf(1000L));
        new PotResultBuilder(fixture.game.getSettingsPolicy()).buildBettingOptions(fixture.table, min, max, min, max,
                new Credits(Long.valueOf(0L)), Collections.singletonList(new BettingAction(7)), fixture.game.getSettingsPolicy().create(0L));
        return model;
    }
}
