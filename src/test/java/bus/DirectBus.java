package bus;

/**
 * The bus delivering at once in the posting thread, for tests of what is posted and where it goes
 * rather than of the thread it arrives on (EventBusFactory delivers on the Swing event thread).
 */
public class DirectBus extends EventBusFactory {

    protected void execute(Runnable delivery) {
        delivery.run();
    }
}
