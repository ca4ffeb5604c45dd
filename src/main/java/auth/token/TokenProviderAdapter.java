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
	 * Ready means token login is enabled in the settings.
	 */
	public boolean isReady() {
		return context.isTokenEnabled();
	}		
	
	/**
	 * A set token service is returned as the token. Without one, the TOKENSERVICE link URL is returned
	 * instead.
	 */
	public String getToken() {
		if(context.hasTokenService()) {
			return context.getTokenService();
		} else  {
			return getServices().getLink("TOKENSERVICE").getUrl();
		}
	}

	public LinkConfigLoader getServices() {
		return services;
	}

	public boolean isConnected() {
		return context.isTokenCertValidationDisabled();
	}
	
	

}
