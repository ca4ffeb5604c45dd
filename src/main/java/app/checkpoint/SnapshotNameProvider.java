/*
 * Decorates a NamedSource so that each getName call, unless the source is unnamed, inserts the
 * current time between the base name and the extension; the other two queries are passed through
 * unchanged.
 */
package app.checkpoint;

import time.Clock;
import time.TimeFormatter;

public class SnapshotNameProvider implements NamedSource {
	private final NamedSource delegate;
	private final Clock clock;
	private final TimeFormatter formatter;

	public SnapshotNameProvider(NamedSource delegate, Clock clock, TimeFormatter formatter) {
		this.delegate = delegate;
		this.clock = clock;
		this.formatter = formatter;
	}
	
	public String getName() {
		if (isUnnamed()) {
			return delegate.getName();
		}
		
		// Spaces become '-' and colons '_', so formatted text like 'd h:m:s' becomes 'd-h_m_s',
		// and 'trace.dat' becomes 'trace-d-h_m_s.dat'.
		String date = formatter.formatDayMonthTimeSeconds(clock.now());
		date = date.replaceAll(" ", "-");
		date = date.replaceAll(":", "_");

		StringBuffer result = new StringBuffer();
		result.append(FileNames.getBaseName(delegate.getName()));
		result.append('-');
		result.append(date);
		result.append(FileNames.getExtension(delegate.getName()));
		return result.toString();
	}

	public boolean isPersistent() {
		return delegate.isPersistent();
	}

	public boolean isUnnamed() {
		return delegate.isUnnamed();
	}
}
