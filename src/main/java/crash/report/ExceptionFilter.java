package crash.report;

import binaryinput.DataReader;
import app.remote.WrappedException;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Set;

/**
 * Decides which exceptions get no dialog, by the class of the top stack frame.
 */
class ExceptionFilter {

	private Set ignoredClasses = new HashSet();

	ExceptionFilter() {
		// DataReader is filtered from the start.
		addIgnoredClass(getClassName2(DataReader.class));
	}

	/**
	 * Add the given class to the "daren't show" list.
	 */
	public void addIgnoredClass(String className) {
		ignoredClasses.add(className);
	}

	public String getClassName2(Class clazz) {
		return clazz.getCanonicalName();
	}
	
	

	/**
	 * Returns true if the top stack frame of the (unwrapped) exception
	 * belongs to an ignored class.
	 */
	public boolean isIgnored(Throwable e) {
		e = unwrap(e);
		StackTraceElement[] elements = e.getStackTrace();
		// A throwable with an empty stack trace is never ignored.
		if (elements.length == 0) {
			return false;
		}
		return ignoredClasses.contains(elements[0].getClassName());
	}

	private Throwable unwrap(Throwable e) {
		// Unwraps one level only: a WrappedException around an InvocationTargetException yields
		// what the invoked code threw.
		if (e instanceof WrappedException && e.getCause() instanceof InvocationTargetException) {
			return e.getCause().getCause();
		} else {
			return e;
		}
	}

}
