/*
 * Value object that pairs an optional prefix with a URL string which must parse as a java.net.URL;
 * equality and hashing use both parts.
 */
package net.zalvilix;

import java.net.MalformedURLException;
import java.net.URL;

public class ServerEndpoint {

	private final String prefix;
	private final String url;
	
	public ServerEndpoint(String prefix, String url)
		throws MalformedURLException {
		this.prefix= prefix;
		this.url= url;
		
		validate();
	}
	
	public ServerEndpoint(String url)
		throws MalformedURLException {
		String str= url.trim();
		int p= str.indexOf("://");
		if (p < 0) {
			throw new MalformedURLException(url);
		}
		p= Math.max(str.lastIndexOf(':', p-1), str.lastIndexOf('=', p-1));
		if (p < 0) {
			this.prefix= "";
			this.url= str;
		} else {
			this.prefix= str.substring(0, p);
			this.url= str.substring(p+1);
			if (this.prefix.indexOf('=') >= 0) {
				throw new MalformedURLException(url);
			}
		}
		
		validate();
	}
	
	/**
	 * Leaves both parts empty and skips URL validation.
	 */
	public ServerEndpoint() {
		this.prefix = "";
		this.url = "";
	}

	private void validate() throws MalformedURLException {
		// verify the url
		new URL(url);
	}
	
	/**
	 * Returns the prefix or the empty string if none.
	 * 
	 * @return the prefix or the empty string.
	 */
	public String getPrefix() {
		return prefix;
	}
	
	public String getUrl() {
		return url;
	}

	/**
	 * Requires the exact same class, so a subclass instance is never equal to a plain
	 * ServerEndpoint.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj == this) {
			return true;
		} else if (!obj.getClass().equals(getClass())) {
			return false;
		} else {
			ServerEndpoint info= (ServerEndpoint) obj;
			return info.prefix.equals(this.prefix)
				&& info.url.equals(this.url);
		}
	}
	
	public int hashCode() {
		return prefix.hashCode()+url.hashCode();
	}
	
	public String toString() {
		StringBuffer sb= new StringBuffer();
		if (prefix.length() > 0) {
			sb.append(prefix);
			sb.append(':');
		}
		sb.append(url);
		return sb.toString();
	}
}
