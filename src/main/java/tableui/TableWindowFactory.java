/*
 * Contract for building table windows. An implementation creates an empty container for a table
 * type, creates one fully set up for a game, or adds game-specific features to an existing
 * container. cc marks tables with community cards.
 */
package tableui;

import app.connection.ConnectionFactory;
import app.frame.FrameContainer;
import app.game2.TableContext;
import app.lobby5.LobbyConnection;
import game.rules.TableEventListener;
import screenlayout.WindowArranger;

public interface TableWindowFactory {
    FrameContainer createWindow(boolean cc, WindowArranger layout);
    FrameContainer createWindowForGame(TableContext game, TableEventListener eventListener, LobbyConnection session, ConnectionFactory pool, WindowArranger layout);
    void populateWindow(FrameContainer container, TableContext tableModel, TableEventListener eventListener, LobbyConnection session, ConnectionFactory pool);
    void populateTableWindow(FrameContainer container, TableContext tableModel);
}
