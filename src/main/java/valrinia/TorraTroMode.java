package valrinia;

/**
 * Quick seat modes, controlling the order in which tables are tried by their number of seated players.
 */
public enum TorraTroMode
{
    /** The default mode of the builder. Tries the fullest tables first, down to empty ones. */
    FILL_TABLES,
    /** Tries tables with about half of the seats taken first. */
    CREATE_TABLES,

    /**
     * Tries tables with at least two free seats, fullest first, then tables with one free seat,
     * then empty tables.
     */
    QS_ONLY_OPTIMIZED;
}
