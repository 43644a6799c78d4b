package com.welrorel.protection.model;

/**
 * One reported item: what it is, its values and how many there were.
 */
public final class Item {
    public final Descriptor descriptor;
    public final Iterable<?> values;
    /**
     * Held as given; nothing here checks it against the number of values.
     */
    public final int count;

    public Item(Descriptor descriptor, Iterable<?> values, int count) {
        this.descriptor = descriptor;
        this.values = values;
        this.count = count;
    }

    /**
     * Describes an item as JSON object text; serializing parses it, so malformed text fails.
     */
    public static final class Descriptor {
        public final String json;

        public Descriptor(String json) {
            this.json = json;
        }

        /**
         * Each call parses afresh and returns a new object, so changing one result leaves json and
         * later results unchanged.
         */
        public d.a.b.BuildConfig serialize() throws d.a.b.Protection {
            return new d.a.b.BuildConfig(json);
        }
    }
}
