package json;

import com.google.gson.Gson;

import model.Category;

public final class DataParser {
    // The Category that GameClickListener wrote as JSON.
    public Category parse(String json) {
        return new Gson().fromJson(json, Category.class);
    }
}
