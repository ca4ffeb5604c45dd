/*
 * Declares a visitor with one visit overload per message type, nineteen in all, each able to throw
 * SkinException. The overload is chosen at compile time from the argument's declared type, not its
 * runtime class.
 */
package ui.visitor;

import app.error3.SkinException;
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
 * Every implementation must supply all nineteen methods. Adding a message type here means every
 * implementer must change.
 */
public interface ComponentVisitor {
    /**
     * Parameter names have no effect on dispatch; only the parameter type selects which overload
     * runs.
     */
    void visit(SeatMessage seat) throws SkinException;
    void visit(ObjectRefMessage eventRegistrar) throws SkinException;
    void visit(ByteBlobMessage imageProvider) throws SkinException;
    void visit(ObjectEventMessage textHandler) throws SkinException;
    void visit(PayloadMessage layoutHandler) throws SkinException;
    void visit(PairMessage seat) throws SkinException;
    void visit(CounterMessage seat) throws SkinException;
    void visit(ResultMessage seat) throws SkinException;
    void visit(SimpleRefMessage seat) throws SkinException;
    void visit(NamedEntryMessage seat) throws SkinException;
    void visit(ReferenceMessage seat) throws SkinException;
    void visit(BinaryDataMessage seat) throws SkinException;
    void visit(TableStateMessage seat) throws SkinException;
    void visit(ValueMessage seat) throws SkinException;
    void visit(RoundInfoMessage seat) throws SkinException;
    void visit(IndexedTextMessage seat) throws SkinException;
    void visit(LabelMessage seat) throws SkinException;
    void visit(NameCodeMessage seat) throws SkinException;
    /**
     * Each overload declares SkinException, so callers must catch or pass it on whichever message
     * type they visit.
     */
    void visit(TitledMessage seat) throws SkinException;
}
