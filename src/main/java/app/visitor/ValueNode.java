package app.visitor;

// A visitable node that holds an int value.
public interface ValueNode extends Visitable
{
    /**
     * Visitors read this value after visitValue is dispatched.
     */
    int getValue();
}
