/*
 * Byte-array writer that also serves as a transport connection: setTimeout stores one raw byte,
 * and send appends a length-prefixed modified UTF-8 string.
 */
package app.io.impl;

import java.io.IOException;

import transport.TransportConnection;
import transport.TransportException;

public class Utf8MessageWriter extends ByteArrayWriter implements TransportConnection
{
	public void setTimeout(int speed)
	{
		// Keeps only the low 8 bits, e.g. 300 & 0xff gives 44.
		writeRaw(speed & 0xff);
	}

	public void send(String url) throws TransportException
	{
		try
		{
			writeUTF(url);
		}
		catch (IOException ioe)
		{
			throw new TransportException(ioe);
		}
	}
}
