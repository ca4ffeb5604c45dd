package app.links;

import java.util.LinkedHashMap;

/**
 * Named string parameters of a link request, kept in the order they were put.
 */
public class ParamMap extends LinkedHashMap {

	public ParamMap() {
		super();
	}

	/**
	 * A map holding one parameter.
	 */
	public ParamMap(String name, String value) {
		this();
		put(name, value);
	}
}
