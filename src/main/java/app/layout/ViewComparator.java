package app.layout;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.Comparator;

public final class ViewComparator implements Comparator {
    public final int kind;

    public ViewComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 orders views by descending z, every other kind by top position.
     */
    public final int compareViews(View view, View other) {
        switch (kind) {
            case 0: {
                float elevation = ViewCompat.getZ(view);
                float elevation2 = ViewCompat.getZ(other);
                // The floats are compared, not subtracted, so a difference below 1 is not
                // truncated to 0.
                if (elevation > elevation2) {
                    return -1;
                }
                if (elevation < elevation2) {
                    return 1;
                }
                return 0;
            }
            default:
                // Negative when view lies above other; for example, tops 10 and 40 give -30.
                return view.getTop() - other.getTop();
        }
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return compareViews((View) left, (View) right);
            case 1: {
                PrefetchTask a = (PrefetchTask) left;
                PrefetchTask b = (PrefetchTask) right;
                // Tasks whose view is null sort after those whose view is not null.
                if ((a.view == null) != (b.view == null)) {
                    return a.view == null ? 1 : -1;
                }
                // Next, immediate tasks sort first; ties are ordered by viewVelocity descending,
                // then distanceToItem ascending. For example, velocities 5 and 3 put the 5 first.
                if (a.immediate == b.immediate) {
                    int secondDiff = b.viewVelocity - a.viewVelocity;
                    if (secondDiff != 0) {
                        return secondDiff;
                    }
                    return a.distanceToItem - b.distanceToItem;
                } else if (a.immediate) {
                    return -1;
                } else {
                    return 1;
                }
            }
            case 2:
                // compareViews only branches on kind 0, so kind 2 orders by top position, not by
                // z.
                return compareViews((View) left, (View) right);
            case 3:
                return ((OrderedEntry) left).compareTo((OrderedEntry) right);
            default: {
                // Any other kind uses natural ordering; both objects must be Comparable, or a
                // ClassCastException is thrown.
                return ((Comparable) left).compareTo(right);
            }
        }
    }
}
