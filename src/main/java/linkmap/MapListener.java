/*
 * Receives the map from resource to URL once every link request has succeeded.
 */
package linkmap;

import java.util.Map;

public interface MapListener {

    public void onMapReady(Map map);

}
