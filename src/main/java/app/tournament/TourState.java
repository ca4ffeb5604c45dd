/*
 * Bundles the player's own MyTourState with a TourDynamicState and serializes them back to back,
 * own state first, with no markers or lengths between them.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TourState implements StreamSerializable
{

    public MyTourState myState;
    public TourDynamicState dynamicState;

    public TourState()
    {
    }

    public TourState(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    public MyTourState getMyState()
    {
        return myState;
    }

    public TourDynamicState getDynamicState()
    {
        return dynamicState;
    }

    /**
     * Both parts must be non-null; nothing marks where the first ends, so read depends on
     * consuming them in this same order.
     */
    public void write(DataOutput dos) throws IOException
    {
        myState.write(dos);
        dynamicState.write(dos);
    }

    public void read(DataInput dis) throws IOException
    {
        // MyTourState's read stops after its last optional field, leaving the stream at the start
        // of the dynamic state.
        myState = new MyTourState(dis);
        dynamicState = new TourDynamicState(dis);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_TourState:\n");
        sb.append("\tmyState = ");
        sb.append(myState);
        sb.append("\n");
        sb.append("\tdynamicState = ");
        sb.append(dynamicState);
        sb.append("\n");
        return sb.toString();
    }
}
