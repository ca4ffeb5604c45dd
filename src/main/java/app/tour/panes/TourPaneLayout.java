/*
 * Reads a pane layout. BaseWidget attributes come from the element itself, then eight sub-layouts
 * are read, each from the child element of the same name as its field. Each sub-layout parses its
 * child through its own type's readAttributes, so that type decides what the child must contain.
 * publicButton and privateButton share a skin type, and the other six fields each have a type of
 * their own. Every call replaces all eight fields with new objects, in field order.
 */
package app.tour.panes;

import app.config.panel.HideRunningConfigPanel;
import app.table.item.ItemPanel;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;
import app.tour.LobbyInfo;
import app.tournament4.TournamentLayout;
import app.ui.tabs.TabSetPanel;

import org.w3c.dom.Element;

public class TourPaneLayout extends BaseWidget {

	public OrientedImageWidget background;
	public TournamentLayout specificTour;
	public LobbyInfo defaultPane;
	public HideRunningConfigPanel publicPane;
	public SplitImageButtonSkin publicButton;
	public SplitImageButtonSkin privateButton;
	public TabSetPanel specificTourTabLayout;
	public ItemPanel specificTourTabDrop;

	@Override
	public void readAttributes(AttributeParser attributeParser, Element element) {
		// The element's own attributes are read before the reader is created and any child is
		// looked up.
		super.readAttributes(attributeParser, element);
		XmlElementReader eh = new XmlElementReader(element);

		// background
		{
			Element el = eh.getChild("background");
			background = new OrientedImageWidget();
			background.readAttributes(attributeParser, el);
		}

		// specific tour
		{
			// specificTour, specificTourTabLayout and specificTourTabDrop come from three separate
			// children, and nothing here links them.
			Element el = eh.getChild("specificTour");
			specificTour = new TournamentLayout();
			specificTour.readAttributes(attributeParser, el);
		}

		// default
		{
			Element el = eh.getChild("defaultPane");
			defaultPane = new LobbyInfo();
			defaultPane.readAttributes(attributeParser, el);
		}

		// public pane
		{
			Element el = eh.getChild("publicPane");
			publicPane = new HideRunningConfigPanel();
			publicPane.readAttributes(attributeParser, el);
		}

		// button public
		{
			// publicButton and privateButton are read from separate children, so each button's
			// skin can differ although the type is the same.
			Element el = eh.getChild("publicButton");
			publicButton = new SplitImageButtonSkin();
			publicButton.readAttributes(attributeParser, el);
		}

		// button private
		{
			Element el = eh.getChild("privateButton");
			privateButton = new SplitImageButtonSkin();
			privateButton.readAttributes(attributeParser, el);
		}

		// tab pane
		{
			Element el = eh.getChild("specificTourTabLayout");
			specificTourTabLayout = new TabSetPanel();
			specificTourTabLayout.readAttributes(attributeParser, el);
		}

		// drop pane
		{
			Element el = eh.getChild("specificTourTabDrop");
			specificTourTabDrop = new ItemPanel();
			specificTourTabDrop.readAttributes(attributeParser, el);
		}

	}

}
