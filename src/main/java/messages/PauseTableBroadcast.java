package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

/**
 * Carries no fields. Its whole encoding is the two-byte type code 1108, so readFrom has nothing to
 * read and leaves the stream where it is.
 */
public class PauseTableBroadcast extends DataRecord {

//Constructors
    public PauseTableBroadcast() {}
    public PauseTableBroadcast(SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1108);
    }

        /**
         * Replaces this data record's data with data from a stream.
         *
         * @param  in                     the stream to read from.
         */
    public void read(DataInput in) {}

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // Only the class name is printed, because there are no fields.
        StringBuffer str = new StringBuffer();
        str.append("PauseTableBroadcast:\n");
        return(str.toString());
    }
}
