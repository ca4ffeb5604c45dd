/*
 * Mirrors session events into properties on the india property server. connect builds the client
 * connection and registers an IndiaPropertiesCallback. When properties arrive, the proxy stores
 * them, creates three channel proxies and joins them to the registry. Each event handler acts only
 * when isReady finds both the operator id tag for gameId and the operator vip tag in the stored
 * properties. It then builds a one-entry add or remove set for updateProperties, which forwards
 * the set over the connection, or logs it and drops it when there is none.
 */
package app.game;

import messaging.EventBus;
import messaging.SettingsHolder;
import app.client5.ClientListener;
import app.client5.IndiaClientFactory;
import app.client5.Property;
import app.client5.PropertyKey;
import app.log.Logger2;
import app.log.ProviderBinding;
import app.log.RedactingLogger;
import app.payment2.Hello;
import app.payment2.PricedItem;
import app.payment2.SessionToken;
import app.sessions.SessionId;
import com.melvanix.gfp.client.GfpClient;
import common.Assert;
import crash.report.CrashReporter;
import crash.report.ExceptionReporter;
import crash.report.ReportType;
import messages.SitDownResponse;
import messages.SitOutResponse;
import time.Timestamp;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps player properties on the india server up to date. On a hello response
 * it adds a property saying that the player is logged in.
 */
public class IndiaProxy implements ProxyServices {

    /**
     * Null until connect succeeds, and null again after disconnectAll, which updateProperties
     * checks for.
     */
    private ClientListener connection;
    private GfpClient client;
    private EventBus connectionListener;
    private EventBus errorListener;
    private ProxyListener proxyRegistry;
    /**
     * Package-visible so IndiaPropertiesCallback can replace it with the set received from the
     * server. It starts empty, so isReady is false until that happens. It is read as a set of
     * Property.
     */
    Set properties;
    /**
     * Holds the channel proxies from createTagProxies. disconnectAll disconnects them, makes
     * them leave and clears the set.
     */
    private Set pendingProxies;
    private CrashReporter clientConfig;
    /**
     * Used both for the operator id readiness check and to build the three channel proxy keys.
     */
    private final int gameId;
    /**
     * Server name passed to IndiaClientFactory for every connection this class creates.
     */
    private static String serverName = "india";

    public IndiaProxy(GfpClient client, EventBus bus, EventBus errorBus, ProxyListener registry, CrashReporter clientConfig, int gameId) {
        Assert.notNull(client);
        Assert.notNull(bus);
        Assert.notNull(errorBus);
        Assert.notNull(registry);
        Assert.notNull(clientConfig);

        this.client = client;
        this.connectionListener = bus;
        this.errorListener = errorBus;
        this.proxyRegistry = registry;
        this.clientConfig = clientConfig;
        this.gameId = gameId;
        this.properties = new HashSet();
        this.pendingProxies = new HashSet();
    }

    public ClientListener getConnection() {
        return connection;
    }

    /**
     * Adds the logged-in property if the IndiaProxy is ready.
     */
    public void onHello(Hello ignored) {
        if (isReady()) {
            addProperty(ProxyTags.loggedInTag());
        }
    }

    public void onSitDown(SitDownResponse response) {
        if (isReady()) {
            // Adds a session property with category table_sitin, the session number as key and
            // "true" as value. For example, session 42 gives table_sitin/42 = true.
            addProperty(ProxyTags.tableSitInTag(response.getSessionId().getNumber()));
        }
    }

    public void onSitOut(SitOutResponse response) {
        if (isReady()) {
            TagFilter tag = ProxyTags.tableSitInTag(response.getSessionId().getNumber());
            // Removal goes by category and key only, so the tag value plays no part.
            removeProperty(new PropertyKey(tag.getCategory(), tag.getKey()));
        }
    }

    public void onSessionToken(SessionToken token) {
        if (isReady()) {
            // Removes the tournament registration keyed by the token, the same category and key
            // that onPricedItem adds for an item name.
            TagFilter tag = ProxyTags.tournamentTag(token.getToken());
            removeProperty(new PropertyKey(tag.getCategory(), tag.getKey()));
        }
    }

    public void onPricedItem(PricedItem item) {
        if (isReady()) {
            String token = item.getName();
            Timestamp pricing = item.getPricing();

            // The shifted time becomes the property's expiry and is sent in seconds by
            // addExpiringProperty.
            pricing = pricing.plusMillis(43200000L); // plus 12 hours
            addExpiringProperty(ProxyTags.tournamentTag(token), pricing);
        }
    }

    protected boolean isReady() {
        return hasGameKey() && hasOperatorKey();
    }

    private boolean hasGameKey() {
        return matchesAny(ProxyTags.operatorIdTag(this.gameId));
    }

    private boolean hasOperatorKey() {
        return matchesAny(ProxyTags.operatorVipTag());
    }

    private boolean matchesAny(TagFilter filter) {
        // Each stored property is rebuilt as a TagFilter from its category, key and value and
        // compared with the filter. The first match ends the scan, and an empty set gives false.
        for (Property each : (Set<Property>) properties) {
            TagFilter eachFilter = new TagFilter(each.getId().getCategory(), each.getId().getKey(), each.getValue());

            if (eachFilter.matches(filter)) {
                return true;
            }
        }

        return false;
    }

    ClientListener createConnection() {

        // The connection's logger reports through the crash reporter's generic sender, wrapped in
        // a RedactingLogger.
        ExceptionReporter reporter = clientConfig.getSender(ReportType.GENERIC);
        ProviderBinding binding = new ProviderBinding(new RedactingLogger(reporter));
        return IndiaClientFactory.create(client, IndiaProxy.serverName, binding);
    }

    public void connect() {
        // If creation throws, connection keeps its previous value. When that value is null, the
        // call below throws a NullPointerException, which the second catch logs as a properties
        // request failure.
        try {
            connection = createConnection();
        } catch (Exception e) {
            Logger2.getInstance().warn("Connection to india server failed. Original message = " + e.getMessage());
        }

        try {
            connection.onChannelEvent(new IndiaPropertiesCallback(this));
        } catch (Exception e) {
            Logger2.getInstance().warn("Request of properties from india server failed. Original message = " + e.getMessage());
        }
    }

    public void disconnectAll() {
        Logger2.getInstance().debug(this, "Disconnecting IndiaProxy");

        // Each channel proxy is disconnected before the registry is told that it left.
        for (IndiaChannelProxy each : (Set<IndiaChannelProxy>) pendingProxies) {
            each.disconnect();
            proxyRegistry.handleLeave(each);
        }
        // Cleared after the loop, because removing entries inside the for-each over the set would
        // throw ConcurrentModificationException.
        pendingProxies.clear();
        // Only runs with a live connection. Afterwards connection is null, so property updates are ignored
        // until connect runs again.
        if (connection != null) {
            connection.onClientReady();
        }
        connection = null;
    }

    /**
     * Both sets go to the connection in one call. The one-entry helpers below pass an empty set
     * for the side they do not use.
     */
    public void updateProperties(Set addedProperties, Set removedProperties) {
        if (connection != null) {
            connection.onChannelsChanged(addedProperties, removedProperties);
        } else {
            Logger2.getInstance().warn("Ignoring updating india properties since we have no connection to the india server.");
        }
    }

    public void removeProperty(PropertyKey key) {
        HashSet addedProperties = new HashSet();
        Set removedProperties = new HashSet();
        removedProperties.add(key);

        updateProperties(addedProperties, removedProperties);
    }

    public void addProperty(Property property) {
        Set addedProperties = new HashSet();
        HashSet removedProperties = new HashSet();
        addedProperties.add(property);

        updateProperties(addedProperties, removedProperties);
    }

    /**
     * Add this tag to the property server.
     */
    public void addProperty(TagFilter tag) {
        // The tag's category and key form the PropertyKey, and its value becomes the property
        // value of a session property.
        addProperty(Property.createSession(new PropertyKey(tag.getCategory(), tag.getKey()), tag.getValue()));
    }

    /**
     * Add this tag with a specific expiry time to the property server.
     */
    public void addExpiringProperty(TagFilter tag, Timestamp expiry) {
        // Expiry goes out as whole seconds in an int. Milliseconds are truncated by the division,
        // so 5,999 ms gives 5 s, and anything above Integer.MAX_VALUE is rejected before the cast
        // could wrap it.
        long expiryValue = (expiry.getMillis() / 1000);

        if (expiryValue > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("The expiry date value is too large");
        }

        addProperty(Property.createPersistent(new PropertyKey(tag.getCategory(), tag.getKey()), tag.getValue(), (int) expiryValue));
    }

    public SettingsHolder getSourceId() {
        // Identifies this proxy by the same india upbound data adapter session id that
        // AbstractProxy.sendToTertiaryChannel posts to.
        return new SettingsHolder(SessionId.indiaUpboundDataAdapter());
    }

    /**
     * Creates one channel proxy each for the logged-in, table sit-in and tournament keys of
     * gameId, and records them so disconnectAll can tear them down.
     */
    final void createTagProxies() {

        IndiaChannelProxy loggedIn = createChannelProxy(ProxyKeys.loggedInKey(gameId));
        pendingProxies.add(loggedIn);

        IndiaChannelProxy tableSitin = createChannelProxy(ProxyKeys.tableSitInKey(gameId));
        pendingProxies.add(tableSitin);

        IndiaChannelProxy tournaments = createChannelProxy(ProxyKeys.tournamentKey(gameId));
        pendingProxies.add(tournaments);
    }

    private IndiaChannelProxy createChannelProxy(String key) {

        // Each channel proxy shares this proxy's connection and error buses and gets this
        // IndiaProxy as a back reference.
        IndiaChannelProxy proxy = new IndiaChannelProxy(key, this.connectionListener, this.errorListener, this);
        // The proxy is joined to the registry before connectChannel starts its connection.
        this.proxyRegistry.handleJoin(proxy);
        proxy.connectChannel();
        return proxy;
    }
}
