package app.links;

/**
 * Resolves a named link for the given request parameters.
 */
public interface LinkServer {

	/**
	 * Blocks until the link is resolved; failures come back as a GENERAL_ERROR response.
	 */
	LinkResponse fetch(String name, ParamMap params);
}
