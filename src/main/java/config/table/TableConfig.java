/*
 * Reads the table section of the layout configuration: the hand evaluation widget and the blackout
 * text layout, each from a named child of the given table element.
 */
package config.table;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import app.ui.textpanel.BackgroundTextLayout;

import org.w3c.dom.Element;

public class TableConfig {

	public BaseWidget handEvaluationConfig;
	public BackgroundTextLayout blackoutConfig;
	
	public void load(AttributeParser parser, Element table) {
		XmlElementReader reader = new XmlElementReader(table);
		
		// Hand evaluation
		Element handEvalConfig = reader.getChild("handEvalutaion");
		// Each load builds fresh objects, replacing whatever an earlier load set.
		handEvaluationConfig = new BaseWidget();
		handEvaluationConfig.readAttributes(parser, handEvalConfig);
		
		// Blackout layout
		Element blackoutConf = reader.getChild("blackout");
		blackoutConfig = new BackgroundTextLayout();
		blackoutConfig.load(parser, blackoutConf);
	}
}
