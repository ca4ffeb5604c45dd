/*
 * Source of int, long, String and byte array values; each read can throw ReaderException.
 */
package io.reader;

public interface ValueSource {
	int readFlags() throws ReaderException;
	int readCount() throws ReaderException;
	int readIndex() throws ReaderException;
	long readTimestamp() throws ReaderException;
	String readName() throws ReaderException;
	byte[] readBytes() throws ReaderException;
}
