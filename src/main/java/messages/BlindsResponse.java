package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.BlindsResult;
import records.DataRecord;

/**
 * Three bytes in all: type code 1046, then one BlindsResult byte. readFrom starts at the result
 * byte, so the type code has to be consumed first.
 */
public class BlindsResponse extends DataRecord {

//Instance variables
    public BlindsResult result;

//Constructors
    public BlindsResponse(){}
    /**
     * Neither constructor sets result. It stays null until assigned or read, and writeTo throws
     * NullPointerException while it is null.
     */
    public BlindsResponse (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1046);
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
        // The byte is signed, so codes range from -128 to 127. Mapping a code to a result is left
        // to the BlindsResult constructor.
        result = new BlindsResult(resultCode);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("BlindsResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
