package d.a.b;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object. Reading a missing or mistyped member raises {@link Protection}.
 */
public final class BuildConfig {
    final JSONObject json;

    public BuildConfig() {
        this.json = new JSONObject();
    }

    public BuildConfig(String text) throws Protection {
        try {
            this.json = new JSONObject(text);
        } catch (JSONException e) {
            throw new Protection(e);
        }
    }

    BuildConfig(JSONObject json) {
        this.json = json;
    }

    public boolean has(String name) {
        return json.has(name) && !json.isNull(name);
    }

    public String getString(String name) throws Protection {
        try {
            return json.getString(name);
        } catch (JSONException e) {
            throw new Protection(e);
        }
    }

    public long getLong(String name) throws Protection {
        try {
            return json.getLong(name);
        } catch (JSONException e) {
            throw new Protection(e);
        }
    }

    public BuildConfig getObject(String name) throws Protection {
        try {
            return new BuildConfig(json.getJSONObject(name));
        } catch (JSONException e) {
            throw new Protection(e);
        }
    }

    /**
     * Sets the member; a BuildConfig value is stored as its JSON object.
     */
    public BuildConfig put(String name, Object value) {
        try {
            json.put(name, value instanceof BuildConfig ? ((BuildConfig) value).json : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BuildConfig && json.toString().equals(((BuildConfig) o).json.toString());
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
