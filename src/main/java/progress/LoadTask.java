/*
 * Progress listener for opening a table. When loading finishes it asks the lobby connection for a
 * table session using the stored id, flags, timestamp and game type; on cancel it unregisters the
 * window stored for that table and disposes it.
 */
package progress;

import app.milania.WindowManager;
import app.frame.FrameContainer;
import app.lobby5.LobbyConnection;
import app.sessions.SessionId;
import game.rules.GameType;

public class LoadTask implements ProgressListener {
    private final long taskId;
    private final boolean silent;
    private final long timestamp;
    private final GameType request;
    private final SessionId key;
    private final LobbyConnection sender;
    private final WindowManager cache;

    public LoadTask(long taskId, boolean silent, long timestamp, GameType request,
                    LobbyConnection sender, WindowManager cache) {
        this.taskId = taskId;
        this.silent = silent;
        this.timestamp = timestamp;
        this.request = request;
        this.sender = sender;
        this.cache = cache;
        // Derived once from taskId, so onCancel looks up the same table key every time.
        this.key = SessionId.forTable(taskId);
    }

    public void onDone() {
        sender.requestTableSession(taskId, silent, timestamp, request);
    }

    public void onCancel() {
        FrameContainer frame = cache.unregister(key);
        // The window manager may hold no frame for this key, and then nothing is disposed.
        if (frame != null) {
            frame.dispose();
        }
    }
}
