package app.resizable;

import java.awt.Component;

public class SizeChecks {

	/** Whether component is fixed size, i.e. maximum equal preferred equal minimum size. */
	public static Boolean isFixedSize(Component component) {
		// Dimension.equals compares width too, so a width mismatch alone makes a component not
		// fixed.
		return component.getPreferredSize().equals(component.getMinimumSize())
		 && component.getPreferredSize().equals(component.getMaximumSize());
	}

}
