/*
 * Encodes an optional auto-action choice. After a fixed leading short comes a presence byte of 1
 * or 0, followed by the option's value byte only when an option is set; read does not consume the
 * short.
 */
package poker.net.request;

import poker.protocol.AutoInTurnOption;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Perform auto action.
 */
public class AutoInTurnRequest extends records.DataRecord {
    public AutoInTurnOption option;

    // base
    public AutoInTurnRequest() {
    }
    // accessors
    public void setOption(AutoInTurnOption x) {
        option = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1006);
        _out_.writeByte(option != null?1:0);
        if (option != null) _out_.writeByte(option.getValue());
    }
    public void read(DataInput _inp_) throws IOException {
        // Only a flag of exactly 1 reads a value byte; any other flag leaves option unchanged,
        // which is null on a fresh instance.
        if (_inp_.readByte() == 1)
            option = new AutoInTurnOption(_inp_.readByte());
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AutoInTurnRequest:\n");
        sb.append("\toption = "); sb.append(option); sb.append("\n");
        return sb.toString();
    }
}
