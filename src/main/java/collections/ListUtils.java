/*
 * Helpers over raw lists: concat copies every list into one read-only list, and containsAny and
 * disjoint test for overlap by intersecting a copy, so both inputs stay unchanged.
 */
package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {
	
	public static List concat(List ...lists) {
		List result = new ArrayList();
		
		for(List item : lists) {
			result.addAll(item);
		}
		
		return Collections.unmodifiableList(result);
	}
	
	public static boolean containsAny(List list1, List list2) {
		List commonElements = new ArrayList(list1);
		commonElements.retainAll(list2);
		
		return (commonElements.size() > 0);
	}
	
	public static boolean disjoint(List list1, List list2) {
		return !containsAny(list1, list2);
	}

}
