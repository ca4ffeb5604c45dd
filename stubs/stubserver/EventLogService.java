/*
 * Stand-in for the player event log monitoring service (no server is available), reached over the
 * game connection as HTTP service "playereventlog" (com/ralvetro/playereventlog/api). The client
 * sends a Hessian call (PlayerEventLogInvocationHandler: method name and arguments, the callback
 * stripped) and reads the body as one Hessian ServiceResponse object (PlayerEventLogResponseHandler).
 * isLogging answers true, so the client switches event monitoring on; logEvent and
 * logExtendedEvent are written to the server log and answered with an empty result.
 */
package stubserver;

import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class EventLogService {

	private static final String RESPONSE = "com.ralvetro.playereventlog.api.ServiceResponse";

	private EventLogService() {
	}

	/** Reads one call and returns the Hessian ServiceResponse body. */
	static byte[] answer(Connection connection, byte[] call) throws IOException {
		HessianInput in = new HessianInput(new ByteArrayInputStream(call));
		in.readCall();
		String method = in.readMethod();
		List args = new ArrayList();
		while (!in.isEnd()) {
			args.add(in.readObject());
		}
		in.completeCall();
		Object result = null;
		if ("isLogging".equals(method)) {
			result = Boolean.TRUE;
		}
		connection.log("event log: " + method + " " + args);

		ByteArrayOutputStream body = new ByteArrayOutputStream();
		HessianOutput out = new HessianOutput(body);
		out.writeMapBegin(RESPONSE);
		out.writeString("result");
		out.writeObject(result);
		out.writeString("error");
		out.writeNull();
		out.writeMapEnd();
		out.flush();
		return body.toByteArray();
	}
}
