/*
 * Stream form of a waiting-player count, an optional inactivation date and an optional
 * registered-player list. Each optional field is preceded by a presence byte: write sends 1 and
 * then the value, or 0 alone. read treats only the value 1 as present.
 */
package app.model2;

import common.StreamSerializable;

import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/*
 * Indicates the current state.
 */
public final class DynamicState implements StreamSerializable {

    public DynamicState() {
    }

    public DynamicState(DataInput is) throws IOException {
        // A null stream leaves all fields null.
        if (is == null)
            return;
        read(is);
    }

    public Integer nrOfWaitingPlayers;

    public Long inactivationDate;

    public List registeredPlayers;

    public List getRegisteredPlayers() {
        return registeredPlayers;
    }

    public void write(DataOutput os) throws IOException {
        // The count has no presence byte, so it must be set before writing.
        os.writeInt(nrOfWaitingPlayers.intValue());
        // inactivationDate is OPTIONAL
        os.writeByte((byte) (inactivationDate != null ? 1 : 0));
        if (inactivationDate != null) {
            os.writeLong(inactivationDate.longValue());
        }
        // registeredPlayers is OPTIONAL
        os.writeByte((byte) (registeredPlayers != null ? 1 : 0));
        if (registeredPlayers != null) {
            ListIo.writeList(registeredPlayers, os);
        }
    }

    public void read(DataInput is) throws IOException {
        nrOfWaitingPlayers = new Integer(is.readInt());
        // Any byte other than 1 means absent and leaves the field untouched, which is null on a
        // fresh instance.
        boolean inactivationDateIncluded = is.readByte() == 1;
        if (inactivationDateIncluded) {
            inactivationDate = new Long(is.readLong());
        }
        boolean registeredPlayersIncluded = is.readByte() == 1;
        if (registeredPlayersIncluded) {
            // ListIo builds each element as a RegisteredPlayerTuple.
            registeredPlayers = ListIo.readList(RegisteredPlayerTuple.class, is);
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("T_DynamicState:\n");
        sb.append("\tnrOfWaitingPlayers = ").append(nrOfWaitingPlayers).append("\n");
        sb.append("\tinactivationDate = ").append(inactivationDate).append("\n");
        sb.append("\tregisteredPlayers = ").append(registeredPlayers).append("\n");
        return sb.toString();
    }

}
