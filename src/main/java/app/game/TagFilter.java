package app.game;

/**
 * A player property on the india server as category, key and value; the property key is made of
 * the category and the key.
 */
public class TagFilter {

    private final String category;
    private final String key;
    private final String value;

    public TagFilter(String category, String key, String value) {
        this.category = category;
        this.key = key;
        this.value = value;
    }

    public String getCategory() {
        return category;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * True when category, key and value are all equal to the other filter's.
     */
    public boolean matches(TagFilter other) {
        return same(category, other.category) && same(key, other.key) && same(value, other.value);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public String toString() {
        return "TagFilter[" + category + ", " + key + ", " + value + "]";
    }
}
