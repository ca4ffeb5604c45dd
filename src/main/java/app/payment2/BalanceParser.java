/*
 * Turns an XML account balance response into a BalanceReply holding real-money and play-money
 * Credits, or into a FallbackReply when anything fails. parseBalanceReply builds a DOM, then calls
 * findBalance once per MonetaryType. findBalance walks every Balance element and hands the first
 * match to readBalance. Each MonetaryUnit attribute is split at its first space: the part before
 * it is a currency code and the part after it is a monetary type code.
 */
package app.payment2;

import messaging.BaseEvent;
import app.i18n.CreditsFactory;
import app.i18n.CurrencyType;
import app.i18n.Credits;
import app.i18n.MonetaryType;
import common.Assert;
import java.io.StringReader;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 *  Parses Account balance request response
 */
public class BalanceParser {
    public BaseEvent parseBalanceReply(String text) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Element element = null;
        DocumentBuilder builder;
        StringReader reader = null;
        Document d = null;
        BaseEvent event;

        try {
            // Reject DOCTYPE declarations so no external entities are resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            builder = factory.newDocumentBuilder();
            reader = new StringReader(text);
            d = builder.parse(new InputSource(reader));
            element = d.getDocumentElement();

            Credits realMoneyAmount = findBalance(element, MonetaryType.REAL_MONEY);
            Credits playMoneyAmount = findBalance(element, MonetaryType.PLAY_MONEY);
            // A monetary type with no matching Balance element gives a null Credits here rather
            // than an error.
            event = new BalanceReply(realMoneyAmount, playMoneyAmount);
        } catch (Exception e) {
            event = new FallbackReply();
        }

        return event;
    }

    private Credits findBalance(Element element, MonetaryType monetaryType) {
        NodeList balances = element.getElementsByTagName("Balance");
        Element balance;
        Credits balanceFound = null;

        for (int i = 0; i < balances.getLength(); i++) {
            balance = (Element)balances.item(i);
            // parseMonetaryType runs on every Balance until a match, so one malformed unit before
            // the match fails the whole reply; if two elements share a type, the first one wins.
            if (monetaryType.equals(parseMonetaryType(balance.getAttribute("MonetaryUnit")))) {
                balanceFound = readBalance(balance);
                break;
            }
        }

        return balanceFound;
    }

    private Credits readBalance(Element balance) {
        String strMonetaryUnit = balance.getAttribute("MonetaryUnit");
        MonetaryType monetaryType = parseMonetaryType(strMonetaryUnit);
        CurrencyType currencyType = parseCurrency(strMonetaryUnit);

        long amount = readLongAttribute(balance, "Amount");
        return new CreditsFactory(monetaryType, currencyType).create(amount);
    }

    private long readLongAttribute(Element balance, String attributeName) {
        String attributeValue = balance.getAttribute(attributeName);

        if (attributeValue == null) {
            throw new RuntimeException("Error: Attribute " + attributeName + " not found in account balance response XML.");
        }

        // A non-numeric amount makes Long.parseLong throw NumberFormatException, which
        // parseBalanceReply turns into a FallbackReply.
        return Long.parseLong(attributeValue);
    }

    /**
     * Returns monetary type: RealMoney or Playmoney
     * @param strMonetaryUnit a string monetary unit description
     * {@link app.i18n.MonetaryType}.
     * @return monetary type: RealMoney or Playmoney
     */
    private MonetaryType parseMonetaryType(String strMonetaryUnit) {
        int blankPos = strMonetaryUnit.indexOf(' ');
        // Requires a space that is not the last character, so the type code after it is never
        // empty.
        Assert.requireTrue(blankPos >= 0 && blankPos != strMonetaryUnit.length() - 1, "Must have some monetary type");

        // For "ABC XY" the first space is at 3, so the type code is "XY" and parseCurrencyCode
        // gives "ABC"; for "ABC X Y" the type code is "X Y".
        String code = strMonetaryUnit.substring(blankPos + 1, strMonetaryUnit.length());
        return MonetaryType.fromShortCode(code);
    }

    /**
     * Returns the currency
     * {@link app.i18n.CurrencyType}.
     * @param strMonetaryUnit a string monetary unit description
     * @return the currency
     */
    private CurrencyType parseCurrency(String strMonetaryUnit) {
        return CurrencyType.fromCode(parseCurrencyCode(strMonetaryUnit));
    }

    private String parseCurrencyCode(String strMonetaryUnit) {
        int endIndex = strMonetaryUnit.indexOf(' ');
        return strMonetaryUnit.substring(0, endIndex);
    }
}
