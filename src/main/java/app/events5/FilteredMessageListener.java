package app.events5;

import app.audit.AuditRecord;

import collections.ObjectPredicate;

public class FilteredMessageListener implements MessageListener {

	private final MessageListener delegate;
	private final ObjectPredicate filter;

	/**
	 * Neither argument is checked for null here.
	 */
	public FilteredMessageListener(MessageListener delegate, ObjectPredicate filter) {
		this.delegate = delegate;
		this.filter = filter;
	}

	// Passes the event on only when its message is accepted by the filter.
	public void onEvent(MessageEvent event) {
		AuditRecord message = event.getMessage();
		// The filter tests the AuditRecord, not the event, so it cannot see the event type.
		if (filter.test(message)) {
			delegate.onEvent(event);
		}
	}

}
