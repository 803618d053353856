/*
 * Fragment that lists tips read from a database path. onCreateView picks the section and date from
 * isHistory and the category id, falling back to saved arguments and preferences after recreation,
 * and builds the reference. onStart registers a fresh value listener on that reference, and onStop
 * removes that same listener.
 */
package com.rendatix.geniusbettingtips.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.rendatix.geniusbettingtips.R;

import database.DataQuery;
import database.DataRef;
import database.Database;

import dbcore.ValueRegistration;

import dbquery.QuerySpec;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import listeners.DataListener;

import model.Category;

public class Games extends Fragment {

    public ArrayList pendingList, gameList;
    public ProgressBar progressBar;

    public ListView listView;

    public DataListener valueListener;
    public DataRef dataQuery;

    public Category category;
    /**
     * true selects the Games section with today's date; false selects History with the previous
     * day.
     */
    public boolean isHistory;
    public boolean attached = true;

    @Keep
    public Games() { }
    @Keep
    public Games(Category category, boolean isHistory) {
        this.category = category;
        this.isHistory = isHistory;
        // Recreation restores the fragment through the empty constructor; the arguments keep the day.
        Bundle args = new Bundle();
        args.putBoolean("isHistory", isHistory);
        setArguments(args);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.display_lists, container, false);

        // A null category means the fragment came back through the empty constructor, so only the
        // day choice is recovered here.
        if (category == null && getArguments() != null) {
            isHistory = getArguments().getBoolean("isHistory");
        }

        String today;

        // The date uses a fixed GMT+03:00 offset, not the device zone: at 22:30 UTC the formatted
        // date is already the next day.
        DateFormat gmt = new SimpleDateFormat("yyyy-MM-dd");
        gmt.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        today = gmt.format(new Date());

        // try to get the date of past day
        String history = "Games";
        if (!isHistory) {
            // Parsing and formatting both use the default zone, so the string round-trips
            // unchanged and only the day shifts. Calendar rolls month and year, so the first of a
            // month gives the last day of the month before.
            DateFormat local = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            try {
                DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
                today = f.format(new Date());
                Date utc = local.parse(today);
                Calendar cal = Calendar.getInstance();
                cal.setTime(utc);
                cal.add(Calendar.DAY_OF_MONTH, -1);
                today = local.format(cal.getTime());

            } catch (ParseException e) {
                Log.d("Error: ", e.getMessage(), e);
                // On a parse failure the path segment becomes the literal text date.
                today = "date";
            }
            history = "History";
        }

        String id = category == null ? null : category.id;
        // Without a category, the id comes from the ID preference in CATEGORY_ID, or Free tips if
        // none was saved.
        if (id == null) {
            id = requireContext().getSharedPreferences("CATEGORY_ID", 0)
                .getString("ID", "Free tips");
        }

        // The path is section/date/id, for example History/<previous day>/Free tips.
        dataQuery = Database.getInstance()
                .getReference(history + "/" + today + "/" + id);

        listView = (ListView) root.findViewById(R.id.list);

        progressBar = root.findViewById(R.id.progress_bar);

        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The listener stored here is the one onStop() removes, so registration and removal must stay
        // paired.
        valueListener = new DataListener(28, this);

        // The DataRef is used here as a DataQuery: its path and params form the spec, and its repo
        // receives the registration.
        DataQuery query = dataQuery;
        QuerySpec spec = new QuerySpec(query.path, query.params);
        query.addRegistration(new ValueRegistration(query.repo, valueListener, spec));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        attached = false;
        dataQuery.removeListener(valueListener);
    }



}
