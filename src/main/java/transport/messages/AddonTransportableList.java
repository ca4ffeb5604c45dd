/*
 * A list of Transportable items that subclasses inherit, with append, iteration, size and a debug
 * string. Items keep the order in which they were added.
 */
package transport.messages;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AddonTransportableList implements app.transport3.Transportable {
    /**
     * Raw list visible to subclasses, which can add to it directly without addTransportable.
     */
    protected ArrayList addons = new ArrayList();

    protected AddonTransportableList() {
    }

    public void addTransportable(app.transport3.Transportable transportable) {
        addons.add(transportable);
    }

    public Iterator iterator() {
        return addons.iterator();
    }

    public int size() {
        return addons.size();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("AddonTransportableList: size=");
        sb.append(size());
        sb.append(" :");

        int i = 0;
        for (Iterator iter = addons.iterator(); iter.hasNext();) {
            app.transport3.Transportable transportable = (app.transport3.Transportable) iter.next();
            sb.append(i++);
            sb.append("\t");
            sb.append(transportable);
        }

        return sb.toString();
    }
}
