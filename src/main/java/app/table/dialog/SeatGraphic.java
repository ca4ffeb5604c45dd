package app.table.dialog;

import app.context.ComponentBuilder;
import app.frame.ButtonStyle;
import app.graphics.ElementCopier;
import app.graphics.OffsetUtils;
import app.buttons.ActionButtonsConfig;
import app.fold.layout.FoldCheckLayout;
import app.reconnect.ReconnectScreen;
import app.shortcut.layout.ShortcutButtonLayout;
import app.table.seat.SeatControls;
import app.tabs.buttons.NamedTextArea;
import app.tabs.buttons.TimedDisableButton;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;
import app.ui.confirm.ConfirmDialogView;
import ui.leave.LeavePanel;
import app.ui.message2.MessageDialogWidgets;
import app.ui.showmuck.ShowMuckPanel;
import ui.dialog4.BackMessageView;
import ui.popup2.TourPopupLayout;
import ui.popup3.AlertDialogPane;
import ui.randomseat.RandomSeatPanel;
import ui.shortcuts.ShortcutButtonsPanel;
import ui.yesno.YesSitoutPanel;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JLabel;

/**
 * Holds the background image, bounds and optional widgets of a dialog taken from one of several
 * layouts; the getters build Swing components from them.
 */
public class SeatGraphic {

// MEMBERS //////////////////////////////////////////////////////////////////////////////////////////////

	/** The image used for the background of the dialog. */
	private Image image;

	/** The rectangle bounding the dialog. */
	private Rectangle bounds;

	/** The title of the dialog [OPTIONAL]. */
	private TextWidget secondaryWidget;

	/** The message text area of the dialog [OPTIONAL]. */
	private TextWidget infoWidget;

	/** The message label of the dialog [OPTIONAL]. */
	private TextWidget primaryWidget;

	/** The left button, if present [OPTIONAL]. */
	private BaseWidget frontCard;

	/** The right button, if present [OPTIONAL]. */
	private BaseWidget backCard;

	/** The extra button, if present [OPTIONAL]. */
	private BaseWidget overlayCard;

	/**
	 * Set, along with ready, only by the AlertDialogPane and MessageDialogWidgets constructors;
	 * null otherwise.
	 */
	private Point cornerPoint;
	private Point endPoint;

	/** The factory used to create swing components for the dialog. */
	private ComponentBuilder widgetFactory;

	/**
	 * True only for the two constructors that also set the corner and end points.
	 */
	private boolean ready;

// CONSTRUCTORS /////////////////////////////////////////////////////////////////////////////////////////

	protected SeatGraphic() {
	}

// CONSTRUCTORS /////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Constructs the form.
	 *
	 * @param result The layout the widgets are taken from.
	 * @param image The image that forms the dialog's background.
	 */
	public SeatGraphic(LeavePanel result, Image image) {
		this.image = image;
		bindSource(result);
	}

	/**
	 * Constructs the form.
	 *
	 * @param result The layout the widgets are taken from.
	 * @param image The image that forms the dialog's background.
	 */
	public SeatGraphic(BackMessageView result, Image image) {
		this.image = image;
		bindSource(result);
	}

	/**
	 * Constructs the form.
	 *
	 * @param result The layout the widgets are taken from.
	 * @param image The image that forms the dialog's background.
	 */
	public SeatGraphic(ConfirmDialogView result, Image image) {
		this.image = image;
		bindSource(result);
	}

	/**
	 * Constructs the form.
	 *
	 * @param result The layout the widgets are taken from.
	 * @param image The image that forms the dialog's background.
	 */
	public SeatGraphic(YesSitoutPanel result, Image image) {
		this.image = image;
		bindSource(result);
	}

	/**
	 * Constructs the form.
	 *
	 * @param result The layout the widgets are taken from.
	 * @param image The image that forms the dialog's background.
	 */
	public SeatGraphic(ActionButtonsConfig result, Image image) {
		this.image = image;
		bindSource(result);
	}

	/**
	 * Constructs the form.
	 *
	 * @param result The layout the widgets are taken from.
	 * @param image The image that forms the dialog's background.
	 */
	public SeatGraphic(FoldCheckLayout result, Image image) {
		this.image = image;
		bindSource(result);
	}

	/**
	 * Constructs the form.
	 *
	 * @param result The layout the widgets are taken from.
	 * @param image The image that forms the dialog's background.
	 */
	public SeatGraphic(ShowMuckPanel result, Image image) {
		this.image = image;
		bindSource(result);
	}

	/**
	 * Constructs the form.
	 *
	 * @param result The layout the widgets are taken from.
	 * @param image The image that forms the dialog's background.
	 */
	public SeatGraphic(SeatControls result, Image image) {
		this.image = image;
		bindSource(result);
	}

	/**
	 * Constructs the dialog.
	 *
	 * @param result The layout the widgets are taken from.
	 * @param image The image that forms the dialog's background.
	 */
	public SeatGraphic(RandomSeatPanel result, Image image) {
		// Only a message label and one front button; no back or overlay button.
		this.image = image;
		primaryWidget = result.message;
		frontCard = result.randomSeatButton;
		initBounds();
	}

	public SeatGraphic(AlertDialogPane result, BaseWidget title, BaseWidget buttonArea, BaseWidget messageArea) {
		image = result.background.image;
		secondaryWidget = result.title;
		infoWidget = result.message;
		frontCard = result.okButton;
		initBounds();
		// Bounds are sized from the image first, then moved to the title widget's position.
		bounds.setLocation(title.position);
		ready = true;
		cornerPoint = buttonArea.position;
		endPoint = messageArea.position;
	}

	public SeatGraphic(MessageDialogWidgets result, BaseWidget buttonArea, BaseWidget cornerArea, BaseWidget messageArea) {
		image = result.dialog.background.image;
		secondaryWidget = result.dialog.title;
		frontCard = result.dialog.closeButton;
		overlayCard = result.okButton;
		infoWidget = ElementCopier.copyElement(result.textPrefix);
		// Takes the text prefix's style but the text area's size; the new Dimension keeps the two
		// widgets from sharing one size object.
		infoWidget.size = new Dimension(result.textArea.size);
		initBounds();
		bounds.setLocation(buttonArea.position);
		ready = true;
		cornerPoint = cornerArea.position;
		endPoint = messageArea.position;
	}

	public SeatGraphic(TourPopupLayout result, Image image) {
		this.image = image;
		bindSource(result);
	}

	/**
	 * Not marked ready, so the corner and end points stay null.
	 */
	public SeatGraphic(ReconnectScreen result, BaseWidget topLeft) {
		image = result.dialog.background.image;
		secondaryWidget = result.dialog.title;
		// The right button: LoginErrorDialog enables it in the logged-out states and runs its action.
		backCard = result.reloadButton;
		infoWidget = ElementCopier.copyElement(result.infoText);
		infoWidget.size = new Dimension(result.infoText.size);
		initBounds();
		bounds.setLocation(topLeft.position);
	}

	private void bindSource(TourPopupLayout result) {
		primaryWidget = result.message;
		frontCard = result.sitInButton;
		backCard = result.leaveButton;
		initBounds();
	}

	private void bindSource(LeavePanel result) {
		frontCard = result.leaveButton;
		infoWidget = result.message;
		initBounds();
	}

	private void bindSource(BackMessageView result) {
		frontCard = result.backButton;
		infoWidget = result.message;
		initBounds();
	}

	private void bindSource(ConfirmDialogView result) {
		primaryWidget = result.messageText;
		frontCard = result.yesButton;
		backCard = result.sitOutButton;
		initBounds();
	}

	private void bindSource(YesSitoutPanel result) {
		primaryWidget = result.message;
		frontCard = result.yesButton;
		backCard = result.sitoutButton;
		initBounds();
	}

	private void bindSource(ActionButtonsConfig acbc) {
		primaryWidget = acbc.message;
		frontCard = acbc.halfButton;
		backCard = acbc.fullButton;
		initBounds();
	}

	private void bindSource(FoldCheckLayout result) {
		primaryWidget = result.messageText;
		frontCard = result.foldImage;
		backCard = result.checkImage;
		initBounds();
	}

	private void bindSource(ShowMuckPanel result) {
		primaryWidget = result.message;
		frontCard = result.showButton;
		backCard = result.muckButton;
		initBounds();
	}

	private void bindSource(SeatControls result) {
		primaryWidget = result.message;
		frontCard = result.yesButton;
		overlayCard = result.wait4BBButton;
		backCard = result.sitoutButton;
		initBounds();
	}

	public Image getImage() {
		return image;
	}

	/**
	 * Initializes the bounds of the dialog at the origin with the size of its image.
	 */
	private void initBounds() {
		// Every constructor calls this, so the image must be non-null; AWT returns -1 for width or
		// height while the size is not yet known.
		bounds = new Rectangle(0, 0, getImage().getWidth(null), getImage().getHeight(null));
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public JLabel getSecondaryLabel() {
		// Optional widgets yield null when absent, and callers must handle it.
		if (secondaryWidget == null) {
			return null;
		}

		// setWidgetFactory must be called before any getter builds a component, or a present
		// widget throws NullPointerException.
		return widgetFactory.createBoxLabel(secondaryWidget);
	}

	public JLabel getPrimaryLabel() {
		if (primaryWidget == null) {
			return null;
		}

		return widgetFactory.createBoxLabel(primaryWidget);
	}

	public NamedTextArea getInfoWidget() {
		if (infoWidget == null) {
			return null;
		}

		return widgetFactory.createReadOnlyTextArea(infoWidget);
	}

	public TimedDisableButton getFrontCard() {
		return createWidget(frontCard, ButtonStyle.F1);//default style
	}

	public TimedDisableButton getBackCard() {
		// F3 when an overlay button exists, else F2; e.g. SeatControls gets F1, F3 and F2 for
		// front, back and overlay.
		ButtonStyle style = overlayCard != null ? ButtonStyle.F3 : ButtonStyle.F2;
		return createWidget(backCard, style);
	}

	public TimedDisableButton getOverlayCard() {
		return createWidget(overlayCard, ButtonStyle.F2);
	}

	private TimedDisableButton createWidget(BaseWidget button, ButtonStyle style) {
		if (button == null) {
			return null;
		}

		TimedDisableButton response = null;
		// Link-style buttons use the style and are moved to the widget's position; image and
		// framed buttons ignore the style.
		if (button instanceof ShortcutButtonsPanel) {
			ShortcutButtonsPanel linkButton = (ShortcutButtonsPanel) button;
			response = widgetFactory.createLinkButton(linkButton, style);
			OffsetUtils.moveComponent(response, button);
		} else if (button instanceof ShortcutButtonLayout) {
			ShortcutButtonLayout linkButton = (ShortcutButtonLayout) button;
			response = widgetFactory.createShortcutLayoutButton(linkButton, style);
			OffsetUtils.moveComponent(response, button);
		} else if (button instanceof SplitImageButtonSkin) {
			SplitImageButtonSkin imageButton = (SplitImageButtonSkin) button;
			response = widgetFactory.createButton(imageButton);
		} else if (button instanceof ButtonSkin) {
			ButtonSkin frameButton = (ButtonSkin) button;
			response = widgetFactory.createFramedButton(frameButton);
		} else {
			// Unknown widget types return null when assertions are disabled.
			assert (false);
		}

		return response;
	}

	/**
	 * Sets the factory used to create the components of the form.
	 *
	 * @param factory The factory to use.
	 */
	public void setWidgetFactory(ComponentBuilder factory) {
		this.widgetFactory = factory;
	}

	public boolean isReady() {
		return ready;
	}

	public Point getCornerPoint() {
		return cornerPoint;
	}

	public Point getEndPoint() {
		return endPoint;
	}
}
