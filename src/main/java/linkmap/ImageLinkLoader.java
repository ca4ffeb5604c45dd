/*
 * Sends one link request per pane resource through the link sender. All callbacks share one map
 * and one expected count, so the listener gets the full map only after every request has
 * succeeded.
 */
package linkmap;

import app.link.LinkSender;
import app.links.ParamMap;
import app.startpane.PaneResource;

import java.util.HashMap;

public class ImageLinkLoader {

    private LinkSender client;

    public ImageLinkLoader(LinkSender client) {
        this.client = client;
    }

    public void loadLinks(PaneResource[] images, MapListener l) {
        int requestCount = images.length;
        HashMap map = new HashMap();
        for (PaneResource image : images) {
            // Resources in group CRMIMAGES are requested by imageid; all others are requested by
            // linkid.
            String paramName = image.getResourceGroup().equals("CRMIMAGES") ? "imageid" : "linkid";

            ParamMap params = new ParamMap(paramName, image.getResourceName());
            ImageLinkCallback callback = new ImageLinkCallback(this, map, image, requestCount, l);
            client.send(image.getResourceGroup(), params, callback);
        }
    }

}
