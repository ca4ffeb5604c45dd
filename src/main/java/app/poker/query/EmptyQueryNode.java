/*
 * A null-object node: any query on it logs a warning and returns a new empty set, adding children
 * or ids does nothing, and it equals only itself.
 */
package app.poker.query;

import app.log.Logger2;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

/** Empty query node that represents the null query. */
final class EmptyQueryNode extends QueryNode {
	public Set queryIds(QueryNodeData... types) {
		Logger2.getInstance().warn(this, "Retrieving query ids from null query node: " + Arrays
			.toString(types));
		return new TreeSet();
	}

	public void addChild(QueryNode child) {
	}

	public void addIds(Collection collection) {
	}

	public boolean equals(Object o) {
		return this == o;
	}
}
