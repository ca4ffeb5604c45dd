package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/*
 * A tournament level: an optional ante and the small bet.
 */
public final class Level implements StreamSerializable {

    public Level() {
    }

    /**
     * This stays null when the presence byte read is not 1.
     */
    public Long ante; // optional on read

    public Long getAnte() {
        return ante;
    }

    public Long smallBet;

    public Long getSmallBet() {
        return smallBet;
    }

    /**
     * The presence byte is written as 1 when ante is set and 0 otherwise.
     */
    public void write(DataOutput os) throws IOException {
        os.writeByte((byte) (ante != null ? 1 : 0));
        if (ante != null) {
            os.writeLong(ante.longValue());
        }
        os.writeLong(smallBet.longValue());
    }

    public void read(DataInput is) throws IOException {
        // Any byte other than 1 means no ante follows, and the next 8 bytes are the small bet.
        boolean anteIncluded = is.readByte() == 1;
        if (anteIncluded) {
            ante = new Long(is.readLong());
        }
        smallBet = new Long(is.readLong());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("T_Level:\n");
        sb.append("\tante = ").append(ante).append("\n");
        sb.append("\tsmallBet = ").append(smallBet).append("\n");
        return sb.toString();
    }

}
