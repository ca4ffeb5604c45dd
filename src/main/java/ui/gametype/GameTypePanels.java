/*
 * Reads a game-type lobby layout from XML. The base widget attributes come from the element
 * itself, then each named child fills one newly created widget: a background, preview panes, one
 * pane and one button per game type, and a player preview. Every call replaces all twelve fields,
 * reading the children in a fixed order. The game-type panes use different widget classes, so each
 * child element has to supply the attributes that its own class reads.
 */
package ui.gametype;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;
import app.table.filter.TableFilterPanel;
import app.tablelist.TableListPanel;
import app.filter2.TableFilterLoader;
import ui.settings2.SettingsPanel;
import ui.tablelist.TableListPane;
import ui.tablelist2.TablePreviewView;

import org.w3c.dom.Element;

public class GameTypePanels extends BaseWidget {
	public OrientedImageWidget background;
	public TablePreviewView tablePreviewPane;
	public TableListPanel defaultPane;
	public TableFilterPanel holdemPane;
	public app.lobby7.TableFilterPanel sevenCardStudPane;
	public TableFilterLoader omahaPane;
	public SettingsPanel fiveCardDrawPane;
	public SplitImageButtonSkin holdemButton;
	public SplitImageButtonSkin omahaButton;
	public SplitImageButtonSkin sevenCardStudButton;
	public SplitImageButtonSkin fiveCardDrawButton;
	public TableListPane playerPreviewPane;

	@Override
	public void readAttributes(AttributeParser attrs, Element elem) {
		// The element's own base attributes are read before any child, through the superclass.
		super.readAttributes(attrs, elem);
		XmlElementReader reader = new XmlElementReader(elem);

		// Children are found by these literal names, so the XML must use exactly these names.
		Element backgroundElem = reader.getChild("background");
		background = new OrientedImageWidget();
		background.readAttributes(attrs, backgroundElem);

		Element tablePreviewPaneElement = reader.getChild("tablePreviewPane");
		tablePreviewPane = new TablePreviewView();
		tablePreviewPane.readAttributes(attrs, tablePreviewPaneElement);

		Element defaultPaneElement = reader.getChild("defaultPane");
		defaultPane = new TableListPanel();
		defaultPane.readAttributes(attrs, defaultPaneElement);

		Element holdemPaneElement = reader.getChild("holdemPane");
		holdemPane = new TableFilterPanel();
		holdemPane.readAttributes(attrs, holdemPaneElement);

		// This pane is app.lobby7.TableFilterPanel, a different class from the imported
		// TableFilterPanel used for the holdem pane; the qualified name keeps the two apart.
		Element sevenCardStudPaneElement = reader.getChild("sevenCardStudPane");
		sevenCardStudPane = new app.lobby7.TableFilterPanel();
		sevenCardStudPane.readAttributes(attrs, sevenCardStudPaneElement);

		// The omaha pane is a TableFilterLoader and the five-card-draw pane a SettingsPanel, so
		// their child elements are read by different code from the holdem pane.
		Element omahaPaneElement = reader.getChild("omahaPane");
		omahaPane = new TableFilterLoader();
		omahaPane.readAttributes(attrs, omahaPaneElement);

		Element fiveCardDrawPaneElement = reader.getChild("fiveCardDrawPane");
		fiveCardDrawPane = new SettingsPanel();
		fiveCardDrawPane.readAttributes(attrs, fiveCardDrawPaneElement);

		// All four game-type buttons share SplitImageButtonSkin and differ only in the child they
		// are read from.
		Element holdemButtonElement = reader.getChild("holdemButton");
		holdemButton = new SplitImageButtonSkin();
		holdemButton.readAttributes(attrs, holdemButtonElement);

		Element omahaButtonElement = reader.getChild("omahaButton");
		omahaButton = new SplitImageButtonSkin();
		omahaButton.readAttributes(attrs, omahaButtonElement);

		Element sevenCardStudButtonElement = reader.getChild("sevenCardStudButton");
		sevenCardStudButton = new SplitImageButtonSkin();
		sevenCardStudButton.readAttributes(attrs, sevenCardStudButtonElement);

		Element fiveCardDrawButtonElement = reader.getChild("fiveCardDrawButton");
		fiveCardDrawButton = new SplitImageButtonSkin();
		fiveCardDrawButton.readAttributes(attrs, fiveCardDrawButtonElement);

		// The player preview is a TableListPane from ui.tablelist, not the TableListPanel used for
		// the default pane.
		Element playerPreviewPaneElement = reader.getChild("playerPreviewPane");
		playerPreviewPane = new TableListPane();
		playerPreviewPane.readAttributes(attrs, playerPreviewPaneElement);
	}
}
