package d0;

// An entry that ViewComparator kind 1 orders.
public final class r_2 {
    public boolean a;
    public int b;
    public int c;
    public Object d;
}
