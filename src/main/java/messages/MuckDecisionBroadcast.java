package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

/**
 * Three bytes in all: type code 1118 (bytes 0x04 0x5E), then the participant index as one signed
 * byte.
 */
public class MuckDecisionBroadcast extends DataRecord {

//Instance variables
    public Byte participantIndex;

//Constructors
    public MuckDecisionBroadcast(){}
    /**
     * participantIndex is a boxed Byte and starts null. writeTo unboxes it and throws
     * NullPointerException until it is set. readFrom always fills it.
     */
    public MuckDecisionBroadcast (SessionId sessionId) {super (sessionId);}

//Accessors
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
        out.writeShort(1118);
        //Write instance variables:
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
        participantIndex = in.readByte();
    }

        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // A null index prints as "null" instead of throwing.
        StringBuffer str = new StringBuffer();
        str.append("MuckDecisionBroadcast:\n");
        str.append("\tparticipantIndex = "); str.append(participantIndex); str.append("\n");
        return(str.toString());
    }
}
