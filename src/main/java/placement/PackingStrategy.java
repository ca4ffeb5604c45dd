/*
 * Packs a list of items within given sizes and margins and returns a count.
 */
package placement;

import java.util.List;
import geometry.Margins;
import geometry.Sizes;

public interface PackingStrategy {
	
	int pack(List list, Sizes sizes, Margins margins);

}
