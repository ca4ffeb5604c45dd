/*
 * Connects a ClassificationMenu to a NoteMenuState. It registers itself as the menu's
 * ActionHandler and turns action names into changes of the state's selection. On activation it
 * moves the menu to the selected seat and shows the stored classification. Choosing a
 * classification only changes the selection in memory; noteManager stores it when "save_notes"
 * arrives, which OutsideClickListener sends right after "close_menu".
 */
package app.notes2;

import app.base.ActionHandler;
import app.base.Activatable;
import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.context.ComponentBuilder;
import app.persist.NoteManager;
import app.records.SeatIndex;
import app.selection.ClassificationSelection;
import app.table2.TableController2;

public class NoteMenuController extends BaseComponent implements ActionHandler, VisibilityListener {

	private ClassificationMenu menu;
	private NoteMenuState state;
	private TableController2 tableController;
	private NoteManager noteManager;

	public NoteMenuController(TableController2 tableController, NoteManager noteManager,
			ClassificationMenu menu, ComponentBuilder context) {
		super(false, LAYER_HIGH, context.getResources());
		this.tableController = tableController;
		this.noteManager = noteManager;
		this.menu = menu;
		setWindow(this.menu);
		menu.setListener(this);
	}
	
    @Override
    public void resetState() {
        menu.getContainer().setVisible(false);
    }

	@Override
	public void setState(Activatable event) {
		super.setState(event);
		this.state = (NoteMenuState) event;
	}

	@Override
	public void onActivate() {
		// Needs setState to have run first, because state starts as null.
		menu.setPosition(state.getSelectedIndex());
		menu.selectByClassification(state.getSelection());
	}

	/**
	 * The names are tested one after another without else; each name matches at most one branch,
	 * and a name that matches none is ignored.
	 */
	public void onAction(String name) {
		if (name.equals("close_menu")) {
			state.closeMenu();
		}
		if (name.equals("selected_classification_0")) {
			selectClassification(0);
		}
		if (name.equals("selected_classification_1")) {
			selectClassification(1);
		}
		if (name.equals("selected_classification_2")) {
			selectClassification(2);
		}
		if (name.equals("selected_classification_3")) {
			selectClassification(3);
		}
		if (name.equals("selected_classification_4")) {
			selectClassification(4);
		}
		if (name.equals("selected_classification_5")) {
			selectClassification(5);
		}
		if (name.equals("no_classification_selection")) {
			// No selection is stored as level 6, which ClassificationMenu.selectByClassification
			// turns back into the hidden none button.
			selectClassification(6);
		}
		if (name.equals("edit_note")) {
			editNote();
		}
		if (name.equals("save_notes")) {
			saveClassification();
		}
	}
	

	/**
	 * Passes the table controller the seat at the selected index together with that seat's view
	 * index.
	 */
	private void editNote() {
		int index = state.getSelectedIndex();
		SeatIndex seat = state.getSeat(index);
		tableController.handleRequest(state.toViewSeatIndex(seat), seat);
	}

	/**
	 * Stores the current selection's level under its player nick; for example, level 6 is stored
	 * after the none button was chosen.
	 */
	private void saveClassification() {
		ClassificationSelection s = state.getSelection();
		String userId = s.getPlayerNick();
		int level = s.getClassification();
		noteManager.setNoteLevel(userId, level);
	}

	private void selectClassification(int i) {
		state.setSelection(state.getSelection().withClassification(i));
	}

	@Override
	public void dispose() {
		state.unregister();
	}

}
