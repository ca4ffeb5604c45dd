/*
 * Tabbed pane UI that paints each tab from a split image skin and sizes it from its ClosableTab
 * component rather than from its text. All insets around the tab area and content are zero, and no
 * content border is drawn. Tabs overlap by a given amount. A separator, which is the normal right
 * cap, is drawn at the start of a tab unless the tab is first or follows the selected tab.
 * TabLayout then positions the tab components inside the computed bounds.
 */
package app.ui.combo;

import app.tabs.buttons.TexturePainter;
import app.tabs.keys.SplitImageButtonSkin;
import ui.tabs.ClosableTab;
import ui.tabs.ClosableTabbedPane;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class CustomTabbedPaneUI extends BasicTabbedPaneUI
{
	private int overlap;
	private int offsetX;
	SplitImageButtonSkin images;	
	
	public CustomTabbedPaneUI(SplitImageButtonSkin images, int overlap)
	{
		this.images = images;
		this.overlap = overlap;
		// Separators are drawn this far left of a tab's x; with a pressed right cap 10 wide and an
		// overlap of 4, offsetX is 6.
		offsetX = this.images.pressedRight.getWidth(null) - overlap;
	}


	@Override
	protected LayoutManager createLayoutManager()
	{
		return new TabLayout(this);
	}

	/**
	 * Bounds of a tab from the layout just computed. Unlike the public getTabBounds it does not
	 * validate the pane, so TabLayout can read them while the pane is being laid out.
	 */
	Rectangle laidOutTabBounds(int tabIndex, Rectangle dest)
	{
		return getTabBounds(tabIndex, dest);
	}
	
	

	@Override
	protected Insets getTabAreaInsets(int tabPlacement)
	{
		return new Insets( 0, 0, 0, 0);
	}

	@Override
	protected Insets getTabInsets(int tabPlacement, int tabIndex)
	{
		Insets nativeInsets = super.getTabInsets(tabPlacement, tabIndex);
		
		Insets insets = (Insets)nativeInsets.clone();
		
		ClosableTab tab = getTabComponent(tabIndex);
		
		// The right inset is the right cap's width minus the overlap. Closable tabs add room for
		// the close button plus 3 pixels.
		insets.right = images.normalRight.getWidth(null)-overlap;
		if(tab.isClosable())
		{
			insets.right+=tab.getCloseButtonWidth()+3;
		}
		insets.top = 4;
		
		return insets;
	}

	@Override
	protected Insets getContentBorderInsets(int tabPlacement)
	{
		return new Insets( 0, 0, 0, 0);
	}

	@Override
	protected Insets getSelectedTabPadInsets(int tabPlacement)
	{
		return new Insets( 0, 0, 0, 0);
	}



	@Override 
	/** The content border is not painted */
	protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex)
	{}


	protected void paintTab(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect, Rectangle textRect) 
	{
		Rectangle tab = rects[tabIndex];

		// The selected tab draws its own separator before painting, since the tab before it
		// skipped its separator.
		if (tabIndex == tabPane.getSelectedIndex()) 
		{
			// separator	
			if(tabIndex-1 >= 0) 
				g.drawImage(images.normalRight, tab.x-offsetX, 0, null);
			paintSelectedTab(g, tab);
		} 
		else 
		{
			paintUnselectedTab(g, tab, tabIndex+1==rects.length);
			// separator
			int i = tabIndex-1;
			// A tab after the selected one draws no separator, because the selected tab's right
			// cap already covers that spot.
			if(i >= 0)
				if(i != tabPane.getSelectedIndex()) 
					g.drawImage(images.normalRight, tab.x-offsetX, 0, null);
		}
	}

	private void paintUnselectedTab(Graphics g, Rectangle tab, boolean isLast) 
	{
		int fillStart = (int) (tab.getX() + (images.normalLeft.getWidth(null)));
		// For a tab at x 100, 80 wide, with a 6-wide left cap, a 10-wide right cap and an overlap
		// of 4, the fill runs from 106 to 174, 68 wide. The right cap then ends 4 pixels into the
		// next tab.
		int fillEnd = (int) (tab.getX() + (tab.getWidth() - (images.normalRight.getWidth(null)))) + overlap;
		int fillWidth = fillEnd - fillStart;
		
		// Only the last unselected tab draws its right cap; earlier ones rely on the next tab's
		// separator.
		if(isLast) g.drawImage(images.normalRight, fillEnd, 0, null);
		
		g.drawImage(images.normalLeft, (int) tab.getX(), 0, null);
		TexturePainter.fillTiled(g, images.normalImage,  
				fillStart, 0, fillWidth, images.normalRight.getHeight(null));
	}

	private void paintSelectedTab(Graphics g, Rectangle tab) 
	{
		int fillStart = (int) (tab.getX() + (images.pressedLeft.getWidth(null)));
		int fillEnd = (int) (tab.getX() + (tab.getWidth() - (images.pressedRight.getWidth(null)))) + overlap;
		int fillWidth = fillEnd - fillStart;
		g.drawImage(images.pressedRight, fillEnd, 0, null);
		g.drawImage(images.pressedLeft, (int) tab.getX(), 0, null);
		TexturePainter.fillTiled(g, images.pressedImage, fillStart, 
				0, fillWidth, images.pressedRight.getHeight(null));
	}

	protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) 
	{
		// The width comes entirely from the tab component, so font metrics and insets do not
		// affect it.
		return getTabComponent(tabIndex).getTabWidth();
	}	
	
	
	private ClosableTab getTabComponent(int tabIndex)
	{
		return (ClosableTab)((ClosableTabbedPane)tabPane).getTabComponent(tabIndex);
	}

}
