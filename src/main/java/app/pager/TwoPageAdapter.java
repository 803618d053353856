package app.pager;

import androidx.fragment.app.u_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.host.HostFragment;

public final class TwoPageAdapter extends FragmentStateAdapter {
    public HostFragment fragment;

    public TwoPageAdapter(u_2 fm) {
        super(fm);
    }

    @Override
    public final int getItemCount()
    {
        // Fixed page count; ViewPager2 only requests positions 0 and 1.
        return 2;
    }
}
