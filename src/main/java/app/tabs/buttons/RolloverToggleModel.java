/*
 * Keeps a selected ImageRadioButton free of rollover highlighting: selecting turns rollover off on
 * the owner and clears it in the model, and deselecting restores the owner's hasRollover setting.
 */
package app.tabs.buttons;

import javax.swing.JToggleButton;

/**
 * Toggle model that turns rollover off on its owner while selected.
 */
class RolloverToggleModel extends JToggleButton.ToggleButtonModel
{
    final ImageRadioButton owner;

    RolloverToggleModel(ImageRadioButton owner)
    {
        this.owner = owner;
    }

    public void setSelected(boolean b)
    {
        super.setSelected(b);
        if (isSelected())
        {
            owner.setRolloverEnabled(false);
            setRollover(false);
        } else
        {
            owner.setRolloverEnabled(owner.hasRollover);
        }
    }
}
