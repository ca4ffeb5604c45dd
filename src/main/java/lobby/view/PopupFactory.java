/*
 * Holds the component builder, client context, browser view and link sender, and creates a new
 * LobbyTableView per call.
 */
package lobby.view;

import ui.lobby.LobbyTableView;
import app.browser.BrowserView;
import app.client2.GameModel;
import app.client3.ClientContextView;
import app.context.ComponentBuilder;
import app.link.LinkSender;
import definitions.ConfigDefinitions;

import java.awt.Rectangle;

public class PopupFactory {


    private ComponentBuilder resources;
    private ClientContextView settings;
    private BrowserView eventBus;
    private LinkSender model;

    public PopupFactory(ComponentBuilder resources, ClientContextView settings,
               BrowserView eventBus, LinkSender model) {
        this.resources = resources;
        this.settings = settings;
        this.eventBus = eventBus;
        this.model = model;
    }

    public LobbyTableView createPopup(GameModel gameModel,
                                      int height, int width, ConfigDefinitions config) {
        // height comes before width in the parameters, but the Rectangle takes width first. For
        // example, createPopup(model, 300, 500, cfg) gives Rectangle(0, 0, 500, 300).
        Rectangle rectangle = new Rectangle(0,0,width,height);
        return new LobbyTableView(eventBus,resources,gameModel,model,settings,rectangle,config);
    }



}
