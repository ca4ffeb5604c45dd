package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.AccountBalanceResult;
import records.DataRecord;

/**
 * Encoded as type code 1063 (bytes 0x04 0x27), followed by one AccountBalanceResult byte.
 */
public class AccountBalanceResponse extends DataRecord {

//Instance variables
    public AccountBalanceResult result;

//Constructors
    public AccountBalanceResponse(){}
    /**
     * Leaves result null. writeTo throws NullPointerException until result is assigned or read.
     */
    public AccountBalanceResponse (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1063);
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
        // The read order mirrors writeTo without the type code, which the caller consumes before
        // this method runs.
        result = new AccountBalanceResult(resultCode);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // A null result prints as "null" rather than failing.
        StringBuffer str = new StringBuffer();
        str.append("AccountBalanceResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
