/*
 * Reads a table filter pane skin from an XML element. After the base widget attributes,
 * readAttributes creates one child skin per field, a table layout, three drop-down panes and four
 * label buttons, and fills each from the child element with the matching tag. Every call builds
 * new child objects and replaces the previous ones, so the fields stay null until it has run once.
 */
package app.ui.filter;

import app.tour.table.TourTableLayout;
import ui.dropdown.DropDownPane;
import app.ui.label.LabelButtonLoader;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;

public class TableFilterPane extends BaseWidget {
	/**
	 * Filled by readAttributes from the defaultPane child; null before the first call.
	 */
	public TourTableLayout defaultPane;
	public DropDownPane bettingTypeCombo;
	public DropDownPane buyInCombo;
	public DropDownPane typeCombo;
	public LabelButtonLoader runningRadioButton;
	public LabelButtonLoader queueRadioButton;
	public LabelButtonLoader runningRadioButtonJpc;
	public LabelButtonLoader queueRadioButtonJpc;
	
	public TableFilterPane() {
	}
	
	@Override
	public void readAttributes(AttributeParser parser, Element e) {
		super.readAttributes(parser, e);
		XmlElementReader reader = new XmlElementReader(e);
		
		Element elemDefaultPane = reader.getChild("defaultPane");
		this.defaultPane = new TourTableLayout();
		this.defaultPane.readAttributes(parser, elemDefaultPane);
		
		Element elemBettingTypeCombo = reader.getChild("bettingTypeCombo");
		this.bettingTypeCombo = new DropDownPane();
		this.bettingTypeCombo.readAttributes(parser, elemBettingTypeCombo);
		
		Element elemBuyInCombo = reader.getChild("buyInCombo");
		this.buyInCombo = new DropDownPane();
		this.buyInCombo.readAttributes(parser, elemBuyInCombo);
		
		Element elemTypeCombo = reader.getChild("typeCombo");
		this.typeCombo = new DropDownPane();
		this.typeCombo.readAttributes(parser, elemTypeCombo);
		
		Element elemRunningRadioButton = reader.getChild("runningRadioButton");
		this.runningRadioButton = new LabelButtonLoader();
		this.runningRadioButton.readAttributes(parser, elemRunningRadioButton);
		
		Element elemQueueRadioButton = reader.getChild("queueRadioButton");
		this.queueRadioButton = new LabelButtonLoader();
		this.queueRadioButton.readAttributes(parser, elemQueueRadioButton);
		
		// The tag ends in upper-case JPC while the field ends in Jpc; getChild needs the tag
		// exactly as written in the XML, so renaming the field does not touch it.
		Element elemRunningRadioButtonJpc = reader.getChild("runningRadioButtonJPC");
		this.runningRadioButtonJpc = new LabelButtonLoader();
		this.runningRadioButtonJpc.readAttributes(parser, elemRunningRadioButtonJpc);
		
		Element elemQueueRadioButtonJpc = reader.getChild("queueRadioButtonJPC");
		this.queueRadioButtonJpc = new LabelButtonLoader();
		this.queueRadioButtonJpc.readAttributes(parser, elemQueueRadioButtonJpc);
		
	}
}
