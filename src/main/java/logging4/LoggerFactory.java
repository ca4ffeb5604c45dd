package logging4;

/**
 * Invoked by application to obtain logger instances.
 *
 */
public interface LoggerFactory
{
    /**
     * Called to obtain a logger instance associated with the supplied type.
     */
    Logger2 getLogger(Class type);

}
