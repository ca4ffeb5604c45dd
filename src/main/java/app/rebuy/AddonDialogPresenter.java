/*
 * Drives the add-on dialog. It builds a RebuyView and an AddonPresenter state provider for the
 * table's tournament, turns view commands into add-on, combined add-on-and-rebuy or cancel
 * requests, and fills the view's headers, costs and optional rebuy checkbox. A 300 ms Swing timer
 * runs while the dialog is enabled and refreshes the progress circle from the rebuy timer. Ticking
 * the checkbox bundles a rebuy with the add-on and switches the shown cost to the combined total.
 */
package app.rebuy;

import app.base.ActionHandler;
import app.client2.Tournament2;
import app.game2.TableContext;
import app.log.Logger2;
import lingo.Message;
import lingo.TranslationKey;
import game.rules.TableEventListener;
import app.state.BaseState;

import javax.swing.Timer;

public class AddonDialogPresenter extends AbstractRebuyPresenter implements Tickable, ActionHandler {
    
    /**
     * Started and stopped in setEnabled, so onTimerTick only fires while the dialog is enabled.
     */
    private Timer timer;

    public AddonDialogPresenter(final TableEventListener model, final TableContext context) {
        // The table's game is cast to Tournament2, so construction throws ClassCastException at a
        // table whose game is not one.
        super((Tournament2) context.getTable().getGame(), model, context.getResources());
        // Swing timers fire on the event dispatch thread, so the view updates made by onTimerTick
        // happen there.
        timer = new Timer(300, new AddonTickListener(this));
        setWindow(new RebuyView(this, context.getConfigDefinitions().tableDefs, context.getComponentBuilder()));
        setState(createAddonPresenter(context));
    }
    
    AddonPresenter createAddonPresenter(TableContext context) {
        return new AddonPresenter(this, getTournament(), this, context);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            this.timer.start();
        } else {
            this.timer.stop();
        }
    }
    
    @Override
    public void resetState() {
        getWindow().getContainer().setVisible(false);
    }
    
    @Override
    public void onActivate() {
        updateView();
    }

    @Override
    public void tick() {
        // Requests the add-on, then unregisters the state provider, which also marks the
        // tournament as waiting for the add-on.
        getModel().requestAddon(getTournament().getSeating());
        getStateProvider().unregister();
    }
    
    @Override
    public AddonPresenter getStateProvider() {
        return (AddonPresenter) super.getStateProvider();
    }

    @Override
    public void onAction(String command) {
        RebuyCommand action = RebuyCommand.valueOf(command);
        switch (action) {
        
            case SELECT_REBUY :
                getStateProvider().setSelected(true);
                break;
                
            case DESELECT_REBUY :
                getStateProvider().setSelected(false);
                break;
                
            case CANCEL_ADDON:
                getStateProvider().cancel();
                // Every cancel or request branch deactivates the state provider after acting.
                getStateProvider().setActive3(false);
                break;
                
            case REQUEST_ADDON:
                tick();
                getStateProvider().setActive3(false);
                break;
                
            case REQUEST_ADDON_AND_REBUY:
                requestAddonAndRebuy();
                getStateProvider().setActive3(false);
                break;
                
            default:
                Logger2.getInstance().error("Unknown action in AddonDialogPresenter: " + command);
        }
    }

    /**
     * With the rebuy box ticked, only a rebuy request is sent through refresh; otherwise the
     * add-on is requested through tick.
     */
    private void requestAddonAndRebuy() {
        if (getStateProvider().isSelected()) {
            refresh();
        } else {
            tick();
        }
    }

    /**
     * In the paused state, shows the rebuy timer's remaining time as a share of the add-on
     * policy's time left, e.g. 15000 of 30000 gives 0.5; in any other state the circle is hidden.
     */
    void onTimerTick() {
        if (((BaseState) getStateProvider().getState()).isPaused()) {
            setProgress((double) getStateProvider().getAddonTimeRemaining() / getStateProvider().getAddonPolicy().getTimeLeft());
        } else {
            getWindow().hideChips();
        }
    }

    /**
     * The combined cost is shown only when the box is ticked and add-on rebuy is allowed; a ticked
     * box when the rebuy is no longer allowed falls back to the add-on cost alone.
     */
    void updateView() {
        final boolean addonAllowed = getStateProvider().isAddonAllowed();
        CostType costType;
        if (getStateProvider().isSelected() && addonAllowed) {
            costType = CostType.REBUY_AND_ADDON_COST;
        } else {
            costType = CostType.ADDON_COST;
        }
        // The header must come before the option step: it sets the request command to
        // REQUEST_ADDON, which showAddonAndRebuy then overrides when the rebuy is allowed.
        showAddonHeader();
        showAddonOption(addonAllowed);
        showCost(costType);
    }

    protected void showAddonOption(boolean addonAllowed) {
        if (addonAllowed) {
            showAddonAndRebuy();
        } else {
            hideAddonInfo();
        }
    }

    void showAddonHeader() {
        Message headline = translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_ADDON_HEADLINE).copy();
        headline.addParam( String.valueOf( getStateProvider().getAddonChips() ));

        getWindow().setHeader(translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_ADDON_TITLE).format());
        // The view routes setCost3 to its label slot, setCost1 to the value slot and setCost2 to
        // the fee slot.
        getWindow().setCost3(headline.format());
        getWindow().setCost1(getCostCalculator().getAddonCost().format());
        Message fee = translate(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_FEE).copy();
        fee.addParam(getStateProvider().getAddonFee().format());
        getWindow().setCost2(fee.format());
        getWindow().setRequestCommand(RebuyCommand.REQUEST_ADDON);
        showCancelAddon();
        // Updates the progress circle at once instead of waiting for the first timer tick.
        onTimerTick();
    }

    void showAddonAndRebuy() {
        // A non-empty headline makes the view show the rebuy checkbox.
        getWindow().setEnableText(getHeadline());
        getWindow().setInfo1(getCostCalculator().getRebuyCost().format());
        Message fee = translate(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_FEE).copy();
        fee.addParam(getStateProvider().getRebuyPolicy().getRebuyCost().format());
        getWindow().setInfo2(fee.format());
        getWindow().setRequestCommand(RebuyCommand.REQUEST_ADDON_AND_REBUY);
    }

    void hideAddonInfo() {
        // Empty text hides the checkbox in the view.
        getWindow().setEnableText("");
        getWindow().setInfo1("");
        getWindow().setInfo2("");
    }

    void showCancelAddon() {
        getWindow().setCancelCommand(RebuyCommand.CANCEL_ADDON);
        getWindow().setCancelText(translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_CANCEL).format());
    }
}
