/*
 * Encrypts and decrypts with an Rc4Cipher built on a private copy of the key; decode runs exactly
 * the same code as encode.
 */
package cipher;

import app.crypto.Rc4Cipher;

public class Oea1Decoder implements Decoder
{
   private final byte[] key;

   public Oea1Decoder(byte[] key)
   {
      // The copy keeps later changes to the caller's array from affecting this decoder.
      this.key = new byte[key.length];
      System.arraycopy(key, 0, this.key, 0, key.length);
   }

   public byte[] encode(byte[] cleartext)
   {
      Rc4Cipher cipher = new Rc4Cipher(key);
      return cipher.crypt(cleartext);
   }

   public byte[] decode(byte[] ciphertext)
   {
      return encode(ciphertext);
   }

   public String getName()
   {
      return "OEA-1";
   }
}
