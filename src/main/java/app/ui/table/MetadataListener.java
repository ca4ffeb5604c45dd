package app.ui.table;

/**
 * Told when the client requests the lobby metadata during login, so a table list can send its
 * filter settings again.
 */
public interface MetadataListener {

	void onMetadataRequested();
}
