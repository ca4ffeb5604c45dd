package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.AnteResult;
import records.DataRecord;

/**
 * Three bytes in all: type code 1073 (bytes 0x04 0x31), then one AnteResult byte.
 */
public class AnteResponse extends DataRecord {

//Instance variables
    public AnteResult result;

//Constructors
    public AnteResponse(){}
    /**
     * Neither constructor sets result. writeTo throws NullPointerException until result is
     * assigned or read.
     */
    public AnteResponse (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1073);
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
        // The type code is not read here; the caller consumes it first. The signed byte is passed
        // unchanged to AnteResult.
        result = new AnteResult(resultCode);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // A null result prints as "null".
        StringBuffer str = new StringBuffer();
        str.append("AnteResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
