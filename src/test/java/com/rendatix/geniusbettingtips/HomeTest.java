/*
 * Robolectric tests of the Home activity. They launch it from the launcher intent, check the
 * dialog shown at start and the nine grid cells' names and icons, and check that status-bar insets
 * become the app bar's top padding. Tapping a cell should store the category id in preferences,
 * log it, and start ViewGames with the category as a JSON extra. The last test shows that the
 * large-screen qualifier changes which activity some cells open.
 */
package com.rendatix.geniusbettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.rendatix.geniusbettingtips.ui.Home;
import com.rendatix.geniusbettingtips.ui.ViewGames;

import json.DataParser;
import model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Expected cell names in grid order: entry i is checked against child i of the grid.
     */
    static final String[] NAMES = {"Daily Free tips", "Free tips", "Over/Under", "VIP Premium", "Correct score",
            "HT/FT", "Draw", "Daily 50+ odds", "Gold tips"};

    // The app's start: Home from the launcher intent. It prints what the screen shows.
    @Test
    public void startsFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launch intent rather than being named, so the
        // manifest's launcher entry is tested too; the cast below fails if that entry is not Home.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Home home = (Home) Robolectric.buildActivity(type, launch).setup().get();

        // This is the most recent dialog created during setup; it must be an AlertDialog that is
        // still showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        System.out.println("Dialog: an image, button " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());

        GridView grid = home.gridView;
        assertEquals(9, grid.getChildCount());
        for (int i = 0; i < 9; i++) {
            View cell = grid.getChildAt(i);
            TextView name = cell.findViewById(R.id.category_type);
            ImageView icon = cell.findViewById(R.id.category_icon);
            assertEquals(NAMES[i], name.getText().toString());
            // The shadow reports which resource id the drawable was inflated from, and that id
            // must match the backing item's iconRes.
            int iconRes = shadowOf(icon.getDrawable()).getCreatedFromResId();
            assertEquals(((Category) home.items.get(i)).iconRes, iconRes);
            System.out.println("Cell " + i + ": " + name.getText() + " [" + app.getResources().getResourceEntryName(iconRes) + "]");
        }

        View bar = home.findViewById(R.id.app_bar_layout);
        // A top status-bar inset of 63 is dispatched, and the bar is expected to take exactly 63
        // as its top padding.
        ViewCompat.dispatchApplyWindowInsets(bar, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0)).build());
        assertEquals(63, bar.getPaddingTop());
    }

    @Test
    public void tapOpensTheCategory() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Child 2 is the third cell, "Over/Under" in NAMES.
        home.gridView.getChildAt(2).performClick();

        assertEquals("overunder__weekly", home.getSharedPreferences("CATEGORY_ID", 0).getString("ID", null));
        assertEquals("overunder_monthly Over/Under VIP", ShadowLog.getLogsForTag("CategoryAdapter").get(0).msg);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewGames.class.getName(), next.getComponent().getClassName());
        // The "DATA" extra holds JSON for the chosen category; its title differs from the cell's
        // shown name.
        Category category = new DataParser().parse(next.getStringExtra("DATA"));
        assertEquals("Over/Under VIP", category.title);
        assertEquals("overunder__weekly", category.id);
        assertEquals(R.drawable.baseline_bar_chart_24, category.iconRes);
    }

    @Test
    public void largeScreenOpensTheLargeScreenWhereTheCategoryAllows() {
        assertEquals(ViewGames.class.getName(), tapOnNewHome(1));
        // From here on, each newly built Home sees the large qualifier, so the first call must
        // come before this line.
        RuntimeEnvironment.setQualifiers("+large");
        assertEquals(com.rendatix.geniusbettingtips.ui.device_large.ViewGames.class.getName(), tapOnNewHome(1));
        // Cell 3 still opens the regular ViewGames on a large screen.
        assertEquals(ViewGames.class.getName(), tapOnNewHome(3));
    }

    /**
     * Builds a fresh Home on every call so that the current qualifiers apply, then returns the
     * class name of the activity the tap started.
     */
    static String tapOnNewHome(int cell) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.gridView.getChildAt(cell).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
