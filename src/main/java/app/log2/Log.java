/*
 * Static logging front end in which log, logException and logBlank all forward to one shared sink;
 * that sink is a NullLog set at class load, and its write discards whatever it receives.
 */
package app.log2;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class Log
{
	private static Log sink =
		new NullLog();

	public static void log(Object data)
	{
		sink.write(data);
	}

	public static void logException(Exception error)
	{
		StringWriter buffer = new StringWriter();
		PrintWriter printer = new PrintWriter(buffer);
		error.printStackTrace(printer);
		sink.write(error.toString()+"\n"+buffer.toString());
	}
	
	public static void logBlank()
	{
		sink.write(null);
	}
			
	abstract void write(Object data);
}
