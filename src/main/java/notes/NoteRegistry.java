/*
 * Holds one note presenter per seat and listens to the table. When the rotation changes, it
 * refreshes every presenter, so each active note is saved through its listener and then closed.
 * Opening a note picks the presenter at the seat's view index.
 */
package notes;

import app.game2.TableContext;
import app.game2.TableEvent;
import app.game2.TableEventListener;
import app.game2.TableEventNotice;
import app.layout3.ViewSeatIndex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NoteRegistry implements TableEventListener {
	private List entries;

	public NoteRegistry(TableContext context) {
		entries = new ArrayList();
		context.addListener(this);
	}

	@Override
	public void onFocus(TableEventNotice e) {
		if (e.getEvent().equals(TableEvent.ROTATION_CHANGED)) {
			for (Iterator i = entries.iterator(); i.hasNext(); ) {
				NotePresenter presenter = (NotePresenter) i.next();
				presenter.refresh();
			}
		}
	}

	public void add(NotePresenter presenter) {
		entries.add(presenter);
	}

	public void clear() {
		entries.clear();
	}

	public void openNote(ViewSeatIndex ordinal, String playerName) {
		NotePresenter presenter = entryAt(ordinal.getIndex());
		presenter.open(playerName);
	}

	private NotePresenter entryAt(int index) {
		// Presenters are indexed in the order they were added, so the seat index must follow that
		// order and lie within the list size.
		return (NotePresenter) entries.get(index);
	}
}
