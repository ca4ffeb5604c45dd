/*
 * High-layer component that shows the build id and build version in a VersionLabelPanel.
 */
package versioninfo;

import app.base.BaseComponent;
import app.context.ComponentBuilder;
import crash.report.BuildInfo;
import definitions.ConfigDefinitions;

public class VersionInfoView extends BaseComponent
{
    private VersionLabelPanel versionPanel;

    public VersionInfoView(ConfigDefinitions definitions, ComponentBuilder builder)
    {
        super(false, LAYER_HIGH, builder.getResources());
        this.versionPanel = new VersionLabelPanel(builder);
        setWindow(versionPanel);
        versionPanel.layoutVersion(definitions);
        // The text reads "V:<build id> B:<build version>"; layoutVersion must have run first so
        // that the label exists.
        versionPanel.setVersionText("V:" + BuildInfo.getInstance().getBuildId() + " B:" + BuildInfo.getInstance().getBuildVersion());
    }
}
