package visitor;

/**
 * Double dispatch entry point for {@link NodeVisitor}.
 */
public interface Visitable {
	/**
	 * Implementations call back the one NodeVisitor method that matches their type.
	 */
	void accept(NodeVisitor nodeVisitor);
}
