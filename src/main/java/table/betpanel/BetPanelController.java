/*
 * Drives the betting panel: a BettingModel holds the betting state and a TablePanel shows it, both
 * installed in the constructor before listeners are attached to the table. Table and deck events
 * reach the model through those listeners. User input arrives through onAction and logFormatted,
 * which write the chosen amount to the model and the table listener, lock the amount and refresh
 * the panel. refreshPanel redraws the pot text, slider, quick-bet buttons and action buttons from
 * the model. handleButton turns a pressed action into a request to the table or a table reset.
 */
package table.betpanel;

import app.base.ActionSink;
import app.base.BaseComponent;
import app.betting.ActionKey;
import app.client2.Table;
import app.events5.GameEventListener;
import app.game2.TableContext;
import app.i18n.Credits;
import app.i18n.CreditsFormatter;
import app.table2.TableController;
import focus.FocusManagement;
import app.log.Logger2;
import poker.action.ActionType;
import game.rules.TableEventListener;

import java.util.Iterator;
import java.util.List;

/**
 * Controller governing the betting panel.
 * 
 */
public class BetPanelController extends BaseComponent implements ActionSink {

   private TableController tableController;
   private TableEventListener tableActions;
   /**
    * Package-private so BetPanelHandListener can read the table from it.
    */
   TableContext gameContext;
   /**
    * Read directly by BetPanelHandListener to request focus.
    */
   final FocusManagement focus;

   public BetPanelController(TableEventListener tableActions, TableContext gameContext,
         TableController tableController, FocusManagement focus) {
      super(gameContext.getResources());

      this.focus = focus;
      this.gameContext = gameContext;
      this.tableActions = tableActions;
      this.tableController = tableController;
      // The model must be set before registerListeners, which registers the state provider on the
      // deck state.
      setState(new BettingModel(this, gameContext));
      TablePanel tablePanel = new TablePanel(this, gameContext.getComponentBuilder());

      setWindow(tablePanel);
      tablePanel.refresh(this.gameContext.getConfigDefinitions());
      // Field initializers for eventListener and handListener run before this constructor body, so
      // both listeners already exist when they are registered here.
      registerListeners();
   }

   private final BetPanelItemListener eventListener = new BetPanelItemListener(this);
   private final BetPanelHandListener handListener = new BetPanelHandListener(this);

   /**
    * @see app.base.BaseComponent#dispose()
    */
   @Override
   public void dispose() {
      // Removes exactly the instances added in registerListeners, so the table and deck stop
      // calling into this controller.
      unregisterListeners();
   }

   /**
    * @see app.base.BaseComponent#onActivate()
    */
   @Override
   public void onActivate() {
      // Passing true also rewrites the input field with the selected amount.
      refreshPanel(true);
   }

   /**
    * Rebuild panel state.
    */
   void refreshPanel(boolean updateBet) {
      refreshBetInfo();
      refreshSlider();
      // When updateBet is false, whatever the user typed stays in the input field.
      if (updateBet) {
         showBetHint();
      }
      ((TablePanel) getWindow()).setQuickBetButtons(buildButtons());

      // When the model reports a pending turn, the waiting flag is cleared and the input field
      // takes focus.
      if (((BettingModel) getStateProvider()).isTurnPending()) {
         ((BettingModel) getStateProvider()).setWaitingForTurn(false);
         ((TablePanel) getWindow()).focusInput();
      }

      ((TablePanel) getWindow()).getContainer().repaint();

   }

   /**
    * Show bet amount hint.
    */
   void showBetHint() {
      String betText = ((BettingModel) this.getStateProvider()).getSelectedAmount().formatWith(CreditsFormatter.PLAIN);
      ((TablePanel) getWindow()).setInputText(betText, true);
   }

   /**
    * Build action button states.
    */
   ButtonState[] buildButtons() {
      return buildButtonList();
   }

   /**
    * Set pot text.
    */
   void refreshBetInfo() {
      // When actions are hidden, or their amounts have no range (limit), the pot and slider labels are blanked.
      boolean actionsVisible = ((BettingModel) getStateProvider()).isActive();
      ((TablePanel) getWindow()).setActionsVisible(actionsVisible);
      if (actionsVisible && ((BettingModel) getStateProvider()).hasVariableRange()) {

         String potText = ((BettingModel) getStateProvider()).buildRaiseInfo().format();
         ((TablePanel) this.getWindow()).setPotText(potText);
         String sliderText = ((BettingModel) getStateProvider()).getRaiseRangeText();
         ((TablePanel) this.getWindow()).setSliderLabelText(sliderText);
      } else {
         ((TablePanel) this.getWindow()).setPotText("");
         ((TablePanel) this.getWindow()).setSliderLabelText("");
      }
   }

   /**
    * Update slider to reflect betting status.
    */
   void refreshSlider() {
      // Set slider properties
      if (!((BettingModel) getStateProvider()).isAmountLocked()) {
         ((TablePanel) getWindow()).setSliderValue(0);
      } else {
         ((TablePanel) this.getWindow())
               .setSliderValue(((BettingModel) getStateProvider()).indexOfAmount(((BettingModel) getStateProvider()).getEffectiveAmount()));
      }

      ((TablePanel) getWindow()).setSliderRange(0, ((BettingModel) getStateProvider()).getAmountCount() - 1,
            1);

      // Set quickbet buttons
      List amountList = ((BettingModel) getStateProvider()).getAmountList();
      // amountText and amountList are read in step by index, so amountList must be at least as
      // long as the display list.
      List amountText = ((BettingModel) getStateProvider()).getAmountDisplays();
      int index = 0;
      for (Iterator iter = amountText.iterator(); iter.hasNext();) {
         String name = (String) iter.next();
         Integer value = (Integer) amountList.get(index);

         String tip = "";
         boolean enabled = true;
         // Integer.MIN_VALUE is the value BetSizeCalculator.boundedValue gives an amount outside
         // the min/max range. Such a button is disabled and has an empty tip.
         if (value.intValue() == Integer.MIN_VALUE) {
            enabled = false;

         } else if (value.intValue() == Integer.MAX_VALUE) {
            // Integer.MAX_VALUE marks the all-in option. Its tip shows the last slider amount
            // instead of the marker itself.
            enabled = true;
            tip = ((BettingModel) getStateProvider())
                  .getBettingRules()
                  .create(
                        ((BettingModel) getStateProvider()).getAmountAt(((BettingModel) getStateProvider()).getAmountCount() - 1))
                  .format();
         } else {
            tip = ((BettingModel) getStateProvider()).getBettingRules().create(value.intValue()).format();
         }

         ((TablePanel) getWindow()).setQuickBetButton(index, name, enabled, tip, tip);
         index++;
      }
   }

   /**
    * Build a list of buttons.
    * 
    * @return List of buttons.
    */
   ButtonState[] buildButtonList() {
      // One state per entry of TablePanel.ACTIONS, in the same order.
      ButtonState[] buttons = new ButtonState[TablePanel.ACTIONS.length];
      for (int i = 0; i < TablePanel.ACTIONS.length; i++) {
         buttons[i] = buttonStateFor(TablePanel.ACTIONS[i]);
      }
      return buttons;
   }

   /**
    * Reflect a button's status.
    * 
    * @param action Action to reflect.
    * @return A button state.
    */
   ButtonState buttonStateFor(ActionType action) {
      ButtonState state = new ButtonState();
      state.button = ((TablePanel) this.getWindow()).buttonFor(action);

      // Enable/disable
      state.enabled = ((BettingModel) getStateProvider()).canPerform(action);

      // Disabled buttons get empty text and tooltip, so no stale amount stays visible.
      if (state.enabled) {
         // Set text
         state.text = new ActionLabels(getDelegate()).getActionText(action);

         // Set tooltip
         state.toolTip = ActionLabels.getActionAmountText(action, (BettingModel) getStateProvider());

      } else {
         // Clear text
         state.text = "";

         // Clear tooltip
         state.toolTip = "";
      }

      return state;
   }

   public void onAction(String identifier) {
      // Typed text is parsed by the betting rules, and nothing changes when the parsed amount
      // equals the current selection.
      if ("ACTION_BET_INPUT_FIELD".equals(identifier)) {
         // Get bet amount
         String betText = ((TablePanel) this.getWindow()).getBetText();

         // Set bet amount to input, if it changed
         Credits betAmount = ((BettingModel) getStateProvider()).getBettingRules().parse(betText);
         if (!betAmount.equals(((BettingModel) getStateProvider()).getSelectedAmount())) {
            int index = ((BettingModel) getStateProvider()).indexOfAmount(betAmount);
            ((TablePanel) this.getWindow()).setSliderValue(index);
            applyBetAmount(betAmount);
            ((BettingModel) getStateProvider()).setAmountLocked(true);
            // Passing false keeps the typed text instead of overwriting it with the formatted
            // hint.
            refreshPanel(false);
         }

      } else if ("ACTION_BET_SLIDER".equals(identifier)) {
         // Get slider position
         int sliderIndex = ((TablePanel) this.getWindow()).getBetAmount();
         // Only non-negative slider positions are looked up in the amount list.
         if (sliderIndex >= 0) {
            long sliderValue = ((BettingModel) getStateProvider()).getAmountAt(sliderIndex);

            // Set bet amount to slider
            Credits betAmount = ((BettingModel) getStateProvider()).getBettingRules().create(sliderValue);
            applyBetAmount(betAmount);
            ((BettingModel) getStateProvider()).setAmountLocked(true);
            // onActivate refreshes with updateBet true, so the input field then shows the slider's
            // amount.
            onActivate();
         }

      }
      ((BettingModel) getStateProvider()).setAmountLocked(true);

   }

   /**
    * @see app.base.ActionSink#logFormatted(java.lang.String, java.lang.Object[])
    */
   public void logFormatted(String identifier, Object... args) {
      // For a quick-bet button, args[0] is the Integer index into the model's amount list. The
      // stored amount may be the Integer.MIN_VALUE or MAX_VALUE marker, and it goes through
      // clampAmount before it is applied.
      if (identifier.equals("ACTION_BET_SLIDER_BUTTON")) {
         Integer index = (Integer) args[0];
         Integer betAmount = (Integer) ((BettingModel) getStateProvider()).getAmountList().get(index.intValue());
         Credits newBet = ((BettingModel) getStateProvider()).getBettingRules().create(betAmount.intValue());

         applyBetAmount(((BettingModel) getStateProvider()).clampAmount(newBet));
         onActivate();

      } else if (identifier.equals("ACTION_BUTTON")) {
         // args[0] must be an ActionType, or the cast fails.
         ActionType action = (ActionType) args[0];
         handleButton(action);
      }
      ((BettingModel) getStateProvider()).setAmountLocked(true);
   }

   /**
    * A game action button was pressed.
    * 
    * @param action Action corresponding to a button.
    */
   private void handleButton(ActionType action) {
      ((BettingModel) getStateProvider()).setPendingAction(action);
      // setPendingAction comes first so that canAct and buildDecision see the pressed action.
      if (((BettingModel) getStateProvider()).canAct()) {
         ((BettingModel) getStateProvider()).setWaitingForTurn(false);

         boolean folded = action.isFold();
         boolean canCheck = ((BettingModel) getStateProvider()).canCheck();
         boolean hasReserve = this.gameContext.getPreferences().getFreeToCheckEnabled();
         // A fold while a check is possible and the free-to-check preference is on resets the
         // table instead of sending the fold.
         if (folded && canCheck && hasReserve) {
            // Reset the table instead of sending the action
            tableController.resetTable();

         } else {
            // Perform action
            ActionKey decision = ((BettingModel) getStateProvider()).buildDecision();
            // The decision is sent for this table, and then this table's focus interest is
            // dropped.
            tableActions.requestBettingAction(this.gameContext.getTableId(), decision);
            focus.removeFocusInterest(this.gameContext.getTableId());
         }
      } else {
         // When the model cannot act, the input field is reset to the model's normalized amount,
         // with false passed where showBetHint passes true.
         Logger2.getInstance().debug(this, "Model Not Valid");
         BettingModel model = ((BettingModel) getStateProvider());
         Credits amount = model.getNormalizedAmount();
         String text = amount.formatWith(CreditsFormatter.PLAIN);
         ((TablePanel) getWindow()).setInputText(text, false);
      }
   }

   /**
    * Update bet amount.
    * 
    * @param betAmount Amount to update.
    */
   private void applyBetAmount(Credits betAmount) {
      ((BettingModel) getStateProvider()).setSelectedAmount(betAmount);
      // The amount is stored in the model and also forwarded, keyed by table id, to the table
      // actions listener.
      tableActions.setBetAmount(this.gameContext.getTableId(), betAmount);
   }

   /**
    * Register listeners.
    */
   private void registerListeners() {
      Table table = this.gameContext.getTable();
      table.addListener(this.eventListener);
      table.addListener(this.handListener);
      // The state provider is the BettingModel, and it must implement GameEventListener for this
      // cast to succeed.
      table.getDeckState().addListener((GameEventListener) this.getStateProvider());
   }

   /**
    * Unregister listeners.
    */
   private void unregisterListeners() {
      Table table = this.gameContext.getTable();
      table.removeListener(this.eventListener);
      table.removeListener(this.handListener);
      table.getDeckState().removeListener((GameEventListener) getStateProvider());
   }
}
