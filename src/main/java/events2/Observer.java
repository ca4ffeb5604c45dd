/*
 * Callback that hears a new channel handle or that the channel closed.
 */
package events2;

import app.channel.ChannelHandle;

public interface Observer {
    void onChange(ChannelHandle channel);
    void onClose();
}
