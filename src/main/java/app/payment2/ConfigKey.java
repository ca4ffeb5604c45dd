/*
 * Event carrying a configuration key string, stored as given and never changed.
 */
package app.payment2;

import messaging.BaseEvent;

public class ConfigKey extends BaseEvent {

    private final String key;

    public ConfigKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
