/*
 * Supplies the node handlers that MapBuildingHandler runs over a parsed settings tree.
 */
package text.lingo;

import app.config.xml.SettingsNode;

import java.util.List;

public interface ItemListFactory {

	List createList(SettingsNode fragment);
}
