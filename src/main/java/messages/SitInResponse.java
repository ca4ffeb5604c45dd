package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.SitInResult;
import records.DataRecord;

/**
 * Type code 1001 (bytes 0x03 0xE9), then a single SitInResult byte. readFrom reads only that byte,
 * so the caller consumes the type code first.
 */
public class SitInResponse extends DataRecord {

//Instance variablles
    public SitInResult result;

//Constructors
    public SitInResponse() {}
    /**
     * Neither constructor sets result, so writeTo throws NullPointerException until it is
     * assigned.
     */
    public SitInResponse(SessionId sessionId) {super (sessionId);}

//DataRecord functions
        /**
         * Writes this record to a stream.
         *
         * @param  out                    the stream to write to.
         *
         * @exception  IOException        if an I/O error occurs.
         */
    public void write(DataOutput out) throws IOException {
        //Write type and instance variables:
        out.writeShort(1001);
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
        // The byte read is signed (-128 to 127). Mapping it to a result is left to SitInResult.
        result = new SitInResult(resultCode);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("SitInResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
