/*
 * Supplies the chip images laid out for a given amount.
 */
package app.chips;

import app.gfx.ImageElement;
import app.i18n.Credits;

public interface ChipTargetProvider
{
	ImageElement[] getTargets(Credits amount);
}
