package app.callback2;

/**
 * A system message from the server (generic client tag 61): a text for one game container, or
 * for the whole lobby client when it names no container.
 */
public interface SystemMessage {

	String getText();
}
