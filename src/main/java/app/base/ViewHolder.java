package app.base;

/**
 * Marks an object that holds view components and can be registered with an overlay
 * (overlay.Listenable). No method is called through this type.
 */
public interface ViewHolder {
}
