/*
 * A Swing-style EventListener interface for receiving AddonEvent objects.
 */
package game.rules;

import java.util.EventListener;

public interface AddonListener extends EventListener {

	void onAddonEvent(AddonEvent addonEvent);

}
