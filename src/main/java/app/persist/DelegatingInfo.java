/*
 * Forwards the user and password to the wrapped credentials unchanged; only getToken answers
 * differently.
 */
package app.persist;

import app.links.LinkCredentials;

class DelegatingInfo implements LinkCredentials {

	/**
	 * Set once in the constructor, and every getter calls through it.
	 */
	private LinkCredentials info;

	public DelegatingInfo(LinkCredentials info) {
		this.info = info;
	}

	// The user name stands in for the token.
	@Override
	public String getToken() {
		return info.getUser();
	}

	@Override
	public String getUser() {
		return info.getUser();
	}

	@Override
	public String getPassword() {
		return info.getPassword();
	}
}
