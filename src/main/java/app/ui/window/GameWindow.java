/*
 * Builds a fixed-bounds panel: a translucent backing coloured from the disconnected dialog config,
 * holding a box label for its pane.
 */
package app.ui.window;

import app.graphics.LayoutConstants;

import app.base.BasePanel;

import app.context.DefaultButtonFactory;
import app.context.ComponentBuilder;

import app.layout.DisconnectedLobbyLayout;

import definitions.ConfigDefinitions;

import app.ui.mouse.NoOpMouseListener;

import javax.swing.JPanel;

/** 
 * Panel that shows the disconnected dialog pane.
 * */
public class GameWindow extends BasePanel {

	public GameWindow(ComponentBuilder lblUi, ConfigDefinitions cfg) {
		super(false, lblUi, new DefaultButtonFactory());	
		buildPanel(cfg);
	}
	
	private void buildPanel(ConfigDefinitions cfg) {
		DisconnectedLobbyLayout dialog = cfg.commonDefs.disconnectedDialog;

		JPanel mainPanel = getComponentBuilder().createTranslucentPanel(LayoutConstants.WINDOW_BOUNDS_TALL, dialog.tableBackground.fillColor, 0.5f);
		mainPanel.add(getComponentBuilder().createBoxLabel(dialog.disconnectedPane));
		// Any registered mouse listener makes Swing deliver mouse events to this panel instead of
		// to components beneath it.
		mainPanel.addMouseListener(new NoOpMouseListener());
		
		add(mainPanel);
		// Uses the same WINDOW_BOUNDS_TALL as the inner panel, so both cover one area.
		setBounds(LayoutConstants.WINDOW_BOUNDS_TALL); 
	}
}
