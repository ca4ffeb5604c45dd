/*
 * Keeps a level-up type code as an int but writes it as one byte and reads it back signed, so
 * codes outside -128..127 do not survive. The default constructor gives 0.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LevelUpType implements StreamSerializable {

    private int levelUpType;
    
    public LevelUpType() {
        levelUpType = 0;
    }
    
    public LevelUpType(int levelUpType) {
        this.levelUpType = levelUpType;
    }
    
    public int getLevelUpType() {
        return levelUpType;
    }
    
    public void write(DataOutput os) throws IOException {
        os.writeByte((byte) levelUpType);
    }

    public void read(DataInput is) throws IOException {
        levelUpType = is.readByte();
    }

    public String toString() {
        return "T_LevelUpType["+levelUpType+"]";
    }

}
