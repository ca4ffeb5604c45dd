package logging2;

/**
 * Simple extension class for AbstractLogger, the 'write()' method prints the 
 * output to the system console.
 *
 */
final class ConsoleLogger extends AbstractLogger {
            
    ConsoleLogger(final Class clazz) {
        super(clazz);
    }

    /**
     * Each entry goes to standard output, followed by a line separator.
     */
    @Override
    void write(final String text) {
        System.out.println(text);
    }
}
