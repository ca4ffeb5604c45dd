/*
 * Add-on popup whose active state is held by a TablePresenter and whose window is an
 * ImageButtonPanel. A button click arrives at onAction, which asks the controller for a rebuy, and
 * dispose detaches the presenter's listeners.
 */
package tableui2;

import app.addonlayout.AddonLayout;
import app.base.ActionHandler;
import app.base.BaseComponent;
import app.game2.TableContext;
import app.table2.TableController;

public class TableView extends BaseComponent implements ActionHandler
{
    private TableController controller;

    public TableView(AddonLayout layout, TableContext game, TableController controller)
    {
        super(false, LAYER_POPUP, game.getResources());
        this.controller = controller;

        // The presenter registers its listeners in its own constructor, before the panel exists.
        setState(new TablePresenter(this, game));
        ImageButtonPanel panel = new ImageButtonPanel(this, game.getComponentBuilder());
        setWindow(panel);
        panel.setup(layout, game.getConfigDefinitions().skin.table.addonDialog.image);
    }

    /**
     * The cast holds because the constructor sets a TablePresenter as the state.
     */
    @Override
    public TablePresenter getStateProvider() { return (TablePresenter)super.getStateProvider(); }

    @Override
    public void dispose() { getStateProvider().unregisterListeners(); }

   /**
    * The action string is ignored. Any event requests a rebuy and then marks the presenter inactive.
    */
   @Override
    public void onAction(String action)
    {
        controller.requestRebuy();
        getStateProvider().setActive3(false);
    }
}
