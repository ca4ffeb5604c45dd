package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.UpdatePrivatePreferencesResult;
import records.DataRecord;

/**
 * Three bytes: type code 1061 (bytes 0x04 0x25), then one UpdatePrivatePreferencesResult byte.
 */
public class UpdatePrivatePreferencesResponse extends DataRecord {

//Instance variables
    public UpdatePrivatePreferencesResult result;

//Constructors
    public UpdatePrivatePreferencesResponse(){}
    /**
     * Leaves result null. writeTo throws NullPointerException until result is assigned or read.
     */
    public UpdatePrivatePreferencesResponse (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1061);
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
        // Starts at the result byte, because the type code is consumed by whoever reads the
        // stream. If the stream ends first, this throws EOFException.
        result = new UpdatePrivatePreferencesResult(resultCode);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("UpdatePrivatePreferencesResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
