/*
 * Base for the rebuy and add-on dialogs: a modal component that pairs a RebuyView window with an
 * AbstractBuyPresenter state provider and a model that receives buy requests. Subclasses install
 * the window and the state provider. This class turns the provider's figures into translated
 * headline and cost texts and pushes them into the view. refresh sends a rebuy request for the
 * player's seat, then lets the state provider update its state.
 */
package app.rebuy;

import app.base.BaseComponent;
import app.client2.Tournament2;
import app.i18n.Credits;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import game.rules.TableEventListener;

public abstract class AbstractRebuyPresenter extends BaseComponent {

    private TableEventListener model;
    private Tournament2 tournament;

    public AbstractRebuyPresenter(final Tournament2 tournament, final TableEventListener model, MessageProvider messages) {
        super(true, LAYER_MODAL, messages);
        this.model = model;
        this.tournament = tournament;
    }

    Tournament2 getTournament() {
        return tournament;
    }

    @Override
    public AbstractBuyPresenter getStateProvider() {
        // The cast assumes a subclass has installed an AbstractBuyPresenter before any helper
        // below runs.
        return (AbstractBuyPresenter) super.getStateProvider();
    }

    @Override
    public RebuyView getWindow() {
        return (RebuyView) super.getWindow();
    }

    public void refresh() {
        model.requestRebuy(tournament.getSeating());
        getStateProvider().updateState();
    }

    /**
     * Negative ratios, such as a time left that has run past zero, are clamped to 0; values above
     * 1 are not capped.
     */
    protected void setProgress(double r) {
        if (r < 0) { r = 0; }
        getWindow().setChips(r);
        getWindow().showChips();
    }

    CostCalculator getCostCalculator() {
        return getStateProvider().getCostCalculator();
    }

    /**
     * Chooses among three translated headlines by remaining rebuys: -1 gives the unlimited text, 0
     * the none-left text, and any other value, e.g. 2, a text that carries both the chip count and
     * the remaining count.
     */
    String getHeadline() {
        final int remaining = getStateProvider().getRemaining();
        Message msg;
        if (remaining == -1) {
            msg = translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_UNLIMITED_HEADLINE).copy();
            msg.addParam(String.valueOf(getStateProvider().getRebuyChips()));
        } else if (remaining == 0) {
            msg = translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_NONE_LEFT_HEADLINE).copy();
            msg.addParam(String.valueOf(getStateProvider().getRebuyChips()));
        } else {
            msg = translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_HEADLINE).copy();
            msg.addParam(String.valueOf(getStateProvider().getRebuyChips()));
            msg.addParam(String.valueOf(remaining));
        }
        return msg.format();
    }

    /**
     * The pending flag decides whether the request button is enabled and the funds error is shown;
     * the button text always carries the cost for the given type, and UNDEFINED makes getCost
     * throw.
     */
    void showCost(final CostType costType) {
        if (getStateProvider().isPending()) {
            getWindow().setInfo3(translate(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_NOT_ENOUGH_FUNDS).format());
            getWindow().disableRequest();
        } else {
            getWindow().enableRequest();
            getWindow().setInfo3("");
        }
        final Credits cost = getCostCalculator().getCost(costType);
        final Message msg = translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_BUY).copy();
        msg.addParam(cost.format());
        getWindow().setRequestText(msg.format());
    }

    @Override
    public void dispose() {
        getStateProvider().dispose();
    }

    @Override
    public void setEnabled(final boolean z) {
        super.setEnabled(z);
        if (z) {
            onActivate();
        }
    }

    TableEventListener getModel() {
        return model;
    }
}
