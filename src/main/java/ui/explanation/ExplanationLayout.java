/*
 * Builds the three widgets of the explanation view from named children of one XML element, each
 * read by its own BaseWidget through the shared attribute parser.
 */
package ui.explanation;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class ExplanationLayout {
	/* ----------------------------------------------- *\
	|					ExplanationLayout objects		|
	\* ----------------------------------------------- */
	public BaseWidget background;
	public BaseWidget text;
	public BaseWidget explanationText;
	/* ----------------------------------------------- *\
	|					LOADLAYOUT()					|
	\* ----------------------------------------------- */
	public void loadLayout( AttributeParser parser, Element root ) {
		// Each call of loadLayout makes new widgets, replacing those from an earlier call.
		XmlElementReader elements = new XmlElementReader( root );
		Element backgroundKey;
		Element textKey;
		Element explanTextKey;
		
		// background widget
		backgroundKey = elements.getChild( "background" );
		background = new BaseWidget();
		background.readAttributes( parser, backgroundKey );
		// text widget
		textKey = elements.getChild( "text" );
		text = new BaseWidget();
		text.readAttributes( parser, textKey );
		// explanation text
		explanTextKey = elements.getChild( "explanText" );
		explanationText = new BaseWidget();
		explanationText.readAttributes( parser, explanTextKey );
	}
}
