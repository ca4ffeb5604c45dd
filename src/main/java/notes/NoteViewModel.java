/*
 * Bundles the definitions a note widget is built from: the editor pane, the scrollbar and the
 * loading dialog. It also holds a position that gives the widget's screen location for a zoom
 * factor.
 */
package notes;

import app.layout3.ClassificationPosition;
import app.ui.scrollbar.TopViewLayout;
import ui.dialog3.MessageDialogPane;
import ui2.LoadingDialog;

import java.awt.Point;

public class NoteViewModel {
	private final ClassificationPosition layout;
	private final MessageDialogPane editor;
	private final TopViewLayout scrollbar;
	private LoadingDialog loadingDialog;

	public NoteViewModel(ClassificationPosition layout, MessageDialogPane editor, TopViewLayout scrollbar, LoadingDialog loadingDialog) {
		this.layout = layout;
		this.editor = editor;
		this.scrollbar = scrollbar;
		this.loadingDialog = loadingDialog;
	}

	public MessageDialogPane getEditor() {
		return editor;
	}

	public TopViewLayout getScrollbar() {
		return scrollbar;
	}

	/**
	 * Delegates to the classification position, which the factory builds from the small, normal
	 * and large layout positions.
	 */
	public Point locate(double zoomFactor) {
		return layout.positionAt(zoomFactor);
	}

	public LoadingDialog getLoadingDialog() {
		return loadingDialog;
	}
}
