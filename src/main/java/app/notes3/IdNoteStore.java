/*
 * A note store keyed by the numeric user id, whose file path comes from the per-user settings
 * store.
 */
package app.notes3;

import app.persist.PlayerNotesStore;
import app.selection.AuthToken;
import app.settings.SettingsStore;
import app.settings.SettingsStores;

public class IdNoteStore extends AbstractNoteStore {

    @Override
    protected PlayerNotesStore loadStore(AuthToken token) {
        SettingsStore store = SettingsStores.createUserStore();
        // The id is turned into a decimal string, so user 42 maps to the path for "42".
        final String path = store.getPath(Integer.toString(token.getUserId()));
        return new PlayerNotesStore(path, store);
    }  // loadStore()
    
}  // end class
