/*
 * Builds and starts the heartbeat service: a state machine decides what happens, a controller does
 * the work, and a task factory makes the HTTP tasks. The tasks report back through a
 * ThreadedHeartBeatSink wrapping the machine, while the controller reports login changes to the
 * machine directly. Every transition action reads the machine's controller, so it must be set
 * before the first event is handled.
 */
package app.heartbeat;

import app.links.LinkRequestBuilder;
import app.links.LinkServer;
import app.log.Logger2;
import app.login.LoginController;
import timers.TimerFactory;

import java.util.concurrent.Executor;

/**
 *  Service that pings the server to indicate we are alive.
 */
public class HeartBeatService {

	private final HeartBeatController controller;

	public HeartBeatService(
			LoginController loginService,
			TimerFactory timerFactory,
			Executor executor,
			LinkServer urlBuilder,
			LinkRequestBuilder linkLookupClient, 
			HeartBeatConfig config) {
	  Logger2.getInstance().debug(this, "Configuring the heartbeat controller");
	  Logger2.getInstance().debug(this, "  - enabled: " + config.isEnabled());
	  Logger2.getInstance().debug(this, "  - link lookup retries (ms): " + config.getLinkLookupRetries());
	  Logger2.getInstance().debug(this, "  - heartbeat interval (ms): " + config.getHeartBeatInterval());
	  Logger2.getInstance().debug(this, "  - validate certs: " + config.isValidateCerts());
	  
	  HeartBeatStateMachine machine = new HeartBeatStateMachine();
	  HeartbeatProvider taskFactory = new HeartBeatTaskFactory(new ThreadedHeartBeatSink(timerFactory, machine), config, urlBuilder, linkLookupClient);
	  this.controller = new HeartBeatController(loginService, taskFactory, executor, config, timerFactory, machine);
	  // Machine and controller refer to each other, so the controller is set once both exist and
	  // before enable or disable fires the first event.
	  machine.setController(this.controller);
	  
	  // Start the heartbeat
	  if (config.isEnabled()) {
	    machine.enable();
	  }
	  else {
	    machine.disable();
	  }
	}

	/**
	 * Releases resources no longer needed by this service.
	 */
	public void shutdown() {
		this.controller.dispose();
	}
}

/* vim: set ts=4 sw=4 expandtab: */
