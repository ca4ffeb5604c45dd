package messages;

import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.PlayerHand;
import records.DataRecord;

/**
 * Type code 1048, then the bytes from PlayerHand.write. readFrom builds a PlayerHand straight from
 * the stream, so that constructor has to read back exactly what write produced, or whatever
 * follows is misaligned.
 */
public class HandEvaluationBroadcast extends DataRecord {

//Instance variables
    public PlayerHand playerHandEval;

//Constructors
    public HandEvaluationBroadcast(){}
    /**
     * playerHandEval is null after either constructor. writeTo throws NullPointerException until
     * it is set or read.
     */
    public HandEvaluationBroadcast (SessionId sessionId) {super (sessionId);}

//Accessors
    public PlayerHand getPlayerHandEval() {return playerHandEval;}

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
        out.writeShort(1048);
        //Write instance variables:
        playerHandEval.write(out);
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
        playerHandEval = new PlayerHand(in);
    }


        /**
         * Returns this data record's data formatted as a string.  The
         * string is not required to match any specific pattern, and is
         * intended to be used for debugging only.
         */
    public String toString() {
        // An unset playerHandEval prints as "null".
        StringBuffer str = new StringBuffer();
        str.append("HandEvaluationBroadcast:\n");
        str.append("\tplayerHandEval = "); str.append(playerHandEval); str.append("\n");
        return(str.toString());
    }
}
