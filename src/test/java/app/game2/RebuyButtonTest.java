package app.game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.adapter.AdapterFactory;
import app.adapter.TableMessageHandler2;
import app.frame.GlassPane;
import app.frame.OverlayPanelController;
import app.protocol.messages.PartitionFinishedIndication;
import app.protocol.messages.PartitionStarted;
import app.protocol.messages.PlayerFinishedIndication;
import app.protocol.messages.RebuyOfferIndication;
import app.protocol.messages.StaticStateIndication;
import app.rebuy.RebuyDialogPresenter;
import app.sessions.SessionId;
import app.table2.TableController;
import app.tournament.BettingType;
import app.tournament.ChipStackTopUpConfiguration;
import app.tournament.GameType;
import app.tournament.MonetaryType;
import app.tournament.RebuySettings;
import app.tournament.TourStaticState;
import app.tournament.TournamentReference;
import app.tournament.ui.ClientEliminatedScreen;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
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
	private OverlayPanelController overlay;
	/** The rebuy requests the table actions are asked for. */
	private final List rebuys = new ArrayList();

	@Before
	public void tournamentTableWithRebuys() throws Exception {
		fixture = new TournamentFixture(TOURNAMENT);
		overlay = new OverlayPanelController(new GlassPane());
		fixture.overlay = overlay;
		// player1 (1001) seated at table 1
		fixture.game.getClientUserInfo().setPlayerId(1001);
		fixture.game.getClientUserInfo().setNickName("player1");
		fixture.tournament.setActivePlayerId(1L);
		TableContext context = fixture.contexts.createContext(fixture.tournament.createTable(1L));
		game.rules.TableEventListener actions = (game.rules.TableEventListener) Proxy.newProxyInstance(
				game.rules.TableEventListener.class.getClassLoader(), new Class[] { game.rules.TableEventListener.class },
				(proxy, method, args) -> {
					if (method.getName().equals("requestRebuy")) {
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
		fixture.tournament.addPlayer(fixture.tournament.createPlayer(1001L, "player1"));
		fixture.tournament.addPlayer(fixture.tournament.createPlayer(2002L, "Opponent"));
		PartitionFinishedIndication finished = new PartitionFinishedIndication(TOURNAMENT);
		finished.remainingPlayers = Arrays.asList(TournamentFixture.finisher(1001, 1), TournamentFixture.finisher(2002, 2));
		assertTrue(rebuyButton.isVisible());

		handler.handlePartitionFinished(finished);
		assertFalse(rebuyButton.isVisible());
	}

	/**
	 * A rebuy offer left to time out: the player's finish and the tournament's, handled as they
	 * arrive while the offer is up, close the offer and show "Your tournament is over" on the
	 * dialog layer (it waited behind the tournament's finished notice, which waited behind it).
	 */
	@Test
	public void aTimedOutRebuyOfferEndsWithTheEliminationNotice() throws Exception {
		RebuyDialogPresenter offer = (RebuyDialogPresenter) component(RebuyDialogPresenter.class);
		Container eliminated = ((ClientEliminatedScreen) component(ClientEliminatedScreen.class)).getWindow().getContainer();
		fixture.tournament.addPlayer(fixture.tournament.createPlayer(1001L, "player1"));
		fixture.tournament.addPlayer(fixture.tournament.createPlayer(2002L, "Opponent"));
		RebuyOfferIndication offered = new RebuyOfferIndication(TOURNAMENT);
		offered.responseTime = Long.valueOf(30000L);
		SwingUtilities.invokeAndWait(() -> handler.handleRebuyOffer(offered));
		flush();
		assertTrue(offer.getWindow().getContainer().isVisible());

		// the offer times out: 2012 (second place), then 2006 (the winner first)
		PlayerFinishedIndication finished = new PlayerFinishedIndication(TOURNAMENT);
		finished.rank = Integer.valueOf(2);
		PartitionFinishedIndication over = new PartitionFinishedIndication(TOURNAMENT);
		over.remainingPlayers = Arrays.asList(TournamentFixture.finisher(2002, 1), TournamentFixture.finisher(1001, 2));
		EventQueue.invokeLater(() -> handler.handlePlayerFinishedIndication(finished));
		EventQueue.invokeLater(() -> handler.handlePartitionFinished(over));
		flush();

		assertFalse(offer.getWindow().getContainer().isVisible());
		assertTrue(eliminated.isVisible());
		assertTrue(overlay.isShowing());
	}

	/** Lets the dialogs' show and hide events reach the window manager. */
	private static void flush() throws Exception {
		for (int i = 0; i < 5; i++)
			SwingUtilities.invokeAndWait(() -> { });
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
