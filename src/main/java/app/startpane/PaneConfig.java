/*
 * Pairs the image and link resource keys that one pane needs, for use by StartPaneController and
 * PaneLoadCallback.
 */
package app.startpane;

class PaneConfig
{
    public PaneResource imageKey;

    public PaneResource linkKey;
    final StartPaneController owner;

    PaneConfig(StartPaneController owner, PaneResource imageKey, PaneResource linkKey)
    {

        this.owner = owner;
        this.imageKey = imageKey;
        this.linkKey = linkKey;
    }
}
