/*
 * Builds a panel with a row of link buttons and a clock label, laid out from the lobby's mini-menu
 * definitions. refresh creates both parts and must run before setClockText. Each button carries
 * its link key as its action command, and clicks go through actionPerformed to the ActionHandler
 * given at construction.
 */
package ui.clock;

import common.Assert;

import app.graphics.HiddenFilter;
import app.graphics.LinkResolver;

import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.TextWidget;

import app.base.ActionHandler;
import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import app.layout.center.CenteringFlowLayout;

import app.ui.bottombar.BottomBarView;

import app.links.LinkConfigLoader;

import definitions.ConfigDefinitions;

import ui.layout2.TableLayout;

import collections.ListIterations;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ClockDialog extends BasePanel implements ActionListener {
    private final ActionHandler commandHandler;
    private JLabel clockLabel;
    private final LinkConfigLoader linkLoader;

    public ClockDialog(ActionHandler commandHandler, ComponentBuilder builder, LinkConfigLoader linkLoader) {
        super(false, builder, new DefaultButtonFactory());
        this.commandHandler = commandHandler;
        this.linkLoader = linkLoader;
    }

    /**
     * Adds the button bar before the label, then sets bounds and shows the panel. The assertion
     * checks that the label ended up visible after show2.
     */
    public void refresh(ConfigDefinitions definitions) {
        TableLayout layout = definitions.lobbyDefs.lobby;
        this.addButtonBar(layout);
        this.addClockLabel(layout);
        this.setBounds(this.getStateProvider());
        this.show2();
        Assert.requireTrue(this.clockLabel.isVisible(), "The clock label must be visible");
    }

    private void addClockLabel(TableLayout layout) {
        this.clockLabel = this.createLabel(layout.miniMenu.time);
        this.add(this.clockLabel);
    }

    private void addButtonBar(TableLayout layout) {
        BottomBarView bottomBar = layout.miniMenu;
        // The panel takes its bounds from the bottom bar's dynamic links area, converted in
        // boundsOf.
        JPanel panel = this.getComponentBuilder().createTranslucentPanel(this.boundsOf(bottomBar), Color.black, 0.0F);
        panel.setLayout(new CenteringFlowLayout(FlowLayout.LEADING, 11, 0));
        List buttons = this.buttonsOf(bottomBar);

        // Buttons are added in the order buttonsOf returns them, which sets their left-to-right
        // order in the bar.
        for (LinkTextWidget link : (List<LinkTextWidget>) buttons) {
            JButton button = this.createButton(link);
            panel.add(button);
        }

        this.add(panel);
    }

    /**
     * Before refresh has run, clockLabel is still null, so this call would throw
     * NullPointerException.
     */
    public void setClockText(String text) {
        this.clockLabel.setText(text);
    }

    public void actionPerformed(ActionEvent event) {
        // The command string is the link key that createButton set on the clicked button.
        this.commandHandler.onAction(event.getActionCommand());
    }

    private Rectangle boundsOf(BottomBarView bottomBar) {
        return new Rectangle(bottomBar.dynamicLinksArea.position.x, bottomBar.dynamicLinksArea.position.y, bottomBar.dynamicLinksArea.size.width, bottomBar.dynamicLinksArea.size.height);
    }

    private List buttonsOf(BottomBarView bottomBar) {
        // slot9 is listed between slot5 and slot6, so it comes sixth in the bar. For example, if
        // slots 2 and 9 are hidden, the order is 0, 1, 3, 4, 5, 6, 7, 8.
        LinkTextWidget[] links = new LinkTextWidget[]{bottomBar.links.slot0, bottomBar.links.slot1, bottomBar.links.slot2, bottomBar.links.slot3, bottomBar.links.slot4, bottomBar.links.slot5, bottomBar.links.slot9, bottomBar.links.slot6, bottomBar.links.slot7, bottomBar.links.slot8};
        // The list is copied into an ArrayList because Arrays.asList gives a fixed-size list that
        // removeIf could not shrink.
        ArrayList list = new ArrayList(Arrays.asList(links));
        ListIterations.removeIf(list, new HiddenFilter());
        // Link resolution runs only when a loader was supplied, and only on entries that survived
        // the hidden filter.
        if (this.linkLoader != null) {
            ListIterations.forEachElement(list, new LinkResolver(this.linkLoader));
        }

        return list;
    }

    private JLabel createLabel(TextWidget widget) {
        return this.getComponentBuilder().createBoxLabel(widget);
    }

    private JButton createButton(LinkTextWidget link) {
        JButton button = this.getComponentBuilder().createActionableButton(link);
        // Registering the dialog itself as listener is what routes clicks to actionPerformed.
        button.addActionListener(this);
        button.setActionCommand(link.linkKey);
        return button;
    }
}
