/*
 * Carries an AddonEventType as the payload passed to AddonListener.onAddonEvent.
 */
package game.rules;

public class AddonEvent {

	private AddonEventType type;

	public AddonEvent(AddonEventType type) {
		this.type = type;
	}

}
