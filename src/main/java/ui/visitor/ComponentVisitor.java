package ui.visitor;

import poker.message.BinaryDataMessage;
import poker.message.ByteBlobMessage;
import poker.message.CounterMessage;
import poker.message.IndexedTextMessage;
import poker.message.LabelMessage;
import poker.message.NameCodeMessage;
import poker.message.NamedEntryMessage;
import poker.message.ObjectEventMessage;
import poker.message.ObjectRefMessage;
import poker.message.PairMessage;
import poker.message.PayloadMessage;
import poker.message.ResultMessage;
import poker.message.ReferenceMessage;
import poker.message.RoundInfoMessage;
import poker.message.SeatMessage;
import poker.message.SimpleRefMessage;
import poker.message.TableStateMessage;
import poker.message.TitledMessage;
import poker.message.ValueMessage;

/**
 * One visit overload per message class. Java picks the overload at compile time from the
 * argument's declared type. Adding a message class means adding a method here, and every
 * implementation must then supply it.
 */
public interface ComponentVisitor {
    void visit(SeatMessage seat);
    /**
     * Parameter names do not match their types; only the declared type decides which overload
     * runs.
     */
    void visit(ObjectRefMessage eventRegistrar);
    void visit(ByteBlobMessage imageProvider);
    void visit(ObjectEventMessage textHandler);
    void visit(PayloadMessage layoutHandler);
    void visit(PairMessage seat);
    void visit(CounterMessage seat);
    void visit(ResultMessage seat);
    void visit(SimpleRefMessage seat);
    void visit(NamedEntryMessage seat);
    void visit(ReferenceMessage seat);
    void visit(BinaryDataMessage seat);
    void visit(TableStateMessage seat);
    void visit(ValueMessage seat);
    void visit(RoundInfoMessage seat);
    void visit(IndexedTextMessage seat);
    void visit(LabelMessage seat);
    void visit(NameCodeMessage seat);
    void visit(TitledMessage seat);
}
