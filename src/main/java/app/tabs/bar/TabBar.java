/*
 * Shows a row of radio-style tab buttons. Tabs are kept in a TreeSet ordered by the comparator, by
 * default their x position, and all tabs added in one call share a ButtonGroup. Clicking an
 * enabled tab that is not yet selected selects it, raises it to the top of the z-order and runs
 * its handler. getSelectedContent returns the selected tab's handler, or the no-op handler of the
 * placeholder set up by initPlaceholder.
 */
package app.tabs.bar;

import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import talbelor.NullTextField;

import game.actions.NoOpAction;

import app.tabs.buttons.ImageRadioButton;

import handlers.ChangeHandler;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.ButtonGroup;

public class TabBar
extends BasePanel
implements ActionListener {
    /**
     * TreeSet under the comparator: two tabs that compare equal, such as the same x under
     * XComparator, count as one. The second tab is then left out of the set, which drives
     * z-ordering, though it is still added to the panel.
     */
    private final SortedSet sortedTabs;
    /**
     * Null until addTabs or initPlaceholder runs, and getSelectedContent dereferences it.
     */
    private ImageRadioButton selectedTab;
    private Comparator comparator;

    public TabBar(ComponentBuilder componentBuilder) {
        this(new XComparator(), componentBuilder);
    }

    public TabBar(Comparator comparator, ComponentBuilder componentBuilder) {
        super(false, componentBuilder, new DefaultButtonFactory());
        this.comparator = comparator;
        this.sortedTabs = new TreeSet<ImageRadioButton>(this.comparator);
    }

    /**
     * Gives getSelectedContent a no-op handler when there are no tabs. The placeholder is never
     * added to the panel.
     */
    public void initPlaceholder() {
        this.selectedTab = new NullTextField();
        this.selectedTab.setHandler(new NoOpAction());
    }

    /**
     * Selects the tab that sorts first, which is the leftmost under XComparator. An empty
     * collection makes Collections.min throw NoSuchElementException.
     */
    public void setTabs(Collection collection) {
        this.addTabs(collection, (ImageRadioButton)Collections.min(collection, this.comparator));
    }

    /**
     * The handler check runs inside the loop, so tabs before the offending one are already added
     * when the exception is thrown. Each call creates its own ButtonGroup, so tabs from separate
     * calls are not mutually exclusive.
     */
    public void addTabs(Collection collection, ImageRadioButton imageRadioButton) {
        ButtonGroup buttonGroup = new ButtonGroup();
        for (ImageRadioButton imageRadioButton2 : (Collection<ImageRadioButton>)collection) {
            if (imageRadioButton2.getHandler() == null) {
                throw new IllegalArgumentException("The JPCTabs Component requires each tab to have a command.");
            }
            imageRadioButton2.addActionListener(this);
            imageRadioButton2.setVisible(true);
            this.add(imageRadioButton2);
            buttonGroup.add(imageRadioButton2);
            this.sortedTabs.add(imageRadioButton2);
        }
        // Bounds and centering are applied only after every tab is added, and the given tab is
        // selected last.
        this.setBounds(this.getStateProvider());
        BasePanel.centerChildren(this);
        this.selectTab(imageRadioButton);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Clicking the already selected tab does nothing, so a handler runs only when the
        // selection changes.
        if (this.selectedTab != actionEvent.getSource()) {
            ImageRadioButton imageRadioButton = (ImageRadioButton)actionEvent.getSource();
            // Disabled tabs are ignored, and the selection is updated before the handler runs.
            if (imageRadioButton.isEnabled()) {
                this.selectTab(imageRadioButton);
                imageRadioButton.getHandler().handle();
            }
        }
    }

    public void selectTab(ImageRadioButton imageRadioButton) {
        this.selectedTab = imageRadioButton;
        imageRadioButton.setSelected(true);
        this.updateZOrder((Component)imageRadioButton);
    }

    // The selected tab goes on top, the others follow in sorted order.
    private void updateZOrder(Component component) {
        // n starts at 1 because index 0 is kept for the selected tab. E.g. sorted tabs A, B, C
        // with B selected give B 0, A 1, C 2.
        int n = 1;
        for (ImageRadioButton imageRadioButton : (SortedSet<ImageRadioButton>)this.sortedTabs) {
            if (imageRadioButton == component) {
                this.setComponentZOrder(imageRadioButton, 0);
                continue;
            }
            this.setComponentZOrder(imageRadioButton, n);
            ++n;
        }
    }

    public ChangeHandler getSelectedContent() {
        return this.selectedTab.getHandler();
    }
}
