/*
 * Sends a reserve-chips-options result as type tag 1126 followed by one byte taken from the
 * result's value. The read method consumes only that byte, not the tag, and rebuilds the result
 * from it.
 */
package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.ReserveChipsOptionsResult;
import records.DataRecord;

public class ReserveChipsOptionsResponse extends DataRecord {

//Instance variables
    public ReserveChipsOptionsResult result;

//Constructors
    public ReserveChipsOptionsResponse(){}
    public ReserveChipsOptionsResponse (SessionId sessionId) {super (sessionId);}

//Accessors
    public ReserveChipsOptionsResult getResult() {return result;}

//DataRecord functions
    public void write(DataOutput out) throws IOException {
        //Write type:
        out.writeShort(1126);
        //Write instance variables:
        byte resultCode = (byte) result.getValue();
        // The cast keeps only the low eight bits, so only values from -128 to 127 reach the stream
        // intact.
        out.writeByte(resultCode);
    }


    public void read(DataInput in) throws IOException {
        //Read instance variables:
        byte resultCode = in.readByte();
        // Replaces any earlier result with a new object built from the raw byte.
        result = new ReserveChipsOptionsResult(resultCode);
    }

    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("ReserveChipsOptionsResponse:\n");
        str.append("\tresult = "); str.append(result); str.append("\n");
        return(str.toString());
    }
}
