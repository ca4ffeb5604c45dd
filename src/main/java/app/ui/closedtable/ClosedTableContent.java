/*
 * Builds a half-transparent overlay over the whole window area that holds one message label, laid
 * out from the disconnected-dialog definitions. layoutContent must run first, because setMessage
 * and setZoom use the label, panel and definitions it stores.
 */
package app.ui.closedtable;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import definitions.ConfigDefinitions;
import app.frame.TransitionMath;
import app.graphics.LayoutConstants;
import app.layout.DisconnectedLobbyLayout;
import app.ui.mouse.NoOpMouseListener;
import app.tabs.keys.TextWidget;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ClosedTableContent extends BasePanel {

	private JLabel messageLabel;
	private JPanel panel;
	private ConfigDefinitions layout4;

	public ClosedTableContent(ComponentBuilder session) {
		super(false, session, new DefaultButtonFactory());

	}

	public void layoutContent(ConfigDefinitions layout) {
		this.layout4 = layout;
		DisconnectedLobbyLayout table = layout.commonDefs.disconnectedDialog;
		panel = getComponentBuilder().createTranslucentPanel(
				LayoutConstants.WINDOW_BOUNDS_ALT, table.tableBackground.fillColor,
				0.5f);
		messageLabel = getComponentBuilder().createBoxLabel(table.disconnectedPane);
		messageLabel.setText(table.disconnectedPane.stringKey);
		panel.add(messageLabel);
		// An empty mouse listener makes Swing deliver clicks to this panel instead of to the
		// components beneath it, so the overlay blocks input.
		panel.addMouseListener(new NoOpMouseListener());
		add(panel);
		setBounds(LayoutConstants.WINDOW_BOUNDS_ALT);
	}

	public void setMessage(String message) {
		messageLabel.setText(message);
	}

	@Override
	public void setZoom(double scale) {
		super.setZoom(scale);
		resizePanel(scale);
		TextWidget t = layout4.commonDefs.disconnectedDialog.disconnectedPane;

		TransitionMath.applyScale(messageLabel, t.position, t.size, scale);
	}

	private void resizePanel(double scale) {
		int x = 0;
		int y = 0;
		Rectangle b = LayoutConstants.WINDOW_BOUNDS_ALT;
		// Sizes are scaled from the fixed base bounds, not from the current size, so repeated
		// zooms do not compound; the int cast truncates, e.g. 801 * 0.5 gives 400.
		setBounds(x, y, (int) (b.width * scale), (int) (b.height * scale));
		panel.setBounds(x, y, (int) (b.width * scale), (int) (b.height * scale));
	}
}
