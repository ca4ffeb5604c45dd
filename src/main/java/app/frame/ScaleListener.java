package app.frame;

/**
 * Listen for a scale changing.
 * 
 */
public interface ScaleListener
{
    /**
     * Receives the new scale: content height divided by the base window height.
     */
    public void onScaleChanged(double scale);
}
