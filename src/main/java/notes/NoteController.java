/*
 * Connects a note widget to a note presenter and stores edits through a note manager. The
 * constructor makes this object the presenter's listener and the widget's action handler. On
 * activation it fills the widget from the presenter: it makes the widget editable and focused only
 * when the note is loaded, and otherwise shows the loading animation. Saving takes the player name
 * from the presenter and the text from the widget.
 */
package notes;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.context.ComponentBuilder;
import app.persist.NoteManager;

public class NoteController extends BaseComponent implements NoteView, ActionHandler {
	private NoteManager noteService;

	public NoteController(NoteManager noteService, NoteWidget notePanel, ComponentBuilder uiContext, NotePresenter presenter) {
		super(false, BaseComponent.LAYER_HIGH, uiContext.getResources());
		this.noteService = noteService;
		setState(presenter);
		presenter.addListener(this);
		setWindow(notePanel);
		notePanel.setListener(this);
	}

	@Override
	public void onActivate() {
		NotePresenter presenter = (NotePresenter) getStateProvider();
		NoteWidget panel = (NoteWidget) getWindow();
		boolean editable = presenter.isNoteActive();
		panel.setEditable(editable);
		panel.setNickname(presenter.getPlayerName());
		panel.setNoteText(presenter.getNoteText());
		if(editable){
			panel.stopAnimation();
			panel.focus();
		}
		else{
			panel.startAnimation();
		}
	}

	public void onAction(String action) {
		// The two checks are independent; any action other than these two strings is ignored.
		if (action.equals("close_menu")) {
			NotePresenter presenter = (NotePresenter) getStateProvider();
			presenter.deactivate();
		}
		if(action.equals("save_note")){
			saveNote();
		}
	}


	/**
	 * Called by the presenter before it deactivates an active note, so edits are stored before the
	 * panel closes.
	 */
	public void refresh() {
		saveNote();
	}

	private void saveNote() {
		NotePresenter p = (NotePresenter) getStateProvider();
		NoteWidget panel = (NoteWidget) getWindow();
		String name = p.getPlayerName();
		String note = panel.getNoteText();
		noteService.setNoteText(name, note);
	}
}
