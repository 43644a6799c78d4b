package com.welrorel.protection.json;

import d.a.b.BuildConfig;

import java.util.Map;

/**
 * Builds a JSON object member by member. Each build returns the object built so far.
 */
public final class JsonObjectBuilder {
    private final BuildConfig object = new BuildConfig();

    private JsonObjectBuilder() {
    }

    public static JsonObjectBuilder create() {
        return new JsonObjectBuilder();
    }

    public JsonObjectBuilder put(String name, Object value) {
        object.put(name, value);
        return this;
    }

    public JsonObjectBuilder putAll(Iterable<? extends Map.Entry<String, ?>> entries) {
        for (Map.Entry<String, ?> entry : entries) {
            // A repeated name keeps the value of the last entry.
            object.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Returns the builder's own object, not a copy, so later puts also change what an earlier
     * build returned.
     */
    public BuildConfig build() {
        return object;
    }
}
