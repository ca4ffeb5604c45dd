/*
 * Widget for one seat. It reads its own base attributes, then builds six child widgets from named
 * child elements of the same XML element: an image icon and five text fields for the nickname,
 * chips and position.
 */
package seat2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class SeatView extends BaseWidget {
	/**
	 * Filled from the child element named playerIcon, not icon. All six child fields stay null
	 * until readAttributes runs.
	 */
	public ImageWidget icon;
	public TextWidget nickName;
	public TextWidget chipsHeader;
	public TextWidget chipValue;
	public TextWidget positionHeader;
	public TextWidget positionValue;
	
	@Override
	public void readAttributes(AttributeParser parser, Element element) {
		// The base attributes are read first, before any child widget is created from the element.
		super.readAttributes(parser, element);
		XmlElementReader reader = new XmlElementReader(element);
		Element iconElement = reader.getChild("playerIcon");
		icon = new ImageWidget();
		icon.readAttributes(parser, iconElement);
		Element nickNameElement = reader.getChild("nickName");
		nickName = new TextWidget();
		nickName.readAttributes(parser, nickNameElement);
		Element chipsHeaderElement = reader.getChild("chipsHeader");
		chipsHeader = new TextWidget();
		chipsHeader.readAttributes(parser, chipsHeaderElement);
		Element chipValueElement = reader.getChild("chipValue");
		chipValue = new TextWidget();
		chipValue.readAttributes(parser, chipValueElement);
		Element positionHeaderElement = reader.getChild("positionHeader");
		positionHeader = new TextWidget();
		positionHeader.readAttributes(parser, positionHeaderElement);
		Element positionValueElement = reader.getChild("positionValue");
		positionValue = new TextWidget();
		positionValue.readAttributes(parser, positionValueElement);
	}
}
