/*
 * Mutable holder grouping three colours and a TextFont in public fields, set by the constructor
 * but free to reassign.
 */
package app.tabs.buttons;

import java.awt.Color;

import app.gfx.TextFont;

final class ThemeColors {
	public Color primaryColor;
	public Color secondaryColor;
	public Color accentColor;
	public TextFont cardStyle;

	public ThemeColors(Color primaryColor, Color secondaryColor, Color accentColor, TextFont cardStyle) {
		super();
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
		this.accentColor = accentColor;
		this.cardStyle = cardStyle;
	}

}
