/*
 * Describes a name source: its name, and whether persistent or unnamed.
 */
package app.checkpoint;

public interface NamedSource {

	public boolean isPersistent();

	public boolean isUnnamed();

	public String getName();
}
