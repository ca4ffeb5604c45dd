/*
 * Swing panel for viewing and editing a player's note, built from an editor definition. It holds a
 * nickname title label, a scrolling text area with a length limit, a bottom bar with the edit
 * button, and a loading animation. The controller drives it through setEditable, the text
 * accessors and the animation methods, and button presses reach the controller through the action
 * handler set here. On a zoom change, the panel moves to the location the view model gives for
 * that zoom.
 */
package notes;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.layout2.ValidatingDocument;
import app.tabs.buttons.AnimatedImageView;
import app.ui.scrollbar.TopViewLayout;
import common.MaxLengthValidator;
import lingo.Message;
import ui.dialog3.MessageDialogPane;

import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class NoteWidget extends BasePanel {
	private JTextArea noteArea;
	private JLabel nameLabel;
	/**
	 * Package-private so EditButtonListener can check whether the button is enabled before acting.
	 */
	JButton editButton;
	private AnimatedImageView loadingAnimation;
	private String titleText;
	/**
	 * Package-private for EditButtonListener, which sends the save and close actions here; it is
	 * assigned by setListener after construction.
	 */
	ActionHandler listener;
	private NoteViewModel model;

	public NoteWidget(NoteViewModel model, ComponentBuilder builder, int maxlength) {
		super(builder, new DefaultButtonFactory());
		this.model = model;
		build(model.getEditor(), model.getScrollbar(),maxlength);
	}

	public void setListener(ActionHandler listener){
		this.listener=listener;
	}

	private void build(MessageDialogPane editor, TopViewLayout scrollbar, int maxlength) {
		setBackground(editor.background.fillColor);
		JPanel titlePanel = getComponentBuilder().createRepeatingPanel(editor.titlebar);

		nameLabel = getComponentBuilder().createBoxLabel(editor.title);
		add(nameLabel);
		add(titlePanel);

		this.titleText = editor.title.stringKey;

		noteArea = getComponentBuilder().createTextArea(editor.text);
		noteArea.setOpaque(true);
		noteArea.setBackground(editor.background.fillColor);
		// The validator document caps the note at maxlength characters, the limit the factory
		// takes from client settings.
		noteArea.setDocument(new ValidatingDocument(new MaxLengthValidator(maxlength)));
		add(getComponentBuilder().createScrollPane(noteArea, scrollbar));

		JPanel bottomBar = getComponentBuilder().createRepeatingPanel(editor.bottomBar);
		add(bottomBar);
		// Swing paints lower z-order indexes on top, so the bar at 1 lies beneath the button
		// placed at 0.
		setComponentZOrder(bottomBar, 1);


		editButton = getComponentBuilder().createButtonAt(editor.bottomText, new Point());
		editButton.setText(editor.bottomText.stringKey);
		editButton.addMouseListener(new EditButtonListener(this));
		add(editButton);
		setComponentZOrder(editButton, 0);



		loadingAnimation = new AnimatedImageView(100, model.getLoadingDialog().loading1.image, model.getLoadingDialog().loading2.image,
				model.getLoadingDialog().loading3.image, model.getLoadingDialog().loading4.image, model.getLoadingDialog().loading5.image, model.getLoadingDialog().loading6.image);

		setBounds(getStateProvider());
		setLocation(editor.position);

		addCentered(loadingAnimation);
		// Set last, so the animation sits above every other child, including the edit button.
		setComponentZOrder(loadingAnimation, 0);

	}

	public void setNickname(String nickname) {
		// The title's string key is the message template, and the nickname fills its single
		// parameter.
		Message message = isModal().create("Nickname", this.titleText);
		message.addParam(nickname);
		nameLabel.setText(message.format());
	}

	public void setNoteText(String text) {
		noteArea.setText(text);
	}

	public String getNoteText() {
		return noteArea.getText();
	}

	/**
	 * The button is both disabled and hidden when not editable, so a read-only or loading note
	 * cannot be saved.
	 */
	public void setEditable(boolean value) {
			noteArea.setEditable(value);
			editButton.setEnabled(value);
			editButton.setVisible(value);
	}

	public void startAnimation() {
		loadingAnimation.start();
		loadingAnimation.setVisible(true);
	}

	public void stopAnimation() {
		loadingAnimation.setVisible(false);
		loadingAnimation.stop();
	}

	public void focus() {
		noteArea.requestFocusInWindow();
	}
	@Override
	public void setZoom(double zoom){
		setLocation(model.locate(zoom));
	}
}
