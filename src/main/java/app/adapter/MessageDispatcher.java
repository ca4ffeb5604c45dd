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
	 * This is the EventBus; the eventBus field below is the PlayerAddonCallback.
	 */
	private EventBus messageQueue; // passed in constructor
	private final SeatStatusListener clubContext; // passed in constructor
	/**
	 * Passed only with GameStateIndication.
	 */
	private final StateListener tableContext; // passed in constructor
	private final PlayerAddonCallback eventBus;
	/**
	 * Passed only with GameStateIndication, after tableContext.
	 */
	private PlayerConsumer seatContext; // passed in constructor
	private GameModel network; // passed in constructor
	private AdapterFactory handlerFactory;

	public MessageDispatcher(EventBus messageQueue, GameModel network,
	SeatStatusListener clubContext, PlayerConsumer seatContext, AdapterFactory handlerFactory,
			StateListener tableContext, PlayerAddonCallback eventBus)
	{
		this.messageQueue = messageQueue;
		this.network = network;
		this.clubContext = clubContext;
		this.seatContext = seatContext;
		this.handlerFactory = handlerFactory;
		this.tableContext = tableContext;
		this.eventBus = eventBus;
	}
	
	/**
	 * Every dispatch method wraps the message and runs the handler at once on the caller's thread,
	 * so the handler finishes before the method returns. The context objects passed choose the
	 * wrap overload.
	 */
	public void dispatchTableAction(IdleTimeoutIndication message)
	{
		// Table actions also receive the PlayerAddonCallback.
		handlerFactory.wrap(message, eventBus).run();
	}

	public void dispatchNamedPlayerMessage(NamedPlayerMessage msg)
	{
		// Named player messages are wrapped at TABLE scope, together with the PlayerAddonCallback.
		handlerFactory.wrap(msg, ScopeLevel.TABLE, eventBus).run();
	}
	
	public void dispatchAccount(BlockedFromPlayingIndication message)
	{
		handlerFactory.wrap(message).run();
	}
	
	public void dispatchBlindsDenied(BlindsDeniedBroadcast message)
	{
		handlerFactory.wrap(message).run();
	}
	
	private void dispatchPlayerMessage(GameStateResponse hand)
	{
		// The notification is turned into an indication with the same request id and game state,
		// so both reach the same handler path.
		GameStateIndication message = new GameStateIndication(hand.getSessionId());
		message.setGameState(hand.getGameState());
		dispatchCardMessage(message);
	}

	public void dispatchCardMessage(GameStateIndication action)
	{
		// Game state indications need both the table context and the seat context.
		handlerFactory.wrap(action, tableContext, seatContext).run();
	}

	public void dispatchUserMessage(HurryUpIndication action)
	{
		// The queue comes first here but second for the forced bring-in messages. The argument
		// order selects a different wrap overload.
		handlerFactory.wrap(messageQueue, action).run();
	}

	/**
	 * Balances go straight to the user info without a handler, as in
	 * TableMessageHandler.onLobbyUpdate.
	 */
	public void dispatchLobbyMessage(BalanceReply r)
	{
		Credits playMoney = r.getPlayMoney();
		Credits realMoney = r.getRealMoney();
		network.getClientUserInfo()
			.updateBalances(playMoney, realMoney);
	}

	public void dispatchPairMessage(BlindsDecisionIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchSeatMessage(AutoInTurnOptionsIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchTableStatus(PlayerArrivesToTableIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchBlindMessage(DealIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchCommunityCards(CommunityCardsBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchNotice(AnteBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchTimerMessage(AnteDecisionIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchQueueMessage(ReserveChipsOptionsIndication action)
	{
		handlerFactory.wrap(action).run();
	}
	
	public void dispatchPotMessage(AllInSequenceBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchJoinMessage(AllInProbabilityBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchReserveChips(ReserveChipsBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchSitOutMessage(ReserveChipsIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchSeatsMessage(NewPlayerBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchStackMessage(HandEvaluationIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchTournamentMessage(ReserveChipsResponse action)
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

	public void dispatchRebuyMessage(BettingActionBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchVoteMessage(ResultBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchCashierMessage(LevelUpBroadcast action)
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

	public void dispatchSitOutResponse(SitOutResponse action)
	{
		handlerFactory.wrap(action, messageQueue).run();
	}

	public void dispatchInfoMessage(SeatReservedIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchQuitMessage(PlayerRemovedBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchSeatResponse(ReserveSeatResponse action)
	{
		// The seat reservation response is the only message given the SeatStatusListener.
		handlerFactory.wrap(action, clubContext).run();
	}

	public void dispatchWinnerMessage(ParticipantInfoUpdateBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchSitDownResponse(SitDownResponse action)
	{
		handlerFactory.wrap(action, messageQueue).run();
	}

	public void dispatchShowdownMessage(PlayerTurnIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchTimeoutMessage(NextPlayerBroadcast action)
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

	public void dispatchMessage(ForcedBringInPaidBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchAckMessage(ButtonBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchSyncMessage(GameStateTransitionBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchStartMessage(MuckDecisionIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchEndMessage(MuckDecisionResponse action)
	{
		handlerFactory.wrap(action).run();
	}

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

	public void dispatchRaiseMessage(HighCardForButtonBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchCheckMessage(DealCardsBroadcast action)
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

	public void dispatchLeaveMessage(PlayerEliminatedBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchRejoinMessage(AntePaidBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchPlayerArrives(PlayerArrivesToTableBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchShowHandMessage(PlayerMovesFromTableBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchMuckMessage(RebuyOfferBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchTipMessage(ChangeCardsResponse action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchCardsChangedIndication(CardsChangedIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchRakeMessage(StartChangingCardsIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchBlindPostMessage(CardsChangedBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchFallbackReply(BlindsPaidBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchRequest(PotUpdateBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchChatMessage(AutoInTurnChangeIndication action)
	{
		handlerFactory.wrap(action).run();
	}

	public void dispatchDealMessage(GameStateResponse action)
	{
		dispatchPlayerMessage(action);
	}

	public void dispatchResultMessage(HandCompleteBroadcast action)
	{
		handlerFactory.wrap(action).run();
	}

	/**
	 * TableMessageHandler.onRegistrationFailed takes the same message type; this path goes through
	 * the handler factory instead.
	 */
	public void dispatchRegistrationFailed(FallbackReply action)
	{
		handlerFactory.wrap(action).run();
	}
}
