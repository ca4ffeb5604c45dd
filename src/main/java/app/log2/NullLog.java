/*
 * Log sink that accepts any object, including null, and discards it.
 */
package app.log2;

final class NullLog extends Log
{
	NullLog() { }
	
	public void write(Object data) { }
}
