package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import records.DataRecord;

/**
 * Three bytes in all: type code 1052, then the participant index as one signed byte.
 */
public class BlindsDeniedBroadcast extends DataRecord {

//Instance variables
    public Byte participantIndex;

//Constructors
    public BlindsDeniedBroadcast(){}
    /**
     * participantIndex is a boxed Byte left null here. writeTo unboxes it and throws
     * NullPointerException until it is set. readFrom always sets it from the primitive readByte.
     */
    public BlindsDeniedBroadcast (SessionId sessionId) {super (sessionId);}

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
        out.writeShort(1052);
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
        str.append("BlindsDeniedBroadcast:\n");
        str.append("\tparticipantIndex = "); str.append(participantIndex); str.append("\n");
        return(str.toString());
    }
}
