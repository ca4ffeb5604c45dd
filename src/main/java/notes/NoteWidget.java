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
	JButton editButton;
	private AnimatedImageView notesPanel;
	private String nickname;
	ActionHandler listener;
	private NoteViewModel model;

	/**
	 * maxlength caps the note text through the document validator.
	 */
	public NoteWidget(NoteViewModel model, ComponentBuilder builder, int maxlength) {
		super(builder, new DefaultButtonFactory());
		this.model = model;
		build(model.getPlayer(), model.getNotes(),maxlength);
	}

	public void setListener(ActionHandler listener){
		this.listener=listener;
	}

	/**
	 * Children are added in order; the setComponentZOrder calls decide which sits on top.
	 */
	private void build(MessageDialogPane player, TopViewLayout notes, int maxlength) {
		setBackground(player.background.fillColor);
		JPanel titlePanel = getComponentBuilder().createRepeatingPanel(player.titlebar);

		nameLabel = getComponentBuilder().createBoxLabel(player.title);
		add(nameLabel);
		add(titlePanel);

		// Kept so setNickname can build the label from the layout's own title text.
		this.nickname = player.title.stringKey;

		noteArea = getComponentBuilder().createTextArea(player.text);
		noteArea.setOpaque(true);
		noteArea.setBackground(player.background.fillColor);
		noteArea.setDocument(new ValidatingDocument(new MaxLengthValidator(maxlength)));
		add(getComponentBuilder().createScrollPane(noteArea, notes));

		JPanel bottomBar = getComponentBuilder().createRepeatingPanel(player.bottomBar);
		add(bottomBar);
		// In Swing, z-order 0 is painted on top; the button placed at 0 next leaves this bar just
		// beneath it.
		setComponentZOrder(bottomBar, 1);


		editButton = getComponentBuilder().createButtonAt(player.bottomText, new Point());
		editButton.setText(player.bottomText.stringKey);
		editButton.addMouseListener(new EditButtonListener(this));
		add(editButton);
		// Index 0 puts the button above everything added so far.
		setComponentZOrder(editButton, 0);



		notesPanel = new AnimatedImageView(100, model.getSettings().loading1.image, model.getSettings().loading2.image,
				model.getSettings().loading3.image, model.getSettings().loading4.image, model.getSettings().loading5.image, model.getSettings().loading6.image);

		// Bounds come first because setBounds also moves the panel; setLocation then applies the
		// layout's position.
		setBounds(getStateProvider());
		setLocation(player.position);

		addCentered(notesPanel);
		// Added last and brought to the front so the loading animation covers the other children.
		setComponentZOrder(notesPanel, 0);

	}

	/**
	 * Formats the label from the title text with the player's name as its parameter.
	 */
	public void setNickname(String nickname) {
		Message message = isModal().create("Nickname", this.nickname);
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
	 * Also disables the button, which EditButtonListener checks before saving, and hides it.
	 */
	public void setEditable(boolean value) {
			noteArea.setEditable(value);
			editButton.setEnabled(value);
			editButton.setVisible(value);
	}

	public void startAnimation() {
		notesPanel.start();
		notesPanel.setVisible(true);
	}

	public void stopAnimation() {
		notesPanel.setVisible(false);
		notesPanel.stop();
	}

	public void focus() {
		noteArea.requestFocusInWindow();
	}
	@Override
	public void setZoom(double zoom){
		setLocation(model.locate(zoom));
	}
}
