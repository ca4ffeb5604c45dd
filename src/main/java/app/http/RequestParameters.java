/*
 * Supplies values in the key order of the matching HttpService; the implementing class's name
 * selects that service.
 */
package app.http;

public interface RequestParameters {
	String[] getValues ();
}
