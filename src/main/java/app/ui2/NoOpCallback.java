/*
 * ChipsListener that ignores zoom changes, for panels that need no reaction.
 */
package app.ui2;

import app.base.BasePanel;

import java.util.List;

public class NoOpCallback implements ChipsListener
{
    public void onChipsUpdated(double scale, BasePanel basePanel, List gamePanels)
    {
    }
}
