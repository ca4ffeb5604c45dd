/*
 * Turns a property registry into a lobby row. A provider built from the lobby id makes the row id
 * and the attributes, and the two are paired into a new LobbyRow.
 */
package ui.presenter;

import app.lobby3.Attributes2;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.LobbyId;
import app.property.PropertyRegistry;
import app.stats.extract.LobbyPropertiesFactoryProvider;

public class ComponentFactory {
    private LobbyPropertiesFactoryProvider factory;
    private LobbyId context;

    public ComponentFactory(LobbyId lobbyId) {
        this.context = lobbyId;

        setFactory(new LobbyPropertiesFactoryProvider(lobbyId));
    }

    /**
     * This is package-private, so code in the same package can replace the provider. If it is
     * given null, create throws NullPointerException.
     */
    void setFactory(LobbyPropertiesFactoryProvider factoryProvider) {
        factory = factoryProvider;
    }

    public LobbyRow create(PropertyRegistry registry) {
        LobbyRowId rowId = factory.createRowId(registry);
        // The attributes also take the stored lobby id, while the row id comes from the registry
        // alone.
        Attributes2 attributes2 = factory.createAttributes(context, registry);
        return new LobbyRow(rowId, attributes2);
    }
}
