/*
 * Turns a byte array into a Visitable tree, or throws ParseException.
 */
package app.codec;

import app.parser.ParseException;
import visitor.Visitable;

public interface Decoder {
    Visitable decode(byte[] bytes) throws ParseException;
}
