/*
 * Single no-argument callback invoked when something has updated.
 */
package app.events5;

public interface UpdateListener {

	void onUpdate();
	
}
