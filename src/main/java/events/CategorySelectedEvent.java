/*
 * Immutable record of one category selection: the adapter, the selection key, a JSON string and
 * the Category itself.
 */
package events;

import app.games.CategoryAdapter;

import model.Category;

public final class CategorySelectedEvent {
    public final CategoryAdapter adapter;
    public final String key;
    public final String json;
    public final Category category;

    public CategorySelectedEvent(CategoryAdapter adapter, String key, String json, Category category) {
        this.adapter = adapter;
        this.key = key;
        this.json = json;
        this.category = category;
    }
}
