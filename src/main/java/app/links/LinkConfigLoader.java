package app.links;

import app.http2.HttpLink;
import app.log.Logger2;

import lingo.MessageStore;

import resource.Resource;
import resource.ResourceLoader;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds the named links of the client, read from "davinciconfig/links.xml":
 * <pre>
 * &lt;links&gt;
 *   &lt;link name="CASHIER" url="browser:external:https://cashier.example/?lang=${lang}&amp;token=${token}"/&gt;
 *   &lt;link name="HELP" textKey="link.help"/&gt;               (URL is the text of the key)
 *   &lt;link name="HEARTBEAT" url="https://links.example/lookup" lookup="true"/&gt;
 * &lt;/links&gt;
 * </pre>
 * "${lang}" is replaced by the client language when the file is read. The hand-history link
 * HAND_HISTORY comes from the client setting link.solneNoUrl and wins over the file.
 */
public class LinkConfigLoader {

	public static final String RESOURCE_NAME = "davinciconfig/links.xml";
	public static final String HAND_HISTORY = "HAND_HISTORY";

	private final String solneNoUrl;
	private final String language;
	private final MessageStore texts;
	private final Map links = new HashMap();

	public LinkConfigLoader(String solneNoUrl, String language, MessageStore texts) {
		this.solneNoUrl = solneNoUrl;
		this.language = language;
		this.texts = texts;
		addSettingLinks();
	}

	/**
	 * Reads the link file. A missing or broken file is logged and leaves only the links from the
	 * settings.
	 */
	public void load(ResourceLoader loader) {
		Resource resource = loader.find(RESOURCE_NAME);
		if (resource == null) {
			Logger2.getInstance().warn(this, "No " + RESOURCE_NAME + " found, only the configured links are known");
			return;
		}
		InputStream in = resource.getStream();
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			NodeList elements = document.getDocumentElement().getElementsByTagName("link");
			synchronized (links) {
				for (int i = 0; i < elements.getLength(); i++) {
					addLink((Element) elements.item(i));
				}
				addSettingLinks();
			}
		} catch (Exception e) {
			Logger2.getInstance().error(this, "Could not read " + RESOURCE_NAME + ": " + e);
		} finally {
			try {
				in.close();
			} catch (java.io.IOException ignored) {
			}
		}
	}

	/**
	 * Null when no link of that name is configured.
	 */
	public HttpLink getLink(String name) {
		synchronized (links) {
			return (HttpLink) links.get(name);
		}
	}

	private void addLink(Element element) {
		String name = element.getAttribute("name");
		String url = element.getAttribute("url");
		String textKey = element.getAttribute("textKey");
		if (url.length() == 0 && textKey.length() > 0 && texts.contains(textKey)) {
			url = texts.lookup(textKey);
		}
		if (name.length() == 0 || url.length() == 0) {
			Logger2.getInstance().warn(this, "Link without name or url ignored: " + name);
			return;
		}
		if (language != null) {
			url = url.replace("${lang}", language);
		}
		links.put(name, new HttpLink(name, url, "true".equals(element.getAttribute("lookup"))));
	}

	private void addSettingLinks() {
		if (solneNoUrl != null && solneNoUrl.length() > 0) {
			synchronized (links) {
				links.put(HAND_HISTORY, new HttpLink(HAND_HISTORY, solneNoUrl, false));
			}
		}
	}
}
