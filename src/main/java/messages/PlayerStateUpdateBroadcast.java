package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.PlayerStateUpdate;
import records.DataRecord;

/**
 * Type code 1035, then whatever PlayerStateUpdate.writeTo emits; the length is decided there.
 * readFrom relies on the PlayerStateUpdate(DataInput) constructor consuming exactly those bytes,
 * or any data after them is misread.
 */
public class PlayerStateUpdateBroadcast extends DataRecord {

//Instance variables
    public PlayerStateUpdate update;

//Constructors
    public PlayerStateUpdateBroadcast(){}
    /**
     * update stays null until assigned or read. writeTo throws NullPointerException while it is
     * null.
     */
    public PlayerStateUpdateBroadcast (SessionId sessionId) {super (sessionId);}

//Accessors
    public PlayerStateUpdate getUpdate() {return update;}

//DataRecord functions
        /**
         * Writes this record to a stream.
         *
         * @param  out                    the stream to write to.
         *
         * @exception  IOException        if an I/O error occurs.
         */
    public void write(DataOutput out) throws IOException {
        //Write type:
        out.writeShort(1035);
        //Write instance variables:
        update.write(out);
    }

        /**
         * Replaces this data record's data with data from a stream.
         *
         * @param  in                     the stream to read from.
         *
         * @exception  IOException        if an I/O error occurs.
         */
    public void read(DataInput in) throws IOException {
        //Read instance variables:
        update = new PlayerStateUpdate(in);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // update is printed through its own toString, or as "null" if unset.
        StringBuffer str = new StringBuffer();
        str.append("PlayerStateUpdateBroadcast:\n");
        str.append("\tupdate = "); str.append(update); str.append("\n");
        return(str.toString());
    }
}
