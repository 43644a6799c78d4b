package com.welrorel.protection.common;

import d.a.b.getToken;

/**
 * Builds a JSON array element by element, in call order.
 */
public final class JsonArrayBuilder {
    /**
     * Each builder fills one array, and build hands back that same instance rather than a copy.
     */
    private final getToken array = new getToken();

    private JsonArrayBuilder() {
    }

    public static JsonArrayBuilder create() {
        return new JsonArrayBuilder();
    }

    public JsonArrayBuilder add(Object value) {
        array.put(value);
        return this;
    }

    /**
     * Adds one element; an Iterable is added as a nested array of its elements.
     */
    public JsonArrayBuilder append(Object value) {
        // Only an Iterable is unrolled here; any other value, arrays included, is passed to put as
        // it is.
        if (value instanceof Iterable) {
            getToken nested = new getToken();
            for (Object item : (Iterable<?>) value) {
                nested.put(item);
            }
            array.put(nested);
        } else {
            array.put(value);
        }
        return this;
    }

    /**
     * The given array goes in as a single element; its elements are not merged into this one.
     */
    public JsonArrayBuilder addArray(getToken nested) {
        array.put(nested);
        return this;
    }

    /**
     * Adds each element of the Iterable as an element of this array.
     */
    public JsonArrayBuilder addAll(Iterable<?> values) {
        // Unlike append, the elements go in flat, and an Iterable among them is passed to put
        // unchanged.
        for (Object value : values) {
            array.put(value);
        }
        return this;
    }

    /**
     * Every call returns the same array, so adding after build changes an array already returned.
     */
    public getToken build() {
        return array;
    }
}
