/*
 * Forwards each property change it receives to an ActionSlot, passing the ScaleSetting it was
 * built with.
 */
package app.ui2;

import app.action2.ActionSlot;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ScaleChangeListener implements PropertyChangeListener
{
    final ActionSlot listener;
    final ScaleSetting setting;

    ScaleChangeListener(ScaleSetting setting, ActionSlot listener)
    {
        this.setting = setting;
        this.listener = listener;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        // The event's contents are ignored; only the setting is passed on.
        listener.execute(setting);
    }
}
