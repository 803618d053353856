/*
 * Robolectric tests of the phone and large-screen games screens, each launched with a Category
 * serialized to JSON in the "DATA" extra. They check the toolbar title, the two-way link between
 * tabs and pager, and which day each Games fragment shows. They also check how lists fill from a
 * JSON file named by the "tips.database.file" system property, including a missing file and a
 * stopped screen.
 */
package com.rendatix.geniusbettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rendatix.geniusbettingtips.ui.ViewGames;
import com.rendatix.geniusbettingtips.ui.fragment.Games;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;

import model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GamesScreenTest {
    /**
     * A null id and key are the form Category gives the free categories, and the name matches the
     * "Free tips" node in the test data below.
     */
    static final Category FREE = new Category("Free tips", "Free tips", R.drawable.tick, true, null, null);

    static <T extends FragmentActivity> ActivityController<T> screen(Class<T> type, Category category) {
        Intent intent = new Intent().putExtra("DATA", new Gson().toJson(category));
        return Robolectric.buildActivity(type, intent);
    }

    static Games fragment(FragmentActivity activity, int container) {
        return (Games) activity.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Clicks each ImageButton among the toolbar's children, which is where the navigation arrow
     * sits; callers then expect the screen to be finishing.
     */
    static void clickArrow(com.google.android.material.appbar.MaterialToolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void phoneScreenLinksTabsAndPages() {
        ViewGames screen = screen(ViewGames.class, FREE).setup().get();
        assertEquals("Free tips", screen.toolbar.getTitle());
        TabLayout tabs = screen.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("Today", tabs.getTabAt(0).getText());
        assertEquals("Yesterday", tabs.getTabAt(1).getText());
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so "f0" is
        // the first page. isHistory is true there and false on "f1".
        Games today = (Games) screen.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(today.isHistory);
        assertEquals("Free tips", today.category.title);

        tabs.getTabAt(1).select();
        // The looper is advanced so the pager's move and the second page's fragment exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertFalse(((Games) screen.getSupportFragmentManager().findFragmentByTag("f1")).isHistory);

        // Moving the pager directly must select the matching tab, the reverse direction of the
        // link.
        screen.viewPager.setCurrentItem(0, false);
        assertEquals(0, tabs.getSelectedTabPosition());
        clickArrow(screen.toolbar);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRecreatedScreenKeepsEachPagesDay() {
        // A path that cannot exist leaves the screen nothing to load, so recreation is checked on
        // fragment state alone.
        System.setProperty("tips.database.file", "/nonexistent/data.json");
        ViewGames screen = screen(ViewGames.class, FREE).setup().recreate().get();
        assertTrue(((Games) screen.getSupportFragmentManager().findFragmentByTag("f0")).isHistory);
        // The large-screen variant is only recreated, without assertions; it passes as long as
        // recreation does not throw.
        screen(com.rendatix.geniusbettingtips.ui.device_large.ViewGames.class, FREE).setup().recreate();
    }

    @Test
    public void largeScreenShowsBothDays() {
        com.rendatix.geniusbettingtips.ui.device_large.ViewGames screen =
                screen(com.rendatix.geniusbettingtips.ui.device_large.ViewGames.class, FREE).setup().get();
        assertEquals("Free tips", screen.toolbar.getTitle());
        // The large screen shows both days at once: today in fcw and yesterday in fcwYester.
        assertTrue(fragment(screen, R.id.fcw).isHistory);
        assertFalse(fragment(screen, R.id.fcwYester).isHistory);
        assertEquals("Free tips", fragment(screen, R.id.fcwYester).category.title);
        clickArrow(screen.toolbar);
        assertTrue(screen.isFinishing());
    }

    static Games large(Category category) {
        return fragment(screen(com.rendatix.geniusbettingtips.ui.device_large.ViewGames.class, category).setup().get(), R.id.fcw);
    }

    static View row(Games games, int position) {
        ListAdapter adapter = games.listView.getAdapter();
        return adapter.getView(position, null, games.listView);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTodaysGamesAndYesterdaysResults() throws Exception {
        // With the default zone at UTC, the 18:30 kickoff is read as GMT+03:00 by
        // AppUtils.parseDate and displays as 15:30.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Today is taken in GMT+03:00 so the date keys follow that zone's calendar.
        LocalDate today = LocalDate.now(ZoneId.of("GMT+03:00"));
        // The four placeholders are league, date, outcome and the Won flag, in that order.
        String game = "{\"League\": \"%s\", \"TTime\": \"%s 18:30\", \"Home\": \"Roma\", \"Away\": \"Lazio\", "
                + "\"Prediction\": \"1\", \"Odds\": \"1.80\", \"Outcome\": \"%s\", \"Won\": %s}";
        // Today's node holds two free games and one premium_weekly game. Yesterday's History node
        // holds one won and one lost free result, which gives the counts 2, 2 and 1 below.
        String json = "{\"Games\": {\"" + today + "\": {"
                + "\"Free tips\": {\"a\": " + game.formatted("Serie A", today, "", false)
                + ", \"b\": " + game.formatted("Liga", today, "", false) + "},"
                + "\"premium_weekly\": {\"c\": " + game.formatted("Ligue 1", today, "", false) + "}}},"
                + "\"History\": {\"" + today.minusDays(1) + "\": {\"Free tips\": {"
                + "\"d\": " + game.formatted("Serie B", today.minusDays(1), "2-0", true)
                + ", \"e\": " + game.formatted("Liga 2", today.minusDays(1), "0-1", false) + "}}}}";
        File data = File.createTempFile("data", ".json");
        Files.writeString(data.toPath(), json);
        System.setProperty("tips.database.file", data.getPath());

        com.rendatix.geniusbettingtips.ui.device_large.ViewGames screen =
                screen(com.rendatix.geniusbettingtips.ui.device_large.ViewGames.class, FREE).setup().get();
        Games games = fragment(screen, R.id.fcw);
        assertEquals(View.GONE, games.progressBar.getVisibility());
        // Only the two "Free tips" games appear; the premium_weekly game under the same date does
        // not.
        assertEquals(2, games.listView.getAdapter().getCount());
        View first = row(games, 0);
        assertEquals("Serie A", text(first, R.id.league));
        assertEquals("15:30", text(first, R.id.time));
        assertEquals("Roma", text(first, R.id.home));
        assertEquals("Lazio", text(first, R.id.away));
        assertEquals("1", text(first, R.id.prediction));
        assertEquals("1.80", text(first, R.id.odds));
        assertEquals("Liga", text(row(games, 1), R.id.league));

        Games results = fragment(screen, R.id.fcwYester);
        assertEquals(View.GONE, results.progressBar.getVisibility());
        assertEquals(2, results.listView.getAdapter().getCount());
        View won = row(results, 0);
        View lost = row(results, 1);
        assertEquals("Serie B", text(won, R.id.league));
        assertEquals("2-0", text(won, R.id.result));
        assertEquals("0-1", text(lost, R.id.result));
        // Result icons differ by resource: tick for Won true and cancel for Won false.
        assertEquals(R.drawable.tick, shadowOf(((ImageView) won.findViewById(R.id.order)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.cancel, shadowOf(((ImageView) lost.findViewById(R.id.order)).getDrawable()).getCreatedFromResId());

        // The category's id, premium_weekly, selects the node. The data has no premium_monthly
        // node, yet the list holds its one Ligue 1 game.
        Games vip = large(new Category("VIP Premium", "VIP Premium", 0, false, "premium_weekly", "premium_monthly"));
        assertEquals(1, vip.listView.getAdapter().getCount());
        assertEquals("Ligue 1", text(row(vip, 0), R.id.league));
    }

    @Test
    public void aMissingDataFileHidesTheProgressAndLeavesTheListEmpty() {
        System.setProperty("tips.database.file", "/nonexistent/data.json");
        // With no readable file, the progress bar is still hidden and no adapter is set.
        Games games = large(FREE);
        assertEquals(View.GONE, games.progressBar.getVisibility());
        assertNull(games.listView.getAdapter());
    }

    @Test
    public void aStoppedListNoLongerListens() {
        System.setProperty("tips.database.file", "/nonexistent/data.json");
        ActivityController<com.rendatix.geniusbettingtips.ui.device_large.ViewGames> controller =
                screen(com.rendatix.geniusbettingtips.ui.device_large.ViewGames.class, FREE);
        // Pausing the main looper queues posted work while the activity starts and stops; idle()
        // then runs that work after the stop.
        shadowOf(Looper.getMainLooper()).pause();
        controller.create().start().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // A visible progress bar shows that the queued result never reached the stopped fragment.
        assertEquals(View.VISIBLE, fragment(controller.get(), R.id.fcw).progressBar.getVisibility());
    }
}
