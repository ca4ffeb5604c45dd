/*
 * Returns a new BinaryDocumentReader as the Decoder on each call.
 */
package app.codec;

import app.io.binary.BinaryDocumentReader;

public class DecoderFactory {

    public static Decoder create() {
        return new BinaryDocumentReader();
    }
}
