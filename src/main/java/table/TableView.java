/*
 * Implements LabelView by formatting texts with translated titles and forwarding them to its
 * TableOverlay. It implements ActionHandler by turning overlay button keys into navigator messages
 * or a tile refresh. The controller is built before the overlay, and dispose removes the
 * controller's listeners.
 */
package table;

import app.animation.AnimationRunner;
import app.base.ActionHandler;
import app.base.BaseComponent;
import app.milania.WindowManager;
import app.context.ComponentBuilder;
import app.game2.TableContext;
import app.link.LinkSender;
import app.menu.model.TableLayout;
import lingo.TranslationKey;

/*
 * View holding the table overlay with the labels and handling its button presses.
 */
public class TableView extends BaseComponent implements LabelView, ActionHandler {

    private WindowManager tileListener;
    private LinkSender navigator;

    public TableView(LinkSender navigator, TableContext game, WindowManager tileListener, AnimationRunner runner) {
        super(false, BaseComponent.LAYER_CURSOR, game.getResources());
        this.navigator = navigator;
        this.tileListener = tileListener;
        // This order is required: createOverlay casts the state provider to TableController to
        // read the tiling setting.
        createController(game);
        createOverlay(game.getConfigDefinitions().tableDefs, game.getComponentBuilder(), runner);
    }

    void createController(TableContext game){
        setState(new TableController(this, game));
    }

    void createOverlay(TableLayout layout, ComponentBuilder builder, AnimationRunner runner) {
        TableOverlay overlay = new TableOverlay(this, builder, runner);
        overlay.initComponents(layout);
        overlay.setTileVisible(((TableController) getStateProvider()).isTilingEnabled());
        setWindow(overlay);
    }

    /**
     * These keys match the strings TableOverlay.actionPerformed sends; any other key does nothing.
     */
    public void onAction(String key) {
        if (key.equals("SPORT_BOOK_BUTTON")) {
            navigator.send("SPORTSBOOK");
        } else if (key.equals("OTHER_GAMES_BUTTON")) {
            navigator.send("OTHER_GAMES");
        } else if (key.equals("TILE_BUTTON")) {
            tileListener.refreshAll();
        }
    }

    public void setRakeLabel(String rake, boolean visible) {
        // The translated rake title is joined directly to the amount, with no separator added
        // here.
        String text = translate(TranslationKey.RAKE).format() + rake;
        ((TableOverlay) getWindow()).setRakeText(text);
        ((TableOverlay) getWindow()).setRakeVisible(visible);
    }

    public void setPotLabel(String pot, boolean visible) {
        ((TableOverlay) getWindow()).setTotalPotText(pot);
        ((TableOverlay) getWindow()).setTotalPotVisible(visible);
    }

    public void setHandRankingLabel(String handRank, boolean isHighLow) {
        String title = translate(TranslationKey.HAND_RANKING_LABEL).format();
        // When a low text exists the top title switches to the hi variant. An empty rank queues a
        // task that hides the top row.
        if (isHighLow) {
            title = translate(TranslationKey.HAND_RANKING_HI_LABEL).format();
        }
        ((TableOverlay) getWindow()).setTopRowTexts(title, handRank);
        ((TableOverlay) getWindow()).setTopRowVisible(!handRank.equals(""));
    }

    /**
     * The low row always uses the lo title. Empty text hides it, which also moves the hand pane
     * back to BLIND_ORIGIN.
     */
    public void setLowHandRankingLabel(String text) {
        ((TableOverlay) getWindow()).setBottomRowTexts(translate(TranslationKey.HAND_RANKING_LO_LABEL).format(), text);
        ((TableOverlay) getWindow()).setBottomRowVisible(!text.equals(""));
    }

    public void setHandPaneShown(boolean shown) {
        ((TableOverlay) getWindow()).setHandPaneShown(shown);
    }

    /**
     * Only the controller's listeners are removed; the overlay is left as it is.
     */
    public void dispose() {
        ((TableController) getStateProvider()).unregister();
    }

}
