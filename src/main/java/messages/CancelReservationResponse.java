package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.CancelReservationResult;
import records.DataRecord;

/**
 * Encoded as type code 1090, then one CancelReservationResult byte, three bytes in all.
 */
public class CancelReservationResponse extends DataRecord {

//Instance variables
    public CancelReservationResult result;

//Constructors
    public CancelReservationResponse () {}
    /**
     * result starts null with either constructor. writeTo throws NullPointerException until it is
     * set.
     */
    public CancelReservationResponse (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1090);
        //Write instance variables:
        byte resultByte = (byte) result.getValue();
        out.writeByte(resultByte);
    }

        /**
         * Replaces this data record's data with data from a stream.
         *
         * @param  in                     the stream to read from.
         *
         * @exception  IOException        if an I/O error occurs.
         */
    public void read(DataInput in) throws IOException {
        // No type code is read here. The caller must already have consumed the two bytes from
        // writeShort(1090). An empty stream throws EOFException.
        byte resultByte = in.readByte();
        result = new CancelReservationResult(resultByte);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("CancelReservationResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
