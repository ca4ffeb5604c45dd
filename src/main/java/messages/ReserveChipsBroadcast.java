package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.Credits;
import records.DataRecord;

/**
 * Type code 1067, then the Credits encoding, then one participant index byte.
 */
public class ReserveChipsBroadcast extends DataRecord {

//Instance variables
    public Credits amount;
    /**
     * Sent as a signed byte, so only -128 to 127 fit.
     */
    public Byte participantIndex;

//Constructors
    public ReserveChipsBroadcast(){}
    public ReserveChipsBroadcast (SessionId sessionId) {super (sessionId);}

//Accessors
    public Credits getAmount() {return amount;}
    public Byte getParticipantIndex() {return participantIndex;}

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
        out.writeShort(1067);
        //Write instance variables:
        amount.write(out);
        // The index follows amount, and readFrom reads them in the same order; changing either
        // side alone misaligns the fields. A null participantIndex throws NullPointerException on
        // unboxing.
        out.writeByte(participantIndex);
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
        amount = new Credits(in);
        // Credits(in) has to consume exactly what Credits.write produced, or this byte comes from
        // the wrong position.
        participantIndex = in.readByte();
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("ReserveChipsBroadcast:\n");
        str.append("\tamount = "); str.append(amount); str.append("\n");
        str.append("\tparticipantIndex = "); str.append(participantIndex); str.append("\n");
        return(str.toString());
    }
}
