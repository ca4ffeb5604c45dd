package binaryinput;

import java.io.DataInputStream;

public class ResettableDataInputStream extends DataInputStream {

	/**
	 * Reading starts at openPos, the position reset returns to unless mark moves it.
	 */
	public ResettableDataInputStream(byte[] bytes, int openPos) {
		super(new ByteArrayStream(bytes, openPos));
	}
	
	/**
	 * Returns this stream to the stored location.
	 */
	@Override
	public void reset() {
		((ByteArrayStream) in).reset();
	}
}
