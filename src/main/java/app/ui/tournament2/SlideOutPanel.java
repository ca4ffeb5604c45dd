/*
 * Builds a toggle panel placed just left of the sidebar and sized from a skin background image.
 * Its first button marks the shared ExpandedState expanded and its second collapses it, and each
 * also forwards a named root-pane action. The constructor shows the button that matches the
 * current state, and setZoom rescales the bounds.
 */
package app.ui.tournament2;

import app.graphics.LayoutConstants;

import app.skin.SkinLayout;

import app.base.BasePanel;

import app.context.ComponentBuilder;

import app.context.DefaultButtonFactory;

import app.tabs.buttons.RootPaneActionDelegate;

import app.tabs.buttons.ToggleLayerPanel;

import app.tabs.keys.OrientedImageWidget;

import java.awt.Rectangle;

import tableui.ExpandedState;

public class SlideOutPanel
        extends BasePanel {

    final ExpandedState settings2;
    private final ToggleLayerPanel toggle;
    private final Rectangle bounds;

    public SlideOutPanel(ComponentBuilder cb,
                         SkinLayout sl,
                         ExpandedState settings)
    {
        // Setup.

        super(false, cb, new DefaultButtonFactory());

        settings2 = settings;

        toggle = getComponentBuilder().createToggleLayer(sl);

        OrientedImageWidget background = sl.background;
        int width = background.image.getWidth(null);
        // Width is the background image's pixel width and height is its magnitude; bounds keeps
        // them as the unzoomed size.
        int height = background.magnitude;

        // Puts the right edge on the sidebar's left edge: with the sidebar at 800 and a 40-pixel
        // image, x is 760.
        int x = LayoutConstants.SIDEBAR_BOUNDS.x - width;

        bounds = new Rectangle(x, 0, width, height);        
        setBounds(bounds);

        // Button listeners.

        toggle.addFirstButtonListener(new ExpandListener(this));
        toggle.addSecondButtonListener(new CollapseListener(this));

        // Named action listeners.

        toggle.addFirstButtonListener(new RootPaneActionDelegate("expand"));
        toggle.addSecondButtonListener(new RootPaneActionDelegate("collapse"));

        // Expanded shows the collapse button, otherwise the expand button.
        if (settings2.isExpanded()) {
            toggle.showSecondButton();
        }
        else {
            toggle.showFirstButton();
        }

        // Add it all.

        add(toggle);
    }

    @Override
    public void setZoom(double z) {
        super.setZoom(z);

        // Scales the stored base height, so repeated zooms don't compound: a 300 base at zoom 1.5
        // gives 450.
        int height = (int)(bounds.getHeight() * z);

        // x here comes from WINDOW_BOUNDS_ALT, not the sidebar bounds used in the constructor.
        int x = (int)Math.round(LayoutConstants.WINDOW_BOUNDS_ALT.width * z);
        int y = 0;
        setBounds(x, y, toggle.getWidth(), height);

        toggle.setScaleFactor(z);
    }
}
