/*
 * Looks up a resource by name; the implementations here return null when the name is absent.
 */
package resource;

public interface ResourceSource {

  Resource find( String name );
}
