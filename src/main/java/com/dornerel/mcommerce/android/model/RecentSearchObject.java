package com.dornerel.mcommerce.android.model;


/**
 * A row of the search screen's list: a recent search, a popular search, a suggestion (with the
 * aisle it is limited to) or a section header.
 */
public class RecentSearchObject {

    private String searchString;
    private String timestamp;
    private String aisle;
    /**
     * The three flags are independent and start false. Nothing here stops a row from being both a
     * header and recent.
     */
    private boolean recent;
    private boolean itemRecent;
    private boolean itemHeader;

    public RecentSearchObject() {
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAisle() {
        return aisle;
    }

    public void setAisle(String aisle) {
        this.aisle = aisle;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public boolean isItemRecent() {
        return itemRecent;
    }

    public void setItemRecent(boolean itemRecent) {
        this.itemRecent = itemRecent;
    }

    public boolean isItemHeader() {
        return itemHeader;
    }

    public void setItemHeader(boolean itemHeader) {
        this.itemHeader = itemHeader;
    }

    /**
     * Same as isItemHeader(), the name the list adapter uses.
     */
    public boolean isHeader() {
        // Reads the same field as isItemHeader, so setItemHeader changes both answers.
        return itemHeader;
    }

}
