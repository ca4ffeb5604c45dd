/*
 * Node visitor that copies each visited node's attributes into the target map, so a key seen again
 * overwrites the earlier value.
 */
package text.lingo;

import app.config.xml.NodeHandler;
import app.config.xml.SettingsNode;

import java.util.Map;

class MapCollector extends NodeHandler {
	
	private Map map;
	
	MapCollector(Map target) {
		this.map = target;
	}

	@Override
	protected void process(SettingsNode fragment) {
		map.putAll(fragment.getAttributes());
	}
}
