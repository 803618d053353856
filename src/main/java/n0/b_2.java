package n0;

// Takes the events that a screen's adapters post.
public interface b_2 {
    void e(Object event);
}
