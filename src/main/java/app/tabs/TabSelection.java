/*
 * Describes a tab change as the newly shown content plus, except on the first selection, the
 * content it replaced; hasPrevious tells which constructor was used.
 */
package app.tabs;

public class TabSelection {

	private TabContent current;
	private TabContent previous;
	
	public TabSelection(TabContent current) {
		this.current = current;
	}
	
	public TabSelection(TabContent previous, TabContent current) {
		this.current = current;
		this.previous = previous;
	}

	public TabContent getCurrent() {
		return current;
	}

	public TabContent getPrevious()  {
		return previous;
	}

	public boolean hasPrevious() {
		return previous != null;
	}
	
}
