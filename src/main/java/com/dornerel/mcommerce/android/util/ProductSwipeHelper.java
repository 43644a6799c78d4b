package com.dornerel.mcommerce.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Swipe a list row to the left to uncover buttons under it (e.g. delete); tapping a button calls
 * its listener with the row's position and slides the row back. Subclasses say which buttons a row
 * gets in instantiateUnderlayButton.
 */
public abstract class ProductSwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Width of one button in dp; the constructor turns it into pixels, e.g. 80 dp at density 2.75
     * is 220 px.
     */
    private static final int BUTTON_WIDTH_DP = 80;

    private final RecyclerView recyclerView;
    private final int buttonWidth;
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    private List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * -1 means no row is open, and every check treats any negative value the same way.
     */
    private int swipedPos = -1;
    /**
     * ItemTouchHelper reads this as a fraction of the row's width. onSwiped replaces it with half
     * the buttons' width in pixels, e.g. 220 for two 220 px buttons.
     */
    private float swipeThreshold = 0.5f;
    private boolean mSwappable = true;

    private final GestureDetector gestureDetector;

    @SuppressLint("ClickableViewAccessibility")
    public ProductSwipeHelper(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.buttonWidth = (int) (BUTTON_WIDTH_DP * recyclerView.getResources().getDisplayMetrics().density);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (UnderlayButton button : buttons) {
                    // The tap's x and y are relative to the RecyclerView, the same space the
                    // buttons were drawn in. The first button containing the point takes the tap.
                    if (button.onClick(e.getX(), e.getY(), swipedPos)) {
                        break;
                    }
                }
                return true;
            }
        });
        // A tap on the uncovered buttons goes to them; a tap anywhere else slides the row back.
        recyclerView.setOnTouchListener((view, event) -> {
            if (swipedPos < 0) {
                return false;
            }
            // This is null when the open row has scrolled off screen, and the touch is then left
            // to the list.
            RecyclerView.ViewHolder swiped = recyclerView.findViewHolderForAdapterPosition(swipedPos);
            if (swiped == null) {
                return false;
            }
            Rect rect = new Rect();
            swiped.itemView.getGlobalVisibleRect(rect);
            int y = (int) event.getRawY();
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Only the height is checked: any touch between the open row's top and bottom goes
                // to the buttons, whatever its x.
                if (rect.top < y && rect.bottom > y) {
                    gestureDetector.onTouchEvent(event);
                } else {
                    recoverSwipedItem();
                }
            }
            // Always false, so the list still scrolls and gets its own touch events.
            return false;
        });
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    /**
     * Turns swiping on or off, e.g. while the list is in a mode where rows cannot be removed.
     */
    public void setmSwappable(boolean swappable) {
        mSwappable = swappable;
    }

    /**
     * Adds the buttons uncovered under the row of the view holder.
     */
    protected abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 stops every row from swiping while swiping is off.
        return mSwappable ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // Another row that is still open slides back before this one is recorded.
        if (swipedPos != pos && swipedPos >= 0) {
            recoverSwipedItem();
        }
        swipedPos = pos;
        // The row's buttons were built while it was drawn. The buffer is then emptied, so each row
        // builds fresh buttons on its next swipe.
        List<UnderlayButton> rowButtons = buttonsBuffer.get(swipedPos);
        buttons = rowButtons != null ? rowButtons : new ArrayList<>();
        buttonsBuffer.clear();
        swipeThreshold = 0.5f * buttons.size() * buttonWidth;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A tenth of the default, so a slower fling still counts as a swipe.
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Five times the default cap on the fling speed that ItemTouchHelper measures.
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;
        // A row without an adapter position, such as one being removed, marks no row as open and
        // gets no translation.
        if (pos < 0) {
            swipedPos = pos;
            return;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = buttonsBuffer.get(pos);
            if (rowButtons == null) {
                rowButtons = new ArrayList<>();
                instantiateUnderlayButton(viewHolder, rowButtons);
                buttonsBuffer.put(pos, rowButtons);
            }
            // The row moves at most as far as its buttons are wide.
            translationX = dX * rowButtons.size() * buttonWidth / itemView.getWidth();
            drawButtons(c, itemView, rowButtons, translationX);
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> rowButtons, float dX) {
        if (rowButtons.isEmpty()) {
            return;
        }
        float right = itemView.getRight();
        // The buttons share the uncovered strip equally, with the first in the list at the far
        // right.
        float width = -dX / rowButtons.size();
        for (UnderlayButton button : rowButtons) {
            float left = right - width;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()));
            right = left;
        }
    }

    private void recoverSwipedItem() {
        if (swipedPos >= 0) {
            int pos = swipedPos;
            // Cleared before notifying, so the touch listener no longer treats the row as open.
            swipedPos = -1;
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    /**
     * Called with the position of the row whose button was tapped.
     */
    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /**
     * A button under a row: an icon on a coloured background.
     */
    public static class UnderlayButton {
        private final Context context;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        private RectF clickRegion;

        public UnderlayButton(Context context, int imageResId, int color, UnderlayButtonClickListener clickListener) {
            this.context = context;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        /**
         * Calls the listener when the point is on this button; returns whether it was.
         */
        public boolean onClick(float x, float y, int pos) {
            // A button that has not been drawn yet has no region and never takes a tap.
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        public void onDraw(Canvas c, RectF rect) {
            Paint paint = new Paint();
            paint.setColor(color);
            c.drawRect(rect, paint);
            // Without a context, only the background is drawn.
            Drawable icon = context == null ? null : ContextCompat.getDrawable(context, imageResId);
            if (icon != null) {
                // The icon is a third of the shorter side and centred, e.g. 50 px in a 220 × 150
                // rect.
                int size = (int) Math.min(rect.width(), rect.height()) / 3;
                int left = (int) (rect.centerX() - size / 2f);
                int top = (int) (rect.centerY() - size / 2f);
                icon.setBounds(left, top, left + size, top + size);
                icon.draw(c);
            }
            // The region is the last rect drawn, so it moves with the row as it slides.
            clickRegion = rect;
        }
    }
}
