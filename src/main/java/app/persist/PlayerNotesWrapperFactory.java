package app.persist;

import app.links.LinkCredentials;

import app.settings2.ClientSettings;

public class PlayerNotesWrapperFactory
{
	/**
	 * With fast-fold on, the credentials are wrapped; otherwise they are returned as they are.
	 */
	public static LinkCredentials wrapIfNeeded(LinkCredentials info,
			ClientSettings settings)
	{
		boolean fastFold = settings.isFastFold();
		if (fastFold) {
			return new DelegatingInfo(info);
		}
		return info;
	}
}
