/*
 * Drives the rebuy dialog. It creates a RebuyView and a RebuyPresenter state provider, fills the
 * view from the provider's ActionState, and turns button commands into rebuy, cancel or decline
 * actions. While the state is all-in, a 300 ms Swing timer that runs only while the dialog is
 * enabled redraws the countdown circle and shows a hurry-up text in the last 8000 ms. When the
 * tournament already has a late-registration end, the constructor starts the rebuy period from it
 * at once.
 */
package app.rebuy;

import app.client2.Tournament2;
import app.game2.TableContext;
import app.menu.model.TableLayout;
import app.context.ComponentBuilder;
import app.base.ActionHandler;
import quarario.ActionState;
import lingo.TranslationKey;
import lingo.Message;
import game.rules.TableEventListener;
import time.Clock;

import javax.swing.Timer;

public class RebuyDialogPresenter extends AbstractRebuyPresenter implements Tickable, ActionHandler {
    private Timer timer;
    private Clock clock;

    public RebuyDialogPresenter(final TableEventListener model, final Tournament2 tournament, final TableContext context) {
        super(tournament, model, context.getResources());
        // The countdown compares this clock with periodEnd, which the provider also computes from
        // the same context's clock.
        this.clock = context.getClock();
        timer = new Timer(300, new RebuyTimerListener(this));
        RebuyView dialog = createRebuyDialog(context.getConfigDefinitions().tableDefs, context.getComponentBuilder());
        setWindow(dialog);
        setState(createRebuyPresenter(context));
        // The value is passed as the period length; startPeriod still applies it only for the
        // matching active player.
        if ( (getTournament() != null) && (getTournament().getLateRegEnd() != null) )
            getStateProvider().startPeriod( getTournament().getLateRegEnd() );
    }

    RebuyView createRebuyDialog(final TableLayout model, final ComponentBuilder factory) {
        return new RebuyView(this, model, factory);
    }

    RebuyPresenter createRebuyPresenter(final TableContext context) {
        return new RebuyPresenter(this, getTournament(), context);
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
    public void onActivate() {
        onLoginStateChanged((ActionState) getStateProvider().getState());
        showCost(CostType.REBUY_COST);
    }

    void onLoginStateChanged(final ActionState state) {
        getWindow().setHeader(translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_TITLE).format());
        getWindow().setCost3(getHeadline());
        getWindow().setCost1(getCostCalculator().getRebuyCost().format());
        Message fee = translate(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_FEE).copy();
        fee.addParam( getStateProvider().getRebuyPolicy().getRebuyCost().format() );
        getWindow().setCost2(fee.format());

        getWindow().setEnableText("");

        getWindow().setInfo1("");
        getWindow().setInfo2("");

        getWindow().setRequestCommand(RebuyCommand.REQUEST_REBUY);
        // A locked state offers declining, which also notifies the model; otherwise cancelling
        // only resets the local state.
        getWindow().setCancelCommand( state.isLocked() ? RebuyCommand.DECLINE_REBUY :
                            RebuyCommand.CANCEL_REBUY);

        // In the all-in state the player is out of chips: the countdown, the out-of-chips message
        // and a leave-table cancel label are shown.
        if (state.isAllIn()) {
            updateTimeLeft();
            getWindow().setInfo5(translate(TranslationKey.TABLE_DIALOGS_REBUY_MESSAGE_OUTOFCHIPS).format());
            getWindow().setCancelText(translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_DONT_REBUY_AND_LEAVE).format());
        } else {
            getWindow().hideChips();
            // When not pending, the player is told chips are added after the hand; when pending
            // the message stays empty, since showCost shows the funds error instead.
            if (!getStateProvider().isPending()) {
                getWindow().setInfo5(translate(TranslationKey.TABLE_DIALOGS_REBUY_MESSAGE_CHIPSADDEDAFTERHAND).format());
            } else {
                getWindow().setInfo5("");
            }
            getWindow().setCancelText(translate(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_CANCEL).format());
        }
    }

    /**
     * Shows the share of the period left, e.g. 12000 ms of a 60000 ms period gives 0.2; past the
     * end the value goes negative and setProgress clamps it to 0. Below 8000 ms the hurry-up text
     * appears.
     */
    void updateTimeLeft() {
        // Only the all-in state shows a countdown, so timer ticks in any other state change
        // nothing.
        if (((ActionState) getStateProvider().getState()).isAllIn()) {
            final double timeLeft = (double) getStateProvider().getPeriodEnd() - clock.currentMillis();
            setProgress(timeLeft / getStateProvider().getPeriodLength());
            if (timeLeft < 8000.0) {
                getWindow().setInfo4(translate(TranslationKey.TABLE_DIALOGS_REBUY_HURRY_UP).format());
            } else {
                getWindow().setInfo4("");
            }
        }
    }

    @Override
    public void tick() {
        
    }

    @Override
    public RebuyPresenter getStateProvider() {
        return (RebuyPresenter) super.getStateProvider();
    }

    @Override
    public void onAction(final String command) {
        RebuyCommand action = RebuyCommand.valueOf(command);
        // Commands other than these three fall through and are ignored, and names that are not
        // commands make valueOf throw.
        switch (action) {
            case REQUEST_REBUY:
                refresh();
                break;
                
            case CANCEL_REBUY:
                cancelRebuy();
                break;
                
            case DECLINE_REBUY:
                declineRebuy();
                break;
        }
    }

    private void declineRebuy() {
        // Declines the rebuy offer before deactivating and cancelling the offer state.
        getModel().requestDeclineRebuy( getTournament().getSeating() );
        getStateProvider().setActive3(false);
        getStateProvider().unregister();
    }

    /**
     * Unlike declineRebuy, sends nothing to the model; it only deactivates the provider and resets
     * the state.
     */
    private void cancelRebuy() {
        getStateProvider().setActive3(false);
        getStateProvider().unregister();
    }
}
