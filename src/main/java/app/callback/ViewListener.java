package app.callback;

/**
 * Receives open, close, select, dismiss and refresh events for a view.
 */
public interface ViewListener
{
void onOpen();
void onClose();
void onSelect();
void onDismiss();
void onRefresh();
}
