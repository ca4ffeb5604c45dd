/*
 * Activatable that always reports active and does nothing on reset.
 */
package app.ui2;

import app.base.Activatable;

class NoOpListener
        implements Activatable
{
    public boolean isActive()
    {
        return true;
    }

    public void reset()
    {
    }
}
