package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.BettingRound;
import records.DataRecord;

/**
 * Three bytes in all: type code 1077, then the BettingRound value as one byte.
 */
public class NewBettingRoundBroadcast extends DataRecord {

//Instance variables
    public BettingRound bettingRound;

//Constructors
    public NewBettingRoundBroadcast() {}
    /**
     * bettingRound starts null. writeTo throws NullPointerException until it is set or read.
     */
    public NewBettingRoundBroadcast (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1077);
        //Write instance variables:
        byte bettingRoundCode = (byte) bettingRound.getValue();
        // writeTo and readFrom have to keep the same field order. The type code written above is
        // never read by readFrom, so the caller consumes it first.
        out.writeByte(bettingRoundCode);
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
        byte bettingRoundCode = in.readByte();
        bettingRound = new BettingRound(bettingRoundCode);
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("NewBettingRoundBroadCast:\n");
        str.append("\tbettingRound = "); str.append(bettingRound);   str.append("\n");
        return(str.toString());
    }
}
