package executor2;

/**
 * Runs submitted tasks; after shutdown, execute is expected to ignore new ones.
 */
public interface Executor2 {
	public void execute(Runnable runnable);
	/**
	 * After the shutdown method is called no more tasks should be added by the execute method
	 *
	 */
	public void shutdown();
}
