package app.ui.table2;

import app.callback2.SystemMessage;
import network.messages.ErrorCode;
import network.messages.ShutdownReason;
import network.messages.Transport;

/**
 * Table view operations. setPlayerInfo receives an ErrorCode and setActionPanel a ShutdownReason,
 * as declared.
 */
public interface TableView
{
	public abstract void setTransport(Transport transport);
	public abstract void setPlayerInfo(ErrorCode errorCode);
	public abstract void prepareReconnect();	
	public abstract void setImageData(byte[] imgData);
	public abstract void setChipsOffer(SystemMessage chipOffer);
	public abstract void setActionPanel(ShutdownReason actionPanel);
	public abstract void clearTable();
	public abstract void showResult();
}
