package app.lobby;

import static org.junit.Assert.fail;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import app.client2.LobbyModel;
import app.lobby3.LobbyRow;
import app.lobby5.GameType;
import session.LoopbackSession;

/**
 * Job 4: the first cash list after login. The session logs in to the stand-in server and, with no
 * click, the real-money hold'em list subscribes its default filter (no limit, micro stakes, 3-7
 * seats) once the cash lobby's metadata is in, so the stand-in's "Loopback Micro Six" arrives.
 * Needs a display (Xvfb will do).
 */
public class FirstCashListTest {

	@Test
	public void theHoldemListFillsAfterLoginWithoutAClick() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		final LoopbackSession client = new LoopbackSession();
		try {
			client.start("feature.lobby.milania=true\n");
			final List names = new ArrayList();
			long end = System.currentTimeMillis() + 30000;
			while (System.currentTimeMillis() < end) {
				names.clear();
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						if (client.getContext() != null) {
							LobbyModel lobby = client.getContext().getNetworkLink().getLobbyModels().getLobbyModel();
							LobbyRow[] rows = lobby.getRows(GameType.CASH_REAL_TEXAS);
							for (int i = 0; i < rows.length; i++) {
								names.add(rows[i].getTalroTixTableName());
							}
						}
					}
				});
				if (names.contains("Loopback Micro Six")) {
					return;
				}
				Thread.sleep(200);
			}
			fail("the hold'em list got no rows without a click; rows: " + names);
		} finally {
			client.stop();
		}
	}
}
