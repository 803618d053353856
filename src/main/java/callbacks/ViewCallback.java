/*
 * Serves as both a window-insets listener and a tab-naming strategy, with behavior picked by the
 * kind given at construction. Kinds 23, 24 and 26 only touch insets, and kind 25 only names tabs.
 * For any other kind, both methods leave views untouched and return insets as received.
 */
package callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.rendatix.geniusbettingtips.R;

public final class ViewCallback implements OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public ViewCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 23, 24 and 26 pad the app bar's top by the status-bar inset, as edge-to-edge needs.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 23:
            case 24:
            case 26: {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                // Only the top padding changes, and left, right and bottom keep their current
                // values. Repeated inset passes therefore replace the top rather than adding to
                // it.
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            }
            default:
                return insets;
        }
    }

    /**
     * Kind 25 names the games screen's tabs: 0 today, 1 yesterday.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 25:
                // Any position other than 0 gets the yesterday label, so a third page would also
                // read yesterday.
                tab.setText(position == 0 ? R.string.today : R.string.yesterday);
                return;
            default:
        }
    }
}
