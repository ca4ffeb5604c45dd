/*
 * Maps each lobby GameCategory to the content-link key that ContentRequester sends to fetch that
 * category's HTML; a category that is not listed maps to null.
 */
package content.loader;

import app.lobby5.GameCategory;

import java.util.HashMap;

class ContentKeyMap extends HashMap {

	final ContentRequester owner;

	ContentKeyMap(final ContentRequester owner) {
		super();
		this.owner = owner;
		put(GameCategory.CASH, "CRM_HTML_CONTENT_ACP_CASH_GAMES");
		put(GameCategory.SCHEDULED, "CRM_HTML_CONTENT_ACP_SCHEDULED");
		put(GameCategory.TRIAL, "CRM_HTML_CONTENT_ACP_TRIAL_GAMES");
		put(GameCategory.SIT_AND_GO, "CRM_HTML_CONTENT_ACP_SNG");
		put(GameCategory.QUICK_SEAT, "CRM_HTML_CONTENT_ACP_START_PANE");

	}
}
