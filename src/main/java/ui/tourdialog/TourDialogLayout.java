/*
 * Loads a tournament dialog skin from five named child elements, okButton, sinceStartText, dialog,
 * tourDescription and youareSeatedText, each into a newly created widget.
 */
package ui.tourdialog;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import app.ui.dialog2.DialogFrame;

import org.w3c.dom.Element;

public class TourDialogLayout {
	public SplitImageButtonSkin okButton;
	public TextWidget sinceStartText;
	public DialogFrame dialog;
	public TextWidget tourDescription;
	public TextWidget youareSeatedText;

	
	public void load(AttributeParser parser, Element element) {
		// This class is not a BaseWidget, so it reads no attributes of the element itself. Public
		// fields stay null until load runs, and a repeated load replaces all five.
		XmlElementReader reader= new XmlElementReader(element);
		
		Element okElement= reader.getChild("okButton");
		okButton= new SplitImageButtonSkin();
		okButton.readAttributes(parser,  okElement);
		
		Element sinceStartElement= reader.getChild("sinceStartText");
		sinceStartText= new TextWidget();
		sinceStartText.readAttributes(parser, sinceStartElement);
		
		Element dialogElement= reader.getChild("dialog");
		dialog= new DialogFrame();
		dialog.readAttributes(parser, dialogElement);
		
		Element tourDescriptionElement= reader.getChild("tourDescription");
		tourDescription= new TextWidget();
		tourDescription.readAttributes(parser, tourDescriptionElement);
		
		Element youareSeatedElement= reader.getChild("youareSeatedText");
		youareSeatedText= new TextWidget();
		youareSeatedText.readAttributes(parser, youareSeatedElement);
	}
}
