package events2;

public interface Observable {
    /**
     * Stops delivery to the observer set by subscribe.
     */
    void unsubscribe();
    void subscribe(Observer observer);
}
