/*
 * Builds the preferences dialog from configuration: background, title, save and cancel buttons,
 * seven optional checkboxes, an optional language dropdown and an optional version label. A
 * control marked removed is replaced by one from the builder's cache that is not added to the
 * panel. This way each field is assigned in both cases and the controller's getters and setters
 * have something to act on. Button presses are passed on by command string to the ActionHandler
 * given through setListener.
 */
package ui.settings;

import app.tabs.keys.ImageWidget;
import app.tabs.keys.ImportEntry;
import app.tabs.keys.TextWidget;
import app.tabs.keys.EntryList;
import app.tabs.keys.SplitImageButtonSkin;

import app.base.ActionHandler;
import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import definitions.ConfigDefinitions;

import app.ui.settings.SettingsDialog;

import ui.topbutton.TopButtonPanel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

public class OptionsPanel extends BasePanel implements ActionListener {
	private JCheckBox optionCheckBox1;
	private JCheckBox optionCheckBox2;
	private JCheckBox optionCheckBox3;
	private JCheckBox optionCheckBox4;
	private JCheckBox optionCheckBox5;
	private JCheckBox optionCheckBox6;
	private JCheckBox optionCheckBox7;
	private JComboBox languageComboBox;
	/**
	 * Must be set through setListener before any button is pressed; actionPerformed uses it
	 * directly.
	 */
	protected ActionHandler listener;

	public OptionsPanel(ComponentBuilder builder, ConfigDefinitions data) {
		super(builder, new DefaultButtonFactory());
		buildLayout(data);
	}

	private void buildLayout(ConfigDefinitions data) {
		SettingsDialog settingsDefinitions = data.lobbyDefs.preferenceDialog;
		Point pt = data.lobbyDefs.preferenceDialog.position;
		ImageWidget back = settingsDefinitions.dialog.background;
		TextWidget text = settingsDefinitions.dialog.title;
		SplitImageButtonSkin saveDef = settingsDefinitions.saveButton;
		SplitImageButtonSkin closeDef = settingsDefinitions.cancelButton;
		// The dialog's size comes from the background image; Image.getWidth(null) returns -1 while
		// the size is still unknown.
		setSize(back.image.getWidth(null), back.image.getHeight(null));
		setLocation(pt);
		setBackgroundImage(back.image);
		add(getComponentBuilder().createBoxLabel(text));
		add(getComponentBuilder().createBoxLabel(text));
		JButton bu = getComponentBuilder().createButton(saveDef);
		// These command strings must match the ones OptionsController.onAction compares against.
		bu.setActionCommand("ACTION_SAVE");
		bu.addActionListener(this);
		add(bu);
		bu = getComponentBuilder().createButton(closeDef);
		bu.setActionCommand("ACTION_CANCEL");
		bu.addActionListener(this);
		add(bu);
		
		// Checkbox 1 holds the sound option; the controller loads and saves sound through it.
		if (!settingsDefinitions.soundCheckBox.removed) {
			this.optionCheckBox1 = getComponentBuilder().createLabeledCheckBox(settingsDefinitions.soundCheckBox);
			add(this.optionCheckBox1);
		} else {
			// The replacement is not added to the panel, so it stays invisible but still keeps a
			// selected state that load and save can use.
			this.optionCheckBox1 = getComponentBuilder().getCache().createCheckBox();
		}
		
		// Checkbox 2 is the four-colour deck option.
		if (!settingsDefinitions.fourColorDeckCheckBox.removed) {
			this.optionCheckBox2 = getComponentBuilder().createLabeledCheckBox(settingsDefinitions.fourColorDeckCheckBox);
			add(this.optionCheckBox2);
		} else {
			this.optionCheckBox2 = getComponentBuilder().getCache().createCheckBox();
		}
		// Checkbox 3 is configured by avatarsCheckBox, and the controller maps it to the table
		// view mode.
		if (!settingsDefinitions.avatarsCheckBox.removed) {
			this.optionCheckBox3 = getComponentBuilder().createLabeledCheckBox(settingsDefinitions.avatarsCheckBox);
			add(this.optionCheckBox3);
		} else {
			this.optionCheckBox3 = getComponentBuilder().getCache().createCheckBox();
		}
		// Checkboxes 4 to 7 hold focus on action, free to check, hand evaluation and animations,
		// in that order.
		if (!settingsDefinitions.focusOnActionCheckBox.removed) {
			this.optionCheckBox4 = getComponentBuilder().createLabeledCheckBox(settingsDefinitions.focusOnActionCheckBox);
			add(this.optionCheckBox4);
		} else {
			this.optionCheckBox4 = getComponentBuilder().getCache().createCheckBox();
		}
		
		if (!settingsDefinitions.freeToCheckCheckBox.removed) {
			this.optionCheckBox5 = getComponentBuilder().createLabeledCheckBox(settingsDefinitions.freeToCheckCheckBox);
			add(this.optionCheckBox5);
		} else {
			this.optionCheckBox5 = getComponentBuilder().getCache().createCheckBox();
		}
		if (!settingsDefinitions.handEvalCheckBox.removed) {
			this.optionCheckBox6 = getComponentBuilder().createLabeledCheckBox(settingsDefinitions.handEvalCheckBox);
			add(this.optionCheckBox6);
		} else {
			this.optionCheckBox6 = getComponentBuilder().getCache().createCheckBox();
		}
		if (!settingsDefinitions.animationCheckBox.removed) {
			this.optionCheckBox7 = getComponentBuilder().createLabeledCheckBox(settingsDefinitions.animationCheckBox);
			add(this.optionCheckBox7);
		} else {
			this.optionCheckBox7 = getComponentBuilder().getCache().createCheckBox();
		}
		
		if (!settingsDefinitions.languageDropdown.removed) {
			this.languageComboBox = createLanguageComboBox(data, settingsDefinitions.languageDropdown, data.languages, getComponentBuilder());
			add(this.languageComboBox);
		} else {
			// The replacement combo box gets no language items from this class.
			this.languageComboBox = getComponentBuilder().getCache().createComboBox();
		}
		if (!settingsDefinitions.versionText.removed) {
			add(getComponentBuilder().createBoxLabel(settingsDefinitions.versionText));
		}
		// Even an empty mouse listener makes this panel the target of mouse events over its area,
		// so they are not passed on to the components behind it.
		addMouseListener(new OptionsMouseListener(this));
	}

	/**
	 * The bounds use the configured position, with width taken from bottomPicture's width and
	 * height from bottomPicture's y offset. One LanguageItem is added per entry, in list order.
	 */
	private static JComboBox createLanguageComboBox(ConfigDefinitions def, TopButtonPanel data, EntryList importer, ComponentBuilder layout) {
		JComboBox cb = layout.createTopButtonCombo(data, def);
		cb.setBounds(new Rectangle(data.position, new Dimension(data.bottomPicture.width, data.bottomPicture.position.y)));
		// The unchecked cast assumes entries holds ImportEntry objects; any other element type
		// fails here with a ClassCastException.
		for (ImportEntry e : (List<ImportEntry>) importer.entries) {
			cb.addItem(new LanguageItem(e));
		}
		return cb;
	}

	/**
	 * The checkbox accessors only set or read the selected state; the checkboxes aren't registered
	 * with this panel's action listener, so these calls send no command.
	 */
	public void setOptionCheckBox3(boolean remember) {
		this.optionCheckBox3.setSelected(remember);
	}

	public boolean isOptionCheckBox3() {
		return this.optionCheckBox3.isSelected();
	}

	public void setOptionCheckBox6(boolean remember) {
		this.optionCheckBox6.setSelected(remember);
	}

	public boolean isOptionCheckBox6() {
		return this.optionCheckBox6.isSelected();
	}

	public void setOptionCheckBox1(boolean remember) {
		this.optionCheckBox1.setSelected(remember);
		
	}	
	
	public boolean isOptionCheckBox1() {
		return this.optionCheckBox1.isSelected();
	}
	public void setOptionCheckBox5(boolean freetocheck) {
		this.optionCheckBox5.setSelected(freetocheck);
	}

	public boolean isOptionCheckBox5() {
		return this.optionCheckBox5.isSelected();
	}

	public void setOptionCheckBox2(boolean fourcolordeck) {
		this.optionCheckBox2.setSelected(fourcolordeck);
	}
	

	public boolean isOptionCheckBox2() {
		return this.optionCheckBox2.isSelected();
	}

	public void setOptionCheckBox7(boolean doanimations) {
		this.optionCheckBox7.setSelected(doanimations);
		
	}

	public boolean isOptionCheckBox7() {
		return this.optionCheckBox7.isSelected();
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		// buildLayout registers this panel only on the two buttons, so the source is always a
		// JButton.
		JButton widget = (JButton) evt.getSource();
		this.listener.onAction(widget.getActionCommand());
	}

	public boolean isOptionCheckBox4() {
		return this.optionCheckBox4.isSelected();
	}

	public void setOptionCheckBox4(boolean bool) {
		this.optionCheckBox4.setSelected(bool);
		
	}

	public LanguageItem getSelectedLanguage() {
		// Returns null when nothing is selected.
		return (LanguageItem) this.languageComboBox.getSelectedItem();
	}
	
	/**
	 * Matches by language code; on the first match, that index is selected and the method returns.
	 */
	public void selectLanguage(String lang) {
		if (lang != null) {
			for (int i = 0; i < languageComboBox.getItemCount(); i++) {
				LanguageItem x = (LanguageItem) languageComboBox.getItemAt(i);
				if (x.getCode().equals(lang)) {
					languageComboBox.setSelectedIndex(i);
					return;
				}
			}
			// When no item matches, the raw code string is handed to the combo box as the
			// selection.
			languageComboBox.setSelectedItem(lang);
		}
	}
	public void setListener(ActionHandler listener) {
		// Checks that buildLayout assigned the last checkbox; the check runs only when assertions
		// are enabled.
		assert(optionCheckBox7 != null);
		this.listener = listener;
		
	}

}
