/*
 * Application listener that PendingJoin.complete tells which channel listener a finished join
 * belongs to.
 */
package addon;

import app.channel.ApplicationListener;
import app.channel.ChannelEventListener;

interface JoinListener extends ApplicationListener {
    void onJoined(ChannelEventListener aListener);
}
