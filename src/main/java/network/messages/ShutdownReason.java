/*
 * Reasons for a shutdown. toString returns the readable message instead of the constant name.
 */
package network.messages;

public enum ShutdownReason {

    INTERNAL_ERROR("Internal error"),

    EXTERNALLY_INITIATED("Externally initiated shutdown");

    private String message;


    ShutdownReason(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
