/*
 * Supplies heartbeat tasks, either resolved from a URL or newly created.
 */
package app.heartbeat;

import java.net.URL;

interface HeartbeatProvider {

	HeartBeatTask resolveUrl(URL url);

	HeartbeatTask createHeartbeatTask();
}
