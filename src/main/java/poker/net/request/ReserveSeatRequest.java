/*
 * Reserves one seat by number, sent as a single signed byte after a fixed leading short; read
 * autoboxes the byte back into seatNo without reading the short.
 */
package poker.net.request;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Reserve a specific seat.
 */
public class ReserveSeatRequest extends records.DataRecord {
    public Byte seatNo;

    // base
    public ReserveSeatRequest() {
    }
    // accessors
    public void setSeatNo(Byte x) {
        seatNo = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1078);
        // seatNo must be non-null. The wire value is one signed byte, from -128 to 127.
        _out_.writeByte(seatNo.byteValue());
    }
    public void read(DataInput _inp_) throws IOException {
        seatNo = _inp_.readByte();
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ReserveSeatRequest:\n");
        sb.append("\tseatNo = "); sb.append(seatNo); sb.append("\n");
        return sb.toString();
    }
}
