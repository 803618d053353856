// Stand-in for the realtime database client, which cannot be had here (see README.md).
package dbquery;

public final class QuerySpec {
    public final String path;
    public final Object params;

    public QuerySpec(String path, Object params) {
        this.path = path;
        this.params = params;
    }
}
