/*
 * Sends a list of auto-in-turn options and an optional current selection. write puts a short code,
 * the list through ListIo, then a presence byte and the selection's one-byte value. read rebuilds
 * the list as AutoInTurnOption elements and recreates the selection from that byte.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import app.sessions.SessionId;
import records.DataRecord;
import listio.ListIo;
import poker.protocol.AutoInTurnOption;

public class AutoInTurnOptionsIndication extends DataRecord{
    public List options;
    public AutoInTurnOption currentSelection;

    public AutoInTurnOptionsIndication() {
    }

    public AutoInTurnOptionsIndication(SessionId sessionId) {
        super(sessionId);
    }

    public List getOptions() {
        return options;
    }

    public AutoInTurnOption getCurrentSelection() {
        return currentSelection;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1009);
        ListIo.writeList(options, out);
        // A null selection is written as a single 0 byte; otherwise 1 is followed by getValue() as
        // one byte.
        out.writeByte(currentSelection != null ? 1 : 0);
        if (currentSelection != null)
            out.writeByte(currentSelection.getValue());
    }

    public void read(DataInput in) throws IOException {
        // readList is given the element class, so the decoded list holds AutoInTurnOption objects.
        options = ListIo.readList(AutoInTurnOption.class, in);
        if (in.readByte() == 1)
            currentSelection = new AutoInTurnOption(in.readByte());
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("AutoInTurnOptionsIndication:\n");
        buf.append("\toptions = ").append(options).append("\n");
        buf.append("\tcurrentSelection = ").append(currentSelection).append("\n");
        return buf.toString();
    }
}
