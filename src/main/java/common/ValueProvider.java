/*
 * Supplies the ordered values used for hashing and comparison.
 */
package common;

import java.util.List;

public interface ValueProvider {
    List getValues();
}
