package table.view;

import javax.swing.JButton;

import app.context.ComponentBuilder;
import app.persist.NoteManager;
import lobby.view.MessageListener;
import overlay.ItemRefSource;
import overlay.Listenable;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;

public class NotesButtonFactory implements ViewFactory {

    /** Generate the underlying component. */
    private final ComponentBuilder factory;

    /** Model to be administered. **/
    private final NoteManager model;

    /**
     * Receives each decorator created, beside the decorator's own registration with the notes
     * model.
     */
    private final Listenable registrar;

    /** Service that receives the player when the button is clicked. **/
    private final MessageListener notesService;

    /**
     * Constructor of a factory.  This object will create decorators that
     * show buttons to a user so they can interact with the notes service.
     *
     * @param factory Builder of the underlying components.
     * @param model Notes administrator.
     * @param notesService Service that receives the selected player.
     */
    public NotesButtonFactory(ComponentBuilder factory,
                              NoteManager model,
                              Listenable registrar,
                              MessageListener notesService) {
        this.factory = factory;
        this.model = model;
        this.registrar = registrar;
        this.notesService = notesService;
    }

    /**
     * Each call builds a new button from the seat's note icon, and a decorator that listens to it.
     */
    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        JButton button = factory.createImageButtonFromImage(seat.noteIcon);

        NotesButtonDecorator decorator = new NotesButtonDecorator(button, model, source, notesService);
        // The decorator has already registered with the notes model in its constructor.
        registrar.addListener(decorator);

        return decorator;
    }
}
