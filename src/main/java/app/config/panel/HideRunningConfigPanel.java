/*
 * Builds a configuration panel widget from an XML element. After the base widget reads its own
 * attributes, two labeled checkboxes and three drop-down panes are each created fresh and filled
 * from the child element of the same name. The public fields stay null until readAttributes has
 * run, and each later call replaces all five with new instances.
 */
package app.config.panel;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;

import org.w3c.dom.Element;
import ui.checkbox.LabeledCheckbox;
import ui.dropdown.DropDownPane;

public class HideRunningConfigPanel extends BaseWidget {

  public LabeledCheckbox hideRunningCheckbox;
  public LabeledCheckbox hideRunningCheckboxJPC;
  public DropDownPane bettingType;
  public DropDownPane buyIn;
  public DropDownPane type;




  @Override
  public void readAttributes(AttributeParser parser, Element element) {
    // Runs first so the shared widget attributes are set before the named children are read.
    super.readAttributes(parser, element);
    XmlElementReader reader = new XmlElementReader(element);
    Element childElement = reader.getChild("hideRunningCheckbox");
    hideRunningCheckbox = new LabeledCheckbox();
    hideRunningCheckbox.readAttributes(parser, childElement);
    childElement = reader.getChild("hideRunningCheckboxJPC");
    hideRunningCheckboxJPC = new LabeledCheckbox();
    hideRunningCheckboxJPC.readAttributes(parser, childElement);
    
    childElement = reader.getChild("bettingType");
    bettingType = new DropDownPane();
    bettingType.readAttributes(parser, childElement);
    childElement = reader.getChild("buyIn");
    buyIn = new DropDownPane();
    buyIn.readAttributes(parser, childElement);
    childElement = reader.getChild("type");
    type = new DropDownPane();
    type.readAttributes(parser, childElement);
      
  }

}
