package collections;

/**
 * A predicate that takes an object as an argument and returns true or false.
 */
public interface ObjectPredicate {
	
	/**
	 * Evaluate the given value.
	 * @param value The object to evaluate.
	 * @return True if and only if the value passed the test.
	 */
	boolean test(Object value);

}
