/*
 * Observer that, on each update, turns off all four content flags of a LobbySettings and hides the
 * panel. It then enables the lobby only if the cashier-deposit feature entry says so.
 */
package applet.config;

import app.settings2.SettingsObserver;
import app.settings2.Tagged;

import app.tabs.keys.PropertyMap;
import definitions.ClientProperty;

public class CashierDepositConfigurer implements SettingsObserver {
    private final PropertyMap features;

    public CashierDepositConfigurer(PropertyMap features) {
        this.features = features;
    }

    public void configure(LobbySettings s) {
        s.setStartPaneHtml(false);
        s.setAdditionalContentHtml(false);
        s.setStartPaneCrm(false);
        s.setAdditionalContentCrm(Boolean.valueOf(false));
        s.setVisible(false);
        // Boolean.valueOf gives false for null or any text other than "true" (ignoring case), so a
        // missing entry disables the lobby.
        s.setLobbyEnabled(Boolean.valueOf(features.get(ClientProperty.FEATURES_CASHIER_DEPOSIT_ENABLED_IN_APPLET)));
    }

    public void update(Tagged e) {
        LobbySettings s = (LobbySettings) e;
        configure(s);
    }
}
