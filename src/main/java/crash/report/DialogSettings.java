/*
 * Lets ErrorDialog ask whether the error dialog may be shown at all.
 */
package crash.report;

public interface DialogSettings {

	public boolean isDialogEnabled();
}
