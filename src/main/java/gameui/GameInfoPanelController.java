/*
 * Ties a TableButtonsPanel to a SelectedGameTracker. The panel and tracker are stored as this
 * component's window and state and read back with casts. A click command forwards the selected
 * LobbyRow to the PlacementListener, and onActivate fills the panel's title and message from that
 * row while the tracker is active.
 */
package gameui;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.context.ComponentBuilder;
import app.lobby3.LobbyRow;
import placementevents.PlacementListener;

public class GameInfoPanelController extends BaseComponent implements ActionHandler, VisibilityListener
{
    private PlacementListener gameActionHandler;

    public GameInfoPanelController(TableButtonsPanel tableInfoPanel,
            SelectedGameTracker model, ComponentBuilder builder, PlacementListener gameActionHandler)
    {
        super(false, BaseComponent.LAYER_TOOLTIP, builder.getResources());
        this.gameActionHandler = gameActionHandler;
        setWindow(tableInfoPanel);
        setState(model);
    }

    @Override
    public void onAction(String command)
    {
        // Other commands are ignored, and a click with no selected game sends no event.
        if (command.equals("action_button_clicked"))
        {
            SelectedGameTracker controller = (SelectedGameTracker) getStateProvider();
            LobbyRow game = controller.getSelectedGame();
            if (game != null)
            {
                gameActionHandler.onEvent(game);
            }
        }
    }

    @Override
    public void onActivate()
    {
        SelectedGameTracker controller = (SelectedGameTracker) getStateProvider();
        // When the tracker is inactive the labels keep their previous text.
        if (controller.isActive())
        {
            TableButtonsPanel view = (TableButtonsPanel) getWindow();
            LobbyRow game = controller.getSelectedGame();
            view.setTitleText(game.getTalroTixTableName());
            // For example, betting label "X" and game label "Y" give "X Y".
            String message = game.getBettingType().getFullLabel() + " " + game.getGameType().getFullLabel();
            view.setMessageText(message);
        }
    }

}
