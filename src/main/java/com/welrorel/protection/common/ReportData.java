package com.welrorel.protection.common;

import com.welrorel.protection.functional.Option;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.Item;

import java.util.Collection;
import java.util.Map;

/**
 * One report, serialized by {@link com.welrorel.protection.payload.AppInfo} as a positional array.
 */
public final class ReportData {
    /**
     * The map, option and supplier are stored as passed, not copied, so later changes by the
     * caller show through.
     */
    public final int category;
    public final int status;
    /**
     * The flags are named by bit weights 1, 2 and 4, as they stand.
     */
    public final boolean flagBit1;
    public final boolean flagBit2;
    public final boolean flagBit4;
    public final String label;
    public final Map<String, ?> attributes;
    public final Option<Collection<Item>> items;
    public final Supplier<?> extra;
    public final String trailer;

    /**
     * No argument is checked; null values are stored as given.
     */
    public ReportData(int category, int status, boolean flagBit1, boolean flagBit2, boolean flagBit4,
                      String label, Map<String, ?> attributes, Option<Collection<Item>> items,
                      Supplier<?> extra, String trailer) {
        this.category = category;
        this.status = status;
        this.flagBit1 = flagBit1;
        this.flagBit2 = flagBit2;
        this.flagBit4 = flagBit4;
        this.label = label;
        this.attributes = attributes;
        this.items = items;
        this.extra = extra;
        this.trailer = trailer;
    }
}
