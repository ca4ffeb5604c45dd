/*
 * Groups child nodes, renders them in the order they were added, and takes its bounds from theirs.
 * Position and size start at zero and change only when getBounds calls updateBounds, which writes
 * the union of the children's bounds into the inherited fields. Equality and hashing use the child
 * list through getValues.
 */
package app.gfx;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeElement extends Node2 implements ValueProvider {

	private List children = new ArrayList();

	public CompositeElement() {
		super(Point2.ZERO, Dimension2.ZERO);
	}

	public CompositeElement(Node2 ... elements) {
		this();
		for (Node2 e : elements) {
			add(e);
		}
	}

	public void add(Node2 element) {
		children.add(element);
	}

	public void render(RenderContext context) {
		for (Iterator i = children.iterator(); i.hasNext(); ) {
			Node2 child = (Node2) i.next();
			child.render(context);
		}
	}

	public Point2 getPosition() {
		throw new RuntimeException("Not implemented");
	}

	public Dimension2 getSize() {
		throw new RuntimeException("Not implemented");
	}

	public Rect getBounds() {
		updateBounds();
		return super.getBounds();
	}

	public Node2[] toArray() {
		return (Node2[])children.toArray(new Node2[children.size()]);
	}

	public int size() {
		return children.size();
	}

	private void updateBounds() {
		// This rectangle is empty, and Rectangle.union returns the other side's dimensions when
		// one side is empty, so the origin is not pulled into the box; with no plain children the
		// size stays -1 by -1.
		Rectangle composite = new Rectangle(0, 0, -1, -1);
		for (int i = 0; i < children.size(); i++) {
			Node2 element = (Node2) children.get(i);
			// Nested composites are skipped, so their contents never widen this box.
			if (element instanceof CompositeElement) {
				continue;
			}
			composite = composite.union(element.getBounds().toRectangle());
		}
		this.position = new Point2(composite.x, composite.y);
		this.size = new Dimension2(composite.width, composite.height);
	}

	public boolean equals(Object o) {
		return ValueComparison.sameValues(this, o);
	}

	public int hashCode() {
		return HashCalculator.computeHash(this);
	}

	public List getValues() {
		List result = new ArrayList();
		result.add(children);
		return result;
	}
}
