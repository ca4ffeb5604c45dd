/*
 * Loads the chat window's skin from an XML element: each public field is rebuilt from the child
 * element of the same name, and each object reads its own settings through the shared attribute
 * parser. Calling loadLayout again replaces every field with fresh objects.
 */
package ui.chat;

import app.skin.SkinLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.OrientedImageWidget;
import app.tabs.keys.XmlElementReader;
import app.ui.skin.UiSkin;
import ui.frame.FrameDecorations;
import ui.style.ThemeStyle;

import org.w3c.dom.Element;

public class ChatLayout {
	/* ----------------------------------------------- *\
	|					ChatLayout Objects				|
	\* ----------------------------------------------- */
	public UiSkin chat ;
	public FrameDecorations bar;
	public OrientedImageWidget bottom;
	public SkinLayout minmax;
	public DefaultShapeWidget size;
	public ThemeStyle help;
	/* ----------------------------------------------- *\
	|					LOADLAYOUT()					|
	\* ----------------------------------------------- */
	public void loadLayout( AttributeParser parser, Element root ) {
		// All six children are looked up by name through this one reader built on root.
		XmlElementReader elements = new XmlElementReader( root );
		// chat key loading.
		Element chatKey = elements.getChild( "chat" );
		// The types differ in their load method: UiSkin uses loadFromXml, OrientedImageWidget and
		// DefaultShapeWidget use readAttributes, the rest use load, so changing a field's type
		// means changing its call too.
		chat = new UiSkin();
		chat.loadFromXml( parser, chatKey );
		// bar key loading.
		Element barKey = elements.getChild( "bar" );
		bar = new FrameDecorations();
		bar.load( parser, barKey );
		// bottom key loading.
		Element bottomKey = elements.getChild( "bottom" );
		bottom = new OrientedImageWidget();
		bottom.readAttributes( parser, bottomKey );
		// minmax key loading.
		Element minmaxKey = elements.getChild( "minmax" );
		minmax = new SkinLayout();
		minmax.load( parser, minmaxKey );
		// size key loading.
		Element sizeKey = elements.getChild( "size" );
		size = new DefaultShapeWidget();
		size.readAttributes( parser, sizeKey );
		// help key loading.
		Element helpKey = elements.getChild( "help" );
		help = new ThemeStyle();
		help.load( parser, helpKey );
	}
}
