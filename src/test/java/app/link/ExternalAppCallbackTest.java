/*
 * Wires ExternalAppCallback to an XdgBrowserHandler whose CommandRunner records command arrays and
 * reports success instead of running them. An error response must record nothing; a success must
 * record a single shell command.
 */
package app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.browser2.XdgBrowserHandler;
import app.links.LinkResponse;
import app.selection.StatusCode;
import net.zalvilix.CommandRunner;
import net.zalvilix.ServerEndpoint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A resolved link is opened with the desktop's browser launcher; a failed one opens nothing. */
public class ExternalAppCallbackTest {

	private final List commands = new ArrayList();

	@Test
	public void theResolvedAddressGoesToTheBrowserLauncher() throws Exception {
		ExternalAppCallback callback = new ExternalAppCallback(new XdgBrowserHandler(new CommandRunner() {
			public boolean execute(String[] cmd) {
				commands.add(cmd);
				return true;
			}
		}));

		// A GENERAL_ERROR response carries no endpoint.
		callback.onResponse(new LinkResponse(StatusCode.GENERAL_ERROR, null));
		assertEquals(0, commands.size());

		callback.onResponse(new LinkResponse(StatusCode.SUCCESS,
				new ServerEndpoint("https://www.example.com/en/cashier?a=1&b=\"x\"")));
		assertEquals(1, commands.size());
		String[] cmd = (String[]) commands.get(0);
		assertEquals("sh", cmd[0]);
		// cmd[2] is the shell script. The address sits inside double quotes with its own quotes
		// escaped by backslashes, and a fallback command follows the ||.
		assertTrue(cmd[2], cmd[2].startsWith("xdg-open \"https://www.example.com/en/cashier?a=1&b=\\\"x\\\"\"  || firefox"));
	}
}
