package app.solneno;

import static org.junit.Assert.assertEquals;

import app.settings2.ClientSettings;
import bo.SolneNo;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Hand histories kept in local files, as app/client/ClientServices builds the writer
 * (solneno.logfile.size / solneno.logfile.count, 4 MB and 100 files by default): each finished hand
 * is appended, in order, to ~/P5JavaClientSettings/solneno/solneno0.txt; an empty history writes
 * nothing.
 */
public class HandHistoryFileTest {

    private String home;
    private File dir;

    @Before
    public void useTempHome() throws Exception {
        home = System.getProperty("user.home");
        dir = Files.createTempDirectory("home").toFile();
        System.setProperty("user.home", dir.getPath());
    }

    @After
    public void restoreHome() {
        System.setProperty("user.home", home);
    }

    @Test
    public void handsAreAppendedToTheRotatingFile() throws Exception {
        ClientSettings settings = new ClientSettings();
        AsyncSolneNoWriter writer = new AsyncSolneNoWriter(settings.getSolneNoLogSize(), settings.getSolneNoLogCount());

        writer.write(hand("Hand #1: player1 wins $0.30\n\n"));
        writer.write(hand(""));
        writer.write(hand("Hand #2: Opponent wins $0.20\n\n"));
        writer.close();
        File file = new File(dir, "P5JavaClientSettings/solneno/solneno0.txt");
        waitForClose(file, new File(dir, "P5JavaClientSettings/solneno/solneno0.txt.lck"));

        assertEquals("Hand #1: player1 wins $0.30\n\nHand #2: Opponent wins $0.20\n\n",
                new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    private static SolneNo hand(String text) {
        SolneNo hand = new SolneNo(null, false);
        hand.getBuffer().append(text);
        return hand;
    }

    /** The writer works on its own thread; the lock file goes when it has closed the file. */
    private static void waitForClose(File file, File lock) throws InterruptedException {
        for (int i = 0; i < 100 && (!file.exists() || lock.exists()); i++) {
            Thread.sleep(50);
        }
    }
}
