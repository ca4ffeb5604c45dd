/*
 * Holds a decoder name with its payload and converts to and from the text form "{name}" followed
 * by the Base64 text of the payload.
 */
package cipher;

class EncodedBlock
{
   private String name;
   private byte[] data;

   EncodedBlock(String name, byte[] data)
   {
      this.name = name;
      this.data = data;
   }

   EncodedBlock(String input) throws CipherSyntaxException
   {
      int openCurly = input.indexOf("{");
      int closeCurly = input.indexOf("}");
      // Only the first '{' and the first '}' count, and text before '{' is ignored. For example,
      // "{X}abcd" gives name X and Base64 text abcd, while a missing brace or a '}' before the '{'
      // is a syntax error.
      if (closeCurly > 0 && openCurly >= 0 && closeCurly > openCurly) {
         name = input.substring(openCurly + 1, closeCurly);
         data = common.Base64.decode(input.substring(closeCurly + 1));
      } else {
         throw new CipherSyntaxException(input);
      }
   }

   public String getName()
   {
      return name;
   }

   public String encode()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("{");
      sb.append(name);
      sb.append("}");
      sb.append(new String(common.Base64.encode(data)));
      return sb.toString();
   }

   public byte[] getData()
   {
      return data;
   }
}
