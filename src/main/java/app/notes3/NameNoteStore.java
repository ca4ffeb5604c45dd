/*
 * A note store keyed by the user name, whose file path comes from the default settings store.
 */
package app.notes3;

import app.persist.PlayerNotesStore;
import app.selection.AuthToken;
import app.settings.SettingsStore;
import app.settings.SettingsStores;

public class NameNoteStore extends AbstractNoteStore {

    @Override
    protected PlayerNotesStore loadStore(AuthToken token) {
        SettingsStore store = SettingsStores.createDefaultStore();
        // The user name is passed as is, so two tokens with the same name get the same path.
        final String path = store.getPath(token.getUserName());
        return new PlayerNotesStore(path, store);
    }  // loadStore()
    
}  // end class
