/*
 * Reads the skin of an info dialog: its own base widget attributes from the root element, then a
 * window, two buttons and a text area from named children of that root.
 */
package ui.info;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;
import ui3.WindowLayout;

import org.w3c.dom.Element;

public class InfoDialogLayout extends BaseWidget {
	/* ----------------------------------------------- *\
	|					Layout variables				|
	\* ----------------------------------------------- */
	public WindowLayout dialog;
	public SplitImageButtonSkin okButton;
	public SplitImageButtonSkin cancelButton;
	public TextWidget infoText;
	/* ----------------------------------------------- *\
	|					READATTRIBUTES()				|
	\* ----------------------------------------------- */
	@Override
	public void readAttributes( AttributeParser parser, Element root ) {
		// The inherited attributes are read first, from the same element whose children are looked
		// up below.
		super.readAttributes( parser, root );
		XmlElementReader elements = new XmlElementReader( root );
		// Window
		Element dialogKey = elements.getChild( "dialog" );
		// Every field is given a new object on each call, so references taken before a reload keep
		// the old objects.
		dialog = new WindowLayout();
		dialog.readAttributes( parser, dialogKey );
		// First button
		Element okButtonKey = elements.getChild( "button1" );
		okButton = new SplitImageButtonSkin();
		okButton.readAttributes( parser, okButtonKey );
		// Second button
		Element cancelButtonKey = elements.getChild( "button2" );
		cancelButton = new SplitImageButtonSkin();
		cancelButton.readAttributes( parser, cancelButtonKey );
		// InfoText
		Element infoTextKey = elements.getChild( "infoText" );
		infoText = new TextWidget();
		infoText.readAttributes( parser, infoTextKey );
	}
}
