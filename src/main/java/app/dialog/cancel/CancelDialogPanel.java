/*
 * Builds the cancel dialog from config as an absolutely positioned panel. It adds a background,
 * title and info labels, a six-frame spinner and a cancel button whose clicks go to the
 * ActionHandler. layoutFrom must run before startAnimation or stopAnimation, because it creates
 * the animation.
 */
package app.dialog.cancel;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import definitions.ConfigDefinitions;
import app.tabs.buttons.AnimatedImageView;
import ui2.LoadingDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CancelDialogPanel extends BasePanel implements ActionListener {
	private ActionHandler handler;

	private AnimatedImageView animation;

	public CancelDialogPanel(ActionHandler handler, ComponentBuilder components) {
		super(components, new DefaultButtonFactory());
		
		this.handler = handler;
	}

	public void layoutFrom(ConfigDefinitions config) {
		LoadingDialog layout = config.lobbyDefs.torraTroSearchingDialog;

		// A null layout manager means every child keeps the bounds it is given, such as the
		// spinner's explicit bounds.
		setLayout(null);
		setLocation(config.lobbyDefs.lobby.dialogLocation.getX(), config.lobbyDefs.lobby.dialogLocation.getY());
		// The panel size comes from the background image itself. With AWT, getWidth and getHeight
		// return -1 while the image's size is not yet known.
		setSize(layout.defaultDialog.background.image.getWidth(null), layout.defaultDialog.background.image.getHeight(null));

		setBackgroundImage(layout.defaultDialog.background.image);

		add(getComponentBuilder().createBoxLabel(layout.defaultDialog.title));
		add(getComponentBuilder().createBoxLabel(layout.infoText));
		// The frames are passed in order, loading1 through loading6.
		animation = new AnimatedImageView(100,
				layout.loading1.image,
				layout.loading2.image,
				layout.loading3.image, 
				layout.loading4.image,
				layout.loading5.image,
				layout.loading6.image);
		animation.setBounds(layout.spinnerAnimation.getX(), layout.spinnerAnimation.getY(), 
				layout.spinnerAnimation.size.width, layout.spinnerAnimation.size.height);
		
		add(animation);
	
		// The cancel button gets its command and listener before it is added. This panel is the
		// only action listener registered here.
		JButton cancel = getComponentBuilder().createButton(layout.cancelButton);
		cancel.setActionCommand("ACTION_CANCEL");
		cancel.addActionListener(this);
		add(cancel);
	}

	/**
	 * Every event is reported as ACTION_CANCEL whatever its command, because the cancel button is
	 * the only source wired to this listener.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		handler.onAction("ACTION_CANCEL");
	}

	public void startAnimation() {
		animation.start();
	}

	public void stopAnimation() {
		animation.stop();
	}
}
