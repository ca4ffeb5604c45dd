package app.game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.adapter.AdapterFactory;
import app.adapter.TableMessageHandler2;
import app.protocol.messages.PartitionFinishedIndication;
import app.protocol.messages.PartitionStarted;
import app.protocol.messages.StaticStateIndication;
import app.rebuy.RebuyDialogPresenter;
import app.sessions.SessionId;
import app.table2.TableController;
import app.tournament.BettingType;
import app.tournament.ChipStackTopUpConfiguration;
import app.tournament.FinishedPlayerTuple;
import app.tournament.GameType;
import app.tournament.MonetaryType;
import app.tournament.RebuySettings;
import app.tournament.TourStaticState;
import app.tournament.TournamentReference;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import javax.swing.AbstractButton;
import org.junit.Before;
import org.junit.Test;
import time.Clock;
import ui.rebuy.RebuyDialog;

/**
 * The tournament table's Rebuy button and the rebuy offer it shows, with the rebuy settings of the
 * tournament's static state and its start handed to the tournament's message handler.
 */
public class RebuyButtonTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(506L);

	private TournamentFixture fixture;
	private TableController controls;
	private TableMessageHandler2 handler;
	/** The rebuy requests the table actions are asked for. */
	private final List rebuys = new ArrayList();

	@Before
	public void tournamentTableWithRebuys() throws Exception {
		fixture = new TournamentFixture(TOURNAMENT);
		fixture.game.showMessage(1001, "player1"); // logged in
		fixture.tournament.setActivePlayerId(1L); // seated at table 1 (2029) before the table opens
		TableContext context = fixture.contexts.createContext(fixture.tournament.createTable(1L));
		game.rules.TableEventListener actions = (game.rules.TableEventListener) Proxy.newProxyInstance(
				game.rules.TableEventListener.class.getClassLoader(), new Class[] { game.rules.TableEventListener.class },
				(proxy, method, args) -> {
					if (method.getName().equals("onPlayerChecked")) {
						rebuys.add(args[0]);
					}
					return method.getReturnType().isPrimitive() && method.getReturnType() != void.class
							? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null;
				});
		controls = fixture.controls(context, TournamentFixture.stub(app.frame.ComponentLayer.class), title -> { }, actions);

		// the static state: two rebuys of 1500 chips during a 30-minute rebuy period; then the start
		handler = new TableMessageHandler2(fixture.game, null, null,
				new AdapterFactory(null, fixture.game, null, null, new Clock(), null), new Clock(), null, null, null);
		TourStaticState info = new TourStaticState();
		info.tournamentReference = new TournamentReference();
		info.currencyCode = "USD";
		info.monetaryType = new MonetaryType(0);
		info.gameType = new GameType(1);
		info.bettingType = new BettingType(1);
		info.maxEntrants = Integer.valueOf(9);
		info.buyIn = Long.valueOf(200L);
		info.fee = Long.valueOf(20L);
		info.startingStack = Long.valueOf(1500L);
		info.passwordProtected = Boolean.FALSE;
		info.payoutImmediately = Boolean.FALSE;
		info.paymentType = new app.tournament.PaymentMethod(0);
		info.rebuySettings = new RebuySettings();
		ChipStackTopUpConfiguration rebuy = new ChipStackTopUpConfiguration();
		rebuy.fee = Long.valueOf(20L);
		rebuy.amountAddedToPrizePool = Long.valueOf(200L);
		rebuy.amountAddedToChipStack = Long.valueOf(1500L);
		info.rebuySettings.chipStackTopUpConfigurations = Collections.singletonList(rebuy);
		info.rebuySettings.chipStackLimitForSpontaneousRebuy = Long.valueOf(1500L);
		info.rebuySettings.noStackLimitForSpontaneousRebuy = Boolean.FALSE;
		info.rebuySettings.maxNumberOfRebuys = Integer.valueOf(2);
		info.rebuySettings.rebuyTimePeriod = Long.valueOf(1800000L);
		StaticStateIndication staticState = new StaticStateIndication(TOURNAMENT);
		staticState.staticState = info;
		handler.handleRequest(staticState);
		PartitionStarted started = new PartitionStarted(TOURNAMENT);
		started.tableInfos = new ArrayList();
		started.averageStack = Long.valueOf(1500L);
		handler.handlePartitionStarted(started);
	}

	/**
	 * The table's Rebuy button shows the rebuy offer and a second click hides it; the offer's Rebuy
	 * asks for the rebuy.
	 */
	@Test
	public void theRebuyButtonShowsTheOfferWhoseRebuyAsksForIt() throws Exception {
		RebuyDialogPresenter offer = (RebuyDialogPresenter) component(RebuyDialogPresenter.class);

		AbstractButton rebuyButton = button(((RebuyDialog) component(RebuyDialog.class)).getWindow().getContainer(), null);
		rebuyButton.doClick();
		assertTrue(offer.getWindow().getContainer().isVisible());
		assertEquals(Collections.emptyList(), rebuys);
		rebuyButton.doClick();
		assertFalse(offer.getWindow().getContainer().isVisible());

		rebuyButton.doClick();
		button(offer.getWindow().getContainer(), "REQUEST_REBUY").doClick();
		assertEquals(Collections.singletonList(fixture.tournament.getSeating()), rebuys);
	}

	/** The rebuy offer counts the rebuys the tournament allows, not its rebuy period. */
	@Test
	public void theOfferCountsTheTournamentsRebuys() throws Exception {
		RebuyDialogPresenter offer = (RebuyDialogPresenter) component(RebuyDialogPresenter.class);

		assertEquals(2, offer.getStateProvider().getRemaining());
	}

	/**
	 * The tournament's finish (2006) with this client first, still seated: the table's Rebuy
	 * button no longer shows, as after a bust.
	 */
	@Test
	public void theFinishTakesTheRebuyButtonOff() throws Exception {
		Container rebuyButton = ((RebuyDialog) component(RebuyDialog.class)).getWindow().getContainer();
		fixture.tournament.getTableById(1L).setOpened(true);
		PartitionFinishedIndication finished = new PartitionFinishedIndication(TOURNAMENT);
		finished.remainingPlayers = new ArrayList();
		for (int place = 1; place <= 2; place++) {
			fixture.tournament.addPlayer(fixture.tournament.createPlayer(1000 + place, "player" + place));
			FinishedPlayerTuple finisher = new FinishedPlayerTuple();
			finisher.playerId = Integer.valueOf(1000 + place);
			finisher.rank = Integer.valueOf(place);
			finished.remainingPlayers.add(finisher);
		}
		assertTrue(rebuyButton.isVisible());

		handler.handlePartitionFinished(finished);
		assertFalse(rebuyButton.isVisible());
	}

	/** The component of the given class the controller built for the table (its components are private). */
	private Object component(Class type) throws Exception {
		Field field = TableController.class.getDeclaredField("components");
		field.setAccessible(true);
		for (Iterator i = ((List) field.get(controls)).iterator(); i.hasNext();) {
			Object component = i.next();
			if (type.isInstance(component)) {
				return component;
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " at the tournament table");
	}

	/** The panel's button with the given action command, or its first button for null. */
	private static AbstractButton button(Container panel, String command) {
		for (Component child : panel.getComponents()) {
			if (child instanceof AbstractButton && (command == null || command.equals(((AbstractButton) child).getActionCommand()))) {
				return (AbstractButton) child;
			}
		}
		throw new AssertionError("no button " + command);
	}
}
