package asyncproxy;

/**
 * Executes the tasks of an {@link AsyncProxyFactory}.
 * <p>
 * As a minimum, an implementor should guarantee FIFO ordering.
 *
 */
public interface TaskExecutor
{

    /**
     * Executes the supplied task.
     */
    void execute(Runnable runnable);

}
