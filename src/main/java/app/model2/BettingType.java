/*
 * Wraps a betting-type code that travels as one byte. The byte is read back signed, so codes
 * round-trip only within -128..127; for example, 200 reads back as -56. The default code is 0.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BettingType implements StreamSerializable {

    private int bettingType;
    
    public BettingType() {
        this.bettingType = 0;
    }
    
    public BettingType(int bettingType) {
        this.bettingType = bettingType;
    }
    
    public int getBettingType() {
        return bettingType;
    }
    
    public void write(DataOutput os) throws IOException {
        os.writeByte((byte) bettingType);
    }

    public void read(DataInput is) throws IOException {
        bettingType = is.readByte();
    }

    public String toString() {
        return "T_BettingType["+bettingType+"]";
    }
    
}
