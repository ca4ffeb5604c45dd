/*
 * Fixed label for one log level; toString returns the text exactly as it was given.
 */
package logging2;

class LogLevel {
    
    private final String text;

    LogLevel(final String text) {
        this.text = text;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return text;
    }
}
