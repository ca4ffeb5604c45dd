/*
 * Builds a small half-translucent white panel holding a message label, with an X button placed
 * right after it, and positions it at the configured dialog point. The close button's command
 * string goes to the ActionHandler given at construction; TimedPopup passes itself as that
 * handler. setMessage replaces the label text, and setZoom moves the panel according to the zoom
 * ratio.
 */
package ui.popup;

import app.frame.TransitionMath;

import app.tabs.keys.TextWidget;

import app.base.ActionHandler;
import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import definitions.ConfigDefinitions;

import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessagePopup extends BasePanel implements ActionListener {

	private ActionHandler listener;
	private JLabel label;
	private ConfigDefinitions popupData;

	public MessagePopup(ActionHandler listener, ConfigDefinitions def, ComponentBuilder layout) {
		super(layout, new DefaultButtonFactory());
		this.listener = listener;
		buildLayout(def);
	}

	private void buildLayout(ConfigDefinitions def) {
		this.popupData = def;
		setOpaque(false);
		// The panel starts with empty bounds, and computeBounds sets them once both children are
		// added.
		JPanel panel = getComponentBuilder().createTranslucentPanel(new Rectangle(0, 0, 0, 0), Color.white, 0.5f);
		label = getComponentBuilder().createEmptyLabel(def.commonDefs.messageDialog.textView);
		label.setSize(def.commonDefs.messageDialog.textView.size);
		label.setLocation(new Point());
		panel.add(label);
		TextWidget closeDef = def.commonDefs.messageDialog.closeView;
		Point p = new Point();
		// The button's x is the label's right edge, so it sits just right of the text.
		p.translate(label.getBounds().width + label.getLocation().x, 0);
		JButton bu = getComponentBuilder().createButtonAt(closeDef, p);
		bu.setText("X");
		bu.setOpaque(false);
		bu.setActionCommand("ACTION_CLOSE");
		bu.addActionListener(this);
		panel.add(bu);
		panel.setBounds(computeBounds(panel));
		moveToFront(panel);
		add(panel);
		// The popup takes the panel's size, then the configured default position sets the
		// location.
		setBounds(panel.getBounds());
		setLocation(def.tableDefs.defaultDialog.position);
	}

	public void setMessage(String text) {
		label.setText(text);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		JButton widget = (JButton) evt.getSource();
		// Only the close button is wired here, so the source is always that JButton and the
		// command is ACTION_CLOSE.
		this.listener.onAction(widget.getActionCommand());
	}

	@Override
	public void setZoom(double ratio) {
		super.setZoom(ratio);
		// Passes the small, default and large table positions with the ratio to TransitionMath to
		// choose the location.
		setLocation(TransitionMath.interpolatePoint(popupData.tableDefs.smallTable.defaultDialog.position, popupData.tableDefs.defaultDialog.position, popupData.tableDefs.largeTable.defaultDialog.position, ratio));
	}

}
