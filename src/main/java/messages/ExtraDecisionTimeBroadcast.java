package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

/**
 * Six bytes on the wire: type code 1054, then newTime as a four-byte big-endian int.
 */
public class ExtraDecisionTimeBroadcast extends DataRecord {

//Instance variables
    public Integer newTime;

//Constructors
    public ExtraDecisionTimeBroadcast(){}
    /**
     * newTime is a boxed Integer left null here. writeTo unboxes it and throws
     * NullPointerException while it is null. readFrom always sets it, because readInt returns a
     * primitive.
     */
    public ExtraDecisionTimeBroadcast (SessionId sessionId) {super (sessionId);}

//Accessors
    public Integer getNewTime() {return newTime;}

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
        out.writeShort(1054);
        //Write instance variables:
        out.writeInt(newTime);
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
        newTime = in.readInt();
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // Prints "null" for an unset newTime instead of throwing.
        StringBuffer str = new StringBuffer();
        str.append("ExtraDecisionTimeBroadcast:\n");
        str.append("\tnewTime = "); str.append(newTime); str.append("\n");
        return(str.toString());
    }
}
