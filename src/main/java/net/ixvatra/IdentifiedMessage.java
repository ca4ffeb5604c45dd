/*
 * Message holding an IntValue player id and an int sequence; accept selects the visitor's
 * IdentifiedMessage overload. The player id is null until set.
 */
package net.ixvatra;

import app.io.write.DataWriter;
import protocol2.IntValue;

public class IdentifiedMessage implements Message {

    private IntValue playerId;
    private int sequence;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public IntValue getPlayerId() {
        return playerId;
    }

    public void setPlayerId( IntValue playerId ) {
        this.playerId = playerId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence( int sequence ) {
        this.sequence = sequence;
    }
}
