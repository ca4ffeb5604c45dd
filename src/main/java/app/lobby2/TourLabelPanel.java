/*
 * Tiled background panel holding a fixed break caption and a timer label whose text setCaption
 * replaces; positions come from the running-panel layout definitions.
 */
package app.lobby2;

import javax.swing.JLabel;

import app.context.ComponentBuilder;
import app.tabs.buttons.ImagePanel;
import definitions.ConfigDefinitions;
import ui.tourhud.TourHudLayout;

public class TourLabelPanel extends ImagePanel implements VisibilityControl {

	private JLabel label;

	public TourLabelPanel() {
	}

	public void layoutLabels(ConfigDefinitions defs, ComponentBuilder cb) {
		TourHudLayout layout = defs.lobbyDefs.lobby.tournamentsPane.specificTour.essentials.runningPanel;
		setImage(layout.breakBackground.image);
		setMode(ImagePanel.MODE_TILE);
		JLabel breakText = cb.createBoxLabel(layout.breakText);
		// Child coordinates are relative to this panel, so each label's layout position is offset
		// by the background's origin, which setBounds below uses as the panel's own location.
		breakText.setLocation(layout.breakText.getX() - layout.breakBackground.getX(), layout.breakText.getY() - layout.breakBackground.getY());
		add(breakText);
		label = cb.createBoxLabel(layout.breakTimer);
		label.setLocation(layout.breakTimer.getX() - layout.breakBackground.getX(), layout.breakTimer.getY() - layout.breakBackground.getY());
		add(label);
		setBounds(layout.breakBackground.getX(), layout.breakBackground.getY(), layout.breakBackground.magnitude, layout.breakBackground.image.getHeight(this));
	}

	/**
	 * Requires layoutLabels to have run first, because label is created there.
	 */
	public void setCaption(String string) {
		label.setText(string);
	}

}
