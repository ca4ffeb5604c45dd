/*
 * Receives a new zoom ratio; BasePanel stores it for painting.
 */
package app.base;

public interface ZoomListener {
    void setZoom(double scaleRatio);
}
