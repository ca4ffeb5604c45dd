package app.net.listener;

import app.property.ErrorCode;
import app.property.PropertyUpdater;

public interface TableEventListener {

	public abstract void onMessage(PropertyUpdater message);
	public abstract void onState(ErrorCode message);
	public abstract void onOpen();
	public abstract void onClose();

}
