/*
 * Parses one complete server packet held in a byte array: the first byte picks a handler, which
 * reads big-endian fields and length-prefixed strings through PacketReader and ends in a single
 * ServerListener callback. Several types carry a parameter map read by readParams; types 6 and 18
 * may hold a compressed payload that inflate expands first. Unknown or malformed packets raise
 * IOException to the caller of decode.
 */
package gfp.protocol;

import logging.facade.LogManager;
import logging.facade.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

final class PacketDecoder {
   private final Logger2 log = LogManager.getLogger(PacketDecoder.class);

   public void decode(byte[] data, ServerListener callback) throws IOException {
      // A ByteArrayInputStream reports exactly the unread byte count through available(), which
      // the compressed and HTTP handlers use to size the payload.
      ByteArrayInputStream buffer = new ByteArrayInputStream(data);
      int type = PacketReader.readByte(buffer);
      if (this.log.isDebugEnabled()) {
         // The reported size adds back the type byte already read, so it equals the whole packet
         // length.
         this.log.debug("New packet received, type: " + type + ", size: " + (1 + buffer.available()));
      }

      switch(type) {
      case 1:
         this.handleConnect(buffer, callback);
         break;
      case 2:
         this.handleConnectFailed(buffer, callback);
         break;
      // Types 3, 4, 11 to 15 and 17 share the default branch and are rejected like any other
      // unlisted type.
      case 3:
      case 4:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 17:
      default:
         throw new IOException("Received unknown server message: " + type);
      case 5:
         this.handleNodeLost(buffer, callback);
         break;
      case 6:
         this.handleCompressedKeyed(buffer, data, callback);
         break;
      case 7:
         this.handlePong(buffer, callback);
         break;
      case 8:
         this.handleServiceClosed(buffer, callback);
         break;
      case 9:
         this.handleHttpResponse(buffer, callback);
         break;
      case 10:
         this.handleDisconnect(buffer, callback);
         break;
      case 16:
         this.handleNodeMapping(buffer, callback);
         break;
      case 18:
         this.handleCompressedService(buffer, data, callback);
      }

   }

   /**
    * Fields: service name, then a two-byte node id.
    */
   private void handleNodeLost(InputStream in, ServerListener callback) throws IOException {
      callback.onNodeLost(PacketReader.readString(in), PacketReader.readShort(in));
   }

   private void handleServiceClosed(InputStream in, ServerListener callback) throws IOException {
      callback.onServiceClosed(PacketReader.readString(in));
   }

   /**
    * Fields in order: service name, node id, node request id, each id two bytes.
    */
   private void handleNodeMapping(InputStream in, ServerListener callback) throws IOException {
      callback.onNodeMapping(PacketReader.readString(in), PacketReader.readShort(in), PacketReader.readShort(in));
   }

   /**
    * Login success: player_id, nick and timestamp must all be present in the parameter map and the
    * two numbers must parse, else IOException; the whole map is also passed on.
    */
   private void handleConnect(InputStream in, ServerListener callback) throws IOException {
      Map params = readParams(in);
      String playerIdString = (String)params.get("player_id");
      if (playerIdString == null) {
         throw new IOException("Missing parameter player_id in connect message");
      } else {
         int playerId;
         try {
            playerId = Integer.parseInt(playerIdString);
         } catch (NumberFormatException e) {
            throw new IOException("Malformed player id in connect message: " + playerIdString);
         }

         String nick = (String)params.get("nick");
         if (nick == null) {
            throw new IOException("Missing parameter nick in connect message");
         } else {
            String timestampString = (String)params.get("timestamp");
            if (timestampString == null) {
               throw new IOException("Missing parameter timestamp in connect message");
            } else {
               long timestamp = 0L;

               try {
                  timestamp = Long.parseLong(timestampString);
               } catch (NumberFormatException e) {
                  throw new IOException("Malformed timestamp in connect message: " + timestampString);
               }

               callback.onAuthenticated(playerId, nick, timestamp, params);
            }
         }
      }
   }

   private void handleConnectFailed(InputStream in, ServerListener callback) throws IOException {
      callback.onConnectFailed(PacketReader.readByte(in));
   }

   private void handleDisconnect(InputStream in, ServerListener callback) throws IOException {
      callback.onDisconnect(PacketReader.readByte(in));
   }

   /**
    * Layout: two-byte node request key, parameter map, payload. Only comp equal to zip selects
    * decompression; otherwise the listener reads the payload straight from the stream, positioned
    * after the map.
    */
   private void handleCompressedKeyed(InputStream in, byte[] buffer, ServerListener callback) throws IOException {
      int key = PacketReader.readShort(in);
      Map params = readParams(in);
      String comp = (String)params.get("comp");
      boolean compressed = comp != null && comp.equals("zip");
      if (this.log.isDebugEnabled()) {
         this.log.debug("Server message, key: " + key + ", compression: " + compressed);
      }

      if (compressed) {
         // the rest of the packet is the compressed payload
         int headerSize = in.available();
         // Example: a 100-byte packet with 60 bytes left after the map is inflated from offset 40
         // for 60 bytes.
         byte[] decompressedData = this.inflate(buffer, buffer.length - headerSize, headerSize);
         callback.onStreamData(key, new ByteArrayInputStream(decompressedData));
      } else {
         callback.onStreamData(key, in);
      }

   }

   /**
    * Same layout and compression rule as handleCompressedKeyed, with a service name in place of
    * the numeric key.
    */
   private void handleCompressedService(InputStream in, byte[] buffer, ServerListener callback) throws IOException {
      String name = PacketReader.readString(in);
      Map params = readParams(in);
      String comp = (String)params.get("comp");
      boolean compressed = comp != null && comp.equals("zip");
      if (this.log.isDebugEnabled()) {
         this.log.debug("Service message, service: " + name + ", compression: " + compressed);
      }

      if (compressed) {
         int headerSize = in.available();
         byte[] decompressedData = this.inflate(buffer, buffer.length - headerSize, headerSize);
         callback.onServiceData(name, new ByteArrayInputStream(decompressedData));
      } else {
         callback.onServiceData(name, in);
      }

   }

   /**
    * Layout: two-byte request id, two-byte status code, status text, header map, then the body as
    * every remaining byte; an empty remainder yields an empty array rather than null.
    */
   private void handleHttpResponse(InputStream in, ServerListener callback) throws IOException {
      int requestId = PacketReader.readShort(in);
      int statusCode = PacketReader.readShort(in);
      String status = PacketReader.readString(in);
      Map headers = readParams(in);
      int chunkSize = in.available();
      byte[] data;
      if (chunkSize > 0) {
         data = new byte[chunkSize];
         int bytesRead = in.read(data);
         if (bytesRead != data.length) {
            throw new RuntimeException("unexpected end of stream in handle http response");
         }
      } else {
         data = new byte[0];
      }

      callback.onHttpResponse(requestId, statusCode, status, headers, data);
   }

   private void handlePong(InputStream in, ServerListener callback) throws IOException {
      callback.onPong(PacketReader.readLong(in));
   }

   /**
    * Expands a zlib stream in 512-byte steps until its end marker, into an output first sized to
    * the packet. Format errors surface as RuntimeException, not IOException, and end() in finally
    * frees the inflater's native memory either way.
    */
   private byte[] inflate(byte[] data, int startIndex, int chunkSize) {
      ByteArrayOutputStream result = new ByteArrayOutputStream(data.length);
      Inflater inflater = new Inflater();
      inflater.setInput(data, startIndex, chunkSize);
      byte[] buffer = new byte[512];

      try {
         while(!inflater.finished()) {
            try {
               int count = inflater.inflate(buffer);
               // All input was supplied up front, so a zero result while more input or a
               // dictionary is needed means truncated data; without this check the loop would
               // never end.
               if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                  throw new RuntimeException(new DataFormatException("Incomplete compressed data"));
               }

               result.write(buffer, 0, count);
            } catch (DataFormatException e) {
               throw new RuntimeException(e);
            }
         }
      } finally {
         inflater.end();
      }

      try {
         result.flush();
         result.close();
      } catch (IOException e) {
         throw new RuntimeException(e);
      }

      return result.toByteArray();
   }

   /**
    * One count byte, then that many key and value string pairs; a repeated key keeps its last
    * value.
    */
   private static Map readParams(InputStream in) throws IOException {
      HashMap params = new HashMap();
      int paramCount = PacketReader.readByte(in);

      for(int i = 0; i < paramCount; ++i) {
         String key = PacketReader.readString(in);
         String value = PacketReader.readString(in);
         params.put(key, value);
      }

      return params;
   }
}
