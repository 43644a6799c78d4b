package com.welrorel.protection.model;

/**
 * One reported item: what it is, its values and how many there were.
 */
public final class Item {
    public final Descriptor descriptor;
    public final Iterable<?> values;
    public final int count;

    public Item(Descriptor descriptor, Iterable<?> values, int count) {
        this.descriptor = descriptor;
        this.values = values;
        this.count = count;
    }

    /**
     * Names an item; serialized as its name.
     */
    public static final class Descriptor {
        public final String name;

        public Descriptor(String name) {
            this.name = name;
        }

        public String serialize() {
            return name;
        }
    }
}
