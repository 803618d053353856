package app.layout;

// An entry that orders itself against another; ViewComparator kind 3 asks it.
public interface OrderedEntry {
    int compareTo(OrderedEntry other);
}
