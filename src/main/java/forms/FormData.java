/*
 * Reads values and monitoring flags from the field map and merges a list of names with the stored
 * values. It holds the builder's own map, so fields added to the builder after build also appear
 * here.
 */
package forms;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormData {
    private final Map fields;
    private final String title;

    FormData(FormBuilder builder) {
        this.fields = builder.fields;
        this.title = builder.title;
    }

    public String getValue(String name) {
        return lookup(name, "value");
    }

    public boolean isMonitored(String name) {
        return lookup(name, "mon").equals("1");
    }

    /**
     * Emits the bare name for an unmonitored field, or the name followed by "1" for a monitored
     * one, giving the flat name/flag list that resolve reads in pairs.
     */
    private List expandPairs(String[] input) {
        List out = new ArrayList();
        for (String name : input) {
            boolean mon = isMonitored(name);
            if (!mon) {
                out.add(name);
                continue;
            }
            out.add(name);
            out.add("1");
        }
        return out;
    }

    /**
     * Reads the expanded list two entries at a time as name and flag and keeps only known field
     * names, then adds every remaining field with its stored value. Example: a monitored "a" alone
     * expands to [a, 1], so the result is a=1 followed by the other fields.
     */
    public Map resolve(String[] input) {
        Map result = new LinkedHashMap();
        List expanded = expandPairs(input);
        int i = 0;
        while (i < expanded.size() - 1) {
            String name = (String) expanded.get(i);
            String flag = i + 1 < expanded.size() ? (String) expanded.get(i + 1) : "";
            if (fields.containsKey(name)) {
                result.put(name, flag);
            }
            i += 2;
        }
        for (String name : (Set<String>) fields.keySet()) {
            String value = getValue(name);
            if (!result.containsKey(name)) {
                result.put(name, value);
            }
        }
        return result;
    }

    /**
     * Returns an empty string for an unknown field or a missing attribute, so isMonitored is false
     * for unknown names.
     */
    private String lookup(String name, String key) {
        String empty = "";
        if (!fields.containsKey(name)) {
            return empty;
        }
        Map field = (Map) fields.get(name);
        if (!field.containsKey(key)) {
            return empty;
        }
        return (String) field.get(key);
    }
}
