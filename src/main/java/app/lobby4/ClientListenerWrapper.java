/*
 * Moves stream callbacks onto a TaskExecutor: onNodeLost, onStream and onClose each wrap their
 * arguments in a task that later calls the same method on the wrapped listener. onStreamed is
 * dropped.
 */
package app.lobby4;

import app.executor.TaskExecutor;
import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.StreamListener;
import java.io.InputStream;

public class ClientListenerWrapper implements StreamListener {
    private final TaskExecutor executor;
    /**
     * Package-visible so that the tasks can reach the wrapped listener when they run.
     */
    final StreamListener listener;

    public ClientListenerWrapper(TaskExecutor executorx, StreamListener listenerx) {
            this.executor = executorx;
            this.listener = listenerx;

    }

    public void onStreamed(InputStream inputStream) {

    }

    public void onNodeLost(Acknowledgement ack) {
        executor.execute(new ConnectTask(this, ack));
    }

    public void onStream(Acknowledgement ack, InputStream stream) {
        executor.execute(new ReceiveTask(this, ack, stream));
    }

    public void onClose() {
        executor.execute(new DisconnectTask(this));
    }
}
