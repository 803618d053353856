/*
 * Sets up the home grid of tip categories. onCreate shows an image dialog, enables edge-to-edge
 * drawing with an insets callback on the app bar, and builds nine Category entries. It hands them
 * to a CategoryAdapter together with an EventHandler and attaches the adapter to the grid. Toolbar
 * menu clicks go to an ActionListener bound to the activity.
 */
package com.rendatix.geniusbettingtips.ui;

import android.os.Bundle;
import android.widget.GridView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.games.CategoryAdapter;

import callbacks.ViewCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.rendatix.geniusbettingtips.R;

import dialog.maker.ImageDialog;

import events.EventHandler;

import java.util.ArrayList;

import listeners.ActionListener;

import model.Category;

public class Home extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ArrayList items;

    public GridView gridView;
    public MaterialToolbar toolbar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ImageDialog.show(this);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.app_home);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar_layout),
                new ViewCallback(23));

        toolbar = findViewById(R.id.toolbar);

        gridView = findViewById(R.id.grid);


        items = new ArrayList();
        // The two free entries pass true with null for both trailing strings. Every later entry
        // passes false with a weekly and a monthly ID, one pair per VIP category.
        items.add(new Category("Daily Free tips", "Daily Free tips", R.drawable.baseline_add_task_24, true, null, null));
        items.add(new Category("Free tips", "Free tips", R.drawable.baseline_arrow_outward_24, true, null, null));
        items.add(new Category("Over/Under", "Over/Under VIP", R.drawable.baseline_bar_chart_24, false, "overunder__weekly", "overunder_monthly"));
        items.add(new Category("VIP Premium", "VIP Premium", R.drawable.baseline_workspace_premium_24, false, "premium_weekly", "premium_monthly"));
        items.add(new Category("Correct score", "Correct score VIP", R.drawable.baseline_badge_24, false, "correctscore_weekly", "correctscore_monthly"));
        items.add(new Category("HT/FT", "HT/FT VIP", R.drawable.baseline_background_replace_24, false, "htft_weekly", "htft_monthly"));
        items.add(new Category("Draw", "Draw VIP", R.drawable.baseline_offline_bolt_24, false, "draw_weekly", "draw_monthly"));
        items.add(new Category("Daily 50+ odds", "Daily 50+ odds VIP", R.drawable.baseline_trending_up_24, false, "fiftyodds_weekly", "fiftyodds_monthly"));
        items.add(new Category("Gold tips", "Gold tips VIP", R.drawable.baseline_bookmarks_24, false, "gold_weekly", "gold_monthly"));

        CategoryAdapter adapter = new CategoryAdapter();
        // The adapter is filled through its public fields, and all of them, eventBus included, are
        // set before setAdapter hands it to the grid.
        adapter.items = items;
        adapter.activity = this;

        // The listener wraps the adapter and the EventHandler wraps the listener, so the adapter
        // and its eventBus refer to each other through that listener.
        ActionListener listener = new ActionListener(12, adapter);
        adapter.eventBus = new EventHandler(this, listener);

        gridView.setAdapter(adapter);

        toolbar.setOnMenuItemClickListener(new ActionListener(13, this));
    }




}
