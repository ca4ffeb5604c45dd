package table.view;

import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import app.base.ViewHolder;
import app.persist.NoteManager;
import app.persist.NotesEvent;
import app.persist.PlayerNotesEvent;
import app.persist.PlayerNotesListener;
import overlay.ItemRef;
import overlay.ItemRefSource;

/**
 * Visualize the state of the Player object.  The displayed icon is picked
 * from the icon collection by the index stored in the player's note.  If
 * the player is not active in the model, the component is set to be
 * invisible.
 */
public class IconStateDecorator extends AbstractDecorator implements PlayerNotesListener, ViewHolder {

    /**
     * Supplies both whether a player is active and the note holding the tag index.
     */
    private final NoteManager model;

    private final ItemRefSource source;

    /**
     * Icon for each tag index; a note's tag index must lie in 0..size()-1, or List.get throws.
     */
    private final List icons;

    private final JLabel label;

    public IconStateDecorator(List icons,
                              NoteManager model,
                              ItemRefSource source,
                              JLabel label) {
        this.icons = icons;
        this.model = model;
        this.source = source;
        this.label = label;

        // Registered before the first applyState, so note events arriving from now on re-render
        // this label.
        model.addListener(this);
        applyState(this.source.getRef());
    }

    public void accept(ItemRef ref) {
        applyState(ref);
    }

    /**
     * React to a player notes event.  Based on the instruction stored in the
     * NotesEvent, decide how to render state in the backing label.
     *
     * @param event Instruction indicating how to process the event.
     */
    public void onEvent(PlayerNotesEvent event) {
        // Unavailable notes hide the label; any other event re-reads the current ref.
        if (NotesEvent.PLAYER_NOTES_UNAVAILABLE.equals(event.getType())) {
            hide();
        } else {
            applyState(source.getRef());
        }
    }

    private void hide() {
        label.setVisible(false);
    }

    /**
     * A null ref leaves the label as it is; an inactive player hides it, whatever icon it shows.
     */
    private void applyState(ItemRef ref) {
        if (ref != null) {
            if (model.isActive(ref.getLabel())) {
                // The note of an active player must be non-null; its tag index picks the icon.
                label.setIcon((Icon) icons.get(model.getNote(ref.getLabel()).getClassification()));
                label.setVisible(true);
            } else {
                label.setVisible(false);
            }
        }
    }

    @Override
    public List getSelected() {
        return Arrays.asList(new JComponent[]{label});
    }

}
