/*
 * Forwards a fixed card slot, from 0 to 4, to the controller's slot listener; the constructor
 * rejects any other index.
 */
package app.actionpanel;

class SlotActionCommand implements ActionCommand {
    public SlotActionCommand(ActionPanelController parent, int slot2) {
        this.owner = parent;
        this.slot = slot2;
        if (slot2<0 || slot2> 4) {
            throw new IllegalArgumentException();
        }
    }
    
    final ActionPanelController owner;

    private final int slot;

    @Override
    
    public void execute()  {
        owner.slotListener.selectSlot(slot);
    }

}
