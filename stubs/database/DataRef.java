// Stand-in for the realtime database client, which cannot be had here (see README.md).
package database;

// A reference to one path of the database.
public class DataRef extends DataQuery {
    public DataRef(Database repo, String path) {
        super(repo, path);
    }
}
