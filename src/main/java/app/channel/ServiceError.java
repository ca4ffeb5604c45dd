/*
 * Failures reaching a service or node; toString gives the readable message instead of the constant
 * name.
 */
package app.channel;

public enum ServiceError
{
    UNKNOWN_SERVICE("Service unknown"),
    SERVICE_UNREACHABLE("Service unreachable"),
    NODE_UNREACHABLE("Node unreachable"),
    TIMED_OUT("Request timed out");

    private final String message;

    ServiceError(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
