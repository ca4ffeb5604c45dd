package app.table.dialog;

import app.base.Activatable;
import handlers.ChangeHandler;

/**
 * Contains the application model state required by
 * a visual dialog component, such as title, message,
 * and enablement of buttons.
 */
public interface DialogContent extends Activatable
{
	void setTitle(String message);

	String getTitle();

	void setMessage(String message);

	String getMessage();

	String getLeftCaption();

	/**
	 * In ButtonDialog this replaces the handler that runLeftAction runs.
	 */
	void onLoginStateChanged(ChangeHandler listener);

	void setCenterAction(ChangeHandler handler);

	void disableLeftButton();

	boolean isLeftEnabled();

	void runLeftAction();

	String getRightCaption();

	void disableRightButton();

	boolean isRightEnabled();

	void runRightAction();

	String getCenterCaption();

	boolean isCenterVisible();

	/**
	 * In ButtonDialog the center action is null until setCenterAction is called.
	 */
	void runCenterAction();

	void showButtons();

	void hideButtons();

	/**
	 * In ButtonDialog closing is the same as hideButtons.
	 */
	void closeDialog();
}
