// Stand-in for the realtime database client, which cannot be had here (see README.md).
package dbcore;

import database.Database;
import database.ValueListener;

import dbquery.QuerySpec;

public final class ValueRegistration {
    public final Database repo;
    public final ValueListener listener;
    public final QuerySpec spec;
    // False once the listener is removed.
    public boolean active = true;

    public ValueRegistration(Database repo, ValueListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
