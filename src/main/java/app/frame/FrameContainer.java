/*
 * Lifecycle and feature management for one frame: open, start, hide and dispose it, broadcast
 * messages to its features, and add or remove features.
 */
package app.frame;

import focus.FocusEventHandler;

public interface FrameContainer {
    void broadcastMessage(String message);

    void addFeature(LifecycleComponent turnTabFeature);

    void open();

    void start();

    void hide();

    void dispose();

    void setWindowListener(FocusEventHandler windowListener);

    void removeFeatures(Class... featureClasses);

    AppFrame getFrame();
}
