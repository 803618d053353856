// Stand-in for the realtime database client, which cannot be had here (see README.md).
package database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// The value of one node; null where the path holds nothing.
public final class DataSnapshot {
    public final JsonElement value;

    public DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public List<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        } else if (value != null && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                children.add(new DataSnapshot(element));
            }
        }
        return children;
    }

    // Fields are matched to the JSON keys by name.
    public <T> T getValue(Class<T> type) {
        return new Gson().fromJson(value, type);
    }
}
