package tree.output;

import app.io.write.DataWriter;
import app.io.write.WriteException;
import protocol2.Amount;
import protocol2.Batch;
import protocol2.Count;
import protocol2.Index;
import protocol2.IntValue;
import protocol2.Tree;
import protocol2.Visitor;

import java.util.Iterator;

/**
 * Write failures are not thrown. Only the most recent WriteException is kept in error, overwriting
 * earlier ones, until takeError hands it on, and later visits still try to write.
 */
public class TreeWriter implements Visitor {

    // last write failure, recorded instead of thrown
    private WriteException error;

    /**
     * Returns the write failure kept since the last call, or null, and clears it.
     */
    public WriteException takeError() {
        WriteException taken = error;
        error = null;
        return taken;
    }

    public void accept(IntValue node, DataWriter writer) {
        try {
            writer.writeInt(node.getValue());
        } catch (WriteException e) {
            error = e;
        }
    }

    public void accept(Count node, DataWriter writer) {
        try {
            writer.writeInt(node.getValue());
        } catch (WriteException e) {
            error = e;
        }
    }

    public void visit(Index node, DataWriter writer) {
        try {
            writer.writeInt(node.getValue());
        } catch (WriteException e) {
            error = e;
        }
    }

    public void visit(Amount node, DataWriter writer) {
        try {
            writer.writeInt(node.getValue());
        } catch (WriteException e) {
            error = e;
        }
    }

    /**
     * Writes a short count, then each element as an int. Every element must be an Amount or the
     * cast throws ClassCastException. If the count write fails, no elements are written.
     */
    public void accept(Batch node, DataWriter writer) {
        try {
            writer.writeShort(node.size());
            for (Iterator iter = node.iterator(); iter.hasNext();) {
                visit((Amount) iter.next(), writer);
            }
        } catch (WriteException e) {
            error = e;
        }
    }

    /**
     * Same layout as Batch, except every element must be an Index.
     */
    public void accept(Tree node, DataWriter writer) {
        try {
            writer.writeShort(node.size());
            for (Iterator iter = node.iterator(); iter.hasNext();) {
                visit((Index) iter.next(), writer);
            }
        } catch (WriteException e) {
            error = e;
        }
    }

}
