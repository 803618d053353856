/*
 * Handles a click on a category row. It serializes the clicked Category to JSON with Gson, posts a
 * CategorySelectedEvent carrying the adapter, the category's key, that JSON and the category on
 * the adapter's event bus, then passes the same JSON to the adapter's launchGames. The position is
 * fixed when the listener is built, so the item read is whatever the adapter's items list holds at
 * that index when the click happens.
 */
package app.games;

import android.view.View;

import events.CategorySelectedEvent;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import model.Category;

public final class GameClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public GameClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.adapter;
        String json; // Json Data

        Gson gson = new Gson();
        List items = adapter.items;
        int position = this.position;
        Object obj = items.get(position);

        // A null entry is written as the JSON literal null.
        if (obj == null) {
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            } catch (IOException e) {
                // onClick cannot throw checked exceptions, so the IOException is rethrown
                // unchecked as JsonIOException.
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            // The runtime class is passed so that fields of a Category subclass are serialized
            // too.
            Class<?> type = obj.getClass();

            StringWriter writer = new StringWriter();
            try {
                gson.toJson(obj, type, gson.newJsonWriter(writer));
            } catch (
                    IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        String str = ((Category) items.get(position)).key;
        Category category = (Category) items.get(position);
        CategorySelectedEvent event = new CategorySelectedEvent(adapter, str, json, category);
        // The event is posted before launchGames, so subscribers see it before the new activity is
        // started.
        adapter.eventBus.post(event);
        adapter.launchGames(json, (Category) items.get(position));
    }
}
