/*
 * Collects form fields in insertion order, each stored as a map of string attributes, and hands
 * that map to FormData on build. A second field call with the same name replaces the earlier entry
 * but keeps its first position.
 */
package forms;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FormBuilder {
    final Map fields;
    String title;
    private Map current;

    public FormBuilder() {
        this.fields = new LinkedHashMap();
        this.title = "";
    }

    /**
     * Uses the numeric pattern when value is an optional sign followed by digits and dots, for
     * example "-3.5". Any other value gets the word pattern: one non-digit character, then
     * letters, digits or the listed punctuation.
     */
    public FormBuilder field(String name, String value, String mon) {
        Pattern digit = Pattern.compile("^([+-]{0,1})([0-9.]{1,})$");
        Pattern word = Pattern.compile("^[^0-9]{1}([a-zA-Z0-9\\/\\_:\\.~]{1,})$");
        Pattern selected = value.matches(digit.pattern()) ? digit : word;
        this.current = new LinkedHashMap();
        this.current.put("name", name);
        this.current.put("value", value);
        this.current.put("mon", mon);
        this.current.put("rex", selected.pattern());
        // Every field starts not required and with an empty message, and nothing in the builder
        // changes these.
        this.current.put("req", "0");
        this.current.put("msg", "");
        this.fields.put(name, current);
        return this;
    }

    public FormBuilder field(String name, String value) {
        return field(name, value, "0");
    }

    public FormData build() {
        return new FormData(this);
    }
}
