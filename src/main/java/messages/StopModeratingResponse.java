package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.StopModeratingResult;
import records.DataRecord;

/**
 * Encoded as type code 1027 (bytes 0x04 0x03), then one StopModeratingResult byte.
 */
public class StopModeratingResponse extends DataRecord {

//Instance variables
    public StopModeratingResult result;

//Constructors
    public StopModeratingResponse(){}
    /**
     * result is null until set or read. writeTo throws NullPointerException while it is null.
     */
    public StopModeratingResponse (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1027);
        //Write instance variables:
        byte resultCode = (byte) result.getValue();
        out.writeByte(resultCode);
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
        byte resultCode = in.readByte();
        // No type code is read here; the caller has already consumed it. A stream with no byte
        // left throws EOFException.
        result = new StopModeratingResult(resultCode);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // A null result prints as "null".
        StringBuffer str = new StringBuffer();
        str.append("StopModeratingResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
