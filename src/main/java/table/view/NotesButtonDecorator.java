package table.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;

import app.base.ViewHolder;
import app.persist.NoteManager;
import app.persist.NotesEvent;
import app.persist.PlayerNotesEvent;
import app.persist.PlayerNotesListener;
import lobby.view.MessageListener;
import overlay.ItemRef;
import overlay.ItemRefSource;

/**
 * Button that hands the observed player to the notes service.  The button is
 * visible while the notes model flags the player under observation, otherwise
 * it is hidden.  If the player notes subsystem is unavailable, the button
 * is hidden as well.
 */
public class NotesButtonDecorator extends AbstractDecorator implements PlayerNotesListener, ViewHolder, ActionListener {

    private final NoteManager model;

    private final MessageListener notesService;

    private final ItemRefSource source;

    private final JButton button;

    public NotesButtonDecorator(JButton button,
                                NoteManager model,
                                ItemRefSource source,
                                MessageListener notesService) {
        this.button = button;
        this.model = model;
        this.source = source;
        this.notesService = notesService;

        // Clicks are handled by this decorator's actionPerformed.
        this.button.addActionListener(this);

        // Registered before the first applyState, so later notes events update the button.
        model.addListener(this);
        applyState(this.source.getRef());
    }

    public void accept(ItemRef ref) {
        applyState(ref);
    }

    /**
     * Process any clicks on the notes button.  If a player is referenced,
     * pass the player's label to the notes service.
     *
     * @param e Data from an action event.
     */
    public void actionPerformed(ActionEvent e) {
        // The ref is read at click time, so the current player at the seat is sent; a click with
        // no ref does nothing.
        ItemRef ref = source.getRef();

        if (ref != null) {
            notesService.showMessage(ref.getLabel());
        }
    }

    /**
     * React to a player notes event.  Based on the instruction stored in the
     * NotesEvent, decide how to render state in the backing button.
     *
     * @param event Instruction indicating how to process the event.
     */
    public void onEvent(PlayerNotesEvent event) {
        // Unavailable notes hide the button regardless of flags; every other event type re-reads
        // the current ref and its flag.
        if (NotesEvent.PLAYER_NOTES_UNAVAILABLE.equals(event.getType())) {
            hide();
        } else {
            applyState(source.getRef());
        }
    }

    private void hide() {
        button.setVisible(false);
    }

    /**
     * A null ref leaves the button as it is; otherwise it is visible exactly while the player is
     * flagged.
     */
    private void applyState(ItemRef ref) {
        if (ref != null) {
            if (model.isFlagged(ref.getLabel())) {
                button.setVisible(true);
            } else {
                button.setVisible(false);
            }
        }
    }

    @Override
    public List getSelected() {
        return Arrays.asList(new JComponent[]{button});
    }

}
