package app.gfx;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/** Takes a scene tree and renders it. */
public abstract class NodeRenderer {

	/** @param root The node, whose children will be rendered (excluding this node itself). Must be a CompositeElement. */
	void renderTree(Graphics2D graphic, Node2 root) {
		// The root must be a CompositeElement. Anything else throws IllegalArgumentException.
		if (!(root instanceof CompositeElement)) {
			throw new IllegalArgumentException("Top node to render has to be a GraphicsPrimitiveGroup");
		}
		List allPrimitives = flatten(root);
		renderPrimitives(graphic, allPrimitives);
	}
	
	abstract void renderPrimitives(Graphics2D graphic, List primitives);
	
	private List flatten(Node2 node) {
		ArrayList result = new ArrayList();
		collectLeaves((CompositeElement) node, result);
		return result;
	}
	
	/**
	 * Walks the tree depth-first in child order and adds only leaves. Composites themselves are
	 * never in the result.
	 */
	private void collectLeaves(CompositeElement node, List result) {
		Node2[] childArray = node.toArray();
		for (int i = 0; i < childArray.length; i++) {
			Node2 currentChild = childArray[i];
			if (!(currentChild instanceof CompositeElement)) {
				result.add(currentChild);
			} else {
				collectLeaves((CompositeElement)currentChild, result);
			}
		}
	}
	
}
