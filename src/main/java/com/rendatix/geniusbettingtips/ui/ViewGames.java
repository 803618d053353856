/*
 * Shows one category's tips in a two-page pager with tabs. The category arrives as the DATA string
 * extra and is parsed by DataParser; it titles the toolbar and is given to a TwoPageAdapter. The
 * tab link is then set up step by step: guard checks, page-change sync to the tabs, tab-selection
 * sync to the pager, an adapter observer, then tab creation and an initial scroll.
 */
package com.rendatix.geniusbettingtips.ui;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.pager.TwoPageAdapter;

import callbacks.ViewCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.rendatix.geniusbettingtips.R;

import json.DataParser;

import model.Category;

import observers.AdapterObserver;

import tabs.PageSyncCallback;
import tabs.TabMediator;
import tabs.TabSyncListener;

public class ViewGames extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public MaterialToolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.viewgames);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar_layout),
            new ViewCallback(24));
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Throws if the activity starts without extras, and the cast fails if the parsed object is
        // not a Category.
        Category category =
        (Category) new DataParser()
            .parse(getIntent().getExtras().getString("DATA"));

        toolbar.setTitle(category.title);

        TwoPageAdapter adapter = new TwoPageAdapter(this);
        adapter.category = category;
        viewPager.setAdapter(adapter);

        // link the tabs with the pager pages
        TabMediator mediator = new TabMediator(tabLayout, viewPager, new ViewCallback(25));
        // These checks enforce that linking happens once, and only after the pager has an adapter,
        // which the setAdapter call above provides.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mediator.adapter = viewPager.getAdapter();
        if (mediator.adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        viewPager.registerOnPageChangeCallback(new PageSyncCallback(tabLayout));
        // Tab selections now move the pager. addOnTabSelectedListener skips a listener that is
        // already registered, so no second copy is added.
        TabSyncListener tabListener = new TabSyncListener(viewPager, true);
        tabLayout.addOnTabSelectedListener(tabListener);
        // Registering the observer with the mediator lets later adapter data changes reach it.
        mediator.adapter.registerAdapterDataObserver(new AdapterObserver(2, mediator));
        mediator.populateTabs();
        // Moves the tab indicator to the pager's current page as soon as the tabs exist.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);

        toolbar.setNavigationOnClickListener(v -> finish());

    }

}
