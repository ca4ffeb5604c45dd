/*
 * Abstraction for anything that returns a key string on demand.
 */
package config;

public interface KeyProvider
{
	String getKey();
}
