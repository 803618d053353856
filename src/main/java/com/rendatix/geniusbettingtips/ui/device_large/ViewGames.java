/*
 * Large-screen variant that shows a category in two fragment containers instead of a pager. The
 * category comes from the DATA extra, as on the phone screen. fcw gets a Games fragment built with
 * true, which reads the Games section for today, and fcwYester gets one built with false, which
 * reads History for the previous day.
 */
package com.rendatix.geniusbettingtips.ui.device_large;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import callbacks.ViewCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.rendatix.geniusbettingtips.R;
import com.rendatix.geniusbettingtips.ui.fragment.Games;

import json.DataParser;

import model.Category;

public class ViewGames extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public MaterialToolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.viewgames_large);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar_layout),
            new ViewCallback(26));

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        Category category =
        (Category) new DataParser()
            .parse(getIntent().getExtras().getString("DATA"));

        toolbar.setTitle(category.title);

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction t = fm.beginTransaction();
        // replace runs on every onCreate, recreation included, so fragments restored into these
        // containers are swapped for new ones.
        t.replace(R.id.fcw, new Games(category, true), null);
        t.commit();

        t = fm.beginTransaction();
        t.replace(R.id.fcwYester, new Games(category, false), null);
        t.commit();

    }

}
