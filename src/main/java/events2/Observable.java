package events2;

public interface Observable {
    /**
     * Starts connecting to the service; observers set by subscribe hear the outcome.
     */
    void connect();
    void subscribe(Observer observer);
}
