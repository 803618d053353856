package model;

/**
 * One tip category of the Home grid. id is the database key (null for the free categories) and
 * key the one the selection event carries.
 */
public class Category {
    public String name;
    public String title;
    public int iconRes;
    public boolean supportsLargeLayout;
    public String id;
    public String key;

    public Category(String name, String title, int iconRes, boolean supportsLargeLayout, String id, String key) {
        this.name = name;
        this.title = title;
        this.iconRes = iconRes;
        this.supportsLargeLayout = supportsLargeLayout;
        this.id = id;
        this.key = key;
    }
}
