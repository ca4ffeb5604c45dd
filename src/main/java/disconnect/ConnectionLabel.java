/*
 * Full-window overlay for a disconnected table: a half-transparent panel covering the window
 * bounds, holding one label placed from the disconnected-dialog layout in the table's
 * configuration. bindTable must run before setText or setZoom, because it creates the label and
 * panel and stores the configuration they read.
 */
package disconnect;

import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import app.frame.TransitionMath;

import app.graphics.LayoutConstants;

import app.layout.DisconnectedLobbyLayout;

import app.tabs.keys.TextWidget;

import definitions.ConfigDefinitions;

import app.ui.mouse.NoOpMouseListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConnectionLabel extends BasePanel {

	private JLabel label;
	private JPanel panel;
	private ConfigDefinitions tableInfo;

	public ConnectionLabel(ComponentBuilder builder) {
		super(false, builder, new DefaultButtonFactory());
	}

	public void bindTable(ConfigDefinitions tableInfo) {
		this.tableInfo = tableInfo;
		DisconnectedLobbyLayout defs = tableInfo.commonDefs.disconnectedDialog;
		panel = this.getComponentBuilder().createTranslucentPanel(
				LayoutConstants.WINDOW_BOUNDS_ALT, defs.tableBackground.fillColor,
				0.5f);
		label = this.getComponentBuilder().createBoxLabel(defs.disconnectedPane);
		label.setText(defs.disconnectedPane.stringKey);
		panel.add(label);
		// A listener that does nothing still makes Swing deliver mouse events to this panel
		// instead of the components under it.
		panel.addMouseListener(new NoOpMouseListener());
		this.add(panel);
		this.setBounds(LayoutConstants.WINDOW_BOUNDS_ALT);
	}

	public void setText(String text) {
		label.setText(text);
	}

	@Override
	public void setZoom(double val) {
		super.setZoom(val);
		this.resize(val);
		TextWidget txt = tableInfo.commonDefs.disconnectedDialog.disconnectedPane;
		TransitionMath.applyScale(label, txt.position, txt.size, val);
	}

	/**
	 * This component and the overlay panel both get the window bounds times the zoom, truncated to
	 * int; for example, a width of 800 at zoom 1.25 gives 1000.
	 */
	private void resize(double scale) {
		this.setBounds(0, 0,
				(int) (LayoutConstants.WINDOW_BOUNDS_ALT.width * scale),
				(int) (LayoutConstants.WINDOW_BOUNDS_ALT.height * scale));
		panel.setBounds(
				0,
				0,
				(int) (LayoutConstants.WINDOW_BOUNDS_ALT.width * scale),
				(int) (LayoutConstants.WINDOW_BOUNDS_ALT.height * scale));
	}

}
