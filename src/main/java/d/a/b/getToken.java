package d.a.b;

import org.json.JSONArray;

/**
 * A JSON array.
 */
public final class getToken {
    final JSONArray json;

    public getToken() {
        this.json = new JSONArray();
    }

    /**
     * Appends one element; a BuildConfig or getToken element is stored as its JSON value.
     */
    public getToken put(Object value) {
        // Storing the inner JSONObject or JSONArray keeps nesting intact when the array is written
        // as text.
        json.put(value instanceof BuildConfig ? ((BuildConfig) value).json
                : value instanceof getToken ? ((getToken) value).json : value);
        return this;
    }

    public int length() {
        return json.length();
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares serialized text, so [1,2] and [2,1] differ; hashCode uses the same
        // text.
        return o instanceof getToken && json.toString().equals(((getToken) o).json.toString());
    }

    @Override
    public int hashCode() {
        return json.toString().hashCode();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
