package app.persist;

import app.links.LinkCredentials;

import app.settings2.ClientSettings;

public class PlayerNotesWrapperFactory
{
	/**
	 * With nickname-as-token on, the credentials are wrapped; otherwise they are returned as they are.
	 */
	public static LinkCredentials wrapIfNeeded(LinkCredentials info,
			ClientSettings settings)
	{
		boolean nicknameAsToken = settings.isPlayerNotesNicknameAsToken();
		if (nicknameAsToken) {
			return new DelegatingInfo(info);
		}
		return info;
	}
}
