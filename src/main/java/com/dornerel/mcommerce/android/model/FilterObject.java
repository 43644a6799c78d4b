package com.dornerel.mcommerce.android.model;

import java.io.Serializable;

/**
 * One row of the filter list: a section title, a filter value (aisle, brand, price range,
 * nutrition, availability) or a see-more row. Built through FilterObjectBuilder. Two filters are
 * equal when their type and name match, so a selection can be carried over to a rebuilt list.
 */
public class FilterObject implements Serializable {

    private final String name;
    private final FilterType type;
    /**
     * selected, visible and expanded can change; name and type, which equality rests on, never do,
     * so a filter keeps its place in a hashed set.
     */
    private boolean selected;
    /**
     * Rows start visible; the builder has no setting for this.
     */
    private boolean visible = true;
    private boolean expanded;
    private Integer count;
    private String rangeStart;
    private String rangeEnd;

    private FilterObject(FilterObjectBuilder builder) {
        this.name = builder.name;
        this.type = builder.type;
        this.selected = builder.selected;
        this.count = builder.count;
        this.rangeStart = builder.rangeStart;
        this.rangeEnd = builder.rangeEnd;
    }

    /**
     * A separate object with the same values, so a dialog can edit it without touching the
     * original.
     */
    public FilterObject copy() {
        // The builder carries neither visible nor expanded, so both are copied after build.
        FilterObject copy = new FilterObjectBuilder(name, type, selected).count(count).range(rangeStart, rangeEnd).build();
        copy.visible = visible;
        copy.expanded = expanded;
        return copy;
    }

    public String getName() {
        return name;
    }

    public FilterType getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public Integer getCount() {
        return count;
    }

    public String getRangeStart() {
        return rangeStart;
    }

    public String getRangeEnd() {
        return rangeEnd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterObject)) return false;
        FilterObject other = (FilterObject) o;
        // Selection, count and range are left out, so an edited copy still equals the filter it
        // came from.
        return type == other.type && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal filters hash alike.
        return 31 * (type == null ? 0 : type.hashCode()) + (name == null ? 0 : name.hashCode());
    }

    public static class FilterObjectBuilder {
        private final String name;
        private final FilterType type;
        private final boolean selected;
        private Integer count;
        private String rangeStart;
        private String rangeEnd;

        public FilterObjectBuilder(String name, FilterType type, boolean selected) {
            this.name = name;
            this.type = type;
            this.selected = selected;
        }

        public FilterObjectBuilder count(Integer count) {
            this.count = count;
            return this;
        }

        /**
         * The price range bounds, as the search service writes them.
         */
        public FilterObjectBuilder range(String start, String end) {
            this.rangeStart = start;
            this.rangeEnd = end;
            return this;
        }

        public FilterObject build() {
            return new FilterObject(this);
        }
    }
}
