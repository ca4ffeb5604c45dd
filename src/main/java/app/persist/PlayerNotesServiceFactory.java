/*
 * Picks the notes backend from the settings on each createService call. With server-side notes
 * enabled, it builds a NotesClient that talks to the PLAYERNOTES_SERVER link; otherwise it builds
 * a NoteStoreSync over an id store and a name store.
 */
package app.persist;

import app.http2.HttpLink;

import app.links.LinkConfigLoader;

import app.log.Logger2;

import app.notes.NotesClient;

import app.notes3.IdNoteStore;
import app.notes3.NameNoteStore;
import app.notes3.NoteStoreSync;

import app.selection.RequestService;

import app.settings2.ClientSettings;

import java.net.MalformedURLException;
import java.net.URL;

public class PlayerNotesServiceFactory {

	private ClientSettings settings;
	private final LinkConfigLoader links;

	public PlayerNotesServiceFactory(ClientSettings settings,
			LinkConfigLoader links) {
		this.settings = settings;
		this.links = links;
	}

	public RequestService createService() {
		if (settings.isPlayerNotesServerSideEnabled()) {
			return createRemoteService();
		}
		return createLocalService();
	}

	private RequestService createLocalService() {
		return new NoteStoreSync(new IdNoteStore(), new NameNoteStore());
	}

	private RequestService createRemoteService() {
		String serverUrl = getServerUrl();
		try {
			URL url = new URL(serverUrl);
			// The second argument passes the setting that disables certificate validation.
			return new NotesClient(url, settings.isPlayerNotesCertValidationDisabled());
		} catch (MalformedURLException e) {
			// A malformed link URL fails creation with an unchecked exception naming that URL.
			throw new RuntimeException(
					"Could not create URL for player notes service: "
							+ serverUrl);
		}
	}

	private String getServerUrl() {
		String linkName = "PLAYERNOTES_SERVER";
		HttpLink link = links.getLink(linkName);
		if (link != null) {
			return link.getUrl();
		}
		// If the link is missing, an error is logged and this fallback address is returned, so
		// creation still succeeds.
		String defaultServer = "https://127.0.0.0";
		Logger2.getInstance().error(
				this,
				"There is no '" + linkName
						+ "' link defined in links.xml. Fallback to 127.0.0.0");
		return defaultServer;
	}
}
