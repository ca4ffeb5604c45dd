/*
 * Opens an endpoint of its scheme through cmd.exe /C start, adding the window title only when it
 * is non-empty.
 */
package app.browser2;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import net.zalvilix.CommandRunner;
import net.zalvilix.ServerEndpoint;

/**
 * This class handles the starting on other processes using the Windows
 * <code>start</code> command.
 *
 */
public class WindowsStartHandler extends SchemeHandler {
	private final String title;
	private CommandRunner executor;

	public WindowsStartHandler(String scheme, String title, CommandRunner executor) {
		super(scheme);
		this.title = title;
		this.executor = executor;
	}

	@Override
	protected boolean doHandle(ServerEndpoint endpoint) throws IOException {
		String[] args = buildWindowsCommand(endpoint, title);
		return executor.execute(args);
	}

	private String[] buildWindowsCommand(ServerEndpoint endpoint, String title) {
		List command = new LinkedList();
		command.add("cmd.exe");
		command.add("/C");
		command.add("start");

		if (!title.equals("")) {
			command.add(title);
		}

		command.add(quoteCommandCharacters(endpoint.getUrl()));
		return (String[]) command.toArray(new String[command.size()]);
	}

	/**
	 * Double quotes become %22 first, and then each of & | < > ^ is wrapped in quotes. Reversing
	 * the order would turn the added quotes into %22. Example: a"b&c becomes a%22b"&"c.
	 */
	private String quoteCommandCharacters(String original) {
		return original.replace("\"", "%22").replaceAll("[&|<>^]", "\"$0\"");
	}
}
