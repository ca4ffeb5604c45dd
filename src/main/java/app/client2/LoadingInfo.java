/*
 * Tracks a background load as a percent quota plus a loading state, and pushes progress events to
 * registered listeners. setPercentQuota and setDone each fire one event carrying the current
 * percent, while setIndeterminate changes the state without telling anyone. A failing listener is
 * logged and reported without stopping delivery to the others.
 */
package app.client2;

import javax.swing.event.EventListenerList;

import app.events5.LoadingEventType;
import app.events5.LoadingProgressEvent;
import app.events5.LoadingProgressListener;
import app.events5.NoDuplicateEventListenerList;
import app.log.Logger2;
import common.Assert;
import crash.report.CrashReporter;

/**
 * Tracks background loading progress and notifies listeners.
 */
public class LoadingInfo
{
	private CrashReporter logger;

	public LoadingInfo(CrashReporter logger)
	{
		super();
		this.logger = logger;
	}

	private EventListenerList listeners = new NoDuplicateEventListenerList();
	private int percentQuota = 0;
	private LoadingState loadingState = LoadingState.LOADING_DETERMINATE;

	public void setPercentQuota(int percentQuota)
	{
		// The check runs before the assignment; accepted values are 0 to 100 inclusive.
		Assert.requireTrue(percentQuota >= 0 && percentQuota <= 100, "Percent quota not within valid values.");
		this.percentQuota = percentQuota;

		fireEvent(LoadingEventType.BACKGROUND_LOADING_UPDATED, this.percentQuota);
	}

	public void setIndeterminate()
	{
		// No event fires here, so listeners see this change only through isDone or later events.
		loadingState = LoadingState.LOADING_INDETERMINATE;
	}

	public void setDone()
	{
		percentQuota = 100;
		loadingState = LoadingState.LOADING_DONE;

		fireEvent(LoadingEventType.BACKGROUND_LOADING_DONE, percentQuota);
	}

	public boolean isDone()
	{
		return loadingState == LoadingState.LOADING_DONE;
	}

	public void addListener(LoadingProgressListener listener)
	{
		listeners.add(LoadingProgressListener.class, listener);
	}

	public void removeListener(LoadingProgressListener listener)
	{
		listeners.remove(LoadingProgressListener.class, listener);
	}

	private void fireEvent(LoadingEventType type, int percent)
	{
		LoadingProgressListener[] all = listeners.getListeners(LoadingProgressListener.class);
		// One event instance is built and shared by every listener in the snapshot.
		LoadingProgressEvent event = new LoadingProgressEvent(type, percent);
		for (LoadingProgressListener listener : all)
		{
			notifyListener(listener, event);
		}
	}

	private void notifyListener(LoadingProgressListener listener, LoadingProgressEvent event)
	{
		// Catching per listener keeps the loop in fireEvent going after one listener throws.
		try
		{
			listener.onEvent(event);
		}
		catch (Exception e)
		{
			Logger2.getInstance().exception(e);
			logger.reportException("LoadingInfo Listener exception", e, false);
		}
	}
}
