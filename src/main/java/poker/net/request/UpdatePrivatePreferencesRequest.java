/*
 * Sends updated private preferences after a fixed leading short and leaves their byte layout to
 * PrivatePreferences, whose DataInput constructor read uses to rebuild them. It is the only
 * request here with a getter.
 */
package poker.net.request;

import poker.protocol.PrivatePreferences;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Update private preferences.
 */
public class UpdatePrivatePreferencesRequest extends records.DataRecord {
    public PrivatePreferences privatePreferences;

    // base
    public UpdatePrivatePreferencesRequest() {
    }
    // accessors
    public void setPrivatePreferences(PrivatePreferences x) {
        privatePreferences = x;
    }
    public PrivatePreferences getPrivatePreferences() {
        return privatePreferences;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1060);
        // privatePreferences must be set before write; a null value throws NullPointerException.
        privatePreferences.write(_out_);
    }
    public void read(DataInput _inp_) throws IOException {
        privatePreferences = new PrivatePreferences(_inp_);
    }
    @Override
    public String toString() {
        // A null field prints as the text null, as StringBuffer.append does for null objects.
        StringBuffer sb = new StringBuffer();
        sb.append("UpdatePrivatePreferencesRequest:\n");
        sb.append("\tprivatePreferences = "); sb.append(privatePreferences); sb.append("\n");
        return sb.toString();
    }
}
