package codec;

import cipher.DecoderRegistry;
import cipher.Oea1Decoder;

import java.io.UnsupportedEncodingException;

/**
 * Scrambles a password for storage the way the credentials store keeps it: an "{OEA-1}" block
 * keyed with the user name's UTF-8 bytes (see credentials.FileCredentialsStore, which reads it back
 * through the same DecoderRegistry).
 */
public final class PasswordCodec {

    private static final String CHARSET = "UTF-8";

    private PasswordCodec() {
    }

    public static String encode(String username, String password) throws UnsupportedEncodingException {
        DecoderRegistry cipher = new DecoderRegistry(new Oea1Decoder(username.getBytes(CHARSET)));
        return cipher.encode(password.getBytes(CHARSET));
    }
}
