// Stand-in for the realtime database client, which cannot be had here (see README.md).
package database;

public interface ValueListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(Exception error);
}
