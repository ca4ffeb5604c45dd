/*
 * Envelope whose request parameters are the two values QUERY and XML; the no-argument constructor
 * leaves its payload null.
 */
package app.payment2;

public class XmlQuery extends Envelope {
    public XmlQuery(Object payload) {
        super(payload);
    }

    public XmlQuery() {
    }

    public String[] getValues() {
        return new String[]{"QUERY", "XML"};
    }
}
