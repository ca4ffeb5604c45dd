/*
 * Holds a game-type code sent as a single byte. write keeps the low eight bits and read returns
 * them signed, so only -128..127 survive a round trip. The default code is 0.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GameType implements StreamSerializable {

    private int gameType;
    
    public GameType() {
        this.gameType = 0;
    }
    
    public GameType(int gameType) {
        this.gameType = gameType;
    }
    
    public int getGameType() {
        return gameType;
    }
    
    public void write(DataOutput os) throws IOException {
        os.writeByte((byte) gameType);
    }

    public void read(DataInput is) throws IOException {
        gameType = is.readByte();
    }

    public String toString() {
        return "T_GameType["+gameType+"]";
    }
    
}
