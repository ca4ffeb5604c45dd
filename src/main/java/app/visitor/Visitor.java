package app.visitor;

// Visitor for value and model nodes.
public interface Visitor
{
    /**
     * Each node type calls exactly one of these from its accept method.
     */
    void visitValue(ValueNode node);
    void visitModel(ModelNode node);
}
