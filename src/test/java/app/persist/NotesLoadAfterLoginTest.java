package app.persist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;

import app.login.LoginState;
import session.LoopbackSession;

/**
 * Player notes become available once the session has logged in: the login posts the notes reset,
 * the store loads the local notes (kept under a temporary home here) and seat clicks are taken.
 */
public class NotesLoadAfterLoginTest {

	@Test
	public void notesAreLoadedAfterTheLogin() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		String home = System.getProperty("user.home");
		File tmpHome = File.createTempFile("home", "");
		tmpHome.delete();
		tmpHome.mkdirs();
		// the stand-in logs player1 in with id 1001; its notes file holds one classified player
		File dir = new File(tmpHome, "P5JavaClientSettings/1001");
		dir.mkdirs();
		FileWriter notes = new FileWriter(new File(dir, "playernotes.properties"));
		notes.write("Player.notes.Opponent=calls too wide\nPlayer.class.Opponent=2\nPlayer.timestamp.Opponent=1\n");
		notes.close();
		System.setProperty("user.home", tmpHome.getPath());
		LoopbackSession client = new LoopbackSession();
		try {
			client.start("");
			long end = System.currentTimeMillis() + 30000;
			List seen = client.awaitLogin(30000);
			assertTrue("login did not complete; states seen: " + seen, seen.contains(LoginState.LOGGED_IN));
			NoteManager notesStore = client.getContext().getNetworkLink().getTableManager();
			while (!notesStore.isWorking() && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertTrue("the notes store is working after the login", notesStore.isWorking());
			assertEquals(2, notesStore.getNote("Opponent").getClassification());
			assertTrue(notesStore.isFlagged("Opponent"));
		} finally {
			client.stop();
			System.setProperty("user.home", home);
		}
	}
}
