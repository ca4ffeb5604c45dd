package notes;

import app.layout3.ClassificationPosition;
import app.ui.scrollbar.TopViewLayout;
import ui.dialog3.MessageDialogPane;
import ui2.LoadingDialog;

import java.awt.Point;

/**
 * Bundles a note widget's layout, loading animation and zoom-dependent position.
 */
public class NoteViewModel {
	private final ClassificationPosition layout;
	private final MessageDialogPane player;
	private final TopViewLayout notes;
	private LoadingDialog settings;

	public NoteViewModel(ClassificationPosition layout, MessageDialogPane player, TopViewLayout notes, LoadingDialog settings) {
		this.layout = layout;
		this.player = player;
		this.notes = notes;
		this.settings = settings;
	}

	public MessageDialogPane getPlayer() {
		return player;
	}

	public TopViewLayout getNotes() {
		return notes;
	}

	/**
	 * Position depends on zoom, so the widget asks again whenever zoom changes.
	 */
	public Point locate(double zoomFactor) {
		return layout.positionAt(zoomFactor);
	}

	public LoadingDialog getSettings() {
		return settings;
	}
}
