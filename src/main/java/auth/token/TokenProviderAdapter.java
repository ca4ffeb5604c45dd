package auth.token;

import app.links.LinkConfigLoader;
import app.settings2.ClientSettings;

public class TokenProviderAdapter implements TokenProvider {
	private final ClientSettings context;
	private final LinkConfigLoader services;
	
	public TokenProviderAdapter(final ClientSettings context, final LinkConfigLoader services) {
		this.context = context;
		this.services = services;
	}
	
	/**
	 * Ready means tournaments are enabled in the settings.
	 */
	public boolean isReady() {
		return context.isTournamentsEnabled();
	}		
	
	/**
	 * A set nickname is returned as the token. Without one, the TOKENSERVICE link URL is returned
	 * instead.
	 */
	public String getToken() {
		if(context.hasNickname()) {
			return context.getNickname();
		} else  {
			return getServices().getLink("TOKENSERVICE").getUrl();
		}
	}

	public LinkConfigLoader getServices() {
		return services;
	}

	public boolean isConnected() {
		return context.isDemo();
	}
	
	

}
