/*
 * Checked error for a block whose name has no registered decoder.
 */
package cipher;

public class UnsupportedDecoderException extends Exception
{
   UnsupportedDecoderException(String name)
   {
      super("Decoder " + name + " not supported");
   }
}
