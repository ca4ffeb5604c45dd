/*
 * Wraps a TabBar as its window and registers with a BaseController as a visibility listener.
 * Construction fills the bar with the given tabs and initial selection, or puts in the no-op
 * placeholder when the collection is empty, so the selected content can be read in both cases.
 * Enabling the panel runs the selected tab's handler again.
 */
package app.tabs.bar;

import app.base.BaseComponent;
import app.base.BaseController;
import app.base.VisibilityListener;

import app.context.ComponentBuilder;

import app.tabs.buttons.ImageRadioButton;

import java.util.Collection;

public class TabPanel
extends BaseComponent
implements VisibilityListener {
    private TabPanel(TabBar tabBar, BaseController baseController, ComponentBuilder componentBuilder) {
        super(false, BaseComponent.LAYER_TOOLTIP, componentBuilder.getResources());
        this.setState(baseController);
        baseController.addListener(this);
        this.setWindow(tabBar);
    }

    public TabPanel(Collection collection, ImageRadioButton imageRadioButton, TabBar tabBar, BaseController baseController, ComponentBuilder componentBuilder) {
        this(tabBar, baseController, componentBuilder);
        if (collection.size() > 0) {
            ((TabBar)this.getWindow()).addTabs(collection, imageRadioButton);
        } else {
            ((TabBar)this.getWindow()).initPlaceholder();
        }
    }

    @Override
    public void setEnabled(boolean bl) {
        super.setEnabled(bl);
        if (bl) {
            ((TabBar)this.getWindow()).getSelectedContent().handle();
        }
    }

    public TabBar getTabBar() {
        return (TabBar)this.getWindow();
    }
}
