/*
 * Mutable holder for one action button's text, tooltip and enabled flag.
 */
package table.betpanel;

import app.tabs.buttons.SkinnedToggleButton;

class ButtonState {
  SkinnedToggleButton button;
  String text;
  String toolTip;
  boolean enabled;
}
