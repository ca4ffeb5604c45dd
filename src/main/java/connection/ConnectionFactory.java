/*
 * Looks up the Connection for a session id; ConnectionManager reuses or creates one.
 */
package connection;

import app.sessions.SessionId;

public interface ConnectionFactory {
	Connection getConnection(SessionId endpoint);
}
