package app.poker.query;

import static app.poker.query.QueryNodeData.ANY_GAME;
import static app.poker.query.QueryNodeData.ANY_LIMIT;
import static app.poker.query.QueryNodeData.ANY_MONEY;
import static app.poker.query.QueryNodeData.ANY_OMAHA;
import static app.poker.query.QueryNodeData.ANY_SEATS;
import static app.poker.query.QueryNodeData.ANY_SEVEN_CARD_STUD;
import static app.poker.query.QueryNodeData.ANY_STAKES;
import static app.poker.query.QueryNodeData.PM_ANY_STAKES;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Generic node implementation. Leaves return their own ids when queried; inner nodes return
 * the union of the ids of their matching children.
 */
public class QueryNode {
	/**
	 * Shared instance; children and ids added to it are ignored.
	 */
	public static final QueryNode EMPTY = new EmptyQueryNode();

	private Set ids;
	private List<QueryNode> children;

	private QueryNodeData data;

	public QueryNode() {
		this.children = new LinkedList();
		this.ids = new TreeSet();
	}

	public QueryNode(QueryNodeData data) {
		this();
		this.data = data;
	}

	/**
	 * Leaf holding the single id gameType.
	 */
	public QueryNode(Integer gameType, QueryNodeData data) {
		this();
		this.ids = new TreeSet();
		ids.add(gameType);
		this.data = data;
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	/** Returns all result ids in this node and its children. */
	public Set getAllIds() {
		// Unlike queryIds, this includes an inner node's own ids, not only its children's.
		Set set = new TreeSet();
		if (ids != null) {
			set.addAll(ids);
		}
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			QueryNode queryNode = (QueryNode)iterator.next();
			set.addAll(queryNode.getAllIds());
		}
		return set;
	}

	/** Returns the local result ids. */
	public Set getIds() {
		// Returns the live set; changes through it alter this node and its hash code.
		return ids;
	}

	public boolean isLeaf() {
		return !hasChildren();
	}

	public QueryNodeData getData() {
		return data;
	}

	/** Returns the children of this node. */
	public List<QueryNode> getChildren() {
		return children;
	}

	/** Return all keys matching any of the specified keys in this table. */
	public Set queryIds(QueryNodeData... types) {
		// A leaf returns its own live ids whatever the types; an inner node ignores its own ids.
		if (isLeaf())
			return getIds();

		// Union children with ,,OR'':
		Set set = new TreeSet();

		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			QueryNode node = (QueryNode)iterator.next();

			// Each type is tried on each child and the full types array is passed down, so every
			// level filters alike. A wildcard such as ANY_OMAHA takes a child whose data is the
			// wildcard or a direct subtype: OMAHA_HI_LO matches, TEXAS_HOLDEM does not.
			for (QueryNodeData nodeData : types) {
				if (nodeData.fromBetLimit(ANY_GAME) && ANY_GAME.fromBetLimit(node.getData())) {
					// Any game def
					set.addAll(node.queryIds(types));
				} else if (nodeData.fromBetLimit(ANY_OMAHA) && ANY_OMAHA.fromBetLimit(node.getData())) {
					// Any omaha def
					set.addAll(node.queryIds(types));
				} else if (nodeData.fromBetLimit(ANY_SEVEN_CARD_STUD) && ANY_SEVEN_CARD_STUD.fromBetLimit(node.getData())) {
					// Any 7Stud def
					set.addAll(node.queryIds(types));
				} else if (nodeData.fromBetLimit(ANY_SEATS) && ANY_SEATS.fromBetLimit(node.getData())) {
					// Any seats def
					set.addAll(node.queryIds(types));
				} else if (nodeData.fromBetLimit(ANY_STAKES) && ANY_STAKES.fromBetLimit(node.getData())) {
					// Any stakes def
					set.addAll(node.queryIds(types));
				} else if (nodeData.fromBetLimit(PM_ANY_STAKES) && PM_ANY_STAKES.fromBetLimit(node.getData())) {
					// Any play money def
					set.addAll(node.queryIds(types));
				} else if (nodeData.fromBetLimit(ANY_LIMIT) && ANY_LIMIT.fromBetLimit(node.getData())) {
					// Any limit def
					set.addAll(node.queryIds(types));
				} else if (nodeData.fromBetLimit(ANY_MONEY) && ANY_MONEY.fromBetLimit(node.getData())) {
					// Any money def
					set.addAll(node.queryIds(types));
				} else {
					// Children must carry non-null data here. Ids reached through several matching
					// types collapse in the set.
					if (node.getData().equals(nodeData)) {
						set.addAll(node.queryIds(types));
					}
				}
			}
		}
		return set;

	}

	public void addChild(QueryNode child) {
		children.add(child);
	}

	/** Compares leaf status, ids and data only; children are not taken into account. */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		// Throws ClassCastException for objects that are not QueryNodes.
		QueryNode node = (QueryNode)o;

		if (this.isLeaf() != node.isLeaf())
			return false;

		if (!this.getIds().containsAll(node.getIds())
				|| !node.getIds().containsAll(this.getIds())) {
			return false;
		}

		if (this.data == null ? node.getData() != null : !this.data.equals(node.getData())) {
			return false;
		}
		return true;
	}

	/**
	 * Uses the same fields as equals except leaf status, so equal nodes hash alike; the value
	 * changes when ids change.
	 */
	public int hashCode() {
		int result;
		result = 0;
		result = 31 * result + (ids != null ? ids.hashCode() : 0);
		result = 31 * result + (data != null ? data.hashCode() : 0);
		return result;
	}

	public void addIds(Collection collection) {
		ids.addAll(collection);
	}

	public boolean hasChildWithData(QueryNode node) {
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			QueryNode child = (QueryNode)iterator.next();
			if (child.data.equals(node.getData())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a child QueryNode matching the data, if it exists; null otherwise.
	 * 
	 * @param data The QueryNodeData to match.
	 * @return The matching QueryNode, or null if no matching node is found.
	 */
	public QueryNode getChildByData(QueryNodeData data) {
		// First child with equal data wins; children must have non-null data.
		for (Iterator iterator = children.iterator(); iterator.hasNext();) {
			QueryNode child = (QueryNode)iterator.next();
			if (child.data.equals(data)) {
				return child;
			}
		}
		return null;
	}

	public String toString() {
		return String.format("QueryNode<data:%s>", data);
	}

}// QueryNode
