/*
 * Dialog widget read from XML. It reads its own base attributes, then six child tags, each into a
 * newly created widget, so a second read replaces them all.
 */
package app.ui.system;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class SystemMessageDialog extends BaseWidget {
	
	public ImageWidget background;
	public TextWidget title;
	public TextWidget text;
	public SplitImageButtonSkin okButton;
	public BaseWidget lobbyPos;
	public BaseWidget tablePos;

	@Override
	public void readAttributes(AttributeParser loader, Element xml) {
		super.readAttributes(loader, xml);	
		XmlElementReader reader = new XmlElementReader(xml);

		//------- Dialog background image --------*/
		Element bg = reader.getChild("background");
		background = new ImageWidget();
		background.readAttributes(loader, bg);
		
		//------- Dialog title --------*/
		Element title = reader.getChild("title");
		this.title = new TextWidget();
		// The locals title, text, okButton, lobbyPos and tablePos shadow fields of the same names,
		// so assignments go through this.
		this.title.readAttributes(loader, title);
		
		//------- Dialog text --------*/
		Element text = reader.getChild("text");
		this.text = new TextWidget();
		this.text.readAttributes(loader, text);
		
		//------- OK button --------*/
		Element okButton = reader.getChild("okButton");
		this.okButton = new SplitImageButtonSkin();
		// The button tag here is okButton, not ok as in the message dialog widgets.
		this.okButton.readAttributes(loader, okButton);
		
		//------- Lobby position --------*/
		Element lobbyPos = reader.getChild("lobbyPos");
		this.lobbyPos = new BaseWidget();
		// lobbyPos and tablePos are plain BaseWidgets, so only base attributes are taken from
		// their tags and no children are read.
		this.lobbyPos.readAttributes(loader, lobbyPos);

		//------- Table position --------*/
		Element tablePos = reader.getChild("tablePos");
		this.tablePos = new BaseWidget();
		this.tablePos.readAttributes(loader, tablePos);
	}
}
