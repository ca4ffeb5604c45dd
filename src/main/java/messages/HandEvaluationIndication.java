/*
 * Carries one Hand value. write emits the short 1120 and lets the Hand write itself, and read
 * builds a Hand directly from the stream positioned past the short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import poker.protocol.Hand;

public class HandEvaluationIndication extends DataRecord {
    public Hand handEval; /** Creates a new instance of HandEvaluationIndication */
    public HandEvaluationIndication() {
    }
    
    /** Creates a new instance of HandEvaluationIndication */
    public HandEvaluationIndication(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns handEval.
     */
    public Hand getHandEval() {
        return handEval;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1120);
        // The layout after the short belongs wholly to Hand, whose stream constructor must read
        // back exactly what Hand.write produced. A null handEval throws NullPointerException.
        this.handEval.write(out);
    }
    
    public void read(DataInput in) throws IOException {
        this.handEval = new Hand(in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("HandEvaluationIndication:\n");
        buf.append("\thandEval = "); buf.append(this.handEval); buf.append("\n");
        return buf.toString();
    }
}
