/*
 * Source of decoded values: an int and a String, each failing with ReadException.
 */
package codec.values;

public interface ValueReader {

    int readByteValue() throws ReadException;

    String readString() throws ReadException;

}
