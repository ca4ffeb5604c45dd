/*
 * Declares a logging contract with four levels, each taking a source object and a message, plus a
 * separate call that logs an exception by itself.
 */
package util.log;

public interface Logger2 {
	void logDebug(Object source, String message);

	void logInfo(Object source, String message);

	void logWarning(Object source, String message);
	
	void logError(Object source, String message);

	void logException(Throwable ex);
}
