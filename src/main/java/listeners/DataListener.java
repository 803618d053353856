/*
 * Fills a Games fragment's list from a database snapshot for kind 28, the only kind handled. A
 * change rebuilds both lists, converts each child to the type the fragment's isHistory flag picks,
 * installs a new GamesListAdapter and hides the progress bar. A cancellation hides the bar and
 * logs the error.
 */
package listeners;

import android.util.Log;
import android.view.View;

import app.games.GamesListAdapter;

import com.rendatix.geniusbettingtips.firebase.GamesData;
import com.rendatix.geniusbettingtips.firebase.History;
import com.rendatix.geniusbettingtips.ui.fragment.Games;

import database.DataSnapshot;
import database.ValueListener;

import java.util.ArrayList;

public final class DataListener implements ValueListener {
    public final int kind;
    public final Object target;

    public DataListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 28 lists the node's children in its Games fragment, while that is attached.
     */
    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 28: {
                Games games = (Games) target;
                // A snapshot that arrives after the fragment detached is dropped, leaving its
                // views as they were.
                if (!games.attached) {
                    return;
                }
                // Fresh lists are made rather than cleared ones, so an earlier adapter keeps the
                // lists it was given.
                games.gameList = new ArrayList();
                games.pendingList = new ArrayList();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // isHistory true fills gameList with GamesData, and false fills pendingList
                    // with History; the other list stays empty.
                    if (games.isHistory) {
                        games.gameList.add(child.getValue(GamesData.class));
                    } else {
                        games.pendingList.add(child.getValue(History.class));
                    }
                }
                GamesListAdapter adapter = new GamesListAdapter();
                adapter.showGames = games.isHistory;
                adapter.gamesData = games.gameList;
                adapter.historyData = games.pendingList;
                games.listView.setAdapter(adapter);
                games.progressBar.setVisibility(View.GONE);
                return;
            }
            default:
        }
    }

    @Override
    public final void onCancelled(Exception error) {
        switch (kind) {
            case 28:
                ((Games) target).progressBar.setVisibility(View.GONE);
                Log.e("Games", "database error", error);
                return;
            default:
        }
    }
}
