package crash.report;

import app.log.Logger2;

import javax.swing.JOptionPane;

class ErrorDialog {

	/**
	 * Shared by all instances, and the text is fixed.
	 */
	static String dialogMessage = "The client has halted due to an Exception.\nYou need to restart the client.";
	static String dialogTitle = "Exception";

	private ExceptionFilter exceptionFilter;
	private final DialogSettings dialogSettings;

	ErrorDialog(DialogSettings dialogSettings, ExceptionFilter exceptionFilter) {
		this.dialogSettings = dialogSettings;
		this.exceptionFilter = exceptionFilter;
	}

	/**
	 * Display an error dialog that warns the client that an error has occurred,
	 * and now they really need to restart the client.
	 */
	public void showErrorDialog(Throwable e) {
		// Logged every time, whether or not a dialog follows.
		Logger2.getInstance().exception(e);
		if (shouldShowDialog(e)) {
			// A null parent centres the dialog on the screen. The call blocks its thread until the
			// dialog is dismissed.
			JOptionPane.showMessageDialog(null, dialogMessage, dialogTitle, JOptionPane.ERROR_MESSAGE);
		} else {
			Logger2.getInstance().error(this, "We did not report the following exception in a dialog: " + e.getMessage());
		}
	}

	public boolean shouldShowDialog(Throwable e) {
		// Needs both the dialog setting enabled and the exception not filtered.
		return dialogSettings.isDialogEnabled() && !exceptionFilter.isIgnored(e);

	}

}
