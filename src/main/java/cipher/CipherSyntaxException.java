/*
 * Checked error for input strings that lack a valid braced name header.
 */
package cipher;

public class CipherSyntaxException extends Exception
{
   public CipherSyntaxException(String input)
   {
      super("Syntax error in string " + input);
   }

}
