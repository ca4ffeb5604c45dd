/*
 * Cancels a seat reservation with a record that has no fields. write emits only a fixed leading
 * short, so the message is two bytes, and read consumes nothing.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Cancel seat reservation.
 */
public class CancelReservationRequest extends records.DataRecord {

    // base
    public CancelReservationRequest() {
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1089);
    }
    public void read(DataInput _inp_) {
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CancelReservationRequest:\n");
        return sb.toString();
    }
}
