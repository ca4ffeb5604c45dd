package app.io.impl;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public class ByteArrayWriter extends DataOutputStream
{
	public ByteArrayWriter()
	{
		super(new ByteArrayOutputStream());
	}

	public byte[] receive()
	{
		// Returns a copy, so later writes leave an array already received unchanged.
		return ((ByteArrayOutputStream) out).toByteArray();
	}

	// Writes straight to the buffer, bypassing the stream's byte count.
	public void writeRaw(int b)
	{
		((ByteArrayOutputStream) out).write(b);
	}
}
