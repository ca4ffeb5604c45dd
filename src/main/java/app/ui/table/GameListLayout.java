package app.ui.table;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * Skin of the lobby table lists: where a list panel sits, the frame of the table inside it, and
 * the header and sort icons of its columns.
 */
public class GameListLayout extends BaseWidget {

	/** Position of the list panel in its lobby screen. */
	public DefaultShapeWidget tableArea;
	/** The table inside the list panel: offset from the panel's corner and size. */
	public DefaultShapeWidget frame;
	public ImageWidget columnSortingUp;
	public ImageWidget defaultSortingUp;
	public ImageWidget sortAscending;
	public ImageWidget sortDown;
	public ImageWidget sortDescending;
	public ImageWidget headerBackground;
	public ImageWidget actionBackground;

	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		super.readAttributes(parser, element);
		XmlElementReader reader = new XmlElementReader(element);
		tableArea = new DefaultShapeWidget();
		tableArea.readAttributes(parser, reader.getChild("tableArea"));
		frame = new DefaultShapeWidget();
		frame.readAttributes(parser, reader.getChild("frame"));
		columnSortingUp = image(parser, reader, "columnSortingUp");
		defaultSortingUp = image(parser, reader, "defaultSortingUp");
		sortAscending = image(parser, reader, "sortAscending");
		sortDown = image(parser, reader, "sortDown");
		sortDescending = image(parser, reader, "sortDescending");
		headerBackground = image(parser, reader, "headerBackground");
		actionBackground = image(parser, reader, "actionBackground");
	}

	private static ImageWidget image(AttributeParser parser, XmlElementReader reader, String tag) {
		ImageWidget widget = new ImageWidget();
		widget.readAttributes(parser, reader.getChild(tag));
		return widget;
	}
}
