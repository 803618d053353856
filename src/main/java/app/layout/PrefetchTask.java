package app.layout;

import androidx.recyclerview.widget.RecyclerView;

// A prefetch task of a list, which ViewComparator kind 1 orders.
public final class PrefetchTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
}
