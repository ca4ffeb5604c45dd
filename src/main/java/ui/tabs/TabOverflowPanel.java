/*
 * Shows tabs in a ClosableTabbedPane and, once there are more than its maximum, moves closable
 * tabs into an overflow combo placed at the top right. tabs lists every tab, whether in the pane
 * or in the combo. While the count is at or below the maximum, all tabs sit in the pane with
 * OverflowAwareTabRemover. When it is exceeded, closable tabs move to the combo with
 * OverflowListRemover, and non-closable tabs stay in the pane. A tab chosen in the combo has its
 * content drawn on this panel above the pane, and a selection in one place clears the selection in
 * the other. When enough tabs are removed, moveToOverflow moves the combo's items back into the
 * pane and hides the combo.
 */
package ui.tabs;

import app.context.ComponentBuilder;
import app.graphics.GeometryConverter;
import app.table.item.ItemPanel;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.ui.combo.CustomComboBoxUI;

import app.ui.scrollbar.TopViewLayout;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Combination of {@link ClosableTabbedPane} and {@link OverflowComboBox}
 * to handle the case of tabs overflowing available space.
 *
 */
public class TabOverflowPanel extends JPanel implements SelectionActions {

    private GeometryConverter factory;

    private TextWidget theme;

    private ButtonSkin closeButtonConfig;

    private SplitImageButtonSkin tabStyle;

    private ItemPanel layoutConfig;

    ClosableTabbedPane tabbedPane;

    OverflowComboBox overflowCombo;

    /**
     * Holds every ClosableTab, whether it is shown in the pane or listed in the combo; its size
     * decides between overflow mode and normal mode.
     */
    ArrayList tabs;

    /**
     * The overflow tab whose content is currently shown, so that its content can be hidden when
     * another one is shown.
     */
    private ClosableTab selectedTab;

    public TabOverflowPanel(ComponentBuilder builder, TextWidget theme,
                            ButtonSkin closeButtonStyle, SplitImageButtonSkin tabBackground,
                            ItemPanel itemGadget, TopViewLayout topCurtain,
                            int overlap, int maxVisible) {
        tabStyle = tabBackground;
        layoutConfig = itemGadget;
        factory = builder.getLayout();
        this.theme = theme;
        closeButtonConfig = closeButtonStyle;

        tabs = new ArrayList();
        tabbedPane = new ClosableTabbedPane(factory, theme, closeButtonConfig,
                tabBackground, overlap, maxVisible);

        OverflowItemLayout config = new OverflowItemLayout(itemGadget, closeButtonStyle);
        OverflowComboBoxConfig popupConfig = new OverflowComboBoxConfig(
                new CustomComboBoxUI(builder, itemGadget, topCurtain, config,
                        this, 160
                ));
        overflowCombo = new OverflowComboBox(popupConfig, this);
        overflowCombo.setOpaque(false);
        overflowCombo.setLightWeightPopupEnabled(true);
        addSelectionListener();

        setOpaque(false);
        // With no layout manager, setBounds places both children itself.
        setLayout(null);

        add(overflowCombo);
        add(tabbedPane);
    }

    /**
     * Hides the content of the selected overflow tab when a regular tab gets selected
     */
    private void addSelectionListener() {
        tabbedPane.addChangeListener(new OverflowSelectionListener(this));
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Worked example at width 800: the pane fills 800, and the 160-wide combo sits at x 800 -
        // 160 - 10 = 630, as tall as the top button image.
        int comboHeight = layoutConfig.topButton.normalImage.getHeight(null);
        int comboWidth = 160;

        super.setBounds(x, y, width, height);
        tabbedPane.setBounds(0, 0, width, height);
        overflowCombo.setBounds(width - comboWidth - 10, 0, comboWidth, comboHeight);
    }

    public void addTab(String title, int tabPaneWidth, Component content,
                       BuyInDefaults tabActions) {

        // The caption colour falls back to the theme colour and is passed as the selected-label
        // colour.
        Color normalColor = (tabStyle.captionColorNormal != null) ? tabStyle.captionColorNormal : theme.color;
        ClosableTab tab = new ClosableTab(factory, title, tabPaneWidth, content,
                tabActions, theme, closeButtonConfig, normalColor);
        tabs.add(tab);
        // The very first tab starts highlighted.
        if (tabs.size() == 1) {
            tab.highlight();
        }

        // The selection is read before the new tab changes anything, so it can be restored
        // afterwards.
        ClosableTab selected = getSelectedTab();

        // With a maximum of 4, adding the fifth tab switches to overflow mode.
        if (tabs.size() > tabbedPane.getMaxVisibleTabs()) {
            moveTabsToOverflow(tab, selected);
        } else {
            tabbedPane.addPanelTab(tab, content);
            // Adding a tab must not move the selection, so the previously selected tab is selected
            // again by index.
            if (selected != null) {
                int index = tabbedPane.indexOfClosableTab(selected);
                tabbedPane.setSelectedIndex(index);
            }
            tab.setRemovalListener(new OverflowAwareTabRemover(this, tabbedPane));
        }
    }

    /**
     * Ensures tab corresponding to specified component is selected
     *
     * @param tabContent the content of the tab to select
     */
    public void selectTab(Component tabContent) {
        // In normal mode the content is the tab component, so the pane can select it directly. In
        // overflow mode the pane selection is cleared, and selecting the combo item triggers the
        // combo's action listener.
        if (tabs.size() <= tabbedPane.getMaxVisibleTabs()) {
            tabbedPane.setSelectedComponent(tabContent);
            overflowCombo.clearSelection();
        } else {
            tabbedPane.clearSelection();
            ClosableTab tab = findTab(tabContent);
            if (tab != null) {
                overflowCombo.setSelectedItem(tab);
            }
        }
    }

    /**
     * Selects the tab showing the component, as selectTab does.
     */
    public void activateTab(JComponent component) {
        selectTab(component);
    }

    public ClosableTab getSelectedTab() {
        ClosableTab tab;

        //first prioritise the tabbed panel selection
        int tabbedIndex = tabbedPane.getSelectedIndex();
        // A selection in the pane wins. Otherwise the combo's selected item is returned, which may
        // be null.
        if (tabbedIndex != -1) {
            tab = (ClosableTab) tabbedPane.getTabComponent(tabbedIndex);
        } else {
            //follow overflow combo
            tab = (ClosableTab) overflowCombo.getSelectedItem();
        }
        return tab;
    }

    public void removeSelectedTab() {
        // Acts only on overflow tabs. The content is hidden and detached from this panel, and the
        // close hook runs, before the mode is rechecked.
        if (overflowCombo.getItemCount() > 0) {
            ClosableTab selectedItem = (ClosableTab) overflowCombo.getSelectedItem();
            if (selectedItem != null) {
                overflowCombo.removeItem(selectedItem);
                selectedItem.getContent().setVisible(false);
                tabs.remove(selectedItem);
                remove(selectedItem.getContent());
                if (selectedItem.isClosable()) {
                    ((CloseableTab) selectedItem.getConfig()).close();
                }
                // With the maximum reached again, every overflow tab goes back to the pane;
                // otherwise a pane selection is refreshed.
                if (tabs.size() <= tabbedPane.getMaxVisibleTabs()) {
                    moveToOverflow();
                } else if (tabbedPane.hasSelection()) {
                    /* need to remove selection from highlighted tab and then select
                     * the same tab again so selectedComponent gets updated correctly
                     */
                    reselectTab();
                }
            }
        }
    }

    private ClosableTab findTab(Component content) {
        for (Object tabObj : tabs) {
            ClosableTab tab = (ClosableTab) tabObj;
            // Compared with equals against each tab's content; returns null when no tab holds the
            // content.
            if (tab.getContent().equals(content)) {
                return tab;
            }
        }
        return null;
    }

    private void reselectTab() {
        int selectedIndex = tabbedPane.getSelectedIndex();
        // Clearing before reselecting makes setSelectedIndex run its remember-and-highlight steps
        // for the same index.
        tabbedPane.clearSelection();
        tabbedPane.setSelectedIndex(selectedIndex);
    }

    final void moveToOverflow() {
        // The selection is read before the items move, since moving them changes where the
        // selected tab lives.
        ClosableTab selected = getSelectedTab();

        // Re-attach tabs to the tab panel
        for (int i = 0; i < overflowCombo.getItemCount(); i++) {
            ClosableTab panelTab = (ClosableTab) overflowCombo.getItemAt(i);
            panelTab.setRemovalListener(new OverflowAwareTabRemover(this, tabbedPane));
            // Adding the content to the pane takes it out of this panel, where showSelectedTab may
            // have placed it.
            tabbedPane.addPanelTab(panelTab, panelTab.getContent());
        }

        overflowCombo.removeAllItems();
        // No overflow content is shown any more, so nothing is left for showSelectedTab to hide.
        selectedTab = null;
        overflowCombo.setVisible(false);

        // The previous selection is restored by index. Without one, the last tab in the pane is
        // selected.
        if (selected != null) {
            tabbedPane.clearSelection();
            int index = tabbedPane.indexOfClosableTab(selected);
            tabbedPane.setSelectedIndex(index);
        } else {
            tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
        }
    }

    private void moveTabsToOverflow(ClosableTab tab,
                                    ClosableTab selected) {
        // Move tabs to the combo...

        List closables = tabbedPane.getClosableTabs();
        for (Iterator it = closables.iterator(); it.hasNext(); ) {
            ClosableTab closableTab = (ClosableTab) it.next();
            closableTab.setRemovalListener(new OverflowListRemover(this));
            // The index is looked up again on every pass, because each removeTabAt shifts the tabs
            // after it.
            int tabIndex = tabbedPane.indexOfClosableTab(closableTab);
            tabbedPane.removeTabAt(tabIndex);
            overflowCombo.addItem(closableTab);
        }

        overflowCombo.setVisible(true);
        // The new tab always joins the combo, after the moved closable tabs.
        overflowCombo.addItem(tab);

        // A closable selection follows its tab into the combo and the pane selection is cleared. A
        // non-closable selection is selected again in the pane, at the index it has after the
        // removals.
        if (selected != null && selected.isClosable()) {
            overflowCombo.setSelectedItem(selected);
            tabbedPane.clearSelection();
        } else if (selected != null && !selected.isClosable()) {
            int selectedIndex = tabbedPane.indexOfClosableTab(selected);
            tabbedPane.clearSelection();
            tabbedPane.setSelectedIndex(selectedIndex);
        }

        tab.setRemovalListener(new OverflowListRemover(this));
    }

    /**
     * Select {@link ClosableTab} by setting the appropriate content tab visible
     */
    public void showSelectedTab() {
        // The previously shown overflow content is hidden first, even when the new selection turns
        // out not to be a ClosableTab.
        if (selectedTab != null) {
            selectedTab.getContent().setVisible(false);
        }
        // A null or foreign selection returns here, before the pane selection is cleared.
        if (!(overflowCombo.getSelectedItem() instanceof ClosableTab)) {
            return;
        }
        ClosableTab tab = (ClosableTab) overflowCombo.getSelectedItem();
        if (tab != null) {
            Component content = tab.getContent();
            content.setSize(getSize());
            // The content fills the panel's size and starts 1 pixel below the top button image.
            content.setLocation(0, layoutConfig.topButton.normalImage.getHeight(null) + 1);
            content.setVisible(true);

            add(content);
            // Z-order 0 draws the content above the tabbed pane.
            setComponentZOrder(content, 0);

            if (tab.getConfig() != null) {
                tab.notifyRemoved();
            }
            selectedTab = tab;
        }
        // Showing overflow content deselects the pane, so only one place holds a selection.
        tabbedPane.clearSelection();
    }

    /**
     * Removes the selected overflow tab.
     */
    public void closeSelected() {
        removeSelectedTab();
    }
}
