package app.table;

import app.connection.Connection;
import app.connection.ConnectionFailure;
import app.connection.ConnectionInfo;
import app.connection.DisconnectReason;

class TableEventListener implements Connection {
    
    // Implementation detail
    final TablePresenter owner;
    
    TableEventListener ( TablePresenter owner ) {
        this.owner = owner;
    }

    /**
     * Closing and failure events are ignored; only a connect event updates the view.
     */
    public void close () {
        // No action
    }

    /**
     * Player info is pushed only for a NORMAL disconnect reason. getKind must not
     * return null, and the presenter's view must be a TablePanel, or this call throws.
     */
    public void connect ( ConnectionInfo ci ) {
        if (
            ci.getKind ().equals (
                DisconnectReason.NORMAL   
            )
        ) {
            (( TablePanel ) owner.getWindow ()).setAllPlayerInfo (
                ci.getUser (), ci.getText ()
            );
        }
    }

    public void fail ( ConnectionFailure cf ) {
        // No action
    }
}
