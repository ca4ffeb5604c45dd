/*
 * Builds a panel of image check boxes that let the player preselect an automatic action, and
 * reports each change to registered handlers by firing "ACTION_CLICK" through a Notifier. populate
 * must run before any button lookup, since it creates one box per action type, all in a single
 * ButtonGroup, plus a hidden box mapped to INVALID. Mouse clicks reach actionPerformed. Key
 * presses reach FoldAction, CheckCallAction or RaiseAction, which call clickFold, clickCheckCall
 * or clickRaise to pick the first visible button of their group. Choosing the current selection
 * again toggles it off to INVALID by selecting the hidden box.
 */
package app.actionpanel2;

import app.base.ActionHandler;
import app.base.BasePanel;
import base.Notifier;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import definitions.ConfigDefinitions;
import app.frame.ButtonStyle;
import app.graphics.GeometryConverter;
import app.pic.layout.PicLabelLayout;
import app.tabs.buttons.ImageCheckBox;
import app.ui.buttons.ActionButtonsLayout;
import poker.action.ActionType;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;

public class AutoActionPanel extends BasePanel implements ActionListener {

    /**
     * Maps each ActionType to its check box; it is empty until populate runs, so getButton returns
     * null for every type before then.
     */
    private Map actionButtons = new HashMap();
    private Notifier notifier;
    /**
     * Null until the first click, key press or clearSelection; afterwards it holds a mapped type
     * or INVALID.
     */
    private ActionType selectedAction;
    /**
     * Holds every box, so at most one is selected at a time; because a grouped box cannot be
     * unselected directly, the hidden INVALID box acts as the "nothing chosen" member.
     */
    private ButtonGroup group = new ButtonGroup();

    public AutoActionPanel(ActionHandler eventListener, ComponentBuilder builder) {
        super(false, builder, new DefaultButtonFactory());
        notifier = new Notifier();
        setEventListener(eventListener);
    }

    public void populate(ConfigDefinitions definitions) {
        ActionButtonsLayout layout = definitions.tableDefs.inTurnAction;
        // The panel's bounds are the background image's rectangle placed at the origin.
        setBounds(GeometryConverter.imageRectangle(layout.background.image, new Point()));

        add(getComponentBuilder().createBoxLabel(layout.preSelectText));

        // Fold and check/fold share one FoldAction, so the single F1 binding triggers whichever of
        // the two is visible.
        FoldAction foldAction = new FoldAction(this);
        addActionButton(layout.checkFold, ActionType.AUTO_CHECK_FOLD, foldAction, ButtonStyle.F1);
        addActionButton(layout.fold, ActionType.AUTO_FOLD, foldAction, ButtonStyle.F1);

        // The three check/call boxes share one F2 action; clickCheckCall decides which one it
        // means.
        CheckCallAction checkCallAction = new CheckCallAction(this);
        addActionButton(layout.check, ActionType.AUTO_CHECK, checkCallAction, ButtonStyle.F2);
        addActionButton(layout.call, ActionType.AUTO_CALL, checkCallAction, ButtonStyle.F2);
        addActionButton(layout.callAny, ActionType.AUTO_CALL_ANY, checkCallAction, ButtonStyle.F2);

        // All four raise-type boxes share one F3 action, resolved by clickRaise.
        RaiseAction raiseAction = new RaiseAction(this);
        addActionButton(layout.complete, ActionType.AUTO_COMPLETE, raiseAction, ButtonStyle.F3);
        addActionButton(layout.raise, ActionType.AUTO_RAISE, raiseAction, ButtonStyle.F3);
        addActionButton(layout.bet, ActionType.AUTO_BET, raiseAction, ButtonStyle.F3);
        addActionButton(layout.betOrRaiseAny, ActionType.AUTO_BET_RAISE_ANY, raiseAction, ButtonStyle.F3);

        add(getComponentBuilder().createImageLabelAt(layout.logo, layout.logo.position));

        setBackgroundImage(layout.background.image);

        // The hidden box reuses the checkFold layout; selecting it clears every visible box in the
        // group, which is how "no preselection" is shown.
        ImageCheckBox activeButton = getComponentBuilder().createCheckBox(layout.checkFold);
        activeButton.setVisible(false);
        group.add(activeButton);
        // Mapping it under INVALID lets selectButton(INVALID) reach it, while setButtonVisible
        // refuses INVALID and so never shows it.
        mapButton(ActionType.INVALID, activeButton);
        activeButton.setSelected(true);
    }

    private void addActionButton(PicLabelLayout buttonLayout,
                                 ActionType actionType,
                                 AbstractAction action,
                                 ButtonStyle style) {
        // The box is mapped, grouped, wired for clicks, key bindings and mouse handling, then
        // added to the panel.
        ImageCheckBox checkBox = getComponentBuilder().createCheckBox(buttonLayout);
        mapButton(actionType, checkBox);
        group.add(checkBox);
        checkBox.addActionListener(this);

        getComponentBuilder().bindKeyAction(checkBox, style, action);
        getComponentBuilder().addMouseHandler(checkBox);

        add(checkBox);
    }

    /**
     * Linear search over the map's values; a box that is not mapped yields INVALID.
     */
    private ActionType findAction(ImageCheckBox checkBox) {
        for (Object entry : actionButtons.entrySet()) {
            if (((Map.Entry)entry).getValue().equals(checkBox)) {
                return (ActionType) ((Map.Entry)entry).getKey();
            }
        }
        return ActionType.INVALID;
    }

    private void mapButton(ActionType actionType, ImageCheckBox checkBox) {
        actionButtons.put(actionType, checkBox);
    }

    protected ImageCheckBox getButton(ActionType actionType) {
        return (ImageCheckBox) actionButtons.get(actionType);
    }

    /**
     * INVALID is skipped so the hidden clearing box can never be made visible.
     */
    public void setButtonVisible(ActionType actionType, boolean visible) {
        if (actionType != ActionType.INVALID) {
            getButton(actionType).setVisible(visible);
        }
    }

    /**
     * selectButton(INVALID) selects the hidden box, which unselects any visible one.
     */
    public void selectButton(ActionType actionType) {
        getButton(actionType).setSelected(true);
    }

    /**
     * Only resets the remembered choice; the box shown as selected stays as it is.
     */
    public void clearSelection() {
        selectedAction = ActionType.INVALID;
    }

    public ActionType getSelectedAction() {
        return selectedAction;
    }

    /**
     * Checks complete, bet, raise, then bet-or-raise-any, and selects the first visible one; if
     * none is visible, nothing changes and no notification fires.
     */
    final void clickRaise() {
        if (getButton(ActionType.AUTO_COMPLETE).isVisible()) {
            selectAction(ActionType.AUTO_COMPLETE);
        } else if (getButton(ActionType.AUTO_BET).isVisible()) {
            selectAction(ActionType.AUTO_BET);
        } else if (getButton(ActionType.AUTO_RAISE).isVisible()) {
            selectAction(ActionType.AUTO_RAISE);
        } else if (getButton(ActionType.AUTO_BET_RAISE_ANY).isVisible()) {
            selectAction(ActionType.AUTO_BET_RAISE_ANY);
        }
    }

    /**
     * Priority is check, then call, then call-any.
     */
    final void clickCheckCall() {
        if (getButton(ActionType.AUTO_CHECK).isVisible()) {
            selectAction(ActionType.AUTO_CHECK);
        } else if (getButton(ActionType.AUTO_CALL).isVisible()) {
            selectAction(ActionType.AUTO_CALL);
        } else if (getButton(ActionType.AUTO_CALL_ANY).isVisible()) {
            selectAction(ActionType.AUTO_CALL_ANY);
        }
    }

    /**
     * Check/fold is preferred over plain fold when both are visible.
     */
    final void clickFold() {
        if (getButton(ActionType.AUTO_CHECK_FOLD).isVisible()) {
            selectAction(ActionType.AUTO_CHECK_FOLD);
        } else if (getButton(ActionType.AUTO_FOLD).isVisible()) {
            selectAction(ActionType.AUTO_FOLD);
        }
    }

    /**
     * Choosing the action already selected toggles it off. Example: with AUTO_CALL selected, check
     * hidden and call visible, F2 resolves to AUTO_CALL again, so the hidden box is selected and
     * the choice becomes INVALID.
     */
    private void selectAction(ActionType action) {
        if (selectedAction == action) {
            action = ActionType.INVALID;
        }

        selectButton(action);
        selectedAction = action;
        notifier.fire("ACTION_CLICK");
    }

    /**
     * The group keeps a clicked box selected even if it was selected before, so a second click on
     * it is turned into a deselection here.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        ActionType evtAction = findAction((ImageCheckBox)evt.getSource());
        if (evtAction != selectedAction) {
            selectedAction = evtAction;
        } else {
            selectButton(ActionType.INVALID);
            selectedAction = ActionType.INVALID;
        }
        notifier.fire("ACTION_CLICK");
    }

    /**
     * Each call adds another listener; the constructor already adds one.
     */
    public void setEventListener(ActionHandler eventListener) {
        notifier.addListener(eventListener);
    }

}
