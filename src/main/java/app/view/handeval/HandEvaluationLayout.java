/*
 * Loads a hand-evaluation layout from XML. It is not a widget itself: load fills a plain
 * BaseWidget from one child element and a ThemeTextStyles from the "blackout" child.
 */
package app.view.handeval;

import app.skin.theme.ThemeTextStyles;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class HandEvaluationLayout {

	public BaseWidget	handEvaluation;
	public ThemeTextStyles blackout;
	

	public void load(AttributeParser parser, Element xml) {

		XmlElementReader reader = new XmlElementReader(xml);

		// The lookup uses this exact element name, so the XML must spell the child element the
		// same way.
		Element handEvaluationNode = reader.getChild("handEvalutaion");
		handEvaluation = new BaseWidget();
		handEvaluation.readAttributes(parser, handEvaluationNode);
		
		Element blackoutNode = reader.getChild("blackout");
		blackout = new ThemeTextStyles();
		// Text styles are filled by load rather than readAttributes, unlike the widget above.
		blackout.load(parser, blackoutNode);

	}

}
