// Stand-in for the realtime database client, which cannot be had here (see README.md).
package database;

import dbcore.ValueRegistration;

import java.util.ArrayList;
import java.util.List;

public class DataQuery {
    public final Database repo;
    public final String path;
    // Ordering and limits; references read whole nodes, so they carry none.
    public final Object params = null;
    public final List<ValueRegistration> registrations = new ArrayList<>();

    public DataQuery(Database repo, String path) {
        this.repo = repo;
        this.path = path;
    }

    public void addRegistration(ValueRegistration registration) {
        registrations.add(registration);
        repo.deliver(registration);
    }

    // Stops delivery to the listener.
    public void removeListener(ValueListener listener) {
        registrations.removeIf(registration -> {
            if (registration.listener != listener) {
                return false;
            }
            registration.active = false;
            return true;
        });
    }
}
