/*
 * Names the image and link resources shown on the start pane. Each constant pairs a resource name
 * with a group: image constants use "CRMIMAGES" and link constants use "CRMLINKS". An image and
 * its link therefore share a name and differ only by group; for example, ACP_CASH_IMAGE and
 * ACP_CASH_LINK are both "Cash".
 */
package app.startpane;

public enum PaneResource
{
    START_PANE_UPPER_LEFT_IMAGE("UpperLeft", "CRMIMAGES"),
    START_PANE_UPPER_RIGHT_IMAGE("UpperRight", "CRMIMAGES"),
    START_PANE_LOWER_LEFT_IMAGE("LowerLeft", "CRMIMAGES"),
    START_PANE_LOWER_RIGHT_IMAGE("LowerRight", "CRMIMAGES"),
    ACP_START_PANE_IMAGE("Start", "CRMIMAGES"),
    ACP_CASH_IMAGE("Cash", "CRMIMAGES"),
    ACP_SNG_IMAGE("Sitngo", "CRMIMAGES"),
    ACP_TOUR_IMAGE("Tour", "CRMIMAGES"),
    ACP_TRIALS_IMAGE("Trial", "CRMIMAGES"),

    START_PANE_UPPER_LEFT_LINK("UpperLeft", "CRMLINKS"),
    START_PANE_UPPER_RIGHT_LINK("UpperRight", "CRMLINKS"),
    START_PANE_LOWER_LEFT_LINK("LowerLeft", "CRMLINKS"),
    START_PANE_LOWER_RIGHT_LINK("LowerRight", "CRMLINKS"),
    ACP_START_PANE_LINK("Start", "CRMLINKS"),
    ACP_CASH_LINK("Cash", "CRMLINKS"),
    ACP_SNG_LINK("Sitngo", "CRMLINKS"),
    ACP_TOUR_LINK("Tour", "CRMLINKS"),
    ACP_TRIALS_LINK("Trial", "CRMLINKS");

    private String resourceGroup;

    private String resourceName;

    /**
     * Arguments come name first, group second, which is the reverse of the field declaration
     * order.
     */
    PaneResource(String name, String group)
    {
        resourceGroup = group;
        resourceName = name;
    }


    public String getResourceGroup()
    {
        return resourceGroup;
    }

    public String getResourceName()
    {
        return resourceName;
    }
}
