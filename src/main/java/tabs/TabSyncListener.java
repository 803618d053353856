/*
 * Drives a ViewPager2 from tab selections, with smoothScroll deciding whether the move animates.
 * Unselection and reselection do nothing, so tapping the current tab again leaves the pager in
 * place.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to the position of a selected tab.
 */
public final class TabSyncListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;
    public final boolean smoothScroll;

    public TabSyncListener(ViewPager2 viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used as the page index, so tab order must match page order.
        viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
