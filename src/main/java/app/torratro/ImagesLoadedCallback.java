/*
 * Receives the loaded start-pane resources and shows them: onMapReady reads the image and link
 * endpoints for all four corners from the map, builds one HTML string, shows it as the pane's
 * dialog message and sets the start-pane flag, so TorraTroPane hides the dialog instead of loading
 * the images again.
 */
package app.torratro;

import app.startpane.HtmlBuilder;
import app.startpane.PaneResource;
import linkmap.MapListener;
import net.zalvilix.ServerEndpoint;

import java.util.Map;

class ImagesLoadedCallback implements MapListener
{
    final TorraTroPane pane;

    ImagesLoadedCallback(TorraTroPane pane)
    {
        this.pane=pane;
    }

    public void onMapReady(Map m)
    {
        // Arguments go upper-left, upper-right, lower-left, lower-right, image before link; each
        // key must map to a ServerEndpoint, or the call fails before anything is shown.
        String img = new HtmlBuilder().buildBigHtml(
                ((ServerEndpoint) m.get(PaneResource.START_PANE_UPPER_LEFT_IMAGE)).getUrl(),
                ((ServerEndpoint) m.get(PaneResource.START_PANE_UPPER_LEFT_LINK)).getUrl(),
                ((ServerEndpoint) m.get(PaneResource.START_PANE_UPPER_RIGHT_IMAGE)).getUrl(),
                ((ServerEndpoint) m.get(PaneResource.START_PANE_UPPER_RIGHT_LINK)).getUrl(),
                ((ServerEndpoint) m.get(PaneResource.START_PANE_LOWER_LEFT_IMAGE)).getUrl(),
                ((ServerEndpoint) m.get(PaneResource.START_PANE_LOWER_LEFT_LINK)).getUrl(),
                ((ServerEndpoint) m.get(PaneResource.START_PANE_LOWER_RIGHT_IMAGE)).getUrl(),
                ((ServerEndpoint) m.get(PaneResource.START_PANE_LOWER_RIGHT_LINK)).getUrl());
        pane.view.showDialogMessage(img);
        pane.seatListener.setStartPaneShown(true);
    }
}
