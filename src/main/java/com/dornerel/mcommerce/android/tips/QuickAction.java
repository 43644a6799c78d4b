package com.dornerel.mcommerce.android.tips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The tip popup (one shared instance): a small window shown at a point of the screen, holding the
 * views of its action items. Tapping an item tells the item listener and closes the popup unless
 * the item is sticky; the dismiss listener hears when it closes.
 */
public class QuickAction implements PopupWindow.OnDismissListener {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * One popup for the app, built with the first context given; later getInstance calls ignore
     * their context until reset().
     */
    private static QuickAction instance;

    private final PopupWindow window;
    private final LinearLayout container;
    private final List<ActionItem> actionItems = new ArrayList<>();
    private OnActionItemClickListener itemClickListener;
    private OnDismissListener dismissListener;

    private QuickAction(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        window = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside close the popup; being focusable lets the back key close it too.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setOnDismissListener(this);
    }

    public static QuickAction getInstance(Context context) {
        if (instance == null) {
            instance = new QuickAction(context);
        }
        return instance;
    }

    /**
     * Closes the shared popup, if any, and forgets it, so the next getInstance builds a new one.
     */
    public static void reset() {
        if (instance != null) {
            // The field and the dismiss listener are cleared before dismissing, so the old popup's
            // close reports to no one and a getInstance call made during it builds a new popup.
            QuickAction old = instance;
            instance = null;
            old.dismissListener = null;
            old.dismiss();
        }
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Adds an item shown by the given view.
     */
    public void addActionItem(ActionItem item, View view) {
        // The position is the list index at add time; items are never removed, so it stays valid.
        final int pos = actionItems.size();
        actionItems.add(item);
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The listener runs before the popup closes, so it can still read the popup's
                // items.
                itemClickListener.onItemClick(this, pos, item.getActionId());
            }
            if (!item.isSticky()) {
                dismiss();
            }
        });
        // Items stack top to bottom in the order they were added.
        container.addView(view);
    }

    public ActionItem getActionItem(int index) {
        return actionItems.get(index);
    }

    /**
     * Shows the popup with its top centred on the point (x, y) of the screen; the anchor gives
     * the window to show it in, and the description is what screen readers announce.
     */
    public void show(int x, int y, View anchor, String contentDescription) {
        container.setContentDescription(contentDescription);
        // UNSPECIFIED lets the content take its natural width, which is then used to centre the
        // popup on x.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: x 300 with width 200 gives left 200; x 50 would give -50, kept at 0 so the
        // popup starts at the left edge.
        int left = Math.max(0, x - container.getMeasuredWidth() / 2);
        // An anchor without a window token is not attached to a window, so nothing is shown.
        if (anchor.getWindowToken() != null) {
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, left, y);
        }
    }

    public void dismiss() {
        // Closing a closed popup does nothing, so onDismiss fires once per showing.
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // The PopupWindow calls this on every close: an item tap, an outside touch, the back key
        // or dismiss().
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
