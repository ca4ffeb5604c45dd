/*
 * Configures a settings dialog from an XML element. After the base attributes, each named child
 * element configures a freshly created control held in a public field: the window layout, the
 * checkboxes, the save and cancel buttons, the language label and dropdown, and the version text.
 * Fields are null until readAttributes runs, and each call replaces them all with new instances.
 */
package app.ui.settings;

import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.XmlElementReader;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.AttributeParser;
import app.tabs.keys.TextWidget;

import ui3.WindowLayout;
import ui.checkbox.LabeledCheckbox;
import ui.topbutton.TopButtonPanel;

import org.w3c.dom.Element;

public class SettingsDialog extends BaseWidget {
    public WindowLayout dialog;
    public LabeledCheckbox soundCheckBox;
    public LabeledCheckbox handEvalCheckBox;
    public SplitImageButtonSkin saveButton;
    public SplitImageButtonSkin cancelButton;
    public TextWidget languageText;
    public TopButtonPanel languageDropdown;
    public LabeledCheckbox freeToCheckCheckBox;
    public TextWidget versionText;
    public LabeledCheckbox fourColorDeckCheckBox;
    public LabeledCheckbox avatarsCheckBox;
    public LabeledCheckbox focusOnActionCheckBox;
    public LabeledCheckbox animationCheckBox;

    @Override
    public void readAttributes(AttributeParser parser, Element ele) {
        super.readAttributes(parser, ele);
        XmlElementReader reader = new XmlElementReader(ele);
        // Child lookups use exact tag names, which do not always follow the field names.
        Element dialogE = reader.getChild("dialog");
        dialog = new WindowLayout();
        dialog.readAttributes(parser, dialogE);
        Element soundCheckBoxE = reader.getChild("soundCheckBox");
        soundCheckBox = new LabeledCheckbox();
        soundCheckBox.readAttributes(parser, soundCheckBoxE);
        Element handEvalCheckBoxE = reader.getChild("handEvalCheckBox");
        handEvalCheckBox = new LabeledCheckbox();
        handEvalCheckBox.readAttributes(parser, handEvalCheckBoxE);
        // Save and cancel use the split-image button skin rather than a ShortcutButtonsPanel.
        Element saveButtonE = reader.getChild("saveButton");
        saveButton = new SplitImageButtonSkin();
        saveButton.readAttributes(parser, saveButtonE);
        Element cancelButtonE = reader.getChild("cancelButton");
        cancelButton = new SplitImageButtonSkin();
        cancelButton.readAttributes(parser, cancelButtonE);
        Element languageTextE = reader.getChild("languageText");
        languageText = new TextWidget();
        languageText.readAttributes(parser, languageTextE);
        // The language dropdown is a TopButtonPanel, configured like the other controls.
        Element languageDropdownE = reader.getChild("languageDropdown");
        languageDropdown = new TopButtonPanel();
        languageDropdown.readAttributes(parser, languageDropdownE);
        Element freeToCheckCheckBoxE = reader.getChild("freeToCheckCheckBox");
        freeToCheckCheckBox = new LabeledCheckbox();
        freeToCheckCheckBox.readAttributes(parser, freeToCheckCheckBoxE);
        Element versionTextE = reader.getChild("versionText");
        versionText = new TextWidget();
        versionText.readAttributes(parser, versionTextE);
        // The XML tag here is "fourColorDeckcheckBox", with a lower-case c in "check", so the XML
        // must use this exact spelling even though the field is fourColorDeckCheckBox.
        Element fourColorDeckCheckBoxE = reader.getChild("fourColorDeckcheckBox");
        fourColorDeckCheckBox = new LabeledCheckbox();
        fourColorDeckCheckBox.readAttributes(parser, fourColorDeckCheckBoxE);
        Element avatarsCheckBoxE = reader.getChild("avatarsCheckBox");
        avatarsCheckBox = new LabeledCheckbox();
        avatarsCheckBox.readAttributes(parser, avatarsCheckBoxE);
        Element focusOnActionCheckBoxE = reader.getChild("focusOnActionCheckBox");
        focusOnActionCheckBox = new LabeledCheckbox();
        focusOnActionCheckBox.readAttributes(parser, focusOnActionCheckBoxE);
        // The tag here is "animationCheckbox", with a lower-case b, unlike the "CheckBox" spelling
        // of the other checkbox tags; the XML must match it exactly.
        Element animationCheckBoxE = reader.getChild("animationCheckbox");
        animationCheckBox = new LabeledCheckbox();
        animationCheckBox.readAttributes(parser, animationCheckBoxE);
    }
}
