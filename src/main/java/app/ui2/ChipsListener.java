/*
 * Receives a panel's new zoom scale together with that panel and its child panels.
 */
package app.ui2;

import app.base.BasePanel;

import java.util.List;

public interface ChipsListener
{
    void onChipsUpdated(double scale, BasePanel zoomHandler, List gamePanels);
}
