/*
 * Returns a new list holding just one TupleHandler, whatever node is passed in.
 */
package text.lingo;

import app.config.xml.SettingsNode;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemListFactory implements ItemListFactory {

	@Override
	public List createList(SettingsNode fragment) {
		List result = new ArrayList();
		result.add(new TupleHandler());
		return result;
	}

}
