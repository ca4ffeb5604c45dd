package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.JoinWaitingListResult;
import records.DataRecord;

/**
 * Encoded as type code 1018 (bytes 0x03 0xFA), then one JoinWaitingListResult byte.
 */
public class JoinWaitingListResponse extends DataRecord {

//Instance variables
    public JoinWaitingListResult result;

//Constructors
    public JoinWaitingListResponse(){}
    /**
     * result stays null with either constructor. writeTo throws NullPointerException until it is
     * set.
     */
    public JoinWaitingListResponse (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1018);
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
        // Reads only the result byte; the caller has already consumed the type code. An empty
        // stream throws EOFException.
        result = new JoinWaitingListResult(resultCode);
    }


        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // A null result prints as "null" rather than failing.
        StringBuffer str = new StringBuffer();
        str.append("JoinWaitingListResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
