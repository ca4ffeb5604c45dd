package focus;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import app.client2.Table;
import time.Timestamp;

public class SessionFocusEntryTest {

	/** Two requests of one table with different time outs are one entry in a hash set. */
	@Test
	public void entriesOfOneTableAreOneInAHashSet() {
		Table table = new Table(9L, null, null);
		Set entries = new HashSet();
		entries.add(new SessionFocusEntry(table, new Timestamp(1000L)));
		entries.add(new SessionFocusEntry(table, new Timestamp(2000L)));
		assertEquals(1, entries.size());
	}
}
