/*
 * Checks that PasswordCodec.encode produces a "{OEA-1}" tagged string without the plain text,
 * which DecoderRegistry with an Oea1Decoder keyed by the same user name's UTF-8 bytes turns back
 * into the password, while another user's key does not.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cipher.DecoderRegistry;
import cipher.Oea1Decoder;

import org.junit.Test;

/** The password codec's output is what the credentials store reads back with the user's key. */
public class PasswordCodecTest {

    @Test
    public void roundTripWithTheUsersKey() throws Exception {
        // The accented character checks that a multi-byte UTF-8 character survives the round trip.
        String encoded = PasswordCodec.encode("alice", "s3cr\u00e9t");
        assertTrue(encoded.startsWith("{OEA-1}"));
        assertFalse(encoded.contains("s3cr"));
        byte[] plain = new DecoderRegistry(new Oea1Decoder("alice".getBytes("UTF-8"))).decode(encoded);
        assertEquals("s3cr\u00e9t", new String(plain, "UTF-8"));
    }

    @Test
    public void anotherUsersKeyDoesNotGiveThePasswordBack() throws Exception {
        String encoded = PasswordCodec.encode("alice", "secret");
        // Same encoded value, but the decoder is keyed with a different name's bytes.
        byte[] plain = new DecoderRegistry(new Oea1Decoder("bob".getBytes("UTF-8"))).decode(encoded);
        assertFalse("secret".equals(new String(plain, "UTF-8")));
    }
}
