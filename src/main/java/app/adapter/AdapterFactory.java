/*
 * Turns each kind of incoming message into a handler object bound to a shared set of
 * collaborators. The messages are table broadcasts, indications, responses, tournament notices and
 * two payment types. The constructor receives six dependencies once, and every factory method
 * passes the message plus gameModel and whichever other fields that handler's constructor takes.
 * Some methods also take per-call extras from the caller, such as an EventBus, a listener, a
 * callback, a ScopeLevel or a PlayerConsumer. Java picks the overload from the argument's declared
 * type at compile time. Each method body is a single constructor call, except the
 * GameStateIndication overload, which picks one of two handler classes.
 */
package app.adapter;

import messages.PlayerRemovedBroadcast;
import messages.PlayerTurnIndication;
import messages.AllInProbabilityBroadcast;
import messages.AnteBroadcast;
import messages.ButtonBroadcast;
import messages.BlindsDecisionIndication;
import messages.NewPlayerBroadcast;
import messages.ReserveChipsOptionsIndication;
import messages.ResultBroadcast;
import messages.ForcedBringInDecisionIndication;
import messages.CommunityCardsBroadcast;
import messages.AnteDecisionIndication;
import messages.HandEvaluationIndication;
import messages.LevelUpBroadcast;
import messages.BettingActionBroadcast;
import messages.ReserveChipsResponse;
import messages.AllInSequenceBroadcast;
import messages.SeatReservedIndication;
import messages.DealCardsBroadcast;
import messages.BlockedFromPlayingIndication;
import messages.PotUpdateBroadcast;
import messages.HighCardForButtonBroadcast;
import messages.AutoInTurnChangeIndication;
import messages.ReserveChipsIndication;
import messages.GameStateTransitionBroadcast;
import messages.PlayerArrivesToTableBroadcast;
import messages.AutoInTurnOptionsIndication;
import messages.PlayerEliminatedBroadcast;
import messages.AntePaidBroadcast;
import messages.NextPlayerBroadcast;
import messages.ParticipantInfoUpdateBroadcast;
import messages.BlindsPaidBroadcast;
import messages.BlindsDeniedBroadcast;
import messages.DealIndication;
import messages.ReserveChipsBroadcast;
import messages.ReserveChipsOptionsResponse;
import messages.HandEvaluationBroadcast;
import messages.HandCompleteBroadcast;
import messages.ReserveSeatResponse;
import messages.PlayerStateUpdateBroadcast;
import messages.SitDownResponse;
import messages.SitOutResponse;
import messages.ExtraDecisionTimeBroadcast;
import messages.ForcedBringInPaidBroadcast;
import messages.MuckDecisionIndication;
import messages.MuckDecisionResponse;
import messages.PrivatePreferencesIndication;
import messages.StartingHandBroadcast;
import messages.MuckDecisionBroadcast;
import messages.PlayerArrivesToTableIndication;
import messages.RebuyOfferBroadcast;
import messages.PlayerMovesFromTableBroadcast;
import messages.ChangeCardsResponse;
import messages.CardsChangedIndication;
import messages.StartChangingCardsIndication;
import messages.IdleTimeoutIndication;
import messages.CardsChangedBroadcast;
import messages.HurryUpIndication;
import messages.GameStateIndication;
import messages.SeatReservationTimedOutIndication;

import app.action.SeatAssignmentAction;
import app.action.GameAction;
import app.action.ResetHandAction;
import app.action.BoardCardAction;
import app.action.BlindPostHandler;
import app.action.TableRefreshAction;
import app.action.HandCompleteHandler;
import app.action.ShowdownResultHandler;
import app.action.DealCardsHandler;
import app.action.AddOnHandler;
import app.action.RegistrationHandler;
import app.action.ShowCardsHandler;
import app.action.ChangeCardsHandler;
import app.action.BuyInHandler;
import app.action.CardsUpdateHandler;
import app.action.BoardCardsHandler;
import app.action.TalroTixUpdateHandler;
import app.action.CashSeatStatusHandler;
import app.action.PlayerActionRequestHandler;
import app.action.BlindLevelUpdateHandler;
import app.action.PlayerSeatedHandler;
import app.action.LateRegistrationEnabler;
import app.action.TournamentTimeUpdateHandler;
import app.action.PlayerBetHandler;
import app.action.ChipsAddedHandler;
import app.action.RebuyPerformedHandler;
import app.action.TournamentSeatingHandler;
import app.action.ActionCompletedHandler;
import app.action.PlayerEliminatedHandler;
import app.action.BetAction;
import app.action.PotDistributionAction;
import app.action.ScopeLevel;
import app.action.ActivePlayerAction;
import app.action.MuckAction;
import app.action.TournamentStartAction;
import app.action.RefuseBlindAction;
import app.action.RebuyEndedAction;
import app.action.NoopAction;
import app.action.DelayAction;
import app.action.DealOrderAction;
import app.action.AddonUpcomingAction;
import app.action.ResetStateAction;
import app.action.ShowCardsAction;
import app.action.PostAnteAction;
import app.action.HoleCardsAction;
import app.action.AddonEndedAction;
import app.action.PlayerTurnHandler;
import app.action.RebuyOfferedHandler;
import app.action.HandResultHandler;
import app.action.SeatIdsHandler;
import app.action.PotAwardHandler;
import app.action.SeatJoinHandler;
import app.action.StackUpdateHandler;
import app.action.SeatStateHandler;
import app.action.BlindUpdateHandler;
import app.action.ReserveCreditsHandler;
import app.action.GameTypeHandler;
import app.action.TournamentInfoHandler;
import app.action.RegistrationStateHandler;
import app.action.DealerChangeHandler;
import app.action.ChipAddHandler;
import app.action.SeatStatusListener;
import app.action.UpdateBetsTask;
import app.action.SeatResultTask;
import app.action.AllInHandler;
import app.action.CardsUpdateAction;
import app.action.SeatEventHandler;
import app.action.SitDownResponseTask;
import app.action.LeaveTableTask;
import app.action.SeatTurnHandler;
import app.action.UpdateAllowedActionsTask;
import app.action.SittingInHandler;
import app.action.ResetPlayerStateTask;
import app.action.ConnectionLostHandler;
import app.action.BlockPlayerFromPlayingTask;
import app.action.UpdatePlayerOptionsTask;
import app.action.CollectBetsAction;
import app.action.NewHandHandler;
import app.action.LevelUpAction;
import app.action.UpdateStackTask;
import app.action.SetDealerAction;
import app.action.SetSeatsTask;
import app.action.ChipsUpdateHandler;
import app.action.LeaveSeatAction;
import app.action.AddonPerformedHandler;
import app.action.StackUpdateAction;
import app.action.ApplyStateUpdates;
import app.action.RegistrationOpenHandler;
import app.action.TimeBankHandler;
import app.action.SeatsInitHandler;
import app.action.TimeoutUpdateHandler;
import app.action.SeatListAction;
import app.action.AddonResponseTask;
import app.action.BetUpdateHandler;
import app.action.PlayerUpdateAction;
import app.action.SeatsUpdateHandler;
import app.action.TableBroadcastAction;
import app.action.SetHandTask;
import app.action.UpdateBetsAction;
import app.action.ResetTableHandler;
import app.action.SwapOrStandHandler;
import app.action.JoinedQueryAction;
import app.action.ClearModelTask;
import app.action.HandStartHandler;
import app.action.ForwardMessageHandler;
import app.action.ViewInitHandler;
import app.action.PlayerUpdateSender;
import app.action.PlayerConsumer;
import app.action.HandUtils;
import app.action.TournamentRoundHandler;
import app.action.HandEndHandler;

import app.protocol.messages.TablePlayerListUpdate;
import app.protocol.messages.AverageStackUpdate;
import app.protocol.messages.RegistrationIndication;
import app.protocol.messages.EntrantsAdded;
import app.protocol.messages.AddonResponseIndication;
import app.protocol.messages.PlayerFinishedIndication;
import app.protocol.messages.LevelUpIndication;
import app.protocol.messages.PartitionStarted;
import app.protocol.messages.TourCancelled;
import app.protocol.messages.UnregistrationClosedBroadcast;
import app.protocol.messages.TourOpenedIndication;
import app.protocol.messages.TourFrozen;
import app.protocol.messages.TopPositionsPaidUpdate;
import app.protocol.messages.StackUpdates;
import app.protocol.messages.EntrantsRemoved;
import app.protocol.messages.RebuyEnd;
import app.protocol.messages.RebuyPerformed;
import app.protocol.messages.RebuyOfferIndication;
import app.protocol.messages.AddonEndIndication;
import app.protocol.messages.AddonPerformed;
import app.protocol.messages.AddonStart;
import app.protocol.messages.PrizePoolUpdate;
import app.protocol.messages.TableInfoUpdateIndication;
import app.protocol.messages.UnregistrationIndication;
import app.protocol.messages.BreakStartIndication;
import app.protocol.messages.BreakEnd;
import app.protocol.messages.TableRemoved;
import app.protocol.messages.AddonIsComingUp;
import app.protocol.messages.BreakIsComingUp;
import app.protocol.messages.PrizeListUpdate;
import app.protocol.messages.RankUpdateIndication;
import app.protocol.messages.StateIndication;
import app.protocol.messages.EntrantsStateIndication;
import app.protocol.messages.TablesStateIndication;
import app.protocol.messages.CurrentStandingsStateIndication;
import app.protocol.messages.FinishedPlayersStateIndication;
import app.protocol.messages.StateCompleteIndication;
import app.protocol.messages.HandByHandStartedIndication;
import app.protocol.messages.StaticStateIndication;
import app.protocol.messages.PlayerHasTableIndication;

import app.lobby5.LobbyListener;
import app.client2.GameModel;
import crash.report.CrashReporter;
import lingo.MessageProvider;
import time.Clock;
import game.rules.TableEventListener;
import game.rules.PlayerAddonCallback;
import app.message.PlayerPayloadMessage;
import app.message.NamedPlayerMessage;
import app.message.PlayerMessage;
import messaging.EventBus;
import events.StateListener;
import app.payment2.JoinedQuery;
import app.payment2.FallbackReply;

/**
 * Holds only the six collaborators given to the constructor. Every call builds a new handler with
 * new, so two calls with the same message return two distinct objects that share this factory's
 * gameModel, clock and listeners.
 */
public class AdapterFactory {

    /**
     * Final, and read in one place only: the public NamedPlayerMessage overload passes it as the
     * last argument of TableBroadcastAction.
     */
    private final LobbyListener lobbyListener;
    /**
     * Not final. Every factory method reads this field at call time, so each handler gets whatever
     * object the field refers to when that handler is built.
     */
    private GameModel gameModel;
    /**
     * Read only when wrapping a BettingActionBroadcast, where it sits between gameModel and
     * messageProvider in the AllInHandler call.
     */
    private CrashReporter crashReporter;
    /**
     * Passed to seventeen handlers. In each it comes directly after gameModel, except in
     * AllInHandler, where crashReporter comes between them.
     */
    private MessageProvider messageProvider;
    /**
     * Final, like lobbyListener. Passed to fourteen handlers, each time after gameModel, or after
     * messageProvider in the two GameStateIndication handlers.
     */
    private final Clock clock;
    /**
     * Passed to four handlers: those for ReserveChipsResponse, HandCompleteBroadcast and
     * PlayerStateUpdateBroadcast, and TournamentRoundHandler when the game state lacks the flag
     * tested below.
     */
    private TableEventListener tableListener;

    /**
     * Stores its arguments without null checks, so a null dependency is kept as is and passed
     * along to every handler built later that takes it.
     */
    public AdapterFactory(
        LobbyListener lobbyListener,
        GameModel gameModel,
        CrashReporter crashReporter,
        MessageProvider messageProvider,
        Clock clock, 
        TableEventListener tableListener
    ) {
        this.gameModel = gameModel;
        this.crashReporter = crashReporter;
        this.messageProvider = messageProvider;
        this.clock = clock;
        this.tableListener = tableListener;
        this.lobbyListener = lobbyListener;
    }

    /**
     * The single-argument overloads from here on share one pattern. Each builds the handler from
     * the message and gameModel, adding clock, messageProvider, crashReporter or tableListener
     * from the fields where that handler's constructor takes them.
     */
    GameAction wrap(BlindsDeniedBroadcast blindsDeniedBroadcast) {
        return new RefuseBlindAction(blindsDeniedBroadcast, gameModel);
    }

    /**
     * Handler class names here need not describe the message they receive. To trace what a message
     * leads to, follow the class each overload returns rather than matching names.
     */
    GameAction wrap(PlayerEliminatedBroadcast playerEliminatedBroadcast) {
        return new ActionCompletedHandler(playerEliminatedBroadcast, gameModel);
    }

    GameAction wrap(AutoInTurnOptionsIndication autoInTurnOptionsIndication) {
        return new SeatAssignmentAction(autoInTurnOptionsIndication, gameModel);
    }

    GameAction wrap(AutoInTurnChangeIndication autoInTurnChangeIndication) {
        return new BoardCardAction(autoInTurnChangeIndication, gameModel);
    }

    /**
     * DealIndication's handler is also given messageProvider, so its constructor takes three
     * arguments: message, gameModel, messageProvider.
     */
    GameAction wrap(DealIndication dealIndication) {
        return new SeatJoinHandler(dealIndication, gameModel, messageProvider);
    }

    GameAction wrap(CommunityCardsBroadcast communityCardsBroadcast) {
        return new CardsUpdateHandler(communityCardsBroadcast, gameModel);
    }

    /**
     * AnteBroadcast and AnteDecisionIndication handlers receive the clock, while the
     * AntePaidBroadcast handler gets only gameModel.
     */
    GameAction wrap(AnteBroadcast anteBroadcast) {
        return new DelayAction(anteBroadcast, gameModel, clock);
    }

    GameAction wrap(AnteDecisionIndication anteDecisionIndication) {
        return new ChipsAddedHandler(anteDecisionIndication, gameModel, clock);
    }

    GameAction wrap(AntePaidBroadcast antePaidBroadcast) {
        return new PostAnteAction(antePaidBroadcast, gameModel);
    }

    GameAction wrap(AllInSequenceBroadcast allInSequenceBroadcast) {
        return new SeatStateHandler(allInSequenceBroadcast, gameModel, messageProvider);
    }

    GameAction wrap(AllInProbabilityBroadcast allInProbabilityBroadcast) {
        return new DealOrderAction(allInProbabilityBroadcast, gameModel);
    }

    /**
     * Five messages of the reserve-chips family map to five different handler classes. Only the
     * ReserveChipsResponse handler also receives tableListener.
     */
    GameAction wrap(ReserveChipsBroadcast reserveChipsBroadcast) {
        return new BetAction(reserveChipsBroadcast, gameModel);
    }

    GameAction wrap(ReserveChipsIndication reserveChipsIndication) {
        return new ReserveCreditsHandler(reserveChipsIndication, gameModel);
    }

    GameAction wrap(ReserveChipsOptionsIndication reserveChipsOptionsIndication) {
        return new PotAwardHandler(reserveChipsOptionsIndication, gameModel);
    }

    GameAction wrap(ReserveChipsOptionsResponse reserveChipsOptionsResponse) {
        return new GameTypeHandler(reserveChipsOptionsResponse, gameModel);
    }

    GameAction wrap(ReserveChipsResponse reserveChipsResponse) {
        // Argument order is message, gameModel, tableListener, the same order used for the other
        // handlers given tableListener, except TournamentRoundHandler.
        return new SeatResultTask(reserveChipsResponse, gameModel, tableListener);
    }

    GameAction wrap(HandEvaluationIndication handEvaluationIndication) {
        return new PlayerActionRequestHandler(handEvaluationIndication, gameModel, messageProvider);
    }

    GameAction wrap(HandEvaluationBroadcast handEvaluationBroadcast) {
        return new ShowCardsHandler(handEvaluationBroadcast, gameModel, messageProvider);
    }

    GameAction wrap(BlindsPaidBroadcast blindsPaidBroadcast) {
        return new BlindPostHandler(blindsPaidBroadcast, gameModel);
    }

    GameAction wrap(ResultBroadcast resultBroadcast) {
        return new HandResultHandler(resultBroadcast, gameModel);
    }

    GameAction wrap(BettingActionBroadcast bettingActionBroadcast) {
        // The only constructor call that receives crashReporter. Keep its four-argument order in
        // step if AllInHandler's constructor changes.
        return new AllInHandler(bettingActionBroadcast, gameModel, crashReporter, messageProvider);
    }

    GameAction wrap(PotUpdateBroadcast potUpdateBroadcast) {
        return new DealCardsHandler(potUpdateBroadcast, gameModel, messageProvider);
    }

    /**
     * BlindsDecisionIndication and PlayerTurnIndication handlers both receive the clock as their
     * third argument.
     */
    GameAction wrap(BlindsDecisionIndication blindsDecisionIndication) {
        return new CardsUpdateAction(blindsDecisionIndication, gameModel, clock);
    }

    GameAction wrap(PlayerTurnIndication playerTurnIndication) {
        return new PotDistributionAction(playerTurnIndication, gameModel, clock);
    }

    GameAction wrap(HandCompleteBroadcast handCompleteBroadcast) {
        // HandCompleteBroadcast's handler receives tableListener after gameModel.
        return new ResetHandAction(handCompleteBroadcast, gameModel, tableListener);
    }

    /**
     * Besides the message, the caller supplies the SeatStatusListener. It is passed through before
     * gameModel, so it is not taken from this factory's fields.
     */
    GameAction wrap(ReserveSeatResponse reserveSeatResponse, SeatStatusListener seatStatusListener) {
        // The per-call listener sits between the message and gameModel, in the same slot the
        // EventBus takes in the SitDown and SitOut overloads.
        return new SeatEventHandler(reserveSeatResponse, seatStatusListener, gameModel);
    }

    GameAction wrap(PlayerStateUpdateBroadcast playerStateUpdateBroadcast) {
        return new PlayerBetHandler(playerStateUpdateBroadcast, gameModel, tableListener);
    }

    GameAction wrap(SeatReservedIndication seatReservedIndication) {
        return new HoleCardsAction(seatReservedIndication, gameModel);
    }

    GameAction wrap(NewPlayerBroadcast newPlayerBroadcast) {
        // A new expression never yields null, so this overload returns a fresh handler object like
        // every other overload, not an empty result.
        return new NoopAction(newPlayerBroadcast, gameModel);
    }

    GameAction wrap(ParticipantInfoUpdateBroadcast participantInfoUpdateBroadcast) {
        return new PlayerSeatedHandler(participantInfoUpdateBroadcast, gameModel, messageProvider);
    }

    /**
     * The EventBus comes from the caller on each call rather than from a field, and it is passed
     * between the message and gameModel.
     */
    GameAction wrap(SitDownResponse sitDownResponse, EventBus eventBus) {
        return new SitDownResponseTask(sitDownResponse, eventBus, gameModel);
    }

    /**
     * Same shape as the SitDownResponse overload: the caller's EventBus goes second, gameModel
     * third.
     */
    GameAction wrap(SitOutResponse sitOutResponse, EventBus eventBus) {
        return new HandCompleteHandler(sitOutResponse, eventBus, gameModel);
    }

    GameAction wrap(PlayerRemovedBroadcast playerRemovedBroadcast) {
        return new LeaveTableTask(playerRemovedBroadcast, gameModel);
    }

    GameAction wrap(NextPlayerBroadcast nextPlayerBroadcast) {
        // NextPlayerBroadcast, ExtraDecisionTimeBroadcast and ForcedBringInDecisionIndication
        // handlers each get the clock after gameModel.
        return new SeatTurnHandler(nextPlayerBroadcast, gameModel, clock);
    }

    GameAction wrap(ExtraDecisionTimeBroadcast extraDecisionTimeBroadcast) {
        return new BuyInHandler(extraDecisionTimeBroadcast, gameModel, clock);
    }

    GameAction wrap(ForcedBringInDecisionIndication forcedBringInDecisionIndication) {
        return new ChipAddHandler(forcedBringInDecisionIndication, gameModel, clock);
    }

    GameAction wrap(ForcedBringInPaidBroadcast forcedBringInPaidBroadcast) {
        return new PlayerTurnHandler(forcedBringInPaidBroadcast, gameModel);
    }

    GameAction wrap(ButtonBroadcast buttonBroadcast) {
        return new ActivePlayerAction(buttonBroadcast, gameModel);
    }

    GameAction wrap(GameStateTransitionBroadcast gameStateTransitionBroadcast) {
        return new UpdateAllowedActionsTask(gameStateTransitionBroadcast, gameModel);
    }

    GameAction wrap(MuckDecisionIndication muckDecisionIndication) {
        return new SittingInHandler(muckDecisionIndication, gameModel);
    }

    GameAction wrap(MuckDecisionResponse muckDecisionResponse) {
        return new ResetPlayerStateTask(muckDecisionResponse, gameModel);
    }

    /**
     * PlayerPayloadMessage has three factory methods: this overload, wrapSecondary and
     * wrapTertiary. Java cannot hold two methods with the same name and parameter list, so the
     * caller picks ConnectionLostHandler, PlayerEliminatedHandler or ClearModelTask by choosing
     * the method name.
     */
    GameAction wrap(PlayerPayloadMessage playerPayloadMessage) {
        return new ConnectionLostHandler(playerPayloadMessage, gameModel);
    }

    GameAction wrap(BlockedFromPlayingIndication blockedFromPlayingIndication) {
        return new BlockPlayerFromPlayingTask(blockedFromPlayingIndication, gameModel);
    }

    /**
     * Second of the three PlayerPayloadMessage factories; reached only by calling wrapSecondary
     * explicitly.
     */
    GameAction wrapSecondary(PlayerPayloadMessage playerPayloadMessage) {
        return new PlayerEliminatedHandler(playerPayloadMessage, gameModel);
    }

    GameAction wrap(PrivatePreferencesIndication privatePreferencesIndication) {
        return new UpdatePlayerOptionsTask(privatePreferencesIndication, gameModel);
    }

    GameAction wrap(HighCardForButtonBroadcast highCardForButtonBroadcast) {
        return new UpdateBetsTask(highCardForButtonBroadcast, gameModel);
    }

    GameAction wrap(DealCardsBroadcast dealCardsBroadcast) {
        // DealCardsBroadcast's handler also gets messageProvider after gameModel.
        return new CollectBetsAction(dealCardsBroadcast, gameModel, messageProvider);
    }

    GameAction wrap(StartingHandBroadcast startingHandBroadcast) {
        return new NewHandHandler(startingHandBroadcast, gameModel);
    }

    GameAction wrap(MuckDecisionBroadcast muckDecisionBroadcast) {
        return new MuckAction(muckDecisionBroadcast, gameModel, messageProvider);
    }

    GameAction wrap(LevelUpBroadcast levelUpBroadcast) {
        // LevelUpBroadcast and LevelUpIndication map to different handler classes. Only the
        // indication's handler receives the clock.
        return new ShowdownResultHandler(levelUpBroadcast, gameModel, messageProvider);
    }

    GameAction wrap(LevelUpIndication levelUpIndication) {
        // Comes from the tournament protocol package, unlike the table LevelUpBroadcast above, and
        // is the first of those overloads to take the clock.
        return new LevelUpAction(levelUpIndication, gameModel, clock);
    }

    GameAction wrap(PlayerArrivesToTableBroadcast playerArrivesToTableBroadcast) {
        // The broadcast and the indication of a player arriving map to different handler classes,
        // neither given anything beyond gameModel.
        return new UpdateStackTask(playerArrivesToTableBroadcast, gameModel);
    }

    GameAction wrap(PlayerArrivesToTableIndication playerArrivesToTableIndication) {
        return new DealerChangeHandler(playerArrivesToTableIndication, gameModel);
    }

    /**
     * Besides the shared gameModel and clock, the caller must supply the StateListener for the handler
     * built here.
     */
    GameAction wrap(PartitionStarted partitionStarted, StateListener stateListener) {
        // Argument order is message, listener, gameModel, clock, so the clock stays last, as in
        // the other constructors that take it.
        return new TournamentStartAction(partitionStarted, stateListener, gameModel, clock);
    }

    /**
     * Four tournament messages map to RegistrationStateHandler: TourCancelled,
     * UnregistrationClosedBroadcast, TourOpenedIndication and TourFrozen. Each call resolves its
     * own constructor at compile time, so that class needs a constructor applicable to each of
     * these types paired with gameModel.
     */
    GameAction wrap(TourCancelled tourCancelled) {
        return new RegistrationStateHandler(tourCancelled, gameModel);
    }

    GameAction wrap(UnregistrationClosedBroadcast unregistrationClosedBroadcast) {
        return new RegistrationStateHandler(unregistrationClosedBroadcast, gameModel);
    }

    GameAction wrap(TourOpenedIndication tourOpenedIndication) {
        return new RegistrationStateHandler(tourOpenedIndication, gameModel);
    }

    GameAction wrap(TourFrozen tourFrozen) {
        return new RegistrationStateHandler(tourFrozen, gameModel);
    }

    GameAction wrap(TopPositionsPaidUpdate topPositionsPaidUpdate) {
        // From here on the tournament updates take only gameModel, apart from the few that also
        // take clock or messageProvider.
        return new SetDealerAction(topPositionsPaidUpdate, gameModel);
    }

    GameAction wrap(StackUpdates stackUpdates) {
        return new SetSeatsTask(stackUpdates, gameModel);
    }

    GameAction wrap(AverageStackUpdate averageStackUpdate) {
        return new BlindLevelUpdateHandler(averageStackUpdate, gameModel);
    }

    GameAction wrap(EntrantsAdded entrantsAdded) {
        return new ChipsUpdateHandler(entrantsAdded, gameModel);
    }

    GameAction wrap(EntrantsRemoved entrantsRemoved) {
        return new SeatIdsHandler(entrantsRemoved, gameModel);
    }

    GameAction wrap(RebuyEnd rebuyEnd) {
        return new RebuyEndedAction(rebuyEnd, gameModel);
    }

    GameAction wrap(RebuyPerformed rebuyPerformed) {
        // The rebuy and add-on performed handlers are the two in this group given messageProvider.
        return new RebuyPerformedHandler(rebuyPerformed, gameModel, messageProvider);
    }

    GameAction wrap(RebuyOfferIndication rebuyOfferIndication) {
        return new RebuyOfferedHandler(rebuyOfferIndication, gameModel);
    }

    GameAction wrap(RebuyOfferBroadcast rebuyOfferBroadcast) {
        return new LeaveSeatAction(rebuyOfferBroadcast, gameModel);
    }

    GameAction wrap(AddonEndIndication addonEndIndication) {
        return new AddonEndedAction(addonEndIndication, gameModel);
    }

    GameAction wrap(AddonPerformed addonPerformed) {
        return new AddonPerformedHandler(addonPerformed, gameModel, messageProvider);
    }

    GameAction wrap(AddonStart addonStart) {
        return new AddOnHandler(addonStart, gameModel);
    }

    StackUpdateAction wrap(PrizePoolUpdate prizePoolUpdate) {
        // From this point many overloads declare a concrete handler class as the return type
        // instead of GameAction. This gives callers that exact type without a cast.
        return new StackUpdateAction(prizePoolUpdate, gameModel);
    }

    ApplyStateUpdates wrap(TableInfoUpdateIndication tableInfoUpdateIndication) {
        return new ApplyStateUpdates(tableInfoUpdateIndication, gameModel);
    }

    RegistrationHandler wrap(RegistrationIndication registrationIndication) {
        return new RegistrationHandler(registrationIndication, gameModel);
    }

    RegistrationOpenHandler wrap(UnregistrationIndication unregistrationIndication) {
        return new RegistrationOpenHandler(unregistrationIndication, gameModel);
    }

    TournamentTimeUpdateHandler wrap(BreakStartIndication breakStartIndication) {
        // The break start and break end handlers each receive the clock after gameModel.
        return new TournamentTimeUpdateHandler(breakStartIndication, gameModel, clock);
    }

    TimeBankHandler wrap(BreakEnd breakEnd) {
        return new TimeBankHandler(breakEnd, gameModel, clock);
    }

    SeatsInitHandler wrap(TablePlayerListUpdate tablePlayerListUpdate) {
        return new SeatsInitHandler(tablePlayerListUpdate, gameModel);
    }

    TimeoutUpdateHandler wrap(TableRemoved tableRemoved) {
        return new TimeoutUpdateHandler(tableRemoved, gameModel);
    }

    AddonUpcomingAction wrap(AddonIsComingUp addonIsComingUp) {
        return new AddonUpcomingAction(addonIsComingUp, gameModel);
    }

    LateRegistrationEnabler wrap(BreakIsComingUp breakIsComingUp) {
        return new LateRegistrationEnabler(breakIsComingUp, gameModel);
    }

    SeatListAction wrap(PrizeListUpdate prizeListUpdate) {
        return new SeatListAction(prizeListUpdate, gameModel);
    }

    TableRefreshAction wrap(PlayerFinishedIndication playerFinishedIndication) {
        return new TableRefreshAction(playerFinishedIndication, gameModel);
    }

    /**
     * The PlayerAddonCallback is supplied per call and passed before gameModel. Other overloads that
     * take a callback follow the same order.
     */
    GameAction wrap(AddonResponseIndication addonResponseIndication, PlayerAddonCallback playerAddonCallback) {
        // The caller-supplied callback sits second, the slot the EventBus and listeners take
        // elsewhere.
        return new AddonResponseTask(addonResponseIndication, playerAddonCallback, gameModel);
    }

    BetUpdateHandler wrap(RankUpdateIndication rankUpdateIndication) {
        return new BetUpdateHandler(rankUpdateIndication, gameModel);
    }

    GameAction wrap(PlayerMovesFromTableBroadcast playerMovesFromTableBroadcast) {
        return new CashSeatStatusHandler(playerMovesFromTableBroadcast, gameModel);
    }

    GameAction wrap(ChangeCardsResponse changeCardsResponse) {
        return new ChangeCardsHandler(changeCardsResponse, gameModel);
    }

    GameAction wrap(CardsChangedIndication cardsChangedIndication) {
        return new BoardCardsHandler(cardsChangedIndication, gameModel);
    }

    GameAction wrap(StartChangingCardsIndication startChangingCardsIndication) {
        return new ShowCardsAction(startChangingCardsIndication, gameModel);
    }

    PlayerUpdateAction wrap(StateIndication stateIndication) {
        // StateIndication's handler takes the clock, unlike the other state indications wrapped
        // below, which take gameModel alone or with messageProvider.
        return new PlayerUpdateAction(stateIndication, gameModel, clock);
    }

    SeatsUpdateHandler wrap(EntrantsStateIndication entrantsStateIndication) {
        return new SeatsUpdateHandler(entrantsStateIndication, gameModel);
    }

    /**
     * Public, together with the SeatReservationTimedOutIndication overload; every other factory
     * method is package-private and reachable only from app.adapter. This is the only handler that
     * receives the LobbyListener.
     */
    public TableBroadcastAction wrap(NamedPlayerMessage namedPlayerMessage, ScopeLevel scopeLevel,
            PlayerAddonCallback playerAddonCallback) {
        // Two of the five arguments come from this factory, gameModel and lobbyListener, and both
        // go last. The message, the ScopeLevel and the callback come from the caller in that
        // order.
        return new TableBroadcastAction(namedPlayerMessage, scopeLevel, playerAddonCallback, gameModel, lobbyListener);
    }

    SetHandTask wrap(IdleTimeoutIndication idleTimeoutIndication, PlayerAddonCallback playerAddonCallback) {
        // Like the add-on response overload it takes the callback from the caller, and it also
        // passes messageProvider after gameModel.
        return new SetHandTask(idleTimeoutIndication, playerAddonCallback, gameModel, messageProvider);
    }

    UpdateBetsAction wrap(TablesStateIndication tablesStateIndication) {
        return new UpdateBetsAction(tablesStateIndication, gameModel);
    }

    StackUpdateHandler wrap(CurrentStandingsStateIndication currentStandingsStateIndication) {
        // The current standings and finished players state handlers both add messageProvider,
        // while the tables and completion state handlers do not.
        return new StackUpdateHandler(currentStandingsStateIndication, gameModel, messageProvider);
    }

    TournamentSeatingHandler wrap(FinishedPlayersStateIndication finishedPlayersStateIndication) {
        return new TournamentSeatingHandler(finishedPlayersStateIndication, gameModel, messageProvider);
    }

    ResetTableHandler wrap(StateCompleteIndication stateCompleteIndication) {
        return new ResetTableHandler(stateCompleteIndication, gameModel);
    }

    SwapOrStandHandler wrap(CardsChangedBroadcast cardsChangedBroadcast) {
        return new SwapOrStandHandler(cardsChangedBroadcast, gameModel);
    }

    /**
     * Wraps a query type rather than a broadcast or indication, but is built the same way, from
     * the query and the shared gameModel.
     */
    JoinedQueryAction wrap(JoinedQuery paymentQuery) {
        return new JoinedQueryAction(paymentQuery, gameModel);
    }

    ClearModelTask wrapTertiary(PlayerPayloadMessage playerPayloadMessage) {
        // Third PlayerPayloadMessage factory; reached only through the name wrapTertiary.
        return new ClearModelTask(playerPayloadMessage, gameModel);
    }

    /**
     * Overload choice depends on the declared type of the argument. A message held in a variable
     * declared as PlayerMessage reaches ResetStateAction here, even if its runtime class would
     * also match another overload.
     */
    GameAction wrap(PlayerMessage playerMessage) {
        return new ResetStateAction(playerMessage, gameModel);
    }

    GameAction wrap(HandByHandStartedIndication handByHandStartedIndication) {
        return new HandStartHandler(handByHandStartedIndication, gameModel);
    }

    /**
     * FallbackReply comes from app.payment2, not from the message packages, yet is wrapped the
     * same way with only the shared gameModel.
     */
    GameAction wrap(FallbackReply fallbackReply) {
        // Like the JoinedQuery overload, the argument type comes from the payment package, yet
        // only gameModel is added.
        return new ForwardMessageHandler(fallbackReply, gameModel);
    }

    GameAction wrap(EventBus eventBus, HurryUpIndication hurryUpIndication) {
        // Here the EventBus comes first and the message second, the reverse of the SitDown and
        // SitOut overloads. Swapping the arguments at a call site would not compile, since the
        // types differ.
        return new ViewInitHandler(eventBus, hurryUpIndication, gameModel);
    }

    TournamentInfoHandler wrap(StaticStateIndication staticStateIndication) {
        return new TournamentInfoHandler(staticStateIndication, gameModel);
    }

    BlindUpdateHandler wrap(PlayerHasTableIndication playerHasTableIndication) {
        return new BlindUpdateHandler(playerHasTableIndication, gameModel);
    }

    /**
     * Returns the PlayerUpdateSender type rather than GameAction, and takes three caller
     * arguments: the indication, a StateListener and a PlayerConsumer.
     */
    PlayerUpdateSender wrap(
        GameStateIndication gameStateIndication, StateListener stateListener, PlayerConsumer playerConsumer
    ) {
        // HandUtils.hasShowdownFlag is applied once to the indication's game state, and its result
        // fixes the handler class. For example, a true result returns a TalroTixUpdateHandler
        // built with six arguments, and a false result returns a TournamentRoundHandler built with
        // those six plus tableListener. The returned object keeps its class even if the game state
        // later changes.
        if (HandUtils.hasShowdownFlag(gameStateIndication.getGameState())) {
            // The true branch: same arguments as the other branch minus tableListener, ending with
            // messageProvider and clock.
            return new TalroTixUpdateHandler(gameStateIndication, stateListener,
                    playerConsumer, gameModel, messageProvider, clock);
        } else {
            // The false branch, and the only handler in the factory given both the clock and
            // tableListener, with tableListener last.
            return new TournamentRoundHandler(gameStateIndication, stateListener,
                    playerConsumer, gameModel, messageProvider, clock, tableListener);
        }
    }

    public GameAction wrap(SeatReservationTimedOutIndication seatReservationTimedOutIndication) {
        // Public like the NamedPlayerMessage overload, so callers outside the package can build
        // this handler from the indication and gameModel alone.
        return new HandEndHandler(seatReservationTimedOutIndication, gameModel);
    }
}
