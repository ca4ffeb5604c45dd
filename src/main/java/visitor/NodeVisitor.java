package visitor;

/**
 * Visitor over the node types.
 */
public interface NodeVisitor {

	/**
	 * Adding a node type needs a method here, which every visitor must then implement.
	 */
	void visitChat(ChatLike visitorRequest);
	void visitPayload(PayloadLike visitorRequest);
	void visitScore(ScoreLike visitorRequest);
}
