/*
 * Carries three Credits bounds, a list of options, a time limit and a current bet. write emits the
 * short 1010, then each Credits bound behind a one-byte presence flag. Next come the options list
 * through ListIo and the time as a four-byte int, and finally currentBet with its own flag. read
 * walks the same order from just past the short, reading the options as BettingAction.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;
import poker.protocol.BettingAction;
import poker.protocol.Credits;

public class PlayerTurnIndication extends DataRecord {
    public Credits callAmount;
    public Credits minBetOrRaise;
    public Credits maxBetOrRaise;
    public List options;
    public Integer timeAllowed;
    public Credits currentBet; /** Creates a new instance of PlayerTurnIndication */
    public PlayerTurnIndication() {
    }
    
    /** Creates a new instance of PlayerTurnIndication */
    public PlayerTurnIndication(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns callAmount.
     */
    public Credits getCallAmount() {
        return callAmount;
    }

    /**
     * Returns minBetOrRaise.
     */
    public Credits getMinBetOrRaise() {
        return minBetOrRaise;
    }

    /**
     * Returns maxBetOrRaise.
     */
    public Credits getMaxBetOrRaise() {
        return maxBetOrRaise;
    }

    /**
     * Returns options.
     */
    public List getOptions() {
        return options;
    }

    /**
     * Returns timeAllowed.
     */
    public Integer getTimeAllowed() {
        return timeAllowed;
    }

    /**
     * Returns currentBet.
     */
    public Credits getCurrentBet() {
        return currentBet;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1010);
        // Each optional Credits is preceded by 1 when present and 0 when null. With all four
        // absent and timeAllowed 20, the bytes are the short, 00 00 00, the list, 00 00 00 14,
        // then 00.
        out.writeByte(this.callAmount != null ? 1 : 0);
        if (this.callAmount != null) this.callAmount.write(out);
        out.writeByte(this.minBetOrRaise != null ? 1 : 0);
        if (this.minBetOrRaise != null) this.minBetOrRaise.write(out);
        out.writeByte(this.maxBetOrRaise != null ? 1 : 0);
        if (this.maxBetOrRaise != null) this.maxBetOrRaise.write(out);
        // The options list sits between the three bounds and the time, so read must call ListIo at
        // exactly the same point.
        ListIo.writeList(this.options, out);
        // timeAllowed has no presence flag, so it must be non-null or intValue() throws
        // NullPointerException.
        out.writeInt(this.timeAllowed.intValue());
        out.writeByte(this.currentBet != null ? 1 : 0);
        if (this.currentBet != null) this.currentBet.write(out);
    }
    
    public void read(DataInput in) throws IOException {
        // A flag of exactly 1 reads a Credits. Any other byte leaves the field as it was, which is
        // null on an instance made by the no-argument constructor.
        if (in.readByte() == 1)
            this.callAmount = new Credits(in);
        if (in.readByte() == 1)
            this.minBetOrRaise = new Credits(in);
        if (in.readByte() == 1)
            this.maxBetOrRaise = new Credits(in);
        // BettingAction.class tells ListIo what the raw list holds.
        this.options = ListIo.readList(BettingAction.class, in);
        this.timeAllowed = new Integer(in.readInt());
        if (in.readByte() == 1)
            this.currentBet = new Credits(in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("PlayerTurnIndication:\n");
        buf.append("\tcallAmount = "); buf.append(this.callAmount); buf.append("\n");
        buf.append("\tminBetOrRaise = "); buf.append(this.minBetOrRaise); buf.append("\n");
        buf.append("\tmaxBetOrRaise = "); buf.append(this.maxBetOrRaise); buf.append("\n");
        buf.append("\toptions = "); buf.append(this.options); buf.append("\n");
        buf.append("\ttimeAllowed = "); buf.append(this.timeAllowed); buf.append("\n");
        buf.append("\tcurrentBet = "); buf.append(this.currentBet); buf.append("\n");
        return buf.toString();
    }
}
