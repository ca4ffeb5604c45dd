/*
 * An immutable note about a player that adds trimmed text and a modification time to the nick and
 * classification kept by ClassificationSelection. Each change goes through a copy constructor that
 * builds a new note with one field replaced and the old timestamp kept, and truncate and
 * withClassification are built on these. Equality and hashing cover all four fields, and a note
 * has content whenever its text is non-empty.
 */
package app.selection;

public class PlayerNote extends ClassificationSelection
{
    private final String m_text;
    private final long m_lastModified;

    public PlayerNote(String nick, int classification, String text, long lastModified)
    {
        super(nick, classification);

        // Every constructor ends here, so text from the copy constructors and truncate is trimmed
        // again; a null text throws.
        m_text = text.trim();
        m_lastModified = lastModified;
    }
    
    /**
     * An empty note for the nick, so hasContent stays false until text is given.
     */
    public PlayerNote(String nick) {
        this(nick, 6, "", System.currentTimeMillis());
    }
    
    /**
     * Replaces the text but keeps the old timestamp, so an edit does not advance lastModified.
     */
    public PlayerNote(PlayerNote old, String text) {
        this(old.getPlayerNick(), old.getClassification(), text, old.getLastModified());
    }

    public PlayerNote(PlayerNote old, int classification) {
        this(old.getPlayerNick(), classification, old.getText(), old.getLastModified());
    }
    
    /**
     * Keeps at most length characters: text "hello" with length 3 gives "hel", and length 10 keeps
     * it whole; a negative length makes substring throw.
     */
    public static PlayerNote truncate(PlayerNote note, int length) {
        return new PlayerNote(note, note.getText().substring(0, Math.min(length, (note.getText().length()))));
    }

    @Override
    public ClassificationSelection withClassification(int newClassification)
    {
        return new PlayerNote(this, newClassification);
    }

    public String getText()
    {
        return m_text;
    }

    public long getLastModified()
    {
        return m_lastModified;
    }
    
    @Override
    public boolean hasContent() {
        return m_text.length() != 0;
    }

    @Override
    public boolean isLocal() {
        return true;
    }

    @Override
    public String toString()
    {
        return "PlayerNote{" +
               "m_playerNick='" + getPlayerNick() + '\'' +
               ", m_classification=" + getClassification() +
               ", m_text=" + getText() +
               ", m_lastModified=" + getLastModified() +
               '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof PlayerNote)
        {
            PlayerNote other = (PlayerNote)o;
            return getClassification() == other.getClassification() &&
                   getPlayerNick().equals(other.getPlayerNick()) &&
                   getText().equals(other.getText()) &&
                   getLastModified() == other.getLastModified();
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Weighs each field by a small prime and adds the results, wrapping on overflow; the long
        // time is cast to int, so only its low 32 bits count.
        return getPlayerNick().hashCode() * 0x05 +
               getClassification() * 0x07 +
               getText().hashCode() * 0x0b +
               (int)getLastModified() * 0x0d;
    }
}
