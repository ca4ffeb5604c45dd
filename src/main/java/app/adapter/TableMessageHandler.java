/*
 * Applies lobby and payment replies to the lobby model and the client user info, and raises dialog
 * notifications through the LobbyListener. Player registrations are keyed by TournamentKey and
 * table registrations by WaitingListId. Several message types carry a flag that selects register
 * or unregister, and the meaning of that flag differs by type. A failed registration becomes a
 * translated error dialog plus a cleanup of the pending lobby row, and an Acknowledge schedules a
 * status poll through the RegistrationPoller.
 */
package app.adapter;

import app.client2.GameModel;
import app.client2.RegistrationState;
import app.client2.LobbyModel;
import app.lobby5.LobbyId;
import app.lobby5.LobbyListener;
import app.message.ResponseMessage;
import app.message.SeatIndexMessage;
import app.action.PotDistributeTask;
import tournament.model.TournamentKey;
import app.payment2.BalanceReply;
import app.payment2.Caption;
import app.payment2.Alias;
import app.payment2.TimedValue;
import app.payment2.Transfer;
import app.payment2.Tooltip;
import app.payment2.FallbackReply;
import app.payment2.IdentifierList;
import app.payment2.AccountId;
import app.payment2.Alert;
import app.payment2.Deposit;
import app.payment2.Notice;
import app.payment2.Acknowledge;
import app.payment2.TextList;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.poker.query.QueryTreeFactory;
import app.sessions.SessionId;
import game.waitinglist.WaitingListId;
import messaging.EventBus;
import messaging.EventListener2;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import events.ErrorInfo;
import tabledata.TableData;

public class TableMessageHandler implements EventListener2
{
	private GameModel client;
	/**
	 * Lobby model that receives the register, unregister, update and row-removal calls.
	 */
	private LobbyModel table;
	private RegistrationPoller registrationPoller;
	private MessageProvider stringLookup;
	private EventBus messageQueue;
	private QueryTreeFactory sessionInfo;
	/**
	 * Receives update, reset and state-changed notifications after the model changes.
	 */
	private LobbyListener dialogs;

	public TableMessageHandler(
		GameModel client,
		QueryTreeFactory sessionInfo,
		LobbyModel table,
		RegistrationPoller registrationPoller,
		MessageProvider stringLookup,
		EventBus messageQueue,
		LobbyListener dialogs)
	{
		this.client = client;
		this.sessionInfo = sessionInfo;
		this.table = table;
		this.registrationPoller = registrationPoller;
		this.stringLookup = stringLookup;
		this.messageQueue = messageQueue;
		this.dialogs = dialogs;
	}

	/**
	 * The task is built per message and run inline on the calling thread.
	 */
	public void onTableData(TableData msg)
	{
		PotDistributeTask task = new PotDistributeTask(msg, client, sessionInfo);
		task.run();
	}

	public void onResponse(ResponseMessage rsp)
	{
		// The response value must be a LobbyId; any other type throws ClassCastException before
		// any row is removed.
		LobbyId overrideId = (LobbyId) rsp.getValue();
		table.removeRowsFor(overrideId);
		client
			.getLobbyModels()
			.getNavigationModel()
			.setConnected(overrideId, false);
	}
	
	public void onSeatsUpdated(TextList tables)
	{
		TournamentKey[] seats = tables.getTexts();
		table.updatePlayers(seats);
	}
	
	/**
	 * Registers first, then reposts the caption on the application session, then notifies;
	 * onTooltip mirrors this with unregister and a reset.
	 */
	public void onPlayerJoined(Caption caption)
	{
		TournamentKey control = caption.getText();
		table.registerPlayer(control);
		messageQueue.post(SessionId.application(), caption);
		dialogs.notifyUpdate();
	}

	public void onTooltip(Tooltip tooltip)
	{
		TournamentKey control = tooltip.getText();
		table.unregisterPlayer(control);
		messageQueue.post(SessionId.application(), tooltip);
		dialogs.notifyReset();
	}

	public void onLobbyUpdate(BalanceReply reply)
	{
		client.getClientUserInfo().updateBalances(reply.getPlayMoney(), reply.getRealMoney());
	}

	/**
	 * The dialog and row cleanup run only for TimedValue payloads, but the balance-failure call at
	 * the end runs for every reply, including one with a null value.
	 */
	public void onRegistrationFailed(FallbackReply state)
	{
		if(state.getValue() != null &&
			state.getValue() instanceof TimedValue)
		{
			TimedValue held = (TimedValue)state.getValue();

			String tr = held.getValue();

			String subject = lookupText(
					TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_REGISTRATION_FAILED_TITLE).format();

			// The text is the scheduled-registration message with the held value as its parameter,
			// a newline, then the reason label, ": " and the balance error text.
			StringBuilder text = new StringBuilder();
			Message message = lookupText(
					TranslationKey.LOBBY_ERROR_MESSAGE_SCHEDULED_REGISTRATION).copy();
			message.addParam(tr);

			text.append(message.format()).append("\n");

			text.append(lookupText(
					TranslationKey.LOBBY_ERROR_MESSAGE_REASON).format()
				).append(": ");
			text.append(lookupText(
					TranslationKey.LOBBY_SHOW_ACCOUNT_BALANCE_ERROR_2).format());
			
			dialogs.notifyStateChanged(new ErrorInfo(subject, text.toString()));

			// The held value's timestamp is used as the lobby row id to look up.
			onRegistrationCheck(held.getTimestamp());
		}
		
		client.getClientUserInfo().onBalanceRequestFailed(state);
	}

	public void onIdentifierList(IdentifierList whichSeats)
	{
		WaitingListId[] ids = whichSeats.getIdentifiers();
		table.updateTables(ids);
	}

	public void onCardDealt(Alias execute)
	{
		WaitingListId id = execute.getAlias();
		table.registerTable(id);
		dialogs.notifyUpdate();
	}

	public void onAccountId(AccountId request)
	{
		WaitingListId id = request.getIdentifier();
		table.removeTableRows(id);
		dialogs.notifyReset();
	}

	/**
	 * For Alert, a true flag registers the player and false unregisters; the notification uses the
	 * message mode either way.
	 */
	public void onAlert(Alert message)
	{
		if(message.getFlag())
		{
			table.registerPlayer(message.getText());
		}
		else
		{
			table.unregisterPlayer(message.getText());
		}
		dialogs.notifyStateChanged(message.getMode());
	}

	/**
	 * For Deposit, a true flag registers the table.
	 */
	public void onDeposit(Deposit message)
	{
		if(message.getFlag())
		{
			table.registerTable(message.getIdentifier());
		}
		else
		{
			table.unregisterTable(message.getIdentifier());
		}
		dialogs.notifyStateChanged(message.getMode());
	}

	/**
	 * For Transfer the flag is inverted: true unregisters the table.
	 */
	public void onBetRound(Transfer message)
	{
		if(message.getFlag())
		{
			table.unregisterTable(message.getIdentifier());
		}
		else
		{
			table.registerTable(message.getIdentifier());
		}
		dialogs.notifyStateChanged(message.getMode());
	}

	public void onSeatIndex(SeatIndexMessage message)
	{
		table.removeTableRows(message.createSeat());
	}

	public void onAcknowledge(Acknowledge message)
	{
		// Counts one poll interval from now; with an interval of 60000 the RegistrationPoller
		// becomes due 60000 ms later and sends on the next 5000 ms timer tick after that.
		registrationPoller.scheduleRetry(System.currentTimeMillis());
	}

	/**
	 * For Notice, a true flag unregisters the player, the reverse of Alert.
	 */
	public void onTimedValue(Notice message)
	{
		if(message.getFlag())
		{
			table.unregisterPlayer(message.getText());
		}
		else
		{
			table.registerPlayer(message.getText());
		}
		dialogs.notifyStateChanged(message.getMode());
	}

	/**
	 * Cleans up only rows still in REGISTER_PENDING, and a waiting list id takes precedence over a
	 * tournament reference. The cleanup goes to the lobby model reached through client, not to the
	 * table field.
	 */
	void onRegistrationCheck(long rowId)
	{
		LobbyRow row = table.findRow(new LobbyRowId(rowId));

		// Because equals is called on the constant, a null status simply fails the check.
		if(RegistrationState.REGISTER_PENDING.equals(row.getRegistrationStatus()))
		{
			if(row.hasWaitingListId())
			{
				client
					.getLobbyModels()
					.getLobbyModel()
					.removeTableRows(new WaitingListId(row.getWaitingListId()));
			}
			else if(row.hasTournamentReference())
			{
				client
					.getLobbyModels()
					.getLobbyModel()
					.unregisterPlayer(new TournamentKey(row.getTournamentReference()));
			}
		}
	}

	private Message lookupText(TranslationKey key)
	{
		return stringLookup.get(key);
	}
}
