package R;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.links.LinkConfigLoader;
import app.links.LinkResponse;
import app.links.LinkServerClient;
import app.links.ParamMap;
import lingo.MessageStore;

/**
 * The hand-history button's link (SolneNoButton sends "HAND_HISTORY" with game.code/id/round) is
 * resolved from the client setting link.solneNoUrl into the URL handed to the browser launcher.
 */
public class HandHistoryLinkTest {

	@Test
	public void handHistoryLinkFillsTheRoundReference() {
		LinkConfigLoader links = new LinkConfigLoader(
				"https://www.example.com/${lang}/handhistory?code=${game.code}&id=${game.id}&round=${game.round}",
				"en", new MessageStore(false));
		ParamMap params = new ParamMap();
		params.put("lang", "en");
		params.put("game.code", "104");
		params.put("game.id", "1797495357");
		params.put("game.round", "1");

		LinkResponse response = new LinkServerClient(links, null).fetch(LinkConfigLoader.HAND_HISTORY, params);

		assertEquals("https://www.example.com/en/handhistory?code=104&id=1797495357&round=1", response.getUrl().getUrl());
	}
}
