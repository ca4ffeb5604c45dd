/*
 * Widget read from XML that reads its own base attributes first and then builds two
 * LabeledCheckbox and two DropDownPane controls, each from the child element named after its
 * field.
 */
package app.lobby7;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.XmlElementReader;
import ui.checkbox.LabeledCheckbox;
import ui.dropdown.DropDownPane;

import org.w3c.dom.Element;

public class TableFilterPanel extends BaseWidget {

  public LabeledCheckbox hideFullCheckBox;
  public LabeledCheckbox hideEmptyCheckBox;
  public DropDownPane bettingTypeCombo;
  public DropDownPane stakesCombo;

  @Override
  public void readAttributes (AttributeParser parser, Element element) {
    // Base attributes come first; the four controls are then rebuilt, so calling this twice
    // replaces every earlier control with a new one.
    super.readAttributes (parser, element);
    XmlElementReader reader = new XmlElementReader (element);

    Element hideFullCheckBoxElement = reader.getChild ("hideFullCheckBox");
    // The field is assigned before reading, so if readAttributes throws, it still holds a new,
    // partly read checkbox.
    this.hideFullCheckBox = new LabeledCheckbox ();
    this.hideFullCheckBox.readAttributes (parser, hideFullCheckBoxElement);

    Element hideEmptyCheckBoxElement = reader.getChild ("hideEmptyCheckBox");
    this.hideEmptyCheckBox = new LabeledCheckbox ();
    this.hideEmptyCheckBox.readAttributes (parser, hideEmptyCheckBoxElement);

    Element bettingTypeComboElement = reader.getChild ("bettingTypeCombo");
    this.bettingTypeCombo = new DropDownPane ();
    this.bettingTypeCombo.readAttributes (parser, bettingTypeComboElement);

    Element stakesComboElement = reader.getChild ("stakesCombo");
    this.stakesCombo = new DropDownPane ();
    this.stakesCombo.readAttributes (parser, stakesComboElement);
  }

}
