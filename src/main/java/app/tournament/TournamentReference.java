/*
 * Wraps one reference string serialized with writeUTF as a two-byte length followed by modified
 * UTF-8 bytes.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TournamentReference implements StreamSerializable
{

    public String reference;

    public TournamentReference()
    {
    }

    /**
     * A null stream leaves reference null.
     */
    public TournamentReference(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    public String getReference()
    {
        return reference;
    }

    public void write(DataOutput dos) throws IOException
    {
        // reference must be set and must encode to at most 65535 bytes, or writeUTF throws.
        dos.writeUTF(reference);
    }

    public void read(DataInput dis) throws IOException
    {
        reference = dis.readUTF();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_TournamentReference:\n");
        sb.append("\treference = ");
        sb.append(reference);
        sb.append("\n");
        return sb.toString();
    }
}
