package events;

// Takes the events that a screen's adapters post.
public interface EventBus {
    void post(Object event);
}
