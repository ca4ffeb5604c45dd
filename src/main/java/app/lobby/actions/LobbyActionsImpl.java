/*
 * Turns lobby and login actions into events posted on the shared EventBus and into calls on a
 * LobbySubscriptionRegistry, a waiting-list listener and the client's lobby model. Login goes
 * either through a token request or through credentials held in the builder, and each path moves
 * the LoginController to its next state. Row selection works out the active lobby from the current
 * view, while lobby filters take it from the caller. Filters then register subscriptions,
 * passivate the other lobbies and prune rows no longer covered. dispose clears most collaborators,
 * so it must be the last call.
 */
package app.lobby.actions;

import app.client2.GameModel;
import app.client2.LobbySelection;
import app.client2.Tournament2;
import messaging.BaseEvent;
import messaging.EventBus;
import app.events2.LobbyEvent;
import app.events2.TableCreateEvent;
import app.events2.TableEvent;
import app.log.Logger2;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.LobbyConnection;
import app.lobby5.LobbyId;
import app.login.LoginController;
import app.login3.AuthenticationInfo;
import app.login3.AuthenticationInfoBuilder;
import app.payment2.Cancel;
import app.payment2.ConfigKey;
import app.payment2.Delay;
import app.payment2.Holder;
import app.payment2.PlayMoneyQuery;
import app.payment2.Timeout;
import app.payment2.XmlQuery;
import app.poker.query.QueryNodeData;
import app.poker.query.QueryTreeFactory;
import app.property.Timestamp;
import app.settings2.ClientSettings;
import auth.token.TokenProvider;
import common.Assert;
import common.SecureString;
import config3.ServerSettings;
import game.context.GameStateView;
import game.rules.GameType;
import game.waitinglist.WaitingListId;
import lobby4.LobbySubscription;
import model.TokenRequestMessage;
import register.requests.RegisterRequestFactory;
import tournament.model.ScheduledInfo;
import tournament.model.SitAndGoInfo;
import tournament.model.TournamentInfo;
import tournament.model.TournamentKey;
import waitinglist.WaitingListListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class LobbyActionsImpl implements LobbyConnection
{
    private GameStateView selectionModel;
    private EventBus messageSink;
    private LobbySubscriptionRegistry interestRegistry;
    private QueryTreeFactory listQueryService;
    private AuthenticationInfoBuilder loginService;
    private final WaitingListListener waitingListService;
    private GameModel lobbyContext;

    private ClientSettings session;
    private TokenProvider loginMode;
    private LoginController loginProgress;
    private RegisterRequestFactory messageFactory;

    public LobbyActionsImpl(
        GameStateView selectionModel,
        EventBus messageSink,
        AuthenticationInfoBuilder loginService,
        GameModel lobbyContext,
        ClientSettings session,
        TokenProvider loginMode,
        LoginController loginProgress,
        QueryTreeFactory listQueryService,
        LobbySubscriptionRegistry interestRegistry,
        WaitingListListener waitingListService,
        RegisterRequestFactory messageFactory)
    {
        this.session = session;
        this.selectionModel = selectionModel;
        this.messageSink = messageSink;
        this.loginService = loginService;
        this.lobbyContext = lobbyContext;
        this.loginMode = loginMode;
        this.loginProgress = loginProgress;
        this.listQueryService = listQueryService;
        this.interestRegistry = interestRegistry;
        this.waitingListService = waitingListService;
        this.messageFactory = messageFactory;

    }

    /**
     * Logs in either by fetching a token or with user name and password.
     */
    public void logIn(String userName, SecureString password)
    {
        // When the token provider is ready, the credentials go into the builder only if the
        // session setting asks to keep them, and a token request with the name and password is
        // posted before the login state moves on. Otherwise the credentials are always stored in
        // the builder and the state moves to the handshake.
        if (loginMode.isReady())
        {
            Logger2.getInstance().debug(this, "Trying to log in by fetching token.");
            if (session.isKeepCredentialsInMemory())
            {
                loginService.setCredentials(userName, password);
            }
            
            TokenRequestMessage authInfo = new TokenRequestMessage(userName, new String(password.getChars()));
            messageSink.post(authInfo);
            loginProgress.goToRequestTokenFromOperator();
        }
        else
        {
            Logger2.getInstance().debug(this, "Trying to log in using user name and password");
            loginService.setCredentials(userName, password);
            loginProgress.goToHandshake();
        }
    }

    /**
     * Builds authentication info from whatever credentials the builder holds at this moment, such
     * as those stored by logIn, and sends it.
     */
    public void logInWithStoredCredentials()
    {
        sendLogin(loginService.build());            
    }

    /**
     * Posts the credentials wrapped in a Holder, then a Cancel, and only after both moves the
     * login state to logging in.
     */
    private void sendLogin(AuthenticationInfo authInfo)
    {
        messageSink.post(new Holder(authInfo));
        messageSink.post(new Cancel());
        loginProgress.goToLoggingIn();
    }

    /**
     * Checks that the given id matches the selection model's stakes row, tells the current lobby
     * about the selection and then about the table, and subscribes to the row's waiting list when
     * it has one.
     */
    public void selectRow(LobbyRowId id)
    {
        // Get the current lobby
        LobbyId lobby = getCurrentLobbyId();

        // The current lobby is resolved before this check, so an undefined view throws even when
        // no row is selected; with no selected row nothing is posted.
        LobbyRow selectedRow = selectionModel.getStakes();
        if (selectedRow == null)
        {
            return;
        }

        LobbyRowId rowId = selectedRow.getRowId();
        // From here on the method works from the selected row, not the argument; this assertion
        // ties the two together.
        Assert.assertEquals(rowId, id,
            "Selected row id and selected row do not match");

        LobbyEvent lobbyEvent = new LobbyEvent();

        // The LobbyEvent is posted before the TableEvent, and both are addressed to the lobby
        // derived from the view.
        messageSink.post(lobby, lobbyEvent);

        Timestamp table = id.getTable();
        // The table event carries both the view-derived lobby and the lobby id from the row's own
        // subscription.
        TableEvent tableEvent = TableEvent.create(
             lobby, selectedRow.getLobbySubscription().getLobbyId(), table);

        messageSink.post(lobby, tableEvent);

        // Uses the selected row's id, which the assertion above requires to equal the argument.
        if (selectedRow.hasWaitingListId())
        {
            subscribeToWaitingList(selectedRow.getRowId());
        }

    }

    public void subscribeToWaitingList(LobbyRowId id)
    {
        // LobbyRowId.NONE produces no subscription; any other id passes its numeric value to the
        // listener as the session id.
        if (!LobbyRowId.NONE.equals(id))
        {
            long sessionId = id.getValue();

            Logger2.getInstance().debug(this,
                    "Subscribe to Sng waiting list: [id=" + sessionId + "]");

            waitingListService.subscribe(sessionId);
        }

    }
    
    public void requestTableStatus(int tableIndex, Tournament2 tour)
    {
        interestRegistry.requestTableStatus(tableIndex, tour);
    }
    
    public void loadProperties(Properties properties)
    {
        // The properties are wrapped in a ServerSettings event and sent with the single-argument
        // post, without a lobby address.
        messageSink.post(new ServerSettings(properties) );
    }
    
    /**
     * Marks the buy in option's scheduled tournament or waiting list as unregistered
     * @param options
     */
    public void markUnregistered(TournamentInfo options)
    {
        // Scheduled and sit-and-go options are told apart by their flags and then cast to the
        // matching subtype. Scheduled ones are unregistered by tournament code and sit-and-go ones
        // by waiting-list id; any other kind fails the assertion.
        if (options.isScheduled())
        {
            String tid = ((ScheduledInfo) options).getTournamentCode();
            lobbyContext.getLobbyModels().getLobbyModel().unregisterPlayer(new
                TournamentKey(tid));
        }
        else if (options.isSitAndGo())
        {
            long tid = ((SitAndGoInfo) options).getTournamentId();
            lobbyContext.getLobbyModels().getLobbyModel().unregisterTable(new WaitingListId(tid));
        }
        else
        {
            Assert.fail("Buy in options is neither for a scheduled tournament or a waiting list?");
        }
    }
    
    /**
     * @param opts Tournament info
     * @param message Message to send
     */
    public void sendMessage(TournamentInfo opts, String message)
    {
        // The factory builds the event from the tournament info and the text; this method only
        // posts it.
        BaseEvent event = messageFactory.createRequest(opts, message);
        messageSink.post(event);
    }
    
    public void requestTableSession(long tableId, boolean secure, long sessionSeed, GameType gameType)
    {
        TableCreateEvent event = new TableCreateEvent(tableId, secure, sessionSeed, gameType);
        messageSink.post(event);
    }
    public void requestUnregister(long delay, long duration)
    {
        // The first argument names both the waiting list marked as pending unregistration and the
        // posted Delay, and the second becomes the Timeout. The model flag is set before either
        // event goes out, and Delay is posted before Timeout.
        lobbyContext.getLobbyModels().getLobbyModel().setTableUnregisterPending(new WaitingListId(delay));
        Delay settings = new Delay(delay);
        messageSink.post(settings);
        messageSink.post(new Timeout(duration));
    }
    
    public void requestUnregister(String key, long value)
    {
        // Same sequence for a scheduled tournament: the key becomes both the TournamentKey marked
        // pending and the posted ConfigKey, followed by a Timeout carrying the value.
        lobbyContext.getLobbyModels().getLobbyModel().setUnregisterPending(new
            TournamentKey(key));
        ConfigKey config = new ConfigKey(key);
        messageSink.post(config);
        Timeout settings = new Timeout( value );        
        messageSink.post(settings);

    }
    
    public void requestRealMoneyBalance(Object query)
    {
        messageSink.post(new XmlQuery(query));
    }
    
    public void requestPlayMoneyBalance(Object query)
    {
        // Unlike requestRealMoneyBalance, the play-money query also carries the session's brand
        // currency.
        messageSink.post(new PlayMoneyQuery(query, session.getBrandCurrency()));
    }
    
    public void watchTable(int index, Tournament2 value)
    {
        // Watching goes through the registry, which also sends a leave to the table that was
        // watched before.
        interestRegistry.joinTable(index, value);
    }
    
    public void stopWatching(Tournament2 value)
    {
        interestRegistry.leaveTable(value);
    }

    public void setLobbyFilters(QueryNodeData[] newQueries, LobbyId newLobby)
    {
        // Each query tree built from the nodes becomes one subscription bound to newLobby.
        List queries = createLobbyQueries(newLobby, newQueries);

        // The list is walked only when debug logging is on, joining each subscription's lobby id
        // with a trailing comma.
        if (Logger2.isDebugEnabled(this))
        {
            StringBuilder queryString = new StringBuilder();
            for (Iterator iterator = queries.iterator(); iterator.hasNext();)
            {
                LobbySubscription subscription = (LobbySubscription) iterator.next();
                queryString.append(subscription.getLobbyId()).append(", ");
            }
            Logger2.getInstance().debug(this,
                    "About to register query interest on lobby " + newLobby +
                    " for queryies " + queryString.toString());
        }

        // Copying into a HashSet merges subscriptions that are equal to one another.
        Set newInterests = new HashSet();
        newInterests.addAll(queries);

        // Order matters: the new lobby's subscriptions are registered before the other lobbies are
        // passivated and before rows are pruned, so rows covered by the new subscriptions are
        // kept. Registering fails the assertion when no service is known for newLobby.
        this.interestRegistry.registerSubscriptions(newLobby, newInterests);
        this.interestRegistry.stopOtherSubscriptions(newLobby);
        
        interestRegistry.filterUnsubscribedTables(lobbyContext.getLobbyModels().getLobbyModel());
    }

    /**
     * Stops the subscription of the given lobby.
     * @param newLobby
     */
    public void stopLobbySubscription(LobbyId newLobby)
    {
        this.interestRegistry.stopSubscription(newLobby);
    }

    /**
     * Creates a subscription for each query built from the given nodes.
     * @param newLobby lobby id of the current sub view
     * @param newQueries data of all the queries
     * @return List of subscriptions, each holding the lobby and the query id
     */
    public List createLobbyQueries(LobbyId newLobby, QueryNodeData[] newQueries)
    {
        // buildTrees yields query ids as Integer objects, and each one becomes a LobbySubscription
        // for newLobby in the same order. For example, ids 4 and 9 give two subscriptions for
        // newLobby with query ids 4 and 9, and an empty result gives an empty list.
        List trees = listQueryService.buildTrees(newQueries);

        List queryList = new ArrayList();
        for (Iterator iter = trees.iterator(); iter.hasNext();)
        {
            Integer queryId = (Integer) iter.next();
            queryList.add(new LobbySubscription(newLobby, queryId.intValue()));
        }
        return queryList;
    }

    /**
     * Clears six collaborators. The waiting-list listener, session settings, token provider, login
     * controller and request factory stay set. A later call that reaches a cleared field throws
     * NullPointerException.
     */
    public void dispose()
    {
        this.selectionModel = null;
        this.messageSink = null;
        this.interestRegistry = null;
        this.listQueryService = null;
        this.loginService = null;
        this.lobbyContext = null;
    }

    public WaitingListListener getWaitingListListener()
    {
        return waitingListService;
    }

    /**
     * @return the current lobby based on whether the view is Cash, Waiting Lists, or Scheduled
     * @throws RuntimeException if the selection is undefined
     */
    private LobbyId getCurrentLobbyId()
    {
        // The checks run in a fixed order: a selection that passes both the scheduled-or-running
        // check and the sit-and-go check maps to SCHEDULED_TOURNAMENTS, because that branch comes
        // first.
        LobbySelection selection = lobbyContext.getLobbyModels().getLobbySelection();

        if (selection.isCashView())
        {
            return LobbyId.CASH_GAMES;
        }
        else if (selection.isScheduledOrSngRunningView())
        {
            return LobbyId.SCHEDULED_TOURNAMENTS;
        }
        else if (selection.isSngView())
        {
            return LobbyId.WAITING_LISTS;
        }
        throw new RuntimeException("LobbyActionsImpl.getCurrentLobbyId - Can't reach here, lobby selection: "+selection);
    }
}
