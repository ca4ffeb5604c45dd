/*
 * Turns bytes into a name-tagged text block and back. Encoding always uses the default decoder and
 * tags the output with its name, while decoding reads the tag and looks up the registered decoder
 * with that name.
 */
package cipher;

import java.util.HashMap;
import java.util.Map;

public class DecoderRegistry
{
   private Map decoders = new HashMap();
   private Decoder defaultDecoder;

   public DecoderRegistry(Decoder defaultDecoder)
   {
      this.defaultDecoder = defaultDecoder;
      register(this.defaultDecoder);
   }

   public String encode(byte[] input)
   {
      return new EncodedBlock(defaultDecoder.getName(), defaultDecoder.encode(input)).encode();
   }

   public byte[] decode(String input) throws CipherSyntaxException, UnsupportedDecoderException
   {
      EncodedBlock block = new EncodedBlock(input);
      return findDecoder(block.getName()).decode(block.getData());
   }

   private Decoder findDecoder(String name) throws UnsupportedDecoderException
   {
      Decoder decoder = (Decoder) decoders.get(name);
      if (decoder == null) {
         throw new UnsupportedDecoderException(name);
      }
      return decoder;
   }

   public void register(Decoder aDecoder)
   {
      // A decoder whose name is already present replaces the earlier entry for decoding, but
      // encode keeps using the default instance.
      decoders.put(aDecoder.getName(), aDecoder);
   }
}
