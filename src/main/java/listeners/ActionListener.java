/*
 * Handles posted events and toolbar menu clicks by the kind fixed at construction. Kind 12 casts
 * every event to CategorySelectedEvent, so any other event type throws, and logs it under the
 * "CategoryAdapter" tag. No kind consumes a menu item, so clicks return false.
 */
package listeners;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import events.CategorySelectedEvent;

public final class ActionListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 12 logs the selected category's key and title.
     */
    public final void onEvent(Object event) {
        switch (kind) {
            case 12: {
                CategorySelectedEvent selected = (CategorySelectedEvent) event;
                Log.d("CategoryAdapter", selected.key + " " + selected.category.title);
                return;
            }
            default:
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 13:
                // Home's toolbar has no menu, so no item is handled.
                return false;
            default:
                return false;
        }
    }
}
