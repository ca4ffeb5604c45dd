/*
 * Builds the countdown panel's five widgets from one XML element: load finds one named child per
 * widget through an XmlElementReader, then lets each new widget read its own attributes with the
 * shared parser.
 */
package countdown;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.TextWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

/**
 * Encapsulates GUI elements of the countdown panel.
 */
public class CountdownPanel {
	/**
	 * Null until load runs; each call to load replaces every widget field with a new instance
	 * instead of updating the old one.
	 */
	public DefaultShapeWidget background;
	public TextWidget text;
	public TextWidget explanText;
	public TextWidget timeLeft;
	public DefaultShapeWidget timePieChart;

	/**
	 * The child names are fixed here: background, text, explanText, timeLeft and timePieChart.
	 */
	public void load(AttributeParser parser, Element element) {
		XmlElementReader reader = new XmlElementReader(element);
		
		Element backgroundElement = reader.getChild("background");
		background = new DefaultShapeWidget();
		background.readAttributes(parser, backgroundElement);

		Element textElement = reader.getChild("text");
		text = new TextWidget();
		text.readAttributes(parser, textElement);
		
		Element explanTextElement = reader.getChild("explanText");
		explanText = new TextWidget();
		explanText.readAttributes(parser, explanTextElement);
		
		Element timeLeftElement = reader.getChild("timeLeft");
		timeLeft = new TextWidget();
		timeLeft.readAttributes(parser, timeLeftElement);
		
		Element timePieChartElement = reader.getChild("timePieChart");
		timePieChart = new DefaultShapeWidget();
		timePieChart.readAttributes(parser, timePieChartElement);
	}
}
