/*
 * Holds a settable int, 0 until setValue runs, and sends itself to visitor.visitValue when
 * accepted.
 */
package app.visitor;

public class ValueNodeImpl implements ValueNode
{
    private int value;

    public void accept(Visitor visitor)
    {
        visitor.visitValue(this);
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }
}
