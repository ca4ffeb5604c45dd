/*
 * Connects the preferences dialog with UserPreferences. When enabled, it copies each stored
 * setting into the panel's controls; on save, it writes every control back and deactivates the
 * controller. The panel sends button commands to it through onAction, and it registers as a
 * listener on the BaseController it uses as state. A language change is detected before saving, so
 * that the user can be told through the ResultHandler that a restart is needed.
 */
package ui.settings;

import app.lobby.Activatable;

import app.lobby.ResultHandler;

import lingo.MessageProvider;
import lingo.TranslationKey;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.BaseController;
import app.base.VisibilityListener;

import events.ErrorInfo;

import app.preferences.DeckType;
import app.preferences.GameTableViewMode;
import app.preferences.UserPreferences;

public class OptionsController extends BaseComponent implements ActionHandler, VisibilityListener {
	private UserPreferences settings;
	private Activatable panelVisibility;
	private ResultHandler notifier;

	/**
	 * The panel's listener is set here, before the panel is installed, because the panel's
	 * actionPerformed calls that listener without a null check.
	 */
	public OptionsController(BaseController c, OptionsPanel wind, MessageProvider dico, UserPreferences settings, Activatable activ, ResultHandler notifier) {
		super(false, LAYER_MAX, dico);
		this.settings = settings;
		this.panelVisibility  = activ;
		this.notifier = notifier;

		wind.setListener(this);
		setWindow(wind);
		c.addListener(this);
		setState(c);
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// The separate Activatable follows the same enabled state as this component.
		this.panelVisibility.setActive(b);
		if (b) {

			// The controls are reloaded from settings on every showing, so changes left behind by
			// a cancel are discarded.
			boolean remember = settings.getSoundEnabled();
			((OptionsPanel) getWindow()).setOptionCheckBox1(remember);
			boolean freetocheck = settings.getFreeToCheckEnabled();
			((OptionsPanel) getWindow()).setOptionCheckBox5(freetocheck);

			// Checkbox 2 is checked exactly when the deck type reports four colours.
			DeckType fourdeckmode = settings.getDeckType();
			((OptionsPanel) getWindow()).setOptionCheckBox2(fourdeckmode.isFourColor());
			
			// Checkbox 3 is checked exactly when the table view mode is normal.
			GameTableViewMode viewmode = settings.getGameTableViewMode();
			((OptionsPanel) getWindow()).setOptionCheckBox3(viewmode.isNormal());
			
			boolean bool = settings.getFocusOnActionEnabled();
			((OptionsPanel) getWindow()).setOptionCheckBox4(bool);
			
			boolean dohandevaluation = settings.getHandEvalEnabled();
			((OptionsPanel) getWindow()).setOptionCheckBox6(dohandevaluation);
		

			boolean doanimations = settings.getAnimationsEnabled();
			((OptionsPanel) getWindow()).setOptionCheckBox7(doanimations);
			// A null stored language leaves the dropdown selection untouched.
			String lang = settings.getLanguage();
			((OptionsPanel) getWindow()).selectLanguage(lang);
		}
	}

	@Override
	public void onAction(String command) {
		// Cancel only deactivates; nothing is written to the settings.
		if (command.equals("ACTION_CANCEL")) {
			BaseController controller = (BaseController) getStateProvider();
			controller.setActive3(false);
		} else if (command.equals("ACTION_SAVE")) {
			LanguageItem selected = ((OptionsPanel) getWindow()).getSelectedLanguage();
			// The stored code is compared before saveLanguage overwrites it; a null selection
			// never counts as a change.
			boolean langchange = selected != null && !settings.getLanguage().equals(selected.getCode());

			// Each save reads one control and writes a different preference, so the order of these
			// calls does not matter.
			saveOptionCheckBox1();
			saveOptionCheckBox5();
			saveCardStyle();
			saveDeckStyle();
			saveOptionCheckBox4();
			saveOptionCheckBox6();
			saveOptionCheckBox7();
			saveLanguage();
			BaseController controller = (BaseController) getStateProvider();
			controller.setActive3(false);
			// The restart notice is sent after the dialog is closed and only when the code
			// changed; for example, a stored code that differs from the selected one triggers it,
			// and the same code does not.
			if (langchange) {
				ErrorInfo r = new ErrorInfo(
						translate(TranslationKey.LOBBY_DIALOG_LANGUAGE_RESTART_INFO_TITLE).format(),
						translate(TranslationKey.LOBBY_DIALOG_LANGUAGE_RESTART_INFO_TEXT).format());
				notifier.notifyStateChanged(r);
			}
		}
	}

	/**
	 * When no language is selected, the stored code stays as it was.
	 */
	private void saveLanguage() {
		LanguageItem language  = ((OptionsPanel) getWindow()).getSelectedLanguage();
		if (language != null) {
			settings.setLanguage(language.getCode());
		}
	}
	
	private void saveOptionCheckBox1() {
		boolean bool = ((OptionsPanel) getWindow()).isOptionCheckBox1();
		settings.setSoundEnabled(bool);
	}
	private void saveOptionCheckBox4() {
		boolean bool = ((OptionsPanel) getWindow()).isOptionCheckBox4();
		settings.setFocusOnActionEnabled(bool);
	}

	private void saveOptionCheckBox5() {
		boolean bool = ((OptionsPanel) getWindow()).isOptionCheckBox5();
		settings.setFreeToCheckEnabled(bool);
	}

	private void saveOptionCheckBox6() {
		boolean bool = ((OptionsPanel) getWindow()).isOptionCheckBox6();
		settings.setHandEvalEnabled(bool);
	}
	private void saveCardStyle() {
		boolean bool = ((OptionsPanel) getWindow()).isOptionCheckBox3();
		// Checked means NORMAL and unchecked means PLATES, the same mapping setEnabled uses when
		// loading.
		GameTableViewMode mode = bool?GameTableViewMode.NORMAL:GameTableViewMode.PLATES;
		settings.setGameTableViewMode(mode);
	}
	private void saveDeckStyle() {
		boolean bool = ((OptionsPanel) getWindow()).isOptionCheckBox2();
		// Checked selects FOUR_COLOR_DECK; unchecked selects DEFAULT.
		DeckType cl = bool?DeckType.FOUR_COLOR_DECK:DeckType.DEFAULT;
		settings.setDeckType(cl);
	}
	private void saveOptionCheckBox7() {
		boolean bool = ((OptionsPanel) getWindow()).isOptionCheckBox7();
		settings.setAnimationsEnabled(bool);
	}
	

	

}
