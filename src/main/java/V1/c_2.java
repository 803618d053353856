package V1;

// An entry that orders itself against another; ViewComparator kind 3 asks it.
public interface c_2 {
    int a(c_2 other);
}
