package app.resizable;

/** Interface for an object that can be minimized and expanded. */
public interface Collapsible {

	/** Request to minimize the object. */
	void minimize();

	/** Request to expand the object. */
	void expand();

}
