package app.lobby4;

import app.executor.TaskExecutor;
import app.net.listener.TableEventListener;
import app.ui.table2.TableView;
import welremex.LobbyKey;
import welremex.LobbyService;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link LobbyService} delegate that executes requests asynchronously.
 */
public class AsyncRelay implements LobbyService {
  
  /**
   * Each method only hands a task to the executor and returns. Nothing is done on the calling
   * thread, and no result or exception comes back to the caller.
   */
  private final TaskExecutor executor;
  final LobbyService delegate;

  /**
   * Initializes a new {@link AsyncRelay} with the given arguments.
   * 
   * @param executor used to execute requests
   * @param delegate used to execute requests
   */
  AsyncRelay(TaskExecutor executor, LobbyService delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  /**
   * @see LobbyService#disconnect()
   */
  public void disconnect() {
    this.executor.execute(new RefreshTask(this));
  }

  /**
   * @see LobbyService#joinLobby(long, TableView)
   */
  public void joinLobby(long tableId, TableView eventDispatcher) {
    // tableId and eventDispatcher are captured as given; only createLobby copies its argument.
    this.executor.execute(new LongSourceTask(this, tableId, eventDispatcher));
  }

  /**
   * @see LobbyService#createLobby(String, List, TableEventListener)
   */
  public void createLobby(String id, List initialInterests, TableEventListener eventListener) {
    // List argument are mutable, need to copy it
    List copy = new ArrayList(initialInterests);
    this.executor.execute(new ListTask(this, id, copy, eventListener));
  }

  /**
   * @see LobbyService#leaveLobby(long)
   */
  public void leaveLobby(long tableId) {
    // Like every method here, this returns before the request is made.
    this.executor.execute(new DelayedLongTask(this, tableId));
  }

  /**
   * @see LobbyService#sendRequest(LobbyKey)
   */
  public void sendRequest(LobbyKey key) {
    this.executor.execute(new LobbyTask(this, key));
  }
  
}
