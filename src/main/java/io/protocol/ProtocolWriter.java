/*
 * Encodes protocol values big-endian into the in-memory buffer. Numbers go out as raw bytes;
 * strings use writeUTF, which writes a two-byte length followed by modified UTF-8.
 */
package io.protocol;

import app.io.MessageWriter;
import app.io.WriteException;

import java.io.IOException;

public class ProtocolWriter extends ByteArrayDataOutput
 implements MessageWriter{
	
	/**
	 * Values outside 0 to 255 wrap silently; for example, 300 & 0xff is 44.
	 */
	public void writeUnsignedByte(int c){		
		//protocol encoded value
		int b = c & 0xff;	
		writeRawByte(b);
	}
	
	/**
	 * For example, 0x1234 becomes 0x12 and then 0x34; any bits above 16 are dropped.
	 */
	public void writeUnsignedShort(int v) {
		// In this case is signed is as good as unsigned
        writeRawByte((v >>> 8) & 0xFF);
        writeRawByte(v & 0xFF);
    }
	
	/**
	 * For example, -1 becomes FF FF FF FF, most significant byte first.
	 */
	public void writeInt32(int n){
		writeRawByte((n >>> 24) & 0xFF);
        writeRawByte((n >>> 16) & 0xFF);
        writeRawByte((n >>> 8) & 0xFF);
        writeRawByte(n & 0xFF);
		
	}

	@Override
	public void writeString(String s) throws WriteException {
		try {
			writeUTF(s);
		} catch (IOException e) {
			throw new WriteException(e);
		}
	}	
}
