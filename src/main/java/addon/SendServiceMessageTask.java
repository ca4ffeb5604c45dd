/*
 * Sends one service-level message to the session's node. registry is read when the task runs, so
 * after ServiceSession has nulled it because its node or the service was lost, the message is only
 * logged as an error.
 */
package addon;

import app.channel.Identifiable;
import app.channel.Payload;
import app.message2.IncomingServiceMessage;
import app.message2.IncomingServiceMessageImpl;

class SendServiceMessageTask implements Runnable {

    final Identifiable service;

    final Payload message;

    final ServiceSession session;

    SendServiceMessageTask(ServiceSession aSession, Identifiable aService, Payload aMessage) {
        session = aSession;
        service = aService;
        message = aMessage;
    }

    public void run() {
        IncomingServiceMessage envelope = new IncomingServiceMessageImpl();
        envelope.setName(session.addon.getKey());
        envelope.setCode(service.getId());
        envelope.setPayload(message.getData());
        if (session.registry != null) {
            session.registry.dispatch(session.node, envelope);
        } else {
            ServiceSession.log.error("Failed send service message");
        }
    }
}
