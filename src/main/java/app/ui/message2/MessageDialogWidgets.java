/*
 * Reads six widgets from child tags of one element, in the order ok, textarea, dialog, textbody,
 * textprefix, textsuffix, creating each one fresh. Unlike the BaseWidget dialogs, it reads no base
 * attributes of its own first.
 */
package app.ui.message2;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import app.ui.dialog2.DialogFrame;

import org.w3c.dom.Element;

public class MessageDialogWidgets {
	
	public SplitImageButtonSkin okButton;
	public DefaultShapeWidget textArea;
	public DialogFrame dialog;
	public TextWidget textBody;
	public TextWidget textPrefix;
	public TextWidget textSuffix;

	/**
	 * Replaces all six fields on every call; the lowercase tag names must match the XML exactly.
	 */
	public void load(AttributeParser loader, Element xml) {
		XmlElementReader reader = new XmlElementReader(xml);
		//*----------------- OK button -----------------*/
		Element ok = reader.getChild("ok");
		okButton = new SplitImageButtonSkin();
		okButton.readAttributes(loader, ok);
				
		//*-------------- Text area -------------------*/
		Element ta = reader.getChild("textarea");
		textArea = new DefaultShapeWidget();
		textArea.readAttributes(loader, ta);	
		
		//*----------------- Dialog frame -----------------*/
		Element dialog = reader.getChild("dialog");
		this.dialog = new DialogFrame();
		// The local dialog shadows the field; the frame is read with load, not readAttributes.
		this.dialog.load(loader, dialog);
		//*----------------- Text label within ta -----------------*/
		Element body = reader.getChild("textbody");
		textBody = new TextWidget();
		textBody.readAttributes(loader, body);
		/// Placeholder prefix.
		Element prefix = reader.getChild("textprefix");
		textPrefix = new TextWidget();
		// Prefix and suffix each get their own TextWidget and tag, separate from the body.
		textPrefix.readAttributes(loader, prefix);
		//// Placeholder suffix.
		Element suffix = reader.getChild("textsuffix");
		textSuffix = new TextWidget();
		textSuffix.readAttributes(loader, suffix);
	}
	
}
