/*
 * Builds the dialog panel's parts from an XML element. The base widget reads the element first.
 * Then five named child elements each configure a newly created component: a WindowLayout for
 * defaultDialog, TextWidgets for sureText and tableOpenedText, and SplitImageButtonSkins for
 * yesButton and noButton. Each call replaces every field, so the panel reflects only the last
 * element read.
 */
package app.table.dialog2;

import ui3.WindowLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class DialogPanel extends BaseWidget
{
	public WindowLayout defaultDialog;
	public TextWidget sureText;
	public TextWidget tableOpenedText;
	public SplitImageButtonSkin yesButton;
	public SplitImageButtonSkin noButton;

	@Override
	public void readAttributes(AttributeParser ap, Element x)
	{
		super.readAttributes(ap, x);

		XmlElementReader xr = new XmlElementReader(x);

		Element defaultDialogElt = xr.getChild("defaultDialog");
		defaultDialog = new WindowLayout();
		defaultDialog.readAttributes(ap, defaultDialogElt);

		Element sureTextElt = xr.getChild("sureText");
		sureText = new TextWidget();
		sureText.readAttributes(ap, sureTextElt);

		Element tableOpenedTextElt = xr.getChild("tableOpenedText");
		tableOpenedText = new TextWidget();
		tableOpenedText.readAttributes(ap, tableOpenedTextElt);

		Element yesButtonElt = xr.getChild("yesButton");
		yesButton = new SplitImageButtonSkin();
		yesButton.readAttributes(ap, yesButtonElt);

		Element noButtonElt = xr.getChild("noButton");
		noButton = new SplitImageButtonSkin();
		noButton.readAttributes(ap, noButtonElt);
	}
}
