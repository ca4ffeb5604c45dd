/*
 * Two-way byte transform identified by a name that registries use as their lookup key.
 */
package cipher;

public interface Decoder
{
   byte[] encode(byte[] input);

   byte[] decode(byte[] input);

   String getName();
}
