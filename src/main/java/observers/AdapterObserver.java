/*
 * Relays data changes of a RecyclerView adapter to a target chosen by kind; kind 2 casts the
 * target to a TabMediator and rebuilds its tabs. The range callbacks drop their positions and
 * counts and call onChanged. Inserting one item therefore costs the same full rebuild as a whole
 * data-set change.
 */
package observers;

import androidx.recyclerview.widget.RecyclerView;

import tabs.TabMediator;

/**
 * Every change of the observed adapter's data is handled as one change.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public AdapterObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 2:
                // The mediator's tabs are rebuilt from the adapter.
                ((TabMediator) target).populateTabs();
                return;
            default:
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
