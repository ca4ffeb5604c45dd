/*
 * Static helpers for big-endian unsigned integers and strings: readShort joins two bytes, so 0x01
 * 0x02 gives 258, readLong joins four shorts highest first, and readString reads a two-byte length
 * then modified UTF-8.
 */
package gfp.protocol;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

final class PacketReader {
   static int readByte(InputStream in) throws IOException {
      return in.read();
   }

   static int readShort(InputStream in) throws IOException {
      return (255 & readByte(in)) << 8 | 255 & readByte(in);
   }

   static long readLong(InputStream in) throws IOException {
      return ((long)readShort(in) & 65535L) << 48 | ((long)readShort(in) & 65535L) << 32 | ((long)readShort(in) & 65535L) << 16 | (long)readShort(in) & 65535L;
   }

   static String readString(InputStream in) throws IOException {
      return (new DataInputStream(in)).readUTF();
   }
}
