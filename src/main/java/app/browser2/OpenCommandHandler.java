/*
 * Handles endpoints of its scheme by mapping them through the given UrlMapper and running the
 * command open <endpoint> via the CommandRunner. It returns whatever the runner reports.
 */
package app.browser2;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import net.zalvilix.CommandRunner;
import net.zalvilix.ServerEndpoint;

public class OpenCommandHandler extends SchemeHandler {
	private UrlMapper urlMapper;
	private CommandRunner executor;

	public OpenCommandHandler(String scheme, UrlMapper urlMapper, CommandRunner executor) {
		super(scheme);
		this.urlMapper = urlMapper;
		this.executor = executor;
	}

	@Override
	protected boolean doHandle(ServerEndpoint endpoint) throws IOException {
		String[] args = buildOpenArgs(urlMapper.map(endpoint));
		return executor.execute(args);
	}

	private String[] buildOpenArgs(ServerEndpoint endpoint) {
		List command = new LinkedList();
		command.add("open");
		// The mapped endpoint's toString result, not getUrl, is passed as the single argument, and
		// it is not quoted.
		command.add(endpoint.toString());
		return (String[]) command.toArray(new String[command.size()]);
	}
}
