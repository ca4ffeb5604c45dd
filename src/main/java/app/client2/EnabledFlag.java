/*
 * Holds one mutable on/off flag that starts out disabled.
 */
package app.client2;

public class EnabledFlag {

    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
