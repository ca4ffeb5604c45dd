/*
 * Handles Tuple nodes: it stores each node's value as an attribute named by its key, turning
 * escaped newlines into real ones.
 */
package text.lingo;

import app.config.xml.AttributeReader;
import app.config.xml.NodeHandler;
import app.config.xml.SettingsNode;

public class TupleHandler extends NodeHandler {

	TupleHandler() {
		setNodeType("Tuple");
	}
	
	@Override
    protected void process(SettingsNode node) {
    	AttributeReader reader = new AttributeReader(node);
    	// key is required; a missing value defaults to the empty string.
    	reader.readMandatory("key");
    	reader.readOptional("value", "");
    	node.putAttribute(reader.getValue("key"), unescapeNewlines(reader.getValue("value")));
    }
	
	private String unescapeNewlines(String value) {
		// Replaces a literal backslash followed by n with a newline character, so the text a\nb
		// becomes a, a line break, then b.
		return value.replaceAll("\\\\n", "\\\n");
	}
	
}
