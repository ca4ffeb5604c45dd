/*
 * Finds the HttpService registered for a parameters object and builds that service's request.
 */
package app.http;

import java.util.Map;

public class ServiceDispatcher {
	
	private Map services;

	ServiceDispatcher (Map services)
	{
		setServices (services);
	}

	void setServices (Map services)
	{
		this.services = services;
	}

	public HttpRequest createRequest (RequestParameters request)
	{
		// Lookup uses the full name of the object's runtime class, so a subclass needs its own
		// entry; a name with no entry throws.
		final String name = request.getClass ().getName ();
		final HttpService service = (HttpService) services.get (name);
		if (service == null) {
			throw new RuntimeException ("Unknown HTTP Service.");
		}
		return service.buildRequest (request.getValues ());
	}
}
