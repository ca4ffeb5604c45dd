/*
 * Builds note widgets from the game's configuration definitions. The lobby widget uses the lobby's
 * note editor at one position for every size. The table layouts pick the editor for this factory's
 * seat index, combining the small, normal and large positions so the widget can move with zoom.
 * Every widget gets the shared vertical scrollbar, the same loading dialog, and the note length
 * limit from client settings.
 */
package notes;

import app.context.ComponentBuilder;
import app.layout3.ClassificationPosition;
import app.settings2.ClientSettings;
import app.table2.TableLayoutFactory;
import definitions.ConfigDefinitions;
import ui.dialog3.MessageDialogPane;

public class NoteWidgetFactory extends TableLayoutFactory {
	private ConfigDefinitions game;
	private ComponentBuilder layoutContext;
	private int index;
	private ClientSettings settings;

	public NoteWidgetFactory(ConfigDefinitions game, ComponentBuilder layoutContext,int index,ClientSettings settings) {
		this.game = game;
		this.layoutContext = layoutContext;
		this.index=index;
		this.settings=settings;
	}

	public NoteWidget createDefaultWidget() {
		// The same position is passed for all three sizes, so the lobby widget stays at one
		// location at any zoom.
		ClassificationPosition classificationPosition = new ClassificationPosition(game.lobbyDefs.lobby.playerNoteEditor.position, game.lobbyDefs.lobby.playerNoteEditor.position,
				game.lobbyDefs.lobby.playerNoteEditor.position);
		NoteViewModel model = new NoteViewModel(classificationPosition, game.lobbyDefs.lobby.playerNoteEditor, game.commonDefs.verticalScrollbar,game.lobbyDefs.torraTroSearchingDialog);
		// The note length limit comes from the player notes max chars setting.
		return new NoteWidget(model, layoutContext, settings.getPlayerNotesMaxChars());
	}

	@Override
	protected NoteWidget createPlatesLayout() {
		// Positions come from the small, normal and large plates tables, but the pane's look
		// always comes from the normal one at this index.
		ClassificationPosition classificationPosition = new ClassificationPosition(((MessageDialogPane) game.tableDefs.platesTableSmall.playerNotesEditors.get(index)).position,
				((MessageDialogPane) game.tableDefs.platesTable.playerNotesEditors.get(index)).position, ((MessageDialogPane) game.tableDefs.platesTableLarge.playerNotesEditors.get(index)).position);
		NoteViewModel model = new NoteViewModel(classificationPosition, (MessageDialogPane) game.tableDefs.platesTable.playerNotesEditors.get(index), game.commonDefs.verticalScrollbar,game.lobbyDefs.torraTroSearchingDialog);
		return new NoteWidget(model, layoutContext, settings.getPlayerNotesMaxChars());
	}

	@Override
	protected NoteWidget createNormalLayout() {
		// As with plates, only the location varies by size; the editor pane is the normal-size one
		// for this seat index.
		ClassificationPosition classificationPosition = new ClassificationPosition(((MessageDialogPane) game.tableDefs.playerNotesEditorsSmall.get(index)).position,
				((MessageDialogPane) game.tableDefs.playerNotesEditors.get(index)).position, ((MessageDialogPane) game.tableDefs.playerNotesEditorsLarge.get(index)).position);
		NoteViewModel model = new NoteViewModel(classificationPosition, (MessageDialogPane) game.tableDefs.playerNotesEditors.get(index), game.commonDefs.verticalScrollbar,game.lobbyDefs.torraTroSearchingDialog);
		return new NoteWidget(model, layoutContext, settings.getPlayerNotesMaxChars());
	}
}
