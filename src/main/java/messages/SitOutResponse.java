package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.SitOutResult;
import records.DataRecord;

/**
 * Carries a single SitOutResult byte, preceded on the wire by type code 1003 (bytes 0x03 0xEB).
 * readFrom reads only the result byte, so the type code has to be consumed before it is called.
 */
public class SitOutResponse extends DataRecord {

//Instance variables
    public SitOutResult result;

//Constructors
    public SitOutResponse() {}
    /**
     * Neither constructor sets result. writeTo throws NullPointerException until result is
     * assigned or read.
     */
    public SitOutResponse(SessionId id) {super (id);}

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
        out.writeShort(1003);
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
        result = new SitOutResult(resultCode);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("SitOutResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
