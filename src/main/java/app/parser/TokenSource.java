package app.parser;

/**
 * Allows the parser to obtain data from a lexical analyser.
 */
public interface TokenSource {
    /**
     * Each accessor may fail with ParseException, so lexer errors reach the parser as its own
     * checked exception.
     */
    public int getType() throws ParseException;

    public int getLine() throws ParseException;

    public int getColumn() throws ParseException;

    public String getText() throws ParseException;
}
