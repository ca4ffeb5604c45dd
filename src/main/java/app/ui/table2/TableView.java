package app.ui.table2;

import app.callback2.SystemMessage;
import network.messages.ErrorCode;
import network.messages.ShutdownReason;
import network.messages.Transport;

/**
 * What a game container session (GameContainerSession) reports to the proxy that joined it.
 * onJoinFailed receives an ErrorCode and onShutdown a ShutdownReason, as declared.
 */
public interface TableView
{
	public abstract void onJoined(Transport transport);
	public abstract void onJoinFailed(ErrorCode reason);
	public abstract void onPlayerRemoved();	
	public abstract void onApplicationMessage(byte[] data);
	public abstract void onSystemMessage(SystemMessage message);
	public abstract void onShutdown(ShutdownReason reason);
	public abstract void onDisconnected();
	public abstract void onDisposed();
}
