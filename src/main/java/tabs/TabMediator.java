/*
 * Rebuilds the TabLayout from the adapter field, which must be set before populateTabs runs or
 * reading the count fails.
 */
package tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.ViewCallback;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps one tab for each page of the pager, each named by the callback.
 */
public final class TabMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ViewCallback callback;
    public boolean attached;
    public RecyclerView.Adapter adapter;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, ViewCallback callback) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.callback = callback;
    }

    public final void populateTabs() {
        // Tabs are added unselected and one selection is made after the loop, so listeners see a
        // single selection.
        tabLayout.removeAllTabs();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            callback.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            // The pager's current item is clamped to the last tab: with 2 tabs and item 5, tab 1
            // is selected; with no items, no tab is selected.
            tabLayout.selectTab(tabLayout.getTabAt(Math.min(viewPager.getCurrentItem(), count - 1)));
        }
    }
}
