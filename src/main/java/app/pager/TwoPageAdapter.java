/*
 * Supplies a two-page pager whose pages are Games built from the shared category, the first
 * flagged true.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rendatix.geniusbettingtips.ui.fragment.Games;

import model.Category;

public final class TwoPageAdapter extends FragmentStateAdapter {
    /**
     * Holds only the last page created; each createFragment call replaces it.
     */
    public Games fragment;
    /**
     * Set this before pages are created, since each new page takes its current value.
     */
    public Category category;

    public TwoPageAdapter(FragmentActivity fm) {
        super(fm);
    }

    @Override
    public final int getItemCount()
    {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Page 0 reads today's "Games" node, page 1 yesterday's "History" node.
        fragment = new Games(category, position == 0);
        return fragment;
    }
}
