/*
 * Reads a view's skin: the inherited widget attributes of the element itself, then a background,
 * four game-type buttons, a tournament tab set with its drop area, and a default pane plus one
 * pane per game, each from a child element with its own name. Every call replaces each field with
 * a newly built object, and each object reads its part through the shared attribute parser.
 */
package ui.table;

import app.table.item.ItemPanel;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;
import app.tour.table.TourTableLayout;
import app.ui.filter.TableFilterPane;
import app.ui.tabs.TabSetPanel;
import ui.filter.TableFilterView;
import ui.tablesettings.TableSettingsPanel;

import org.w3c.dom.Element;

public class TableLayout extends BaseWidget {
	
	// Skins, Drop Items, Tabs, Panels
	
	// The background image.
	public OrientedImageWidget background;
	
	// Skins for the game type buttons.
	public SplitImageButtonSkin holdemButton;
	public SplitImageButtonSkin omahaButton;
	public SplitImageButtonSkin fiveCardDrawButton;
	public SplitImageButtonSkin sevenCardStudButton;
	
	// Layout of the specific tournament tabs.
	public TabSetPanel specificTourTabLayout;
	
	// Drop area of the specific tournament tabs.
	public ItemPanel specificTourTabDrop;
	
	// The default pane.
	public TourTableLayout defaultPane;
	
	// The pane for Hold'em.
	public TableFilterView holdemPane;
	
	// The pane for Omaha.
	public TableSettingsPanel omahaPane;
	
	// The pane for Seven-Card Stud.
	public TableFilterPane sevenCardStudPane;
	
	// The pane for Five-Card Draw.
	public TableFilterPane fiveCardDrawPane;
	
	@Override
	public void readAttributes( AttributeParser parser, Element element ) {
		// The inherited attributes are read first, from the same element whose children are then
		// looked up.
		super.readAttributes(parser,element);
		// Read the keys.
		XmlElementReader elements;
		elements = new XmlElementReader( element );
		// Each child name is spelled like its field, but the string literal, not the field name,
		// decides which element is read.
		Element backgroundElement  = elements.getChild( "background" );
		background = new OrientedImageWidget();
		background.readAttributes(parser,backgroundElement);
		Element holdemElement = elements.getChild( "holdemButton" );
		// The four buttons share SplitImageButtonSkin, so their children are read by the same
		// readAttributes.
		holdemButton = new SplitImageButtonSkin();
		holdemButton.readAttributes(parser,holdemElement);
		Element omahaElement = elements.getChild( "omahaButton" );
		omahaButton = new SplitImageButtonSkin();
		omahaButton.readAttributes(parser,omahaElement);
		Element fiveCardDrawElement =  
										elements.getChild( "fiveCardDrawButton" );
		fiveCardDrawButton = new SplitImageButtonSkin();
		fiveCardDrawButton.readAttributes(parser,fiveCardDrawElement);
		Element sevenCardStudElement = 
									elements.getChild( "sevenCardStudButton" );
		sevenCardStudButton = new SplitImageButtonSkin();
		sevenCardStudButton.readAttributes(parser,sevenCardStudElement);
		Element specificTourTabLayoutElement = 
									elements.getChild("specificTourTabLayout");
		specificTourTabLayout = new TabSetPanel();
		specificTourTabLayout.readAttributes(parser,specificTourTabLayoutElement);
		Element specificTourTabDropElement = 
										elements.getChild("specificTourTabDrop");
		// The drop area is an ItemPanel read from its own child element, separate from the tab set
		// above.
		specificTourTabDrop = new ItemPanel();
		specificTourTabDrop.readAttributes(parser,specificTourTabDropElement);
		Element defaultPaneElement = elements.getChild( "defaultPane" );
		defaultPane = new TourTableLayout();
		defaultPane.readAttributes(parser,defaultPaneElement);
		Element holdemPaneElement = elements.getChild( "holdemPane" );
		// holdemPane is a TableFilterView and omahaPane a TableSettingsPanel, while the stud and
		// draw panes share TableFilterPane; moving a game to another pane type changes which
		// readAttributes reads its child.
		holdemPane = new TableFilterView();
		holdemPane.readAttributes(parser,holdemPaneElement);
		Element omahaPaneElement = elements.getChild( "omahaPane" );
		omahaPane = new TableSettingsPanel();
		omahaPane.readAttributes(parser,omahaPaneElement);
		Element sevenCardStudPaneElement = 
										elements.getChild( "sevenCardStudPane" );
		sevenCardStudPane = new TableFilterPane();
		sevenCardStudPane.readAttributes(parser,sevenCardStudPaneElement);
		Element fiveCardDrawPaneElement = 
										elements.getChild( "fiveCardDrawPane" );
		fiveCardDrawPane = new TableFilterPane();
		fiveCardDrawPane.readAttributes(parser,fiveCardDrawPaneElement);
	}
}
