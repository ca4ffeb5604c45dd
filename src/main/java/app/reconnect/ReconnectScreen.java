/*
 * Reconnect screen layout filled from an XML definition element. It reads its own attributes
 * first, then reads the dialog, reloadButton and infoText children, each into a new widget.
 */
package app.reconnect;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui3.WindowLayout;

import org.w3c.dom.Element;

public class ReconnectScreen extends BaseWidget
{
	public WindowLayout dialog;
	public SplitImageButtonSkin reloadButton;
	public TextWidget infoText;

	@Override
	public void readAttributes(AttributeParser attRead, Element defineNode)
	{
		super.readAttributes(attRead, defineNode);

		// Each call creates new widgets for all three fields, so reading again discards the ones
		// built earlier.
		XmlElementReader reader = new XmlElementReader(defineNode);

		Element dialogNode = reader.getChild("dialog");
		dialog = new WindowLayout();
		dialog.readAttributes(attRead, dialogNode);

		Element reloadButtonNode = reader.getChild("reloadButton");
		reloadButton = new SplitImageButtonSkin();
		reloadButton.readAttributes(attRead, reloadButtonNode);

		Element infoTextNode = reader.getChild("infoText");
		infoText = new TextWidget();
		infoText.readAttributes(attRead, infoTextNode);

	}
}
