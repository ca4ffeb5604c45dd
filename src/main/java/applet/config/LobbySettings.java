/*
 * Holds lobby panel state: size, divider position, and six overridable boolean flags that the
 * configurers override. The four content flags are bundled into a BrowserOptions on each
 * getFeatureFlags call, and the window bounds are derived from the divider position.
 */
package applet.config;

import app.browser.BrowserOptions;
import app.graphics.LayoutConstants;
import app.settings2.OverridableValue;
import app.settings2.Tagged;

import java.awt.Dimension;
import java.awt.Rectangle;

public class LobbySettings implements Tagged, Enableable {

	private Dimension size;
	private int dividerPosition;

	/**
	 * Each flag wraps a default in OverridableValue. Setters only set the override, and the
	 * getters cast getValue to Boolean.
	 */
	private OverridableValue startPaneHtml;
	private OverridableValue additionalContentHtml;
	private OverridableValue startPaneCrm;
	private OverridableValue additionalContentCrm;
	private OverridableValue lobbyEnabled;
	private OverridableValue visibleFlag;

	public LobbySettings() {
		size = LayoutConstants.SCREEN_SIZE_WIDE;
		dividerPosition = 250;

		startPaneHtml = new OverridableValue(false);
		additionalContentHtml = new OverridableValue(false);
		startPaneCrm = new OverridableValue(false);
		additionalContentCrm= new OverridableValue(false);
		// Lobby-enabled and visible default to true; the four content flags default to false.
		lobbyEnabled = new OverridableValue(true);
		visibleFlag = new OverridableValue(true);
	}

	public Dimension getSize() {
		return size;
	}

	public void setSize(Dimension size) {
		this.size = size;
	}

	/**
	 * A new BrowserOptions is built on each call from the current Boolean values, so overrides set
	 * later do not change a result already returned.
	 */
	public BrowserOptions getFeatureFlags(){
		return new BrowserOptions(
				(Boolean)startPaneHtml.getValue(),
				(Boolean)additionalContentHtml.getValue(),
				(Boolean)startPaneCrm.getValue(),
				(Boolean)additionalContentCrm.getValue()
				);
	}

	public void setStartPaneCrm(boolean b) {
		startPaneCrm.setOverride(b);
	}

	public void setAdditionalContentCrm(Boolean b) {
		additionalContentCrm.setOverride(b);
	}

	public void setAdditionalContentHtml(boolean b) {
		additionalContentHtml.setOverride(b);
	}

	public void setStartPaneHtml(boolean b) {
		startPaneHtml.setOverride(b);
	}

	public void setDividerPosition(int b) {
		dividerPosition = b;
	}

	public int getDividerPosition() {
		return dividerPosition;
	}

	public boolean isVisible() {
		return (Boolean)visibleFlag.getValue();
	}

	public void setVisible(boolean b) {
		visibleFlag.setOverride(b);
	}

	/**
	 * The panel always sits at x 768, y 0, with height 564, and only its width follows the
	 * divider. The default divider of 250 gives a 250 by 564 rectangle at (768, 0).
	 */
	public Rectangle getWindowBounds(){
		int x = 768;
		int y = 0;
		int d = getDividerPosition();
		int width = d;
		int height = 564;
		int topLeftX = x;
		int topLeftY = y;
		return new Rectangle(topLeftX, topLeftY, width, height);
	}

	public void setLobbyEnabled(Boolean b) {
		lobbyEnabled.setOverride(b);
	}

	public boolean isEnabled() {
		return (Boolean)lobbyEnabled.getValue();
	}
}
