/*
 * Runs the standard tabbed pane layout, then places each ClosableTab component inside its tab's
 * bounds. Each component is shifted right past the left cap plus 2 pixels and down by 1, and is
 * given its inner width and the tab height minus 2.
 */
package app.ui.combo;

import ui.tabs.ClosableTab;
import ui.tabs.ClosableTabbedPane;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

class TabLayout extends BasicTabbedPaneUI.TabbedPaneLayout

{

	final CustomTabbedPaneUI owner;

	TabLayout(CustomTabbedPaneUI owner) {
		// Creates the base layout as an inner instance of this UI, which is required because
		// TabbedPaneLayout is a non-static inner class.
		owner.super();
		this.owner = owner;
	}

	public void layoutContainer(Container parent) 
	{
		super.layoutContainer(parent);
		
		ClosableTabbedPane tabbedPane = (ClosableTabbedPane) parent;
		for( int i=0; i<tabbedPane.getTabCount(); i++)
		{
			Rectangle tabBounds = new Rectangle();
			// Uses the non-validating bounds because this runs during layout.
			tabBounds = owner.laidOutTabBounds(i, tabBounds);

			ClosableTab tab = (ClosableTab)tabbedPane.getTabComponent(i);
			tab.setLocation(	
								tabBounds.x+owner.images.normalLeft.getWidth(null)+2,
								tabBounds.y+1);
			tab.setSize(tab.getInnerWidth(), tabBounds.height-2);
		}
	}
}
