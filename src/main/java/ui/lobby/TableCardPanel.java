/*
 * Panel holding browser components keyed by category and showing one at a time. addCard stores
 * each component hidden and adds it to the panel; showCard hides every other stored card and shows
 * the chosen one.
 */
package ui.lobby;

import app.base.BasePanel;
import app.browser.BrowserComponent;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import definitions.ConfigDefinitions;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TableCardPanel extends BasePanel {

    private Map components = new HashMap();

    public TableCardPanel(ComponentBuilder builder, Rectangle bounds, ConfigDefinitions config) {
        super(builder, new DefaultButtonFactory());
        setBounds(bounds);
        setBackground(config.lobbyDefs.lobby.crm.fillColor);
    }

    public void addCard(Object key, BrowserComponent comp) {
        // Adding under an existing key replaces the map entry, but the earlier component stays a
        // child of the panel.
        components.put(key, comp);
        comp.getComponent().setVisible(false);
        this.add(comp.getComponent());
    }

    public void clear() {
        // Only the key map is emptied; components already added remain in the panel.
        components.clear();
    }

    public BrowserComponent getCard(Object key) {
        return (BrowserComponent) components.get(key);
    }

    public void showCard(BrowserComponent Card) {
        for (Iterator iter = components.values().iterator(); iter.hasNext();) {
            BrowserComponent comp = (BrowserComponent) iter.next();
            if (comp != Card) {
                comp.getComponent().setVisible(false);
            }
        }

        // Card must be non-null; passing a null result from getCard throws NullPointerException
        // here.
        Card.show();
    }

}
