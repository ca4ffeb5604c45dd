/*
 * Holds the shared room state as its state provider and the status header as its window, and
 * passes the room to the lobby presenter, the players list and the tables listener. The
 * constructor registers the tables listener with the game model's table manager. setRoom updates
 * all three, stores the room, subscribes this panel to it and fires a general change. Each room
 * event goes on to the shared ListenerSet; a general change first rewrites the header's status and
 * title. dispose disposes the four parts and then unsubscribes from the table manager and the
 * room.
 */
package lobby.tournament;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.lobby2.TourTableListener;
import app.tabs.TableTabsPanel;
import app.ui.playerslist.PlayersListListener;
import app.membership.ListenerSet;
import app.base.BaseComponent;
import lingo.MessageProvider;
import lobby.tables.TournamentListener;

import javax.swing.JComponent;

/**
 * Shows a joined tournament's status, tabs, players and tables, and forwards
 * the tournament's events to the registered listeners.
 */
public class  TournamentPanel extends BaseComponent implements TournamentView, TournamentEventListener{


    private TourTableListener presenter;
    private TableTabsPanel dialogs;
    private PlayersListListener rowModel;
    private TournamentListener listenerRegistry;
    private GameModel session;
    private ListenerSet eventHub;

    public TournamentPanel(TournamentRoomPanel roomPanel,
                            StatusPanel statusPanel,
                          TourTableListener presenter,
                          TableTabsPanel dialogs,
                          PlayersListListener rowModel,
                          TournamentListener listenerRegistry,
                          GameModel session,
                          ListenerSet eventHub,
                          MessageProvider provider) {
        super(provider);
        this.rowModel = rowModel;
        this.listenerRegistry = listenerRegistry;
        this.session = session;
        this.presenter = presenter;
        this.dialogs = dialogs;
        this.eventHub = eventHub;
        setState(roomPanel);
        setWindow(statusPanel);
        // Runs during construction, so the tables listener receives table-manager events before
        // any room is set.
        attach();
    }

    private void attach() {
            session.getTableManager().addListener(listenerRegistry);
    }

    private void detach() {
        session.getTableManager().removeListener(listenerRegistry);
        // The room is null when no setRoom happened, and the check keeps dispose from throwing
        // then.
        if (currentRoom() != null) {
            currentRoom().removeListener(this);
        }
    }


    @Override
    public void dispose() {
        presenter.dispose();
        dialogs.dispose();
        rowModel.dispose();
        listenerRegistry.dispose();
        // Detach runs last, after the collaborators have been disposed.
        detach();
    }

    public void close() {
       dispose();
    }


    /**
     * room must be non-null: it is dereferenced when this panel subscribes to it.
     */
    public void setRoom(Tournament2 room) {
        listenerRegistry.onTournamentChanged(room);
        rowModel.onPlayersChanged(room);
        presenter.onTableUpdate(room);
        ((TournamentRoomPanel)getStateProvider()).setRoom(room);
        // This panel subscribes before fireGeneralChange, so a general-change event raised there
        // reaches onEvent and fills the header.
        room.addListener(this);
        room.fireGeneralChange();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only enabling forces a layout pass and repaint; disabling just calls the superclass.
        if (enabled) {
            ((StatusPanel)getWindow()).revalidate();
            ((StatusPanel)getWindow()).repaint();
        }
    }


    public void onEvent(TournamentEvent event) {
        if (event.getType() == TournamentEventType.GENERAL_CHANGE) {
            refreshInfo();
        }
        // Forwarded for every event type, after the header refresh for general changes.
        eventHub.onEvent(event);
    }

    private void refreshInfo() {
        StatusPanel statusPanel =  (StatusPanel) getWindow();
        // Needs a stored room. Events arrive only from a room this panel subscribed to in setRoom,
        // which stored it first.
        statusPanel.setStatus(currentRoom().getState().getText());
        statusPanel.setTitle(currentRoom().getDescription());
        statusPanel.showLabels();
        statusPanel.repaint();
    }

    private Tournament2 currentRoom() {
        return ((TournamentRoomPanel)getStateProvider()).get();
    }

    public JComponent getComponent() {
        return (JComponent) super.getWindow();
    }


}
