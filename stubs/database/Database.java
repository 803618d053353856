// Stand-in for the realtime database client, which cannot be had here (see README.md).
// It serves one JSON file, named by the system property "tips.database.file": the value of a
// reference is the node at its path, read anew for each registration.
package database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dbcore.ValueRegistration;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

public final class Database {
    public static final String FILE_PROPERTY = "tips.database.file";
    private static Database instance;

    public static synchronized Database getInstance() {
        if (instance == null) {
            instance = new Database();
        }
        return instance;
    }

    public DataRef getReference(String path) {
        return new DataRef(this, path);
    }

    /**
     * Reads the registration's node and hands it, or the error, to its listener on the main
     * thread, unless the listener has been removed by then.
     */
    public void deliver(ValueRegistration registration) {
        DataSnapshot snapshot = null;
        Exception error = null;
        try {
            String file = System.getProperty(FILE_PROPERTY);
            if (file == null) {
                throw new FileNotFoundException("no data file: set " + FILE_PROPERTY);
            }
            try (Reader reader = new FileReader(file)) {
                JsonElement node = JsonParser.parseReader(reader);
                for (String key : registration.spec.path.split("/")) {
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
                }
                snapshot = new DataSnapshot(node);
            }
        } catch (Exception e) {
            error = e;
        }
        DataSnapshot data = snapshot;
        Exception failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!registration.active) {
                return;
            }
            if (failure != null) {
                registration.listener.onCancelled(failure);
            } else {
                registration.listener.onDataChange(data);
            }
        });
    }
}
