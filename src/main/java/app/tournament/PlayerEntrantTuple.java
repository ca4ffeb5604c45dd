/*
 * Pairs a player id with a nickname, written as a four-byte int followed by a writeUTF string with
 * its two-byte length prefix.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerEntrantTuple implements StreamSerializable
{

    public Integer playerId;
    public String nickname;

    /**
     * There is no DataInput constructor here, so a reader must create an instance and then call
     * read.
     */
    public PlayerEntrantTuple()
    {
    }

    public Integer getPlayerId()
    {
        return playerId;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void write(DataOutput dos) throws IOException
    {
        // Both fields must be set; writeUTF rejects a nickname whose encoded form exceeds 65535
        // bytes.
        dos.writeInt(playerId.intValue());
        dos.writeUTF(nickname);
    }

    public void read(DataInput dis) throws IOException
    {
        playerId = Integer.valueOf(dis.readInt());
        nickname = dis.readUTF();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_PlayerEntrantTuple:\n");
        sb.append("\tplayerId = ");
        sb.append(playerId);
        sb.append("\n");
        sb.append("\tnickname = ");
        sb.append(nickname);
        sb.append("\n");
        return sb.toString();
    }
}
