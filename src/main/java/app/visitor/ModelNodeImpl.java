/*
 * Holds a PaymentList and a CardList for visitors; both stay null until their setters run, and
 * accept hands this node to visitor.visitModel.
 */
package app.visitor;

import app.transport3.CardList;
import app.transport3.PaymentList;

// Implementation of ModelNode that stores a PaymentList and CardList.
public class ModelNodeImpl implements ModelNode
{
    private PaymentList model;
    private CardList selection;

    public void accept(Visitor visitor)
    {
        // Routes to the model-specific visit method, so visitors need no type check.
        visitor.visitModel(this);
    }

    public PaymentList getModel()
    {
        return model;
    }

    public void setModel(PaymentList model)
    {
        this.model = model;
    }

    public CardList getSelection()
    {
        return selection;
    }

    public void setSelection(CardList selection)
    {
        this.selection = selection;
    }
}
