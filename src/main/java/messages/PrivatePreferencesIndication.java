/*
 * Carries a user's PrivatePreferences as one object. write sends a short code and lets the
 * preferences encode themselves, and read constructs a new PrivatePreferences from the stream that
 * follows the code.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import app.sessions.SessionId;
import records.DataRecord;
import poker.protocol.PrivatePreferences;

/**
 * User private preferences.
 */
public class PrivatePreferencesIndication extends DataRecord{
    public PrivatePreferences privatePreferences;

    public PrivatePreferencesIndication() {
    }

    public PrivatePreferencesIndication(SessionId sessionId) {
        super(sessionId);
    }

    public PrivatePreferences getPrivatePreferences() {
        return privatePreferences;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1059);
        // The byte layout after the code belongs wholly to PrivatePreferences; a null value throws
        // NullPointerException.
        privatePreferences.write(out);
    }

    public void read(DataInput in) throws IOException {
        privatePreferences = new PrivatePreferences(in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("PrivatePreferencesIndication:\n");
        buf.append("\tprivatePreferences = ").append(privatePreferences).append("\n");
        return buf.toString();
    }
}
