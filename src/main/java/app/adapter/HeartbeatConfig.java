/*
 * Supplies heartbeat settings, reading the interval, enabled flag and token from the client
 * context and returning fixed values for the rest.
 */
package app.adapter;

import app.client3.ClientContextView;
import app.heartbeat.HeartBeatConfig;

class HeartbeatConfig implements HeartBeatConfig
{
	final TableManager outer;
	final ClientContextView game;

	HeartbeatConfig(TableManager outer, ClientContextView game)
	{
		this.outer = outer;
		this.game = game;
	}

	public int getLinkLookupRetries()
	{
		return 180000;
	}

	public int getHeartBeatInterval()
	{
		// The server value is multiplied by 1000; for example 30 gives 30000, and getTimeout then
		// returns 10000.
		return game.getServerInfo().getHeartbeatInterval() * 1000;
	}

	public int getTimeout()
	{
		// Integer division truncates, so an interval of 1000 gives 333.
		return getHeartBeatInterval() / 3;
	}

	public boolean isEnabled()
	{
		return game.getServerInfo().isHeartbeatEnabled();
	}

	public boolean isValidateCerts()
	{
		return true;
	}

	public String getUserAgent()
	{
		return "HEARTBEAT";
	}

	public String getToken()
	{
		return game.getGameLogic().getToken();
	}
}
