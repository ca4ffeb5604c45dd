/*
 * A player's classification as the server knows it, with a flag for whether the server holds note
 * text for that player but without the text itself. It is never local and has content exactly when
 * that flag is set. withClassification returns a new object, and equality covers nick,
 * classification and flag.
 */
package app.selection;

public class ServerPlayerNote extends ClassificationSelection
{
    private final boolean m_noteAtServer;

    public ServerPlayerNote(String nick, int classification, boolean noteAtServer)
    {
        super(nick, classification);
        this.m_noteAtServer = noteAtServer;
    }
    
    @Override
    public ServerPlayerNote withClassification(int newClassification)
    {
        // Keeps the nick and flag, so only the classification differs from this object.
        return new ServerPlayerNote(getPlayerNick(), newClassification, isNoteAtServer());
    }

    public boolean isNoteAtServer()
    {
        return m_noteAtServer;
    }

    @Override
    public boolean hasContent()
    {
        return isNoteAtServer();
    }

    @Override
    public boolean isLocal() {
        return false;
    }
    
    @Override
    public String toString()
    {
        return "PlayerNote{" +
               "m_playerNick='" + getPlayerNick() + '\'' +
               ", m_classification=" + getClassification() +
               ", m_noteAtServer=" + isNoteAtServer() +
               '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof ServerPlayerNote)
        {
            ServerPlayerNote other = (ServerPlayerNote)o;
            return getClassification() == other.getClassification() &&
                   getPlayerNick().equals(other.getPlayerNick()) &&
                   isNoteAtServer() == other.isNoteAtServer();
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // The flag multiplies the sum by 11 instead of adding a term: nick hash 2 and class 3 give
        // 2*5+3*7 = 31, or 341 with the flag set.
        int hash = getPlayerNick().hashCode() * 0x05 +
               getClassification() * 0x07;
        if (isNoteAtServer())
        	hash *= 0x0b;
        return hash;
    }
}
