package messaging;

/**
 * Marks a bus subscriber. It declares no methods: the {@link EventBus} calls each public method
 * of the subscriber that takes exactly one parameter the posted event is an instance of (the most
 * specific such parameter type wins), whatever the method is named.
 */
public interface EventListener2 {
}
