package lingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.settings2.ClientSettings;
import resource.ResourceLoader;
import text.lingo.LingoLoader;

/**
 * Loads lang-en.xml through the program's own loader: every TranslationKey must have a text there,
 * since a missing one leaves a screen with a null text.
 */
public class TranslationKeyTextsTest {

	@Test
	public void everyTranslationKeyHasAText() {
		LingoLoader loader = new LingoLoader(ResourceLoader.create(), new ClientSettings());
		loader.loadStrings();
		MessageStore store = loader.getTextStore();
		List missing = new ArrayList();
		TranslationKey[] all = TranslationKey.values();
		for (int i = 0; i < all.length; i++) {
			if (store.lookup(all[i].getKey()) == null) {
				missing.add(all[i].name() + " = " + all[i].getKey());
			}
		}
		assertEquals("TranslationKeys without a text in lang-en.xml", new ArrayList(), missing);
		assertTrue("lang-en.xml has a text whose ${n} are not 1..n", store.validate());
	}
}
