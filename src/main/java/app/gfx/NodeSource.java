/*
 * Single-method contract for objects that supply a Node2 scene node.
 */
package app.gfx;

public interface NodeSource {
	public Node2 getNode();
}
