/*
 * Supplies the ContentFetcher, a new ByteSerializer on every call.
 */
package net.eldatra;

import app.codec2.ByteSerializer;

public class ContentFetcherFactory {
	public static ContentFetcher create(){
		return new ByteSerializer();
	}
}
