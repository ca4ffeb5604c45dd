/*
 * Declares a single operation that turns a Visitable into a byte array.
 */
package app.codec3;

import app.visitor.Visitable;

public interface Encoder {
    byte[] encode(Visitable visitable);
}
