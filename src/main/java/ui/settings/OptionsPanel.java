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

/**
 * Settings dialog. Save and Cancel clicks go to the listener as "ACTION_SAVE" and "ACTION_CANCEL".
 */
public class OptionsPanel extends BasePanel implements ActionListener {
	/**
	 * Checkbox order is sound, four-color deck, normal view mode, focus on action, free to check,
	 * hand evaluation, animations.
	 */
	private JCheckBox optionCheckBox1;
	private JCheckBox optionCheckBox2;
	private JCheckBox optionCheckBox3;
	private JCheckBox optionCheckBox4;
	private JCheckBox optionCheckBox5;
	private JCheckBox optionCheckBox6;
	private JCheckBox optionCheckBox7;
	private JComboBox languageComboBox;
	protected ActionHandler listener;

	public OptionsPanel(ComponentBuilder builder, ConfigDefinitions data) {
		super(builder, new DefaultButtonFactory());
		buildLayout(data);
	}

	private void buildLayout(ConfigDefinitions data) {
		SettingsDialog settingsDefinitions = data.lobbyDefs.settingsDialog;
		Point pt = data.lobbyDefs.settingsPlacement.origin.location;
		ImageWidget back = settingsDefinitions.frame.background;
		TextWidget text = settingsDefinitions.frame.title;
		SplitImageButtonSkin saveDef = settingsDefinitions.saveButton;
		SplitImageButtonSkin closeDef = settingsDefinitions.cancelButton;
		// The panel size follows the background image. Image.getWidth(null) gives -1 while the
		// width is still unknown, so the image should be loaded by now.
		setSize(back.image.getWidth(null), back.image.getHeight(null));
		setLocation(pt);
		setBackgroundImage(back.image);
		add(getBuilder().createBoxLabel(text));
		add(getBuilder().createBoxLabel(text));
		JButton bu = getBuilder().createButton(saveDef);
		bu.setActionCommand("ACTION_SAVE");
		bu.addActionListener(this);
		add(bu);
		bu = getBuilder().createButton(closeDef);
		bu.setActionCommand("ACTION_CANCEL");
		bu.addActionListener(this);
		add(bu);
		
		// A hidden option still gets a detached checkbox from the cache. Its getters and setters
		// then work without null checks, and a hidden option saves back the value it was loaded
		// with.
		if (!settingsDefinitions.soundOption.hidden) {
			this.optionCheckBox1 = getBuilder().createCheckBox(settingsDefinitions.soundOption);
			add(this.optionCheckBox1);
		} else {
			this.optionCheckBox1 = getBuilder().getCache().newCheckBox();
		}
		
		if (!settingsDefinitions.deckOption.hidden) {
			this.optionCheckBox2 = getBuilder().createCheckBox(settingsDefinitions.deckOption);
			add(this.optionCheckBox2);
		} else {
			this.optionCheckBox2 = getBuilder().getCache().newCheckBox();
		}
		if (!settingsDefinitions.viewModeOption.hidden) {
			this.optionCheckBox3 = getBuilder().createCheckBox(settingsDefinitions.viewModeOption);
			add(this.optionCheckBox3);
		} else {
			this.optionCheckBox3 = getBuilder().getCache().newCheckBox();
		}
		if (!settingsDefinitions.focusOnActionOption.hidden) {
			this.optionCheckBox4 = getBuilder().createCheckBox(settingsDefinitions.focusOnActionOption);
			add(this.optionCheckBox4);
		} else {
			this.optionCheckBox4 = getBuilder().getCache().newCheckBox();
		}
		
		if (!settingsDefinitions.freeToCheckOption.hidden) {
			this.optionCheckBox5 = getBuilder().createCheckBox(settingsDefinitions.freeToCheckOption);
			add(this.optionCheckBox5);
		} else {
			this.optionCheckBox5 = getBuilder().getCache().newCheckBox();
		}
		if (!settingsDefinitions.handEvalOption.hidden) {
			this.optionCheckBox6 = getBuilder().createCheckBox(settingsDefinitions.handEvalOption);
			add(this.optionCheckBox6);
		} else {
			this.optionCheckBox6 = getBuilder().getCache().newCheckBox();
		}
		if (!settingsDefinitions.animationsOption.hidden) {
			this.optionCheckBox7 = getBuilder().createCheckBox(settingsDefinitions.animationsOption);
			add(this.optionCheckBox7);
		} else {
			this.optionCheckBox7 = getBuilder().getCache().newCheckBox();
		}
		
		// A hidden language option gets a cached combo box in the same way.
		if (!settingsDefinitions.languageOption.hidden) {
			this.languageComboBox = createLanguageComboBox(data, settingsDefinitions.languageOption, data.languages, getBuilder());
			add(this.languageComboBox);
		} else {
			this.languageComboBox = getBuilder().getCache().newComboBox();
		}
		// The info label has no field, because nothing reads it later.
		if (!settingsDefinitions.infoLabel.hidden) {
			add(getBuilder().createBoxLabel(settingsDefinitions.infoLabel));
		}
		// Registering a mouse listener makes the panel a mouse-event target, so its clicks do not
		// fall through to components beneath.
		addMouseListener(new OptionsMouseListener(this));
	}

	/**
	 * Adds one LanguageItem per entry, in list order. Each entry must be an ImportEntry, or the
	 * cast throws ClassCastException.
	 */
	private static JComboBox createLanguageComboBox(ConfigDefinitions def, TopButtonPanel data, EntryList importer, ComponentBuilder layout) {
		JComboBox cb = layout.createComboBox(data, def);
		// Width comes from bottomPicture's width and height from bottomPicture's y position.
		cb.setBounds(new Rectangle(data.location, new Dimension(data.bottomPicture.width, data.bottomPicture.location.y)));
		for (ImportEntry e : (List<ImportEntry>) importer.entries) {
			cb.addItem(new LanguageItem(e));
		}
		return cb;
	}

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

	/**
	 * Only the Save and Cancel buttons register this panel, so the source is always a JButton.
	 * setListener must have run before any click.
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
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
		return (LanguageItem) this.languageComboBox.getSelectedItem();
	}
	
	/**
	 * A null lang leaves the selection unchanged. Otherwise the first item whose code equals lang
	 * is selected.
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
			languageComboBox.setSelectedItem(lang);
		}
	}
	public void setListener(ActionHandler listener) {
		// buildLayout assigns every field before this runs. The check only happens with assertions
		// enabled.
		assert(optionCheckBox7 != null);
		this.listener = listener;
		
	}

}
