/*
 * Adapts a DataInputStream to ValueSource, reading big-endian primitives and modified UTF-8
 * strings and turning every IOException into a ReaderException. The named helpers fix the wire
 * width of counts, flags, indexes, timestamps and names.
 */
package protocol.io;

import io.reader.ReaderException;

import io.reader.ValueSource;

import java.io.DataInputStream;
import java.io.IOException;

public class DataStreamReader implements ValueSource {
	private final DataInputStream stream;

	public DataStreamReader(DataInputStream stream) {
		this.stream = stream;
	}

	public long readLong() throws ReaderException {
		try {
			return stream.readLong();
		}
		catch (IOException e) {
			// Keeps only the exception message, while readByte and readBytes pass the exception
			// itself.
			throw new ReaderException(e.getMessage());
		}
	}

    
    public int readInt() throws ReaderException {
    	try {
			return stream.readInt();
		}
		catch (IOException e) {
			throw new ReaderException(e.getMessage());
		}
	}

	public short readShort() throws ReaderException {
		try {
			return stream.readShort();
		}
		catch (IOException e) {
			throw new ReaderException(e.getMessage());
		}
	}

	public byte readByte() throws ReaderException {
		try {
			return stream.readByte();
		}
		catch (IOException e) {
			throw new ReaderException(e);
		} 
	}


	public String readString() throws ReaderException {
		try {
			// readUTF expects a two-byte length prefix before the characters.
			return stream.readUTF();
		}
		catch (IOException e) {
			throw new ReaderException(e.getMessage());
		}
	}

    public int readFlags() throws ReaderException {
        // Masking makes the byte unsigned, so -1 on the wire reads as 255.
        return readByte() & (0x000000FF);
    }
    
    public int readCount() throws ReaderException {
        // Counts are unsigned 16-bit values, e.g. a raw short of -1 reads as 65535.
        return readShort() & (0x0000FFFF);
    }

    public int readIndex() throws ReaderException {
        return readInt();
    }
    
    public long readTimestamp() throws ReaderException {
        return readLong();
    }
    
    public String readName() throws ReaderException {
        return readString();
    }

    public byte[] readBytes() throws ReaderException {
        try {
            // The unsigned count comes first; readFully throws EOFException, wrapped as
            // ReaderException, if fewer bytes follow.
            int length = readCount();
            byte[] bytes = new byte[length];
            stream.readFully(bytes);
            return bytes;
        }
        catch (IOException e) {
        	throw new ReaderException(e);
        }
	}
}
