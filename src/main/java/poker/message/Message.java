/*
 * Adds to the transport base message the integer type code that implementations report.
 */
package poker.message;

public interface Message extends transport.BaseMessage
{
	int getMessageType();
}
