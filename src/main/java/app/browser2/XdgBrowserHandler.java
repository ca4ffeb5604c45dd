/*
 * Accepts every endpoint and opens its URL through a single sh -c command that tries a fixed list
 * of browser programs in order. The programs are joined with ||, so each later one runs only if
 * the one before it exits with a failure status. The handler returns what the CommandRunner
 * reports.
 */
package app.browser2;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import net.zalvilix.CommandRunner;
import net.zalvilix.RequestHandler;
import net.zalvilix.ServerEndpoint;

public class XdgBrowserHandler implements RequestHandler {
    private final CommandRunner executor;

    public XdgBrowserHandler(CommandRunner executor) {
        this.executor = executor;
    }

    private String[] buildBrowserCommand(String url) {
        String[] browsers = {
            "xdg-open",
            "firefox",
            "mozilla",
            "konqueror",
            "netscape",
            "opera",
            "links",
            "lynx"
        };

        // Escape the characters that stay special inside double quotes in sh
        String quotedUrl = url.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("`", "\\`");

        // The escaping above doubles backslashes before the other replacements, so the backslashes
        // it adds for ", $ and ` are not doubled again.
        StringBuffer command = new StringBuffer();

        // Each URL is wrapped in double quotes and only the first entry has no separator, for
        // example xdg-open "u"  || firefox "u" .
        for (int i = 0; i < browsers.length; ++i) {
            command
                .append(i == 0 ? "" : " || ")
                .append(browsers[i])
                .append(" \"")
                .append(quotedUrl)
                .append("\" ");
        }

        List args = new LinkedList();
        args.add("sh");
        args.add("-c");
        args.add(command.toString());

        return (String[]) args.toArray(new String[args.size()]);
    }

    @Override
    public boolean canHandle(ServerEndpoint endpoint) {
        return true;
    }

    @Override
    public boolean handle(ServerEndpoint endpoint) throws IOException {
        return executor.execute(buildBrowserCommand(endpoint.getUrl()));
    }
}
