package events;

/**
 * Registration of state listeners.
 */
public interface ListenerRegistry {
  /**
   * Registers a listener for action updates.
   *
   * @param client client to be notified on action updates.
   */
  void register(StateListener client);
}
