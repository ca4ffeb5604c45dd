/*
 * Routes each incoming table, game and account message to a handler built by the AdapterFactory,
 * and runs that handler at once on the calling thread. Each public method takes one message type.
 * Most call the one-argument wrap, while a few also pass collaborators held in fields: the event
 * bus, the seat status listener, the state listener with the player consumer, or the addon
 * callback. Balance replies skip the factory and update the client user info directly. Game state
 * responses are converted into game state indications so that both take one path.
 */
package app.adapter;

import messages.AllInProbabilityBroadcast;
import messages.AllInSequenceBroadcast;
import messages.AnteBroadcast;
import messages.AnteDecisionIndication;
import messages.BettingActionBroadcast;
import messages.BlockedFromPlayingIndication;
import messages.ButtonBroadcast;
import messages.CardsChangedBroadcast;
import messages.CardsChangedIndication;
import messages.BlindsDecisionIndication;
import messages.ChangeCardsResponse;
import messages.AutoInTurnChangeIndication;
import messages.AutoInTurnOptionsIndication;
import messages.DealCardsBroadcast;
import messages.DealIndication;
import messages.BlindsPaidBroadcast;
import messages.ForcedBringInDecisionIndication;
import messages.ForcedBringInPaidBroadcast;
import messages.GameStateIndication;
import messages.GameStateResponse;
import messages.GameStateTransitionBroadcast;
import messages.HandEvaluationIndication;
import messages.HighCardForButtonBroadcast;
import messages.HurryUpIndication;
import messages.PlayerEliminatedBroadcast;
import messages.LevelUpBroadcast;
import messages.ReserveChipsOptionsIndication;
import messages.MuckDecisionIndication;
import messages.MuckDecisionResponse;
import messages.NextPlayerBroadcast;
import messages.ParticipantInfoUpdateBroadcast;
import messages.PlayerArrivesToTableBroadcast;
import messages.PlayerMovesFromTableBroadcast;
import messages.PlayerRemovedBroadcast;
import messages.ReserveSeatResponse;
import messages.PlayerTurnIndication;
import messages.RebuyOfferBroadcast;
import messages.AntePaidBroadcast;
import messages.ReserveChipsBroadcast;
import messages.ReserveChipsIndication;
import messages.ReserveChipsResponse;
import messages.ResultBroadcast;
import messages.HandCompleteBroadcast;
import messages.SeatReservedIndication;
import messages.PlayerArrivesToTableIndication;
import messages.NewPlayerBroadcast;
import messages.StartChangingCardsIndication;
import messages.IdleTimeoutIndication;
import messages.PotUpdateBroadcast;
import messages.HandEvaluationBroadcast;
import messages.PrivatePreferencesIndication;
import messages.PlayerStateUpdateBroadcast;
import messages.SeatReservationTimedOutIndication;
import messages.SitOutResponse;
import messages.SitDownResponse;
import messages.ExtraDecisionTimeBroadcast;
import messages.BlindsDeniedBroadcast;
import messages.CommunityCardsBroadcast;
import app.message.PlayerPayloadMessage;
import app.message.PlayerMessage;
import messages.ReserveChipsOptionsResponse;
import app.action.PlayerConsumer;
import app.action.ScopeLevel;
import app.action.SeatStatusListener;
import app.client2.GameModel;
import app.payment2.BalanceReply;
import app.payment2.FallbackReply;
import app.i18n.Credits;
import messaging.EventBus;
import events.StateListener;
import game.rules.PlayerAddonCallback;
import messages.MuckDecisionBroadcast;
import app.message.NamedPlayerMessage;
import messages.StartingHandBroadcast;

/**
 * Hands each message to a handler created by the handler factory and runs it.
 */
public class MessageDispatcher extends DefaultMessageHandler
{
	/**
	 * This is the EventBus; the addonCallback field below is the PlayerAddonCallback.
	 */
	private EventBus eventBus; // passed in constructor
	private final SeatStatusListener seatStatusListener; // passed in constructor
	private final StateListener stateListener; // passed in constructor
	/**
	 * Used by the idle-timeout and named-player dispatches, in both cases as the last wrap
	 * argument.
	 */
	private final PlayerAddonCallback addonCallback;
	/**
	 * Passed only with GameStateIndication, after stateListener.
	 */
	private PlayerConsumer playerConsumer; // passed in constructor
	/**
	 * Read only by dispatchBalanceReply, to reach the client user info.
	 */
	private GameModel gameModel; // passed in constructor
	/**
	 * Builds the runnable handler for each message; the wrap overload used depends on the argument
	 * types at each call.
	 */
	private AdapterFactory handlerFactory;

	/**
	 * Stores the collaborators without null checks, so a null collaborator shows up only as an
	 * exception when a dispatch method that uses it runs; a null handlerFactory makes every
	 * dispatch except balance replies throw.
	 */
	public MessageDispatcher(EventBus eventBus, GameModel gameModel,
	SeatStatusListener seatStatusListener, PlayerConsumer playerConsumer, AdapterFactory handlerFactory,
			StateListener stateListener, PlayerAddonCallback addonCallback)
	{
		this.eventBus = eventBus;
		this.gameModel = gameModel;
		this.seatStatusListener = seatStatusListener;
		this.playerConsumer = playerConsumer;
		this.handlerFactory = handlerFactory;
		this.stateListener = stateListener;
		this.addonCallback = addonCallback;
	}
	
	/**
	 * Idle timeouts get the addon callback but no scope level, unlike named player messages below.
	 */
	public void dispatchIdleTimeout(IdleTimeoutIndication message)
	{
		handlerFactory.wrap(message, addonCallback).run();
	}

	/**
	 * Scoped to the table level and given the same addon callback as idle timeouts.
	 */
	public void dispatchNamedPlayerMessage(NamedPlayerMessage msg)
	{
		handlerFactory.wrap(msg, ScopeLevel.TABLE, addonCallback).run();
	}
	
	public void dispatchBlockedFromPlaying(BlockedFromPlayingIndication message)
	{
		// Like most methods here, this relies on wrap being overloaded per message class; Java
		// picks the overload from the declared parameter type at compile time, so the exact
		// message type must be kept in the signature.
		handlerFactory.wrap(message).run();
	}
	
	public void dispatchBlindsDenied(BlindsDeniedBroadcast message)
	{
		handlerFactory.wrap(message).run();
	}
	
	/**
	 * The new indication is built from the response's session id and game state alone, then sent
	 * down the normal indication path.
	 */
	private void dispatchAsGameStateIndication(GameStateResponse hand)
	{
		GameStateIndication message = new GameStateIndication(hand.getSessionId());
		message.setGameState(hand.getGameState());
		dispatchGameState(message);
	}

	public void dispatchGameState(GameStateIndication action)
	{
		// Game state indications need both the state listener and the player consumer.
		handlerFactory.wrap(action, stateListener, playerConsumer).run();
	}

	public void dispatchHurryUp(HurryUpIndication action)
	{
		// The event bus comes first here but second for the forced bring-in messages. The argument
		// order selects a different wrap overload.
		handlerFactory.wrap(eventBus, action).run();
	}

	/**
	 * Handled without the factory: play money and real money are read from the reply and passed
	 * together in one updateBalances call.
	 */
	public void dispatchBalanceReply(BalanceReply r)
	{
		Credits playMoney = r.getPlayMoney();
		Credits realMoney = r.getRealMoney();
		gameModel.getClientUserInfo()
			.updateBalances(playMoney, realMoney);
	}

	public void dispatchBlindsDecision(BlindsDecisionIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchAutoInTurnOptions(AutoInTurnOptionsIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * The arrival indication and the arrival broadcast further down are separate message types
	 * with their own dispatch methods and wrap overloads.
	 */
	public void dispatchPlayerArrivesIndication(PlayerArrivesToTableIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchDeal(DealIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchCommunityCards(CommunityCardsBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchAnte(AnteBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchAnteDecision(AnteDecisionIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchReserveChipsOptions(ReserveChipsOptionsIndication action)
	{
		handlerFactory.wrap(action).run();
	}
	
	public void dispatchAllInSequence(AllInSequenceBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchAllInProbability(AllInProbabilityBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * Reserve-chips traffic comes in three types (broadcast, indication and response), each
	 * dispatched separately.
	 */
	public void dispatchReserveChips(ReserveChipsBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchReserveChipsIndication(ReserveChipsIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchNewPlayer(NewPlayerBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * The hand evaluation indication and the broadcast below are distinct types and reach
	 * different wrap overloads.
	 */
	public void dispatchHandEvaluationIndication(HandEvaluationIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchReserveChipsResponse(ReserveChipsResponse action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchReserveChipsOptionsResponse(ReserveChipsOptionsResponse action)
	{
		handlerFactory.wrap(action).run();
	}
	
	public void dispatchHandEvaluation(HandEvaluationBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchBettingAction(BettingActionBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchResult(ResultBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchLevelUp(LevelUpBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * @param state		The PlayerStateUpdate message.
	 */
	public void dispatchPlayerStateUpdate(final PlayerStateUpdateBroadcast state)
	{
		handlerFactory.wrap(state).run();
	}

	public void dispatchSeatReservationTimedOut(SeatReservationTimedOutIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * The sit-out handler receives the event bus after the message, the reverse of the hurry-up
	 * argument order.
	 */
	public void dispatchSitOutResponse(SitOutResponse action)
	{
		handlerFactory.wrap(action, eventBus).run();
	}

	public void dispatchSeatReserved(SeatReservedIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchPlayerRemoved(PlayerRemovedBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchSeatResponse(ReserveSeatResponse action)
	{
		// The seat reservation response is the only message given the SeatStatusListener.
		handlerFactory.wrap(action, seatStatusListener).run();
	}

	public void dispatchParticipantInfoUpdate(ParticipantInfoUpdateBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * Uses the same message-then-event-bus argument order as the sit-out response.
	 */
	public void dispatchSitDownResponse(SitDownResponse action)
	{
		handlerFactory.wrap(action, eventBus).run();
	}

	public void dispatchPlayerTurn(PlayerTurnIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchNextPlayer(NextPlayerBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchExtraDecisionTime(ExtraDecisionTimeBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchForcedBringInDecision(ForcedBringInDecisionIndication action)
	{
		// Only HurryUpIndication and the sit-down and sit-out responses receive the EventBus.
		handlerFactory.wrap(action).run();
	}

	public void dispatchForcedBringInPaid(ForcedBringInPaidBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchButton(ButtonBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchGameStateTransition(GameStateTransitionBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * Muck decisions appear as an indication, a response and a broadcast, each routed through its
	 * own overload.
	 */
	public void dispatchMuckDecision(MuckDecisionIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchMuckDecisionResponse(MuckDecisionResponse action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * Payload messages and plain player messages have separate entry points, so the wrap overload
	 * is fixed by which dispatch method the caller picks.
	 */
	public void dispatchPlayerPayload(PlayerPayloadMessage action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchPlayerBase(PlayerMessage action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchPrivatePreferences(PrivatePreferencesIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchHighCardForButton(HighCardForButtonBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchDealCards(DealCardsBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchStartingHand(StartingHandBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchMuckDecisionBroadcast(MuckDecisionBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchPlayerEliminated(PlayerEliminatedBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchAntePaid(AntePaidBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchPlayerArrives(PlayerArrivesToTableBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchPlayerMovesFromTable(PlayerMovesFromTableBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchRebuyOffer(RebuyOfferBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchChangeCardsResponse(ChangeCardsResponse action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * Cards-changed indications and broadcasts, like the start-changing indication, take the plain
	 * one-argument path.
	 */
	public void dispatchCardsChangedIndication(CardsChangedIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchStartChangingCards(StartChangingCardsIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchCardsChanged(CardsChangedBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchBlindsPaid(BlindsPaidBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchPotUpdate(PotUpdateBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchAutoInTurnChange(AutoInTurnChangeIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * Does not call wrap itself; the conversion lets game state responses and indications reach
	 * the same handler with the same listeners.
	 */
	public void dispatchGameStateResponse(GameStateResponse action)
	{
		dispatchAsGameStateIndication(action);
	}

	public void dispatchHandComplete(HandCompleteBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * This reply type is routed through the factory here, while
	 * TableMessageHandler.onRegistrationFailed handles FallbackReply on its own.
	 */
	public void dispatchRegistrationFailed(FallbackReply action)
	{
		handlerFactory.wrap(action).run();
	}
}
