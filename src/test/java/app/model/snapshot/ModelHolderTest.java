package app.model.snapshot;

import static org.junit.Assert.assertEquals;

import app.model2.RegisteredPlayerTuple;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

/**
 * Job 14: the players tab of a sit-and-go shows the waiting list's registered players; a
 * PlayersRemoved notice must take out the entry that PlayersAdded (or the state) put in.
 */
public class ModelHolderTest {

    private static RegisteredPlayerTuple player(int id, String nick) {
        RegisteredPlayerTuple t = new RegisteredPlayerTuple();
        t.playerId = Integer.valueOf(id);
        t.nickname = nick;
        t.registrationTime = Long.valueOf(0L);
        return t;
    }

    private static List labels(Collection items) {
        List result = new ArrayList();
        for (Iterator i = items.iterator(); i.hasNext();) {
            result.add(((ModelItem) i.next()).getLabel());
        }
        return result;
    }

    @Test
    public void removedPlayersLeaveTheList() {
        final long[] notified = {0};
        ModelHolder holder = new ModelHolder(new ModelListener() {
            public void onModelChanged(long id) {
                notified[0]++;
            }
        });
        holder.update(5L, new ArrayList(ModelConverter.convertItems(Arrays.asList(player(1, "ann"), player(2, "bob")))),
                null, new ArrayList(), null);
        holder.addItems(ModelConverter.convertItems(Arrays.asList(player(3, "cid"))));
        // the removal notice carries a fresh tuple (the nickname may even be missing)
        holder.removeItems(ModelConverter.convertItems(Arrays.asList(player(2, null))));

        assertEquals(Arrays.asList("ann", "cid"), labels(holder.getItems(5L)));
        assertEquals(3, notified[0]);
    }
}
