package app.table.dialog;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.context.ComponentBuilder;

/**
 * Component with a flat, skinned background
 * and a dialog text and three buttons.
 * No dialog logic or behavior is implemented,
 * as all that is done by the model (content).
 */
public class DialogPanel extends BaseComponent implements ActionHandler
{
    private DialogContent model;
    private DialogView view;

    public DialogPanel(SeatGraphic layout, ComponentBuilder window)
    {
        // Uses LAYER_MODAL, while the other dialogs here use LAYER_NOTIFY.
        super(true, LAYER_MODAL, window.getResources());

        this.view = new DialogView(this, window);
        this.view.configure(layout);

        setWindow(view);
    }

    /**
     * Sets the model used to create the dialog
     * message, caption, and to handle button clicks.
     *
     * @param action the source for dialog state and listener
     */
    public void setModel(DialogContent action)
    {
        // The model goes to super.onEvent before it is stored and drawn by onActivate.
        super.setState(action);

        this.model = action;
        onActivate();
    }

    @Override
    public void resetState()
    {
        // Reset only hides the view. The model is kept until setModel replaces it.
        view.getContainer().setVisible(false);
    }

    @Override
    public void onActivate()
    {
        // These guards let onActivate run before the view is built or before a model is set,
        // without drawing anything.
        if (view != null)
        {
            if (model != null)
            {
                view.setTitle(model.getTitle());
                view.setMessage(model.getMessage());

                boolean leftVisible = model.isLeftEnabled();
                view.setLeftButtonVisible(leftVisible);

                if (leftVisible)
                    updateLeftButton();

                boolean rightVisible = model.isRightEnabled();
                view.setRightButtonVisible(rightVisible);

                if (rightVisible)
                    updateRightButton();

                // The center button is shown when the model asks for it. This method never hides
                // it again.
                if (model.isCenterVisible())
                {
                    view.showCenterButton();
                    view.setCenterButtonText(model.getCenterCaption());
                }
            }
        }
    }

    void updateLeftButton()
    {
        String leftMessage = model.getLeftCaption();
        view.setLeftButtonText(leftMessage);
    }

    void updateRightButton()
    {
        String rightMessage = model.getRightCaption();
        view.setRightButtonText(rightMessage);
    }

    public void onAction(String buttonId)
    {
        if (buttonId.equals("ACTION_LEFT"))
            model.runLeftAction();
        else if (buttonId.equals("ACTION_RIGHT"))
            model.runRightAction();
        else if (buttonId.equals("ACTION_CENTER"))
            model.runCenterAction();

        // Buttons are hidden after every press, including an unknown id that runs no action.
        model.hideButtons();
    }

    @Override
    public void dispose()
    {
        // Only an AccountBalanceDialog model holds a listener that needs releasing.
        if (model instanceof AccountBalanceDialog)
            ((AccountBalanceDialog) model).unregisterListener();
    }
}
