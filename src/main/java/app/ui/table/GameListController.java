/*
 * Keeps one lobby list's rows and active state in step with the shared lobby model. It registers
 * with the lobby selection, the lobby model, the account info and the login controller, and each
 * event ends in refreshRows or updateSelection. refreshRows pulls the filtered rows for this
 * controller's game type using the hide flags and status nodes held here, and clears the model's
 * selection when the selected row has dropped out. A METADATA_REQUEST login state is passed on to
 * the registered metadata listeners.
 */
package app.ui.table;

import app.base.BaseController;
import app.client2.GameModel;
import app.client2.LobbySelection;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.GameType;
import app.lobby5.LobbyId;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.poker.query.QueryNodeData;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.ListEvent;
import app.events5.ListEventListener;
import app.events5.ListEventType;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;
import app.events5.ViewType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameListController extends BaseController
    implements LoginStateListener, AccountEventListener, ViewEventListener, ListEventListener
{
    private GameModel context;
    /**
     * Status nodes passed to the lobby model as a row filter; getListType also reads the second
     * entry.
     */
    private QueryNodeData statuses[] = new QueryNodeData[0];
    private boolean hideFull;
    private boolean hideEmpty;
    private GameType table;
    private LobbyRow rows[] = new LobbyRow[0];
    /**
     * Set from the login state; updateSelection keeps the list inactive while this is false.
     */
    private boolean connected;
    private List listeners;

    public GameListController(GameType table, LoginController loginController, GameModel context)
    {
        this.table = table;
        // Nothing here removes registrations made for an earlier context, so calling setContext
        // again adds this controller to the new context's sources as well.
        setContext(context);
        loginController.addListener(this);
        listeners = new ArrayList();
    }

    public void addListener(MetadataListener listener)
    {
        listeners.add(listener);
    }

    void setContext(GameModel context)
    {
        this.context = context;
        context.getLobbyModels().getLobbySelection().addListener(this);
        context.getLobbyModels().getLobbyModel().addListener(this);
        context.getClientUserInfo().addListener(this);
    }

    public LobbyRow[] getRows()
    {
        return rows;
    }

    public void setSelectedRowId(LobbyRowId lobbyRowId)
    {
        context.getLobbyModels().getLobbyModel().setSelectedRowId(table, lobbyRowId);
    }

    public void setHideEmpty(boolean hide)
    {
        if(hideEmpty == hide)
        {
            return;
        }

        hideEmpty = hide;
        refreshRows();
    }

    public boolean isHideEmpty()
    {
        return hideEmpty;
    }

    public void setHideFull(boolean hide)
    {
        if(hideFull == hide)
        {
            return;
        }

        hideFull = hide;
        refreshRows();
    }

    public boolean isHideFull()
    {
        return hideFull;
    }

    public void setStatuses(QueryNodeData nodes[])
    {
        statuses = nodes;
        refreshRows();
    }

    public QueryNodeData[] getStatuses()
    {
        return statuses;
    }

    public LobbyId getListType()
    {
        LobbySelection lobbySelection = context.getLobbyModels().getLobbySelection();
        LobbyId type = LobbyId.QUICK_SEAT;

        // Views are checked in the order scheduled, SNG, cash; with no selection or none of these
        // views the result stays QUICK_SEAT.
        if(lobbySelection != null && lobbySelection.isScheduledView())
        {
            type = LobbyId.SCHEDULED_TOURNAMENTS;
        }
        else if(lobbySelection != null && lobbySelection.isSngView())
        {
            QueryNodeData[] statuses = getStatuses();
            // Example: statuses {A, SNG_RUNNING_FINISHED} give SCHEDULED_TOURNAMENTS, while a
            // one-entry array such as the panel's default {NOT_DEFINED} gives WAITING_LISTS.
            boolean onPending = statuses.length > 1 && statuses[1] == QueryNodeData.SNG_RUNNING_FINISHED;
            if(onPending)
            {
                type = LobbyId.SCHEDULED_TOURNAMENTS;
            }
            else
            {
                type = LobbyId.WAITING_LISTS;
            }
        }
        else if(lobbySelection != null && lobbySelection.isCashView())
        {
            type = LobbyId.CASH_GAMES;
        }

        return type;
    }

    public void refreshRows()
    {
        // Replaces the row array with the model's filtered rows for this game type; getRows
        // returns this array afterwards.
        rows = context.getLobbyModels().getLobbyModel().getRows(table, isHideEmpty(), isHideFull(), getStatuses(), context.getLobbyModels().getLobbySelection());

        // Ends true when nothing is selected or the selected id is still among the new rows; ids
        // are compared with ==, so a match needs the same id instance.
        boolean createOrDelete = false;
        LobbyRowId selectedRow = getSelectedItem();
        if(selectedRow != LobbyRowId.NONE)
        {
            LobbyRow allRows[] = rows;
            int j = allRows.length;
            for(int i = 0; i < j; i++)
            {
                LobbyRow row = allRows[i];
                if(row.getRowId() == selectedRow)
                {
                    createOrDelete = true;
                    break;
                }
            }

        } else
        {
            createOrDelete = true;
        }
        if(!createOrDelete)
        {
            // The selected row was filtered out or removed, so the model's selection for this game
            // type is cleared rather than left on a hidden row.
            context.getLobbyModels().getLobbyModel().setSelectedRowId(table, LobbyRowId.NONE);
        }
        onActivate();
    }

    public void onEvent(AccountEvent accountEvent)
    {
        updateSelection();
    }

    public void onEvent(ListEvent listEvent)
    {
        // Only list-changed events for this controller's own game type reload rows.
        if(listEvent.getType() == ListEventType.LIST_CHANGED && listEvent.getList() == table)
        {
            refreshRows();
        }
    }

    public void onLoaded(ViewEvent viewEvent)
    {
        updateSelection();

        if(viewEvent.getView() == ViewType.LOBBY_SUB_VIEW)
        {
            // On the sub-view only an active list that already has a selection is reactivated; the
            // top view reactivates any active list.
            if(isActive() && context.getLobbyModels().getLobbyModel().getSelectedRowId(table) != LobbyRowId.NONE)
            {
                onActivate();
            }
        }
        else if(viewEvent.getView() == ViewType.LOBBY_TOP_VIEW)
        {
            if(isActive())
            {
                onActivate();
            }
        }
    }

    public void setTable(GameType table)
    {
        // Only switches which game type later calls use; rows are not reloaded here.
        this.table = table;
    }

    public LobbyRow getSelectedRowItem()
    {
        return context.getLobbyModels().getLobbyModel().getSelectedRow(table);
    }

    public LobbyRowId getSelectedItem()
    {
        return context.getLobbyModels().getLobbyModel().getSelectedRowId(table);
    }

    public boolean hasSelection()
    {
        return context.getLobbyModels().getLobbyModel().getSelectedRowId(table) != LobbyRowId.NONE;
    }

    private void updateSelection()
    {
        LobbySelection info = context.getLobbyModels().getLobbySelection();
        GameType subView = info.getSubView();

        // Example: in the SNG waiting view a table whose waitingCounterpart() equals the sub-view
        // is active even though it is not the sub-view itself.
        boolean active = subView == table;
        if(info.isSngWaitingView())
        {
            active = table.waitingCounterpart().equals(subView);
        }

        // Whatever the view says, the list stays inactive while not connected or while
        // isTorraTro() is true.
        active = active && connected && !context.getLobbyModels().getLobbySelection().isTorraTro();

        setActive3(active);
    }

    public void onLoginStateChanged(LoginState loginState)
    {
        // RECONNECTING counts as connected, so a reconnect does not deactivate the list;
        // METADATA_REQUEST itself counts as not connected.
        connected = loginState == LoginState.LOGGED_IN || loginState == LoginState.RECONNECTING;
        updateSelection();

        if(LoginState.METADATA_REQUEST.equals(loginState))
        {
            notifyListeners();
        }
    }

    private void notifyListeners()
    {
        MetadataListener listener;
        // The update clause runs after the body, so each listener is cast first and then sent
        // onMetadataRequested, in the order added.
        for(Iterator iterator = listeners.iterator(); iterator.hasNext(); listener.onMetadataRequested())
        {
            listener = (MetadataListener)iterator.next();
        }

    }
}
