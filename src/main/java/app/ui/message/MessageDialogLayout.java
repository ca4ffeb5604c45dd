/*
 * Reads a message dialog's text and close widgets from the children "text" and "close" of a layout
 * element, after BaseWidget reads the element's own attributes.
 */
package app.ui.message;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class MessageDialogLayout extends BaseWidget
{
	public TextWidget textView;
	/**
	 * Both fields are TextWidgets and are null until readAttributes has run.
	 */
	public TextWidget closeView;

	@Override
	public void readAttributes(AttributeParser styleFactory, Element layoutTree) {
		super.readAttributes(styleFactory, layoutTree);
		
		XmlElementReader xmlReader = new XmlElementReader(layoutTree);
		
		Element text = xmlReader.getChild("text");
		this.textView = new TextWidget();
		textView.readAttributes(styleFactory, text);
		
		Element close = xmlReader.getChild("close");
		this.closeView = new TextWidget();
		closeView.readAttributes(styleFactory, close);
	}

}
