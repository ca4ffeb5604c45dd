/*
 * removeIf walks the list once and drops each element the predicate accepts, and forEachElement
 * hands the elements to the consumer in list order.
 */
package collections;

import java.util.List;
import java.util.ListIterator;

/**
 * Helpers for removing and visiting list elements.
 */
public class ListIterations {

	public static void removeIf(List list, ObjectPredicate predicate) {
		ListIterator it = list.listIterator();
		
		while(it.hasNext()) {
			Object current = it.next();
			
			if(predicate.test(current)) {
				// An unmodifiable list, such as one from ListUtils.concat, throws
				// UnsupportedOperationException here as soon as an element matches.
				it.remove();
			}
		}
	}
	
	public static void forEachElement(List list, ObjectConsumer consumer) {
		for(Object i: list) {
			consumer.accept(i);
		}
	}
}
