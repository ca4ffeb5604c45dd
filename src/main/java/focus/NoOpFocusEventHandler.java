package focus;

/**
 * Placeholder for completely disabling focus management.
 * 
 */
public class NoOpFocusEventHandler implements FocusEventHandler
{

    /**
     * Every callback is left empty, so no focus notification reaches any manager.
     */
    public void gainedFocus()
    {
        ;
    }

    public void lostFocus()
    {
        ;
    }

    public void removeInterest()
    {
        ;
    }

}
