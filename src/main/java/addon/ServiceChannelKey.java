package addon;

import app.channel.Identifiable;

/**
 * Key of a joined channel in the addon manager: the service it belongs to and the channel name.
 */
final class ServiceChannelKey {

    private final Identifiable service;
    private final String channelName;

    ServiceChannelKey(Identifiable aService, String aChannelName) {
        service = aService;
        channelName = aChannelName;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceChannelKey)) return false;
        ServiceChannelKey other = (ServiceChannelKey) o;
        return service.getId() == other.service.getId()
            && (channelName == null ? other.channelName == null : channelName.equals(other.channelName));
    }

    public int hashCode() {
        return 31 * service.getId() + (channelName == null ? 0 : channelName.hashCode());
    }
}
