/*
 * SAX handler that collects the code attribute of each language element nested inside a languages
 * element. Tag names are matched case-insensitively, and language elements outside a languages
 * block are ignored.
 */
package applet.config;

import java.util.HashSet;
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class LanguageXmlHandler extends DefaultHandler {
    final LanguageValidator validator;

    LanguageXmlHandler(LanguageValidator validator) {
        this.validator = validator;
    }

    public void startElement(String namespaceURI, String sName, String qName, Attributes atts) {
        String tagName = qName.toLowerCase();
        if (tagName.equals("languages")) {
            inLanguages = true;
        } else if (inLanguages && tagName.equals("language")) {
            String code = atts.getValue("code");
            // A language element without a code attribute adds null, which HashSet accepts.
            languageCodes.add(code);
        }
    }

    public void endElement(String namespaceURI, String sName, String qName) {
        String tagName = qName.toLowerCase();
        if (tagName.equals("languages"))
            inLanguages = false;
    }

    public Set getLanguageCodes() {
        return languageCodes;
    }

    /**
     * Set on the opening languages tag and cleared on any closing one; nesting is not counted, so
     * an inner close ends collection.
     */
    private boolean inLanguages = false;
    private Set languageCodes = new HashSet();
}
