package com.dornerel.mcommerce.android.tips;

/**
 * An entry of a QuickAction popup. A sticky entry keeps the popup open when it is tapped.
 */
public class ActionItem {

    /**
     * -1 marks an item made without an id; the click listener receives it as stored.
     */
    private int actionId = -1;
    private String title;
    /**
     * False by default, so tapping the item closes the popup.
     */
    private boolean sticky;

    public ActionItem() {
    }

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
