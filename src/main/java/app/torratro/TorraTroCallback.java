/*
 * Callback interface with four no-argument methods: start, stop, refresh and close.
 */
package app.torratro;

public interface TorraTroCallback {

    void onStart();

    void onStop();

    void onRefresh();

    void onClose();
}
