/*
 * Wraps a StatusCode; the no-argument form means success, and isSuccess is true only for SUCCESS.
 */
package app.selection;

public class Status
{
    private final StatusCode code;

    public Status()
    {
        this(StatusCode.SUCCESS);
    }
    
    public Status(StatusCode code)
    {
        this.code = code;
    }
    
    public boolean isSuccess()
    {
        return code.equals(StatusCode.SUCCESS);
    }
}
