/*
 * Exercises the local notes store against real property files in a fresh temporary folder. Notes
 * and classifications written through one store instance are saved and then read by a second
 * instance. Notes are kept apart per user id, and unknown players get default values. Each test
 * builds its own store, and the tests share only the folder made in setUp.
 */
package app.notes3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.persist.PlayerNotesStore;
import app.selection.AuthToken;
import app.selection.NotesResult;
import app.selection.PlayerNote;
import app.selection.ServerPlayerNote;
import app.settings.SettingsStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Notes kept on disk: written through the local service, saved, and found again by a new service. */
public class LocalNotesTest {

    private File dir;
    /**
     * User id 42 decides the file name, because TempStore names each file after the token's user
     * id.
     */
    private final AuthToken token = new AuthToken("t", 42, "alice");

    /** Plain properties files, as the user settings store keeps them. */
    private static class Files implements SettingsStore {
        /**
         * A missing or unreadable file yields an empty Properties, so a user with no file starts
         * with no notes.
         */
        public Properties load(String name) {
            Properties p = new Properties();
            try {
                FileInputStream in = new FileInputStream(name);
                try { p.load(in); } finally { in.close(); }
            } catch (IOException absent) {
            }
            return p;
        }

        /**
         * Write failures are rethrown unchecked, so a failed save fails the test.
         */
        public void store(Properties properties, String name, String comment) {
            try {
                FileOutputStream out = new FileOutputStream(name);
                try { properties.store(out, comment); } finally { out.close(); }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Names are used unchanged as paths, so the folder-plus-id string built in loadStore is
         * the file itself.
         */
        public String getPath(String name) {
            return name;
        }
    }

    /** The local store as IdNoteStore builds it (one file per user id), but under a temporary folder. */
    private class TempStore extends AbstractNoteStore {
        /**
         * Each user id maps to its own file under the temporary folder, so notes saved for id 42
         * are not found for id 43.
         */
        protected PlayerNotesStore loadStore(AuthToken t) {
            return new PlayerNotesStore(dir.getPath() + File.separator + t.getUserId(), new Files());
        }
    }

    @Before
    public void setUp() throws Exception {
        // createTempFile only reserves a unique name. Deleting that file and making a folder under
        // the same name gives each test its own directory.
        dir = File.createTempFile("notes", "");
        dir.delete();
        dir.mkdirs();
    }

    @Test
    public void notesSurviveARestart() {
        TempStore first = new TempStore();
        assertTrue(first.updateNote(token, "bob", "bluffs a lot").getStatus().isSuccess());
        assertTrue(first.updateClassification(token, "bob", 2).getStatus().isSuccess());
        first.save(); // writes the file

        // A new instance starts with nothing in memory, so anything it returns was read back from
        // the saved file.
        TempStore second = new TempStore();
        NotesResult all = second.fetchNotes(token);
        assertTrue(all.getStatus().isSuccess());
        List notes = all.getNotes();
        assertEquals(1, notes.size());
        ServerPlayerNote summary = (ServerPlayerNote) notes.get(0);
        assertEquals("bob", summary.getPlayerNick());
        assertEquals(2, summary.getClassification());
        assertTrue(summary.isNoteAtServer());

        // The summary from fetchNotes carries no text, so the text is checked through a separate
        // loadNotes call for the same nick.
        PlayerNote note = (PlayerNote) second.loadNotes(token, Arrays.asList(new String[] {"bob"})).getItems().get(0);
        assertEquals("bluffs a lot", note.getText());
    }

    @Test
    public void anotherUserDoesNotGetTheFirstUsersNotes() {
        TempStore store = new TempStore();
        assertTrue(store.updateNote(token, "bob", "bluffs a lot").getStatus().isSuccess());
        store.save();

        NotesResult other = store.fetchNotes(new AuthToken("t2", 43, "carol"));
        assertTrue(other.getStatus().isSuccess());
        assertEquals(0, other.getNotes().size());
    }

    @Test
    public void anUnknownPlayerHasAnEmptyUnclassifiedNote() {
        PlayerNote note = (PlayerNote) new TempStore().loadNotes(token, Arrays.asList(new String[] {"carol"})).getItems().get(0);
        assertEquals("", note.getText());
        // The test expects 6 as the classification the store reports for a player it has no entry
        // for.
        assertEquals(6, note.getClassification());
        assertFalse(note.hasContent());
    }
}
