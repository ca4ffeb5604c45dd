package app.visitor;

import app.transport3.CardList;
import app.transport3.PaymentList;

// A visitable node holding a PaymentList and a CardList.
public interface ModelNode extends Visitable
{
    /**
     * Visitors read the model and selection through these getters after visitModel.
     */
    PaymentList getModel();
    CardList getSelection();
}
