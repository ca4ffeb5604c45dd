/*
 * Checks XmlElementReader.getChild against small XML strings parsed with the JDK DOM parser. It
 * returns the first direct child element with the given tag name, and null when that name occurs
 * only deeper.
 */
package app.tabs.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class XmlElementReaderTest {

    private static Element parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
    }

    @Test
    public void findsFirstDirectChildAndIgnoresDeeperOnes() throws Exception {
        // In document order the nested seats and a text node come before the direct ones, so a
        // deep search or a first-node lookup would return the wrong element.
        Element root = parse("<skin> text <group><seats id='nested'/></group>"
                + "<seats id='first'/><seats id='second'/></skin>");
        XmlElementReader reader = new XmlElementReader(root);

        assertEquals("first", reader.getChild("seats").getAttribute("id"));
        assertEquals("group", reader.getChild("group").getTagName());
    }

    @Test
    public void missingChildGivesNull() throws Exception {
        Element root = parse("<skin><group><background/></group></skin>");

        assertNull(new XmlElementReader(root).getChild("background"));
    }
}
