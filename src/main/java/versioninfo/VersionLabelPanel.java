/*
 * Panel holding one left-aligned label at the status position; layoutVersion builds and shows the
 * label, and setVersionText changes its text.
 */
package versioninfo;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.tabs.keys.Alignment;
import app.tabs.keys.TextWidget;
import common.Assert;
import definitions.ConfigDefinitions;

import javax.swing.JLabel;

public class VersionLabelPanel extends BasePanel
{
    private JLabel versionLabel;

    public VersionLabelPanel(ComponentBuilder builder)
    {
        super(false, builder, new DefaultButtonFactory());
    }

    public void layoutVersion(ConfigDefinitions definitions)
    {
        TextWidget key = new TextWidget();
        key.textType = definitions.lobbyDefs.preferenceDialog.versionText.textType;
        key.align = Alignment.LEFT;
        key.position = LayoutConstants.STATUS_ORIGIN;
        key.size = LayoutConstants.STATUS_SIZE;
        key.color = LayoutConstants.BACKGROUND_COLOR;
        versionLabel = getComponentBuilder().createBoxLabel(key);
        add(versionLabel);
        setBounds(getStateProvider());
        // With a null layout, Swing components keep whatever bounds they were given.
        setLayout(null);
        show2();
        // Fails unless the label is visible after show2.
        Assert.requireTrue(versionLabel.isVisible(), "The version lable must be visible");
    }

    /**
     * Calling this before layoutVersion throws NullPointerException, because versionLabel is still
     * null.
     */
    public void setVersionText(String versionText) { versionLabel.setText(versionText); }
}
