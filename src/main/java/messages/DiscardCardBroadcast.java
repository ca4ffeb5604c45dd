package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

/**
 * Six bytes on the wire: type code 1111 (bytes 0x04 0x57), then decisionTime as a four-byte
 * big-endian int.
 */
public class DiscardCardBroadcast extends DataRecord {

//Instance variable
    public Integer decisionTime;

//Constructors
    public DiscardCardBroadcast(){}
    /**
     * decisionTime is a boxed Integer left null here. writeTo unboxes it and throws
     * NullPointerException until it is set. readFrom always sets it.
     */
    public DiscardCardBroadcast (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1111);
        //Write instance variables:
        out.writeInt(decisionTime);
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
        decisionTime = in.readInt();
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // An unset decisionTime prints as "null".
        StringBuffer str = new StringBuffer();
        str.append("DiscardCardBroadcast:\n");
        str.append("\tdecisionTime = "); str.append(decisionTime); str.append("\n");
        return(str.toString());
    }
}
