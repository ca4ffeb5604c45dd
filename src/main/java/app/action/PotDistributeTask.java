/*
 * Holds a table-data record and three arrays of pending lobby rows. shouldRun starts a new thread
 * running a ReloadTask built on this task and always returns false; execute does nothing.
 * flushPending sends the tree built from the session's logo with the three arrays to the lobby
 * model, then sets them to null.
 */
package app.action;

import app.client2.GameModel;
import app.lobby3.LobbyRow;
import lobby4.LobbySubscription;
import app.poker.query.QueryTreeFactory;
import tabledata.TableData;

public class PotDistributeTask extends GameAction {

    TableData session;

    LobbyRow[] pendingBets;

    LobbyRow[] pendingCalls;

    LobbyRow[] pendingRaises;

    private QueryTreeFactory potListener;

    public PotDistributeTask(TableData session, GameModel context, QueryTreeFactory potListener) {
        super(context);
        this.session = session;
        this.potListener = potListener;
    }

    @Override
    public boolean shouldRun() {
        new Thread(new ReloadTask(this)).start();
        return false;
    }

    /**
     * Builds a new array of the same length holding what withLobbySubscription returns for each
     * element; an empty source gives an empty array.
     */
    final LobbyRow[] applyToEach(LobbyRow[] source, LobbySubscription s) {
        LobbyRow[] target = new LobbyRow[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i].withLobbySubscription(s);
        }
        return target;
    }

    @Override
    public void execute() {
    }
    
    void flushPending(){

        getGameContext().getLobbyModels().getLobbyModel().applyChanges(
                potListener.buildTree(session.getLogo()),
                pendingBets, pendingCalls, pendingRaises);
        
        pendingBets = null;
        pendingCalls = null;
        pendingRaises = null;
    }
    
    final boolean hasPending(){
        // True only when all three arrays are set and at least one is non-empty; for example
        // lengths 0, 0, 2 give true, while null pending calls give false whatever the other
        // lengths.
        return pendingBets != null && pendingCalls != null && pendingRaises != null
                && (pendingBets.length > 0 || pendingCalls.length > 0 || pendingRaises.length > 0);
    }
}
