package lingo;

import app.log.Logger2;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Internal class that knows how to do variable substitutions. */

public class Message implements ValueProvider {

	public static final Message EMPTY = new Message("Empty message", "", false);
	
	private String key;
	private String value;
	private List params;
	/**
	 * Held per instance, so each Message keeps its own setting.
	 */
	private boolean strictMode;
	
	public Message(String key, String value, boolean strictMode) {
		this(key, value, new ArrayList(), strictMode);
	}
	
	/**
	 * The params list is kept as given and filled later by addParam; the constructor makes no
	 * copy.
	 */
	Message(String key, String value, List params, boolean strictMode) {
		this.key = key;
		this.value = unescapeNewlines(value);
		this.params = params;
		this.strictMode = strictMode;
	}

	String unescapeNewlines(String value) {
		if (value == null) {
			return value;
		}
		// Turns the two-character sequence backslash-n from message files into a real newline.
		return value.replaceAll("\\\\n", "\n");
	}
	
	public String format() {
		if (hasVariables()) {
			return substitute();
		}
		else {
			return getRawValue();
		}
	}
	
	/**
	 * The copy starts with an empty parameter list.
	 */
	public Message copy() {
		// TODO: copy params as well?
		return new Message(key, value, strictMode);
	}

	/** Add a parameter. If the number of parameters differs from the number of formal
	 *  parameters, {@link #format} throws a runtime exception in strict mode and logs an error otherwise.
	 */
	public void addParam(String v) {
		assert v != null;
		params.add(v);
	}
	
	/**
	 * Rejects the whole list if any message contains '$', before anything is appended; an empty
	 * list gives "".
	 */
	public static String join(List msgs, String separator) {
		// unsophisticated and not terribly efficient.
		// TODO: accept messages containing $ variables if separator does not contain the $-sign
		for (Iterator i = msgs.iterator(); i.hasNext();) {
			Message m = (Message) i.next();
			if (m.hasVariables()) {
				throw new IllegalArgumentException
					("Do not support concatenation of strings with variables");
			}
		}
		if (msgs.size() == 0) {
			return "";
		}
		StringBuilder buffer = new StringBuilder();
		buffer.append(((Message)msgs.get(0)).format());
		for (Iterator i = msgs.subList(1, msgs.size()).iterator(); i.hasNext();) {
			Message m = (Message) i.next();
			buffer.append(separator);
			buffer.append(m.format());
		}
		return buffer.toString();
	}
	
	private boolean hasVariables() {
		if (value == null) {
			return false; // message files might contain null values etc.
		}
		// Any '$' counts, even one without a following ${n}.
		return value.indexOf('$') != -1;
	}
	
	
	private String getRawValue() {
		return value;
	}
	
	
	private String substitute() {
		// Strict mode throws on a count mismatch; otherwise it logs and still substitutes, leaving
		// unmatched placeholders in the text.
		if (getFormalCount() != params.size()) {
			if (strictMode) {
				throw new RuntimeException("Lingo error. Key " + key + ": Not equal number of actual (" + params.size() 
						+ ") and formal (" + getFormalCount() + ") parameters");				
			}
			else {
				Logger2.getInstance().error(this, 
						"Lingo error. Key " + key + ": Not equal number of actual (" + params.size() 
						+ ") and formal (" + getFormalCount() + ") parameters");
			}
		}
		String output = value;
		for (int i=0; i<params.size(); i++) {
			String rep = getEscapedParam(i);
			// Placeholders are numbered from 1, so parameter 0 fills ${1}.
			output = output.replaceAll("\\$\\{" + (i + 1) + "\\}", rep);
		}
		return output;
	}
	
	/**
	 * A backslash is refused because replaceAll would read it as an escape in the replacement
	 * string.
	 */
	private String getEscapedParam(int i) {
		String value = (String) params.get(i);
		if (value.indexOf('\\') != -1) {
			throw new IllegalArgumentException("Variable contains disallowed characters '\\'");
		}
		return escapeDollars(value);
	}

	private String escapeDollars(String value) {
		// Each '$' becomes "\$" so replaceAll inserts it literally instead of reading a group
		// reference.
		return value.replaceAll("\\$", "\\\\\\$");
	}

	private int getFormalCount() {
		return countPlaceholders(value);
	}

	/**
	 * Removes one ${n} per pass until the text stops changing; the first pass only compares
	 * against "", hence the minus one. "a ${1} b ${2}" takes three passes and returns 2.
	 */
	public static int countPlaceholders(String value) {
		int i = 0;
		for (String prev = ""; ! prev.equals(value); prev = value, value = value.replaceFirst("\\$\\{\\d+\\}", "")) {
			i++;
		}
		return i - 1;
	}
	
	/**
	 * Requires each of ${1} to ${n}, where n is the total placeholder count: "${1} ${3}" gives n=2
	 * and fails on the missing ${2}.
	 */
	public static boolean isWellFormed(String v) {
		int n = countPlaceholders(v);
		for (int i=1; i<=n; i++) {
			// i.e. ${1}, ${2} etc.
			if (v.equals(v.replaceAll("\\$\\{" + i + "}", ""))) {
				return false;
			}
		}
		return true;
	}

	public int hashCode() {
		return HashCalculator.computeHash(this);
	}
	
	public boolean equals(Object rhs) {
		return ValueComparison.sameValues(this, rhs);
	}

	/**
	 * Equality and hash use the key and parameters only, not the text.
	 */
	public List getValues() {
		List list = new ArrayList();
		list.add(key);
		list.add(params);
		return list;
	}
}
