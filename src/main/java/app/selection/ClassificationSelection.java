package app.selection;

/**
 * What the client knows about one player in the notes: the player's nickname and the
 * classification (the colour/tag level picked in the notes menu; 6 means none). Subclasses tell
 * whether the note text is held locally or only at the server.
 */
public abstract class ClassificationSelection
{
    private final String m_playerNick;
    private final int m_classification;

    protected ClassificationSelection(String playerNick, int classification)
    {
        m_playerNick = playerNick;
        m_classification = classification;
    }

    public String getPlayerNick()
    {
        return m_playerNick;
    }

    public int getClassification()
    {
        return m_classification;
    }

    /**
     * @return a copy of this note with another classification
     */
    public abstract ClassificationSelection withClassification(int newClassification);

    /**
     * @return true if the player has a note (text here, or a note kept at the server)
     */
    public abstract boolean hasContent();

    /**
     * @return true if the note text is held by the client, false if it must be fetched first
     */
    public abstract boolean isLocal();
}
