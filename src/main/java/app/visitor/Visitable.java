package app.visitor;

// An element that can be handed to a Visitor.
public interface Visitable
{
    /**
     * Implementations call the matching Visitor method with themselves.
     */
    void accept(Visitor visitor);
}
