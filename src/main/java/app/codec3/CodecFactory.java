/*
 * Supplies the project's Encoder, which is backed by the library ByteArraySerializer, through one
 * static factory method.
 */
package app.codec3;

import net.elrenor.ByteArraySerializer;

public class CodecFactory {

    public static Encoder create() {
        return new ByteArraySerializer();
    }
}
