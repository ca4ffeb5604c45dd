/*
 * Fills a browser component with the pane for a game category. onComplete looks up the category's
 * PaneConfig. loadPaneImages then either asks the ImageLinkLoader for that pane's image and link
 * resources, with a PaneLoadCallback that renders the HTML when they arrive, or, if the component
 * is already loaded, reports completion at once. All panes share one HtmlBuilder.
 */
package app.startpane;

import app.browser.BrowserComponent;
import app.browser.LoadCallback;
import app.link.LinkSender;
import app.lobby5.GameCategory;
import linkmap.ImageLinkLoader;
import linkmap.ResultListener;

import java.util.Map;

public class StartPaneController implements ResultListener
{

    HtmlBuilder htmlGenerator = new HtmlBuilder();

    private ImageLinkLoader resourceLoader;

    final PaneConfig cashPane = new PaneConfig(this, PaneResource.ACP_CASH_IMAGE, PaneResource.ACP_CASH_LINK);
    final PaneConfig tourPane = new PaneConfig(this, PaneResource.ACP_TOUR_IMAGE, PaneResource.ACP_TOUR_LINK);
    final PaneConfig trialPane = new PaneConfig(this, PaneResource.ACP_TRIALS_IMAGE, PaneResource.ACP_TRIALS_LINK);
    final PaneConfig sngPane = new PaneConfig(this, PaneResource.ACP_SNG_IMAGE, PaneResource.ACP_SNG_LINK);
    final PaneConfig startPane = new PaneConfig(this, PaneResource.ACP_START_PANE_IMAGE, PaneResource.ACP_START_PANE_LINK);
    private final Map panesByType;

    public StartPaneController(LinkSender linkSender)
    {
        panesByType = new PaneMap(this);
        resourceLoader = new ImageLinkLoader(linkSender);
    }

    public void onComplete(final BrowserComponent component, final GameCategory type)
    {
        // The type must be one of the five categories PaneMap registers. Any other type gives a
        // null config, which loadPaneImages dereferences when the component is not yet loaded.
        PaneConfig config = (PaneConfig) panesByType.get(type);
        loadPaneImages(component, config, new NoopCallback(this));
    }

    private void loadPaneImages(final BrowserComponent component, final PaneConfig config, final LoadCallback callback)
    {
        // A component that is already loaded is not reloaded; only the callback runs.
        if (!component.isLoaded())
        {
            PaneResource[] resources = new PaneResource[] {config.imageKey, config.linkKey};
            resourceLoader.loadLinks(resources, new PaneLoadCallback(this, config, component, callback));
        }
        else
        {
            callback.onLoaded(component);
        }
    }

}
