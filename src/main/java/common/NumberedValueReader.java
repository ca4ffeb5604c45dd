/*
 * readAll reads numbered keys from 1 upward until valueAt returns null. With base "url", where
 * url1 and url2 are set and url3 is missing, it returns two values and never reads url4.
 */
package common;

import java.util.LinkedList;
import java.util.List;

public abstract class NumberedValueReader {
    public abstract String valueAt(String key);

    public List readAll(String keyBase) {
        List result = new LinkedList();

        String value;
        int index = 1;
        while ((value = valueAt(keyBase + index)) != null) {
            result.add(value);
            index++;
        }

        return result;
    }
}
