package app.tabs.keys;

/**
 * Adds nothing; it reads exactly the attributes of ShapeWidget.
 */
public class DefaultShapeWidget extends ShapeWidget {
}
