/*
 * Static assertion helpers that send every failed check to one shared AssertHandler. Whichever
 * handler setHandler installs decides, for all callers at once, whether a failure throws, is
 * logged or is ignored. Because the handler's fail may return, code after a failed check keeps
 * running under a handler that does not throw.
 */
package common;

public class Assert {
	/**
	 * Starts as the throwing handler, so a failed check stops the caller until setHandler replaces
	 * it.
	 */
	static AssertHandler handler = new ThrowingAssertHandler();

	public static void setHandler(AssertHandler handler) {
		Assert.handler = handler;
	}

	public static void notNull(Object obj) {
		if(obj == null) {
			handler.fail("Parameter not allowed to be null");
		}
	}

	public static void notNull(Object obj, String msg) {
		if(obj == null) {
			handler.fail(msg);
		}
	}


	public static void assertFalse(boolean testValue, String msg) {
		if(testValue) {
			handler.fail(msg);
		}
	}
	
	public static void assertTrue(boolean testValue, String msg) {
		if(!testValue) {
			handler.fail(msg);
		}
	}
	
	public static void fail(String msg) {
		handler.fail(msg);
	}

	public static void assertEquals(Object expected, Object actual, String msg) {
		// If either side is null the check fails with this fixed text instead of msg, even when
		// both sides are null.
		if(expected == null || actual == null) {
			handler.fail("not allowed to be null when saying they're supposed to be equal");
		} else {
			if(!expected.equals(actual)) {
				handler.fail(msg);
			}
		}
	}

	public static void assertEquals(int expected, int actual, String msg) {
		// Both ints are boxed, so the null branch can never fire and only the equals test applies.
		assertEquals(Integer.valueOf(expected), Integer.valueOf(actual), msg);
	}

	public static void requireTrue(boolean testObject, String message) {
		if (!testObject) {
			handler.fail(message);
		}
	}

	public static void requireFalse(boolean testObject, String message) {
		if (testObject) {
			handler.fail(message);
		}
	}
}
