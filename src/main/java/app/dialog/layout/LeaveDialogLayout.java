/*
 * Loads the leave dialog's layout from named child elements of the root. These are two texts, five
 * button skins and a window layout. Each call replaces every field with a new object. Unlike the
 * BaseWidget layouts, it reads no attributes from the root element itself.
 */
package app.dialog.layout;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import ui3.WindowLayout;

import org.w3c.dom.Element;

public class LeaveDialogLayout {
	
	public TextWidget handFoldedText;
	public TextWidget leaveAnywayText;
	
	public SplitImageButtonSkin leaveButton;
	public SplitImageButtonSkin stayButton;
	public SplitImageButtonSkin sitoutButton;
	public SplitImageButtonSkin leaveTourButton;
	public SplitImageButtonSkin stayTourButton;
	
	public WindowLayout dialog;

	/**
	 * The fields stay null until load runs, and each one is read from the child element of the
	 * same name.
	 */
	public void load(AttributeParser parser, Element rootElement) {
		XmlElementReader root = new XmlElementReader(rootElement);
		
		{
			Element elem = root.getChild("handFoldedText");
			this.handFoldedText = new TextWidget();
			handFoldedText.readAttributes(parser, elem);
		}
		
		{
			Element elem = root.getChild("leaveAnywayText");
			this.leaveAnywayText = new TextWidget();
			leaveAnywayText.readAttributes(parser, elem);
		}
		
		{
			// The five button skins are read one after another in the same way.
			Element elem = root.getChild("leaveButton");
			this.leaveButton = new SplitImageButtonSkin();
			leaveButton.readAttributes(parser, elem);
		}
		
		{
			Element elem = root.getChild("stayButton");
			this.stayButton = new SplitImageButtonSkin();
			stayButton.readAttributes(parser, elem);
		}
		
		{
			Element elem = root.getChild("sitoutButton");
			this.sitoutButton = new SplitImageButtonSkin();
			sitoutButton.readAttributes(parser, elem);
		}
		
		{
			Element elem = root.getChild("leaveTourButton");
			this.leaveTourButton = new SplitImageButtonSkin();
			leaveTourButton.readAttributes(parser, elem);
		}
		
		{
			Element elem = root.getChild("stayTourButton");
			this.stayTourButton = new SplitImageButtonSkin();
			stayTourButton.readAttributes(parser, elem);
		}
		
		{
			// The window layout is read last, from the child named dialog.
			Element elem = root.getChild("dialog");
			this.dialog = new WindowLayout();
			dialog.readAttributes(parser, elem);
		}
	}
}
