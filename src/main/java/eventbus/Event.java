/*
 * Pairs a name with a method call, and is serializable so a stream writer can store it whole.
 */
package eventbus;

import app.proxy.MethodCall;

import java.io.Serializable;

public class Event implements Serializable {
	private final String name;
	private final MethodCall action;

	public Event(String name, MethodCall action) {
		this.name = name;
		this.action = action;
	}

	public String getName() {
		return name;
	}

	public MethodCall getAction() {
		return action;
	}
}
