package garvelor;

import messaging.EventBus;
import messaging.SettingsHolder;

import app.sessions.SessionId;
import app.game.LoginListener;
import app.game.ProxyServices;
import app.log.Logger2;
import app.payment2.ConfigKey;
import app.payment2.Delay;
import app.payment2.SitAndGoRegisterRequest;
import app.payment2.ScheduledRegisterRequest;
import app.settings2.ClientSettings;
import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.GfpClient;
import lingo.MessageProvider;

import java.util.Map;

/**
 * A RegistrationService is used to register/unregister waiting lists and scheduled
 * tournaments. On GPF answers, properly notifications are posted on the event bus.
 */
public class RegistrationService implements LoginListener, ProxyServices
{
 /**
  * One notification channel per operation. Each gets its own handler in observeRegistrations.
  */
 private static final ClientKey scheduledRegisterChannel =
    new ClientKey("scheduled-registration-notification");

  private static final ClientKey scheduledUnregisterChannel =
    new ClientKey("scheduled-unregistration-notification");

  private static final ClientKey sitAndGoRegisterChannel =
    new ClientKey("sitandgo-registration-notification");

  private static final ClientKey sitAndGoUnregisterChannel =
    new ClientKey("sitandgo-unregistration-notification");

    /**
     * The same client and bus feed both the request handlers built here and the notification
     * handlers added in observeRegistrations.
     */
    private GfpClient client;
    private EventBus bus;
    private final ScheduleRegisterRequestHandler scheduleRegisterHandler;
    private final ScheduleUnregisterRequestHandler scheduleUnregisterHandler;
    private final SitAndGoRegisterRequestHandler sitAndGoRegisterHandler;
    private final SitAndGoUnregisterRequestHandler sitAndGoUnregisterHandler;
    private MessageProvider session;
    private ClientSettings gameServices;

    /**
     * GFP client and bus are needed to manage the registration services
     * @param aClient the GFP client to use to send requests
     * @param anEventBus distributes events to different components
     * @param session the application session holding configuration
     */
    public RegistrationService(GfpClient aClient, EventBus anEventBus, MessageProvider session, ClientSettings gameServices) {
        client = aClient;
        bus = anEventBus;
        this.session = session;
        this.gameServices = gameServices;
        // Request handlers are built once and reused for every request. All but the sit-and-go
        // unregister one take the supervisor label as their tournament reference.
        scheduleRegisterHandler = new ScheduleRegisterRequestHandler(aClient, anEventBus, session, gameServices.getSupervisorLabel());
        scheduleUnregisterHandler = new ScheduleUnregisterRequestHandler(aClient, anEventBus, session, gameServices.getSupervisorLabel());
        sitAndGoRegisterHandler = new SitAndGoRegisterRequestHandler(aClient, anEventBus, session, gameServices.getSupervisorLabel());
        sitAndGoUnregisterHandler = new SitAndGoUnregisterRequestHandler(aClient, anEventBus, session);
    }

    /**
     * Initiates listeners for registrations: subscribes different handlers for
     * different client keys. This means that a handler will be invoked when an
     * event occurs in the client key to which the handler is subcribed.
     */
    public void onSettingsChanged(int aChannelId, String aSupervisorId, long anAcknowledgementId, Map aPriority) {
        Logger2.getInstance().debug(this, "Observing registrations.");

        // Pairs each notification channel with a new handler. The handler answers with a
        // check-response request and posts the outcome on the bus. Each call creates fresh handler
        // instances rather than reusing earlier ones.
        client.getSubscription(scheduledRegisterChannel).setStreamListener(
            new ScheduledRegisterHandler(client, bus, session, gameServices.getSupervisorLabel()));

        client.getSubscription(scheduledUnregisterChannel).setStreamListener(
            new ScheduledUnregisterHandler(client, bus, session, gameServices.getSupervisorLabel()));

        client.getSubscription(sitAndGoRegisterChannel).setStreamListener(
            new SitAndGoRegisterHandler(client, bus, session, gameServices.getSupervisorLabel()));

        client.getSubscription(sitAndGoUnregisterChannel).setStreamListener(
            new SitAndGoUnregisterHandler(client, bus, session));
    }

    /**
     * Returns a new holder on every call, bound to the current application.
     */
    public SettingsHolder getSourceId() { return new SettingsHolder(SessionId.application()); }

    /**
     * Sends a HTTP register request to GPF, in response to a scheduled register.
     * The scheduleRegisterHandler processes the answer; failures are posted on the event bus.
     */
    public void onScheduleRegisterRequest(ScheduledRegisterRequest aScheduleRegisterRequest)
    { scheduleRegisterHandler.onScheduleRegisterRequest(aScheduleRegisterRequest); }

    /**
     * Sends a HTTP unregister request to GPF, in response to a schedule unregister.
     * The scheduleUnregisterHandler processes the answer; failures are posted on the event bus.
     */
    public void onScheduleUnregisterRequest(ConfigKey aScheduleUnregisterRequest)
    { scheduleUnregisterHandler.onScheduleUnregisterRequest(aScheduleUnregisterRequest); }

    /**
     * Sends a HTTP register request to GPF, in response to a SAG register.
     * The sitAndGoRegisterHandler processes the answer; failures are posted on the event bus.
     */
    public void onSitAndGoRegisterRequest(SitAndGoRegisterRequest aSitAndGoRegisterRequest)
    { sitAndGoRegisterHandler.onSitAndGoRegisterRequest(aSitAndGoRegisterRequest); }

    /**
     * Sends a HTTP unregister request to GPF, in response to a SAG unregister.
     * The sitAndGoUnregisterHandler processes the answer; failures are posted on the event bus.
     */
    public void onSitAndGoUnregisterRequest(Delay aSitAndGoUnregisterRequest)
    { sitAndGoUnregisterHandler.onSitAndGoUnregisterRequest(aSitAndGoUnregisterRequest); }
}
