/*
 * Binds a list of Category objects to list rows and opens a games screen for the row the user
 * picks. Each row is inflated fresh with the category's name and icon and gets a GameClickListener
 * holding this adapter and the row position. That listener calls back into launchGames, which
 * stores the category id in shared preferences and starts the screen. The public fields items,
 * eventBus and activity are set from outside and must be assigned before the list is shown or
 * clicked.
 */
package app.games;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatix.geniusbettingtips.R;
import com.rendatix.geniusbettingtips.ui.ViewGames;

import events.EventBus;

import java.util.List;

import model.Category;
import util.AppUtils;

public final class CategoryAdapter extends BaseAdapter {
    public static final int defaultType;
    public List items;
    public EventBus eventBus;
    public Activity activity;

    static {
        defaultType = 0;
    }

    public final void launchGames(String data, Category category) {
        Intent intent;
        // The large-device ViewGames is chosen only when the category supports a large layout and
        // AppUtils reports a large device; every other case gets the regular ViewGames.
        if (category.supportsLargeLayout) {
            Activity activity = this.activity;
            if (!AppUtils.isLargeDevice(activity)) {
                intent = new Intent(this.activity, ViewGames.class);
            } else {
                intent = new Intent(this.activity, com.rendatix.geniusbettingtips.ui.device_large.ViewGames.class);
            }
        } else {
            intent = new Intent(this.activity, ViewGames.class);
        }
        // The id goes into the "CATEGORY_ID" preferences under key "ID", so the started screen can
        // read which category was chosen.
        SharedPreferences prefs = this.activity.getSharedPreferences("CATEGORY_ID", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ID", category.id);
        editor.apply();
        // The JSON built by GameClickListener travels to the started screen as the "DATA" extra.
        intent.putExtra("DATA", data);
        this.activity.startActivity(intent);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns null for every position, and getItemId returns 0, so rows are read straight from
        // items.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view is ignored, and a new row is inflated on every call.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.display_games_category, viewGroup, false);
        TextView categoryType = (TextView) view.findViewById(R.id.category_type);
        ImageView categoryIcon = (ImageView) view.findViewById(R.id.category_icon);

        categoryType.setText(((Category) items.get(position)).name);
        categoryIcon.setImageResource(((Category) this.items.get(position)).iconRes);

        ((View) view).setOnClickListener(new GameClickListener(this, position));

        return view;
    }
}
