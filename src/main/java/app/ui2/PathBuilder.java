/*
 * Builds dotted keys from the adcp prefix, the keys of the added view types in insertion order,
 * and a bind key.
 */
package app.ui2;

import java.util.LinkedHashSet;
import java.util.Set;

public class PathBuilder
{
    /**
     * A LinkedHashSet keeps the order in which types were first added and ignores repeats.
     */
    private Set parts = new LinkedHashSet();

    public void addPart(ViewType viewType)
    {
        parts.add(viewType);
    }

    public String build(String bindKey)
    {
        // Example: with TABLE then LOBBY added, build("zoom") gives adcp.table.lobby.zoom; with no
        // types added, it gives adcp.zoom.
        return prefix() + bindKey;
    }

    private String prefix()
    {
        return "adcp." + joinParts();
    }

    private String joinParts()
    {
        String result = "";
        
        for(Object type : parts)
        {
            result += ((ViewType) type).getKey() + ".";
        }

        return result;
    }
}
