package app.table.dialog;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

import app.base.Broadcaster;
import app.base.CopyOnWriteBroadcaster;
import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import app.tabs.buttons.NamedTextArea;
import app.tabs.buttons.TimedDisableButton;
import common.Assert;

/**
 * Form for a dialog panel with one or more text areas,
 * labels, and buttons. The pressed button's action command
 * is passed on to the action handler, and the panel can
 * move between two points as it is zoomed.
 */
public class DialogView extends BasePanel implements ActionListener
{
	protected Broadcaster dispatcher;

	private JLabel titleLabel;
	private JLabel messageLabel;
	private NamedTextArea messageArea;
	private TimedDisableButton leftButton;
	private TimedDisableButton rightButton;
	private TimedDisableButton centerButton;

	/**
	 * True only when the layout supplies an info widget. setMessage then writes there instead of
	 * the label.
	 */
	private boolean hasMessageArea;

	/**
	 * Set only when the layout is ready. Until then setZoom never moves the panel.
	 */
	private boolean hasAnchor = false;
	private Point anchorPoint;
	private Point targetPoint;
	private Point startPoint;

	public DialogView(ActionHandler callback, ComponentBuilder builder)
	{
		super(false, builder, new DefaultButtonFactory());

		// The dispatcher must exist before setActionListener adds the handler to it.
		this.dispatcher = new CopyOnWriteBroadcaster();

		setActionListener(callback);
	}

	/**
	 * Adds all the interface components to the background
	 * layer using the specified widget layout. The title
	 * label is optional, as a separate info area may be used.
	 *
	 * @param layout layout skin with labels, image, and buttons
	 */
	public void configure(SeatGraphic layout)
	{
		// The layout gets the widget factory before any widget is read from it.
		layout.setWidgetFactory(getComponentBuilder());

		setBackgroundImage(layout.getImage());
		setSmooth(false);
		setBounds(layout.getBounds());

		this.titleLabel = layout.getSecondaryLabel();

		if (titleLabel != null)
			add(titleLabel);

		this.messageArea = layout.getInfoWidget();

		if (messageArea != null)
		{
			add(messageArea);
			this.hasMessageArea = true;
		}

		this.messageLabel = layout.getPrimaryLabel();

		if (messageLabel != null)
		{
			add(messageLabel);
			// A layout may supply a message area or a message label, but not both. The area is
			// checked first, so this assertion relies on that order.
			Assert.requireFalse(hasMessageArea, "message text area and label");
		}

		this.leftButton = layout.getFrontCard();

		if (leftButton != null)
		{
			add(leftButton);
			// These commands are the ids every handler compares against: "ACTION_LEFT",
			// "ACTION_RIGHT" and "ACTION_CENTER".
			leftButton.setActionCommand("ACTION_LEFT");
			leftButton.addActionListener(this);
		}

		this.rightButton = layout.getBackCard();

		if (rightButton != null)
		{
			add(rightButton);
			rightButton.setActionCommand("ACTION_RIGHT");
			rightButton.addActionListener(this);
		}

		this.centerButton = layout.getOverlayCard();

		if (centerButton != null)
		{
			add(centerButton);
			centerButton.setActionCommand("ACTION_CENTER");
			centerButton.addActionListener(this);
		}

		if (layout.isReady())
		{
			this.hasAnchor = true;
			// The start point is read after setBounds above, so moving setBounds after this would
			// change where zooming starts.
			startPoint = getLocation();
			anchorPoint = layout.getCornerPoint();
			targetPoint = layout.getEndPoint();
		}
	}

	/**
	 * Registers an action listener to be invoked when one of the action
	 * buttons is pressed/clicked, with the event containing the button's
	 * action text.
	 *
	 * @param controller the forwarding logic for user actions
	 */
	public void setActionListener(ActionHandler controller)
	{
		dispatcher.addListener(controller);
	}

	/**
	 * Invoked when one of the buttons in the dialog is clicked.
	 *
	 * @param event the event object with a reference to the button
	 * that generated this event, and the button's unique action key
	 */
	public void actionPerformed(ActionEvent event)
	{
		// relay button key to action listener (not widget)
		JButton source = (JButton) event.getSource();

		// Only the command string is forwarded. The cast requires every registered source to be a
		// JButton.
		dispatcher.onAction(source.getActionCommand());
	}

	public void setTitle(String text)
	{
		if (titleLabel != null)
			titleLabel.setText(text);
	}

	/**
	 * Precondition: configure must have supplied a message area or a message label.
	 */
	public void setMessage(String text)
	{
		if (hasMessageArea)
			messageArea.setText(text);
		else
			messageLabel.setText(text);
	}

	/**
	 * Unlike the visibility setters, the text setters do not check for a missing button.
	 */
	public void setLeftButtonText(String text)
	{
		leftButton.setText(text);
	}

	public void setRightButtonText(String text)
	{
		rightButton.setText(text);
	}

	public void setCenterButtonText(String text)
	{
		centerButton.setText(text);
	}

	public void setLeftButtonVisible(boolean visible)
	{
		if (leftButton != null)
			leftButton.setVisible(visible);
	}

	public void setRightButtonVisible(boolean visible)
	{
		if (rightButton != null)
			rightButton.setVisible(visible);
	}

	/**
	 * Only shows the center button. This class has no method to hide it again.
	 */
	public void showCenterButton()
	{
		if (centerButton != null && !centerButton.isVisible())
			centerButton.setVisible(true);
	}

	@Override
	public void setZoom(double factor)
	{
		// Without an anchor, zooming leaves the location unchanged.
		if (hasAnchor)
		{
			// calculate position
			Point position = TransitionMath.interpolatePoint(anchorPoint, startPoint, targetPoint, factor);

			setLocation(position);
		}
	}
}
