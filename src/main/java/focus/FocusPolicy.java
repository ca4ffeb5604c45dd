package focus;

/**
 * Basic facility for determining when something should have focus.
 * 
 */
public interface FocusPolicy
{

    /**
     * Do we consider focus effective?
     * 
     * @return boolean flag indicating whether focus is active
     */
    public boolean isEnabled();
}
