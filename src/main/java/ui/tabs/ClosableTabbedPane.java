/*
 * Tabbed pane whose tab headers are ClosableTab components, kept in its own Vector whose positions
 * match the tab indices. Tabs may only be added through addPanelTab; the inherited addTab forms
 * throw. Selecting a tab unhighlights the previous header, highlights the new one and remembers
 * the previously selected component, which TabRemover later restores through restoreSelection.
 * removeTabAt keeps the header Vector and the child components in step with the tabs.
 */
package ui.tabs;

import app.graphics.GeometryConverter;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.ui.combo.CustomTabbedPaneUI;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

public class ClosableTabbedPane extends JTabbedPane {

    private TextWidget theme;

    private ButtonSkin closeButton;

    private SplitImageButtonSkin tabStyle;

    private GeometryConverter componentFactory;

    private int maxVisible;

    private CustomTabbedPaneUI tabUi;

    Component selectedComponent;

    /**
     * Remember component added to the JTabbedPane
     */
    private Vector tabComponents;

    public ClosableTabbedPane(GeometryConverter gfxFactory, TextWidget labelStyle,
                              ButtonSkin closeButtonStyle, SplitImageButtonSkin tabBackground,
                              int overlap, int maxVisible) {
        this.theme = labelStyle;
        this.closeButton = closeButtonStyle;
        this.componentFactory = gfxFactory;
        this.tabStyle = tabBackground;
        this.maxVisible = maxVisible;
        tabComponents = new Vector(1);

        setFont(labelStyle.textType.font);
        setTabLayoutPolicy(SCROLL_TAB_LAYOUT);
        // The custom UI is kept so updateUI can install it again after a look-and-feel change.
        tabUi = new CustomTabbedPaneUI(tabBackground, overlap);
        setUI(tabUi);
        // The handler runs the newly selected tab's hook and highlights it.
        addChangeListener(new TabSelectionHandler(this));
    }

    @Override
    public void updateUI() {
        super.updateUI();
        setUI(tabUi);
    }

    @Override
    public void addTab(String title, Component c) {
        throw new RuntimeException("This is a JPCTabbedPane, please use addTab(String, Component, TabAction, boolean)");
    }

    @Override
    public void addTab(String title, Icon icon, Component c) {
        throw new RuntimeException("This is a JPCTabbedPane, please use addTab(String, Component, TabAction, boolean)");
    }

    @Override
    public void addTab(String title, Icon icon, Component c, String tips) {
        throw new RuntimeException("This is a JPCTabbedPane, please use addTab(String, Component, TabAction, boolean)");
    }

    @Override
    public void removeTabAt(int index) {
        // The header is looked up before its Vector entry is removed, since removeTabComponent
        // shifts later entries down.
        super.removeTabAt(index);

        remove(getTabComponent(index));
        removeTabComponent(index);
    }

    void addPanelTab(ClosableTab closableTab, Component tab) {
        // The content becomes the tab itself, and the ClosableTab is recorded at the last index as
        // its header.
        super.addTab(closableTab.getTitle(), tab);
        setTabComponent(getTabCount() - 1, closableTab);
        // As a UIResource, the ClosableTab is added as a plain child and not as another tab.
        add(closableTab);
        // Highlights the new header if adding it made it the selected tab, for example when it is
        // the first tab.
        if (getSelectedIndex() == getTabCount() - 1) {
            closableTab.highlight();
        }
    }

    public int getMaxVisibleTabs() {
        return maxVisible;
    }

    public List getClosableTabs() {
        ArrayList tabs = new ArrayList();
        for (int i = 0; i < getTabCount(); i++) {
            // Expects every tab index to hold a ClosableTab header, as addPanelTab ensures.
            ClosableTab tab = (ClosableTab) getTabComponent(i);
            if (tab.isClosable()) {
                tabs.add(tab);
            }
        }
        return tabs;
    }

    @Override
    public void setSelectedIndex(int index) {
        // The component selected before the change is remembered for restoreSelection, and its
        // header is unhighlighted.
        selectedComponent = getSelectedComponent();

        if (selectedComponent != null) {
            ClosableTab previousTab = (ClosableTab) getTabComponent(getSelectedIndex());
            previousTab.unhighlight();
        }

        super.setSelectedIndex(index);

        // Index -1 clears the selection and highlights nothing.
        if (index > -1 && getTabComponent(index) != null) {
            ((ClosableTab) getTabComponent(index)).highlight();
        }

    }

    public void clearSelection() {
        setSelectedIndex(-1);
    }

    public boolean hasSelection() {
        return getSelectedIndex() != -1;
    }

    public void setTabComponent(int index, Component c) {
        // A component that is already the content of a tab cannot also serve as a header.
        if (c != null && indexOfComponent(c) != -1) {
            throw new IllegalArgumentException("Component is already added to this JTabbedPane");
        }
        Component oldValue = getTabComponent(index);
        if (c != oldValue) {
            // A component already present among the headers is ignored; otherwise it is inserted
            // at index, shifting later headers up.
            int tabIndex = indexOfClosableTab(c);
            if (tabIndex != -1) {
                return;
            }
            if (c != null) {
                tabComponents.add(index, c);
                firePropertyChange("indexForTabComponent", -1, index);
            }
        }
    }

    public Component getTabComponent(int index) {
        if (tabComponents.size() <= index) {
            return null;
        }
        return (Component) tabComponents.get(index);
    }

    public int indexOfClosableTab(Component c) {
        for (int i = 0; i < getTabCount(); i++) {
            Component tabComponent = getTabComponent(i);
            if (tabComponent == c) {
                return i;
            }
        }
        return -1;
    }

    private void removeTabComponent(int index) {
        tabComponents.removeElementAt(index);
    }

    final void restoreSelection() {
        // Restores the remembered selection only if that component is still a tab in the pane.
        if (selectedComponent != null && indexOfComponent(selectedComponent) > -1) {
            setSelectedComponent(selectedComponent);
        }
    }

}
