/*
 * Fetches the content at a URL and returns it as raw bytes.
 */
package net.eldatra;

public interface ContentFetcher {
	byte[] fetch(String url);
}
