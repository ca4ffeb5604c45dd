/*
 * Dialog widget read from XML. It reads its own base attributes, then five child tags into new
 * widgets: a WindowLayout from default, two split-image buttons and two text widgets. A second
 * read replaces them all.
 */
package app.ui.unregister;

import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.XmlElementReader;

import ui3.WindowLayout;

import org.w3c.dom.Element;

public class UnregisterDialog extends BaseWidget {
	
	/**
	 * Filled from the child tag named default and read as a WindowLayout.
	 */
	public WindowLayout defaultButton;
	/** Cancel button */
	public SplitImageButtonSkin cancelButton;
	/** Unregister button */
	public SplitImageButtonSkin unregisterButton;
	/** Confirmation label */
	public TextWidget confirmationText;
	/** Tournament name */
	public TextWidget tournamentName;

	@Override
	public void readAttributes(AttributeParser loader, Element xml) {
		// Base attributes come first, from the same element the children are read from.
		super.readAttributes(loader, xml);
		
		XmlElementReader reader = new XmlElementReader(xml);

		// Default dialog layout
		Element dialog = reader.getChild("default");
		defaultButton = new WindowLayout();
		defaultButton.readAttributes(loader, dialog);
		
		//-----------Cancel button ------------ *//
		Element cancel = reader.getChild("cancelButton");
		cancelButton = new SplitImageButtonSkin();
		// The cancel and unregister buttons share SplitImageButtonSkin and differ only in their
		// tag name.
		cancelButton.readAttributes(loader, cancel);	
		
		//-----------Unregister button ------------ *//
		Element unregister = reader.getChild("unregisterButton");
		unregisterButton = new SplitImageButtonSkin();
		unregisterButton.readAttributes(loader, unregister);	


		//-----------Confirmation label ------------ *//
		Element ct = reader.getChild("confirmationText");
		confirmationText = new TextWidget();
		confirmationText.readAttributes(loader, ct);
		
		//-----------Tournament name label ------------ *//
		Element tn = reader.getChild("tournamentName");
		tournamentName = new TextWidget();
		// The tournament name has its own tag after the confirmation text, so the two labels are
		// separate widgets.
		tournamentName.readAttributes(loader, tn);
	}
}
