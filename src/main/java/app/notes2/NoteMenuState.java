/*
 * Holds the seat the notes menu is open for and the pending classification selection, and turns
 * the menu on and off through the activation methods of its TableContext base. It listens to table
 * and hand events: a rotation change closes the menu, and a player moving table stops all of its
 * listening.
 */
package app.notes2;

import app.base.VisibilityListener;
import app.game2.TableEvent;
import app.game2.TableEventListener;
import app.game2.TableEventNotice;
import app.layout3.TableContext;
import app.selection.ClassificationSelection;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;

public class NoteMenuState extends TableContext implements TableEventListener, HandEventListener {

	private int selectedIndex;
	private ClassificationSelection selection;

	public NoteMenuState(VisibilityListener listener, app.game2.TableContext context) {
		super(context, listener);
		setGameModel(context.getGameModel());
		register();
	}

	private void register() {
		getTableState().addListener(this);
		getTableContext().addListener(this);
	}
	
	/**
	 * Undoes register; it runs on a table move and from NoteMenuController.dispose.
	 */
	public void unregister() {
		getTableState().removeListener(this);
		getTableContext().removeListener(this);
	}
	
	/**
	 * Sets both fields before setActive3 and onActivate, so anything those calls notify sees the
	 * new seat and selection.
	 */
	public void select(int index, ClassificationSelection selection)  {
		selectedIndex = index;
		this.selection = selection;
		setActive3(true);
		onActivate();
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	public void closeMenu() {
		setActive3(false);
	}

	public ClassificationSelection getSelection() {
		return selection;
	}

	public void setSelection(ClassificationSelection selection) {
		this.selection = selection;
	}

	public void onFocus(TableEventNotice id) {
		if (id.getEvent() == TableEvent.ROTATION_CHANGED) {
			closeMenu();
		}
	}

	public void onEvent(HandEvent event) {
		if (HandEventType.PLAYER_MOVED_TABLE.equals(event.getType())) {
			unregister();
		}
	}
}
