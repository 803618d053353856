/*
 * Shows either upcoming predictions (GamesData) or past results (History) in one list. The
 * showGames flag picks both the backing list and the row layout. getCount and getView read the
 * same flag, so the count and the rows always come from the same list. Each row is inflated fresh,
 * and its kickoff time is parsed from TTime and shown as 24-hour HH:mm. History rows also show the
 * outcome text and a tick or cancel icon.
 */
package app.games;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatix.geniusbettingtips.R;
import com.rendatix.geniusbettingtips.firebase.GamesData;
import com.rendatix.geniusbettingtips.firebase.History;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import util.AppUtils;

public final class GamesListAdapter extends BaseAdapter {
    public List gamesData;
    public List historyData;
    public boolean showGames;

    @Override
    public final int getCount() {
        // The count follows the flag. For example, with showGames false and three history entries
        // it returns 3, whatever gamesData holds.
        return (this.showGames ? this.gamesData : this.historyData).size();
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // The layout is picked by the same flag as the data, so the ids looked up below exist in
        // the inflated row.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(this.showGames ? R.layout.display_prediction : R.layout.display_history, viewGroup, false);
        TextView league = (TextView) view.findViewById(R.id.league);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView home = (TextView) view.findViewById(R.id.home);
        TextView away = (TextView) view.findViewById(R.id.away);
        // These five views are looked up outside the branch because both layouts contain them and
        // both branches fill them.
        TextView prediction = (TextView) view.findViewById(R.id.prediction);

        if (this.showGames) {
            TextView odds = (TextView) view.findViewById(R.id.odds);

            league.setText(((GamesData) this.gamesData.get(i)).League);

            Date dateTime = AppUtils.parseDate(((GamesData) this.gamesData.get(i)).TTime);
            // The 24-hour pattern shows an evening kickoff at 7:05 as "19:05". The device's
            // default zone sets the clock time shown.
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            timeFormat.setTimeZone(TimeZone.getDefault());
            time.setText(timeFormat.format(dateTime));


            home.setText(((GamesData) this.gamesData.get(i)).Home);
            away.setText(((GamesData) this.gamesData.get(i)).Away);
            prediction.setText(((GamesData) this.gamesData.get(i)).Prediction);
            odds.setText(((GamesData) this.gamesData.get(i)).Odds);
        } else {
            // order and result exist only in the history layout, so they are looked up inside this
            // branch.
            ImageView order = (ImageView) view.findViewById(R.id.order);
            TextView result = (TextView) view.findViewById(R.id.result);

            league.setText(((History) this.historyData.get(i)).League);

            Date dateTime = AppUtils.parseDate(((History) this.historyData.get(i)).TTime);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            timeFormat.setTimeZone(TimeZone.getDefault());
            time.setText(timeFormat.format(dateTime));

            home.setText(((History) this.historyData.get(i)).Home);
            away.setText(((History) this.historyData.get(i)).Away);
            prediction.setText(((History) this.historyData.get(i)).Prediction);
            result.setText(((History) this.historyData.get(i)).Outcome);
            // Won true shows the tick drawable, and false shows the cancel drawable.
            order.setImageResource(((History) this.historyData.get(i)).Won ? R.drawable.tick : R.drawable.cancel);
        }

        return view;
    }
}
