/*
 * Builds the table-options layout from an XML element. The base widget first reads the root's own
 * attributes, then each named child element is looked up and loaded into a new widget stored in a
 * public field. Seven image widgets, four picture-label layouts, two expand panels and two button
 * skins are read in a fixed order, each from the child whose tag matches the field name. Every
 * call replaces all fields with new objects, so references taken from an earlier call keep their
 * old values.
 */
package app.table.options;

import app.layout.expand.ExpandLeftPanel;
import app.pic.layout.PicLabelLayout;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.ImageWidget;
import app.tabs.keys.XmlElementReader;
import ui.expand.ExpandRightPanel;

import org.w3c.dom.Element;

public class TableOptionsLayout extends BaseWidget {

	/**
	 * The backgroundRight image and the five numbered button backgrounds are each read from a
	 * child tag of the same name.
	 */
	public ImageWidget background;
	public ImageWidget buttonBackground1;
	public ImageWidget buttonBackground2;
	public ImageWidget buttonBackground3;
	public ImageWidget buttonBackground4;
	public ImageWidget buttonBackground5;
	public ImageWidget backgroundRight;

	/**
	 * Four checkbox layouts for the automatic options, each built as a picture-label layout from
	 * its own child element.
	 */
	public PicLabelLayout autoPostBlindsCheckbox;
	public PicLabelLayout autoPostAnteCheckbox;
	public PicLabelLayout wait4BBCheckbox;
	public PicLabelLayout autoMuckCardsCheckbox;

	/**
	 * The left and right expand controls use two different panel types, each reading its own child
	 * element.
	 */
	public ExpandLeftPanel expandLeftButton;
	public ExpandRightPanel expandRightButton;

	public ButtonSkin showSupervisorButton;
	public ButtonSkin changeSeatButton;

	/**
	 * Must run on the layout's root element; every child tag read below is looked up directly
	 * under that root.
	 */
	@Override
	public void readAttributes(AttributeParser parser, Element root) {
		super.readAttributes(parser, root);

		// All child lookups go through one reader over the root. Whatever getChild returns for a
		// missing tag is passed on unchecked to the widget's readAttributes.
		XmlElementReader reader = new XmlElementReader(root);
		
		// The single element variable is reassigned before each widget reads it, so each widget
		// gets only its own child.
		Element element = reader.getChild("background");
		background = new ImageWidget();
		background.readAttributes(parser, element);

		element = reader.getChild("buttonBackground1");
		buttonBackground1 = new ImageWidget();
		buttonBackground1.readAttributes(parser, element);
		
		element = reader.getChild("buttonBackground2");
		buttonBackground2 = new ImageWidget();
		buttonBackground2.readAttributes(parser, element);
		
		element = reader.getChild("buttonBackground3");
		buttonBackground3 = new ImageWidget();
		buttonBackground3.readAttributes(parser, element);
		
		element = reader.getChild("buttonBackground4");
		buttonBackground4 = new ImageWidget();
		buttonBackground4.readAttributes(parser, element);
		
		element = reader.getChild("buttonBackground5");
		buttonBackground5 = new ImageWidget();
		buttonBackground5.readAttributes(parser, element);
		
		element = reader.getChild("backgroundRight");
		backgroundRight = new ImageWidget();
		backgroundRight.readAttributes(parser, element);

		element = reader.getChild("autoPostBlindsCheckbox");
		autoPostBlindsCheckbox = new PicLabelLayout();
		autoPostBlindsCheckbox.readAttributes(parser, element);
		
		element = reader.getChild("autoPostAnteCheckbox");
		autoPostAnteCheckbox = new PicLabelLayout();
		autoPostAnteCheckbox.readAttributes(parser, element);
		
		element = reader.getChild("wait4BBCheckbox");
		wait4BBCheckbox = new PicLabelLayout();
		wait4BBCheckbox.readAttributes(parser, element);
		
		element = reader.getChild("autoMuckCardsCheckbox");
		autoMuckCardsCheckbox = new PicLabelLayout();
		autoMuckCardsCheckbox.readAttributes(parser, element);
		
		element = reader.getChild("expandLeftButton");
		expandLeftButton = new ExpandLeftPanel();
		expandLeftButton.readAttributes(parser, element);

		element = reader.getChild("expandRightButton");
		expandRightButton = new ExpandRightPanel();
		expandRightButton.readAttributes(parser, element);
		
		// The two button skins are read last; order does not matter between children because each
		// widget reads only its own element.
		element = reader.getChild("showSupervisorButton");
		showSupervisorButton = new ButtonSkin();
		showSupervisorButton.readAttributes(parser, element);

		element = reader.getChild("changeSeatButton");
		changeSeatButton = new ButtonSkin();
		changeSeatButton.readAttributes(parser, element);
		
	}

}
