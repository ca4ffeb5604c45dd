package helpers;

/**
 * Decoder of the nested types of the chat addon payloads, kept by net.callalix.DefaultMessageUnmarshaller.
 * The chat messages it decodes (models 2 and 3) carry only strings, which it reads itself, so no
 * nested type needs decoding here.
 */
public class UnmarshalHelper {
}
