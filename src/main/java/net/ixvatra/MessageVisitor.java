/*
 * Visitor with one overload for each message class here. Each class's accept picks its overload by
 * static type, so a new message class needs a new method here and in every implementation. The
 * DataWriter is passed through unchanged from accept.
 */
package net.ixvatra;

import app.io.write.DataWriter;

public interface MessageVisitor {

    void visit( CounterMessage message, DataWriter out );

    void visit( ReferenceIntMessage message, DataWriter out );

    void visit( DualStringMessage message, DataWriter out );

    void visit( IdentifiedMessage message, DataWriter out );

    void visit( ReferenceMessage message, DataWriter out );

    void visit( DataMessage message, DataWriter out );

    void visit( ReferenceCountMessage message, DataWriter out );

    void visit( StatusMessage message, DataWriter out );

    void visit( PlayerStateMessage message, DataWriter out );

    void visit( NamedMessage message, DataWriter out );

    void visit( IntPairMessage message, DataWriter out );

    void visit( LabeledMessage message, DataWriter out );
}
