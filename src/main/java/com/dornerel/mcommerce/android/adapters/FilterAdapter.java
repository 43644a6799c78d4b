/*
 * Feeds a RecyclerView with one flat list of filter rows: section headers, selectable filter
 * entries and "see more" rows. The full list mFilterList is shared with the caller, and
 * refreshVisibleFilters derives from it the rows actually shown (visibleFilters) plus filterMap,
 * which maps a shown position back to its full-list index; it must be re-run before any notify
 * call after visibility changes. Checkbox toggles write selection into the shared objects and
 * report them to the change delegate. A header's clear link deselects its section. A see-more row
 * either expands its hidden entries in place or hands the section's entries to the view-more
 * delegate.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.FilterType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header titles are matched against these labels case-insensitively to find a section's entry
     * type; "Departments" resolves the same way as "Aisles".
     */
    public static final String FILTER_LABEL_AISLES  = "Aisles";
    public static final String FILTER_LABEL_BRAND   = "Brand";
    public static final String FILTER_LABEL_PRICE   = "Price";
    public static final String FILTER_LABEL_NUTRITION   = "Nutrition";
    public static final String FILTER_LABEL_DEPARTMENTS   = "Departments";
    public static final String FILTER_LABEL_AVAILABLE   = "Available";
    public static final String FILTER_LABEL_INCLUDE_OUT_OF_STOCK   = "Include Out of Stock";

    private Context mContext;
    /**
     * Full ordered list of rows, held by reference, so selection and visibility changes made here
     * are seen by the caller and by getList().
     */
    private ArrayList<FilterObject> mFilterList;
    /**
     * Subset of mFilterList whose isVisible() is true, in the same order; adapter positions index
     * into this list.
     */
    private ArrayList<FilterObject> visibleFilters;
    /**
     * Adapter position to mFilterList index, rebuilt together with visibleFilters.
     */
    private Map<Integer, Integer> filterMap;
    private LayoutInflater mInflater;
    /**
     * Held weakly, so each use checks get() for null before calling, and a collected or null
     * delegate means no callback.
     */
    private WeakReference<OnFilterChangedDelegate> delegate;
    private WeakReference<OnViewMoreClickedDelegate> viewMoreDelegate;
    private boolean isDropDownShown;
    /**
     * When false, header clear links stay hidden and header descriptions omit the
     * expanded/collapsed state.
     */
    private boolean isShowClearBtns;
    /**
     * One-shot flag set by a clear; the next header bound while accessibility is on takes focus
     * and resets it.
     */
    private boolean isClearSelected = false;
    /**
     * Set by any toggle or clear and never reset in this class.
     */
    private boolean isModified = false;

    public static final int SEE_MORE = 1;
    private static final int ITEM = 2;
    /**
     * TITLE is 0, the value the base getItemViewType returns, so any row type not matched below is
     * inflated and bound as a header.
     */
    private static final int TITLE = 0;
    /**
     * Set on attach; the delayed focus runnables read it to locate holders by adapter position.
     */
    private WeakReference<RecyclerView> mRecyclerView;


    /**
     * No view-more delegate is given, so see-more rows always expand in place.
     */
    public FilterAdapter(Context context, ArrayList<FilterObject> arrayList, boolean isDropDownShown, boolean isShowClear, OnFilterChangedDelegate delegate) {
        this(context, arrayList, isDropDownShown, isShowClear, delegate, null);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = new WeakReference<>(recyclerView);
    }

    public FilterAdapter(Context context, ArrayList<FilterObject> arrayList, boolean isDropDownShown, boolean isShowClear, OnFilterChangedDelegate delegate, OnViewMoreClickedDelegate viewMoreDelegate) {
        this.mContext = context;
        this.mFilterList = arrayList;
        mInflater = LayoutInflater.from(context);
        this.isDropDownShown = isDropDownShown;
        this.isShowClearBtns = isShowClear;
        this.delegate = new WeakReference<>(delegate);
        // Left null when absent; the see-more click tests this to choose in-place expansion.
        if (viewMoreDelegate != null) {
            this.viewMoreDelegate = new WeakReference<>(viewMoreDelegate);
        }
        // Builds the visible list now so getItemCount is correct before the first layout pass.
        refreshVisibleFilters();
    }

    public interface OnFilterChangedDelegate {
        void onFilterChanged(FilterObject filter);
    }

    public interface OnViewMoreClickedDelegate {
        void onClick(ArrayList<FilterObject> dataSource, String title, int listPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layout follows getItemViewType; every type other than TITLE and SEE_MORE gets the item
        // cell.
        View view;
        if (viewType == TITLE) {
            view = mInflater.inflate(R.layout.pl_filter_header, parent, false);
            return new TitleHolder(view);
        } else if (viewType == SEE_MORE){
            view = mInflater.inflate(R.layout.pl_filter_see_more, parent, false);
            return new SeeMoreHolder(view);
        }
        view = mInflater.inflate(R.layout.pl_filter_item_cell, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Returns the first selected row's index in the full list, hidden rows included, or -1 when
     * nothing is selected; for example, a selected entry at full index 5 gives 5 even if only
     * three rows are shown.
     */
    public int getSelectedPosition() {
        int ndx = 0;
        for (FilterObject filter: mFilterList) {
            if (filter.isSelected()) {
                return ndx;
            }
            ndx++;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        FilterObject item = visibleFilters.get(position);
        FilterType filterType = item.getType();
        // Available has entry and title types but no see-more type, so its section never gets an
        // expanding row.
        if (filterType == FilterType.FILTER_AISLE_NAME ||
                filterType == FilterType.FILTER_BRAND_NAME ||
                filterType == FilterType.FILTER_NUTRITION_NAME ||
                filterType == FilterType.FILTER_PRICE_NAME||
        		filterType == FilterType.FILTER_AVAILABLE_NAME)
            return ITEM;
        else if (filterType == FilterType.FILTER_TITLE_AISLE ||
                filterType == FilterType.FILTER_TITLE_BRAND ||
                filterType == FilterType.FILTER_TITLE_NUTRITION || filterType == FilterType.FILTER_TITLE_PRICE || filterType == FilterType.FILTER_TITLE_AVAILABLE)
            return TITLE;
        else if (filterType == FilterType.FILTER_SEE_MORE_AILSE ||
                filterType == FilterType.FILTER_SEE_MORE_BRANDS ||
                filterType == FilterType.FILTER_SEE_MORE_NUTRITION || filterType == FilterType.FILTER_SEE_MORE_PRICE)
            return SEE_MORE;
        else
            return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterObject item = (FilterObject) visibleFilters.get(position);
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.titleTextView.setText(item.getName());
            // The clear link appears only if clear buttons are enabled and some entry of this
            // header's section is selected. The section comes from the displayed title text; a
            // title matching no label gives a null type, which no typed entry matches.
            titleHolder.clearTextView.setVisibility(isShowClearBtns && filterExists(getNameFilterType(titleHolder.titleTextView.getText().toString())) ? View.VISIBLE : View.GONE);
            // Accessibility
            String accessibility = isShowClearBtns ? item.getName() + (item.isExpanded() ? " expanded" : " collapsed") : item.getName();
            ((TitleHolder) holder).itemView.setContentDescription(accessibility);
            if (item.isExpanded()) {
                ((TitleHolder) holder).arrowDown.setImageResource(R.drawable.ic_up_arrow);
            } else {
                ((TitleHolder) holder).arrowDown.setImageResource(R.drawable.ic_down_arrow);
            }
            //Accessibility
            int accessibilityEnabled = 0;
            try {
                // Any failure reading the system setting leaves the value at 0, which is treated
                // as accessibility being off.
                accessibilityEnabled = Settings.Secure.getInt(
                        mContext.getApplicationContext().getContentResolver(),
                        Settings.Secure.ACCESSIBILITY_ENABLED);
            } catch (Exception e) {
            }

            if (accessibilityEnabled == 1) {
                // Whichever header binds first after a clear takes the delayed focus, and
                // resetting the flag here keeps the others from also taking it.
                if (isClearSelected) {
                    isClearSelected = false;
                    ((TitleHolder) holder).itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((TitleHolder) holder).itemView.requestFocus();
                            ((TitleHolder) holder).itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        }
                    }, 500);
                }
            }
            //Accessibility End
        } else if (holder instanceof ItemHolder) {
            // The count suffix shows only when the count is above zero, while the description adds
            // it whenever it is non-null; for "Oats" with count 0 the text is "Oats" and the
            // description "Oats 0 items".
            String itemName = item.getName();
            ((ItemHolder) holder).multiSelectionTV.setText(itemName + (item.getCount() != null && item.getCount() > 0 ? " (" + item.getCount() + ")" : ""));
            ((ItemHolder) holder).multiSelectionCB.setContentDescription(item.getName() + " " + (item.getCount() != null ? item.getCount() + " items" : ""));
            ((ItemHolder) holder).multiSelectionCB.setOnCheckedChangeListener(null);
            ((ItemHolder) holder).multiSelectionCB.setChecked(item.isSelected());
            ((ItemHolder) holder).multiSelectionCB.setButtonDrawable(R.drawable.radio_button_selector);
            ((ItemHolder) holder).multiSelectionCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener captures this bound item, so a toggle updates the shared object
                    // directly and passes it to the change delegate.
                    FilterAdapter.this.isModified = true;
                    item.setSelected(isChecked);
                    if (delegate.get() != null) {
                        delegate.get().onFilterChanged(item);
                    }
                }
            });
        } else if (holder instanceof SeeMoreHolder) {
            SeeMoreHolder seeMoreHolder = (SeeMoreHolder) holder;
            seeMoreHolder.seeMoreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In case it is a full feature list and a view more delegate hasn't been passed, expand it in place
                    if (viewMoreDelegate == null || viewMoreDelegate.get() == null) {
                        // Reads the position at click time because earlier expansions may have
                        // shifted this row since it was bound; NO_POSITION means the holder is no
                        // longer in the adapter.
                        int pos = seeMoreHolder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        FilterObject seeMoreFilter = visibleFilters.get(pos);
                        int realPos = filterMap.get(pos);

                        // Reveals the run of entries directly after the see-more row whose type is
                        // its section's entry type, stopping at the first other type; with
                        // see-more at full index 6, three brand entries at 7 to 9 and a header at
                        // 10, rows 7 to 9 are shown and moreItems is 3.
                        int moreItems = 0;
                        for (int i = realPos + 1; i < mFilterList.size(); i++) {
                            FilterObject dataFilter = mFilterList.get(i);
                            if (dataFilter.getType() == getNameFilterType(seeMoreFilter.getType())) {
                                mFilterList.get(i).setVisible(true);
                                moreItems++;
                            } else {
                                break;
                            }
                        }
                        // Hides the see-more row itself once its entries are revealed.
                        seeMoreFilter.setVisible(false);
                        // Rebuilt before notifying so getItemCount already reflects the new rows.
                        refreshVisibleFilters();
                        if (pos < getItemCount()) {
                            // The revealed rows follow the see-more row in the full list, so they
                            // take its place; with see-more at position 5 and three new rows, row
                            // 5 is removed and rows 5 to 7 are inserted, a net gain of two.
                            notifyItemRemoved(pos);
                            notifyItemRangeInserted(pos, moreItems);
                        }

                        // move focus to maintain the accessibility
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After the layout settles, focus goes to the row just above the
                                // former see-more row.
                                RecyclerView.ViewHolder holder = mRecyclerView.get().findViewHolderForAdapterPosition(pos - 1);
                                if (holder != null) {
                                    holder.itemView.requestFocus();
                                    holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                }
                            }
                        }, 200);
                    } else { // Defer to the delegate to present a full screen feature filter with a detailed list
                        ArrayList<FilterObject> viewMoreFilterList = new ArrayList<>();
                        // Uses the position captured when this row was bound, mapped to the full
                        // list and walked back to the section header.
                        int headerPosition = getHeaderPositionFromViewMore(position);
                        int maxFilterListPosition = getLastFilterListPositionFrom(headerPosition);
                        // Get all the filters for the feature, which start after the filter that holds the title
                        for (int i = headerPosition + 1; i <= maxFilterListPosition; i++) {
                            FilterObject dataFilter = mFilterList.get(i);
                            FilterType filterType = dataFilter.getType();
                            if (filterType == FilterType.FILTER_SEE_MORE_AILSE
                                || filterType == FilterType.FILTER_SEE_MORE_BRANDS
                                || filterType == FilterType.FILTER_SEE_MORE_NUTRITION
                                || filterType == FilterType.FILTER_SEE_MORE_PRICE){
                                continue;
                            } else {
                                // Entries are marked visible in the shared list and collected;
                                // see-more rows are left out.
                                mFilterList.get(i).setVisible(true);
                                viewMoreFilterList.add(dataFilter);
                            }
                        }
                        // Hands over the collected entries, the header's name as title and the
                        // bound position.
                        viewMoreDelegate.get().onClick(viewMoreFilterList, mFilterList.get(headerPosition).getName(), position);
                    }

                }
            });
        }
    }

    private void refreshVisibleFilters() {
        // Fresh collections each call; for visibility [true, false, true] this yields two rows and
        // filterMap {0→0, 1→2}.
        visibleFilters = new ArrayList<>();
        filterMap = new HashMap<>();
        for (int i = 0; i < mFilterList.size(); i++) {
            if (mFilterList.get(i).isVisible()) {
                visibleFilters.add(mFilterList.get(i));
                filterMap.put(visibleFilters.size() - 1, i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return visibleFilters == null ? 0 : visibleFilters.size();
    }

    /**
     * Returns the same list the adapter mutates, not a copy.
     */
    public ArrayList<FilterObject> getList() {
        return mFilterList;
    }

    public void focusInPosition(int position) {
        // The 200 ms delay lets the list lay out that position first; if no holder is bound there,
        // nothing happens.
        new Handler().postDelayed(() -> {
            RecyclerView.ViewHolder holder = mRecyclerView.get().findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.requestFocus();
                holder.itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, 200);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        View mainView;
        ViewGroup multiSelection;
        TextView multiSelectionTV;
        CheckBox multiSelectionCB;

        ItemHolder(View itemView) {
            super(itemView);
            mainView = itemView;
            multiSelection = itemView.findViewById(R.id.cell_parent);
            multiSelectionTV = itemView.findViewById(R.id.multipleSelectionCheckBoxTV);
            multiSelectionCB = itemView.findViewById(R.id.multipleSelectionCheckBoxCB);
        }
    }

    /**
     * FILTER_TITLE_AVAILABLE is not counted here, though isHeader() counts it.
     */
    private boolean isTitleType(FilterObject filterObject) {
        // Uses equals on getType(), so a null type here throws.
        return filterObject.getType().equals(FilterType.FILTER_TITLE_AISLE)
        		|| filterObject.getType().equals(FilterType.FILTER_TITLE_BRAND)
        		|| filterObject.getType().equals(FilterType.FILTER_TITLE_NUTRITION)
        		|| filterObject.getType().equals(FilterType.FILTER_TITLE_PRICE);
    }

    private FilterType getSeeMoreFilterType(String filterName) {
        // Case-insensitive label to see-more type; any other name, including "Available", gives
        // null.
        if (filterName.equalsIgnoreCase(FILTER_LABEL_AISLES) || filterName.equalsIgnoreCase(FILTER_LABEL_DEPARTMENTS))
            return FilterType.FILTER_SEE_MORE_AILSE;
        else if (filterName.equalsIgnoreCase(FILTER_LABEL_BRAND))
            return FilterType.FILTER_SEE_MORE_BRANDS;
        else if (filterName.equalsIgnoreCase(FILTER_LABEL_NUTRITION))
            return FilterType.FILTER_SEE_MORE_NUTRITION;
        else if (filterName.equalsIgnoreCase(FILTER_LABEL_PRICE))
            return FilterType.FILTER_SEE_MORE_PRICE;
        else return null;
    }

    private FilterType getNameFilterType(String title) {
        // Maps a header title to the type of its entry rows, used to find a section's entries from
        // the displayed text.
        if (title.equalsIgnoreCase(FILTER_LABEL_AISLES) || title.equalsIgnoreCase(FILTER_LABEL_DEPARTMENTS))
            return FilterType.FILTER_AISLE_NAME;
        else if (title.equalsIgnoreCase(FILTER_LABEL_BRAND))
            return FilterType.FILTER_BRAND_NAME;
        else if (title.equalsIgnoreCase(FILTER_LABEL_NUTRITION))
            return FilterType.FILTER_NUTRITION_NAME;
        else if (title.equalsIgnoreCase(FILTER_LABEL_PRICE))
            return FilterType.FILTER_PRICE_NAME;
        else return null;
    }

    private FilterType getNameFilterType(FilterType titleFilterType) {
        // Title and see-more types map to their section's entry type; Available titles and entry
        // types fall to default and give null. A null argument throws, as with any switch on an
        // enum.
        switch (titleFilterType) {
            case FILTER_TITLE_AISLE:
            case FILTER_SEE_MORE_AILSE:
                return FilterType.FILTER_AISLE_NAME;
            case FILTER_TITLE_BRAND:
            case FILTER_SEE_MORE_BRANDS:
                return FilterType.FILTER_BRAND_NAME;
            case FILTER_TITLE_NUTRITION:
            case FILTER_SEE_MORE_NUTRITION:
                return FilterType.FILTER_NUTRITION_NAME;
            case FILTER_TITLE_PRICE:
            case FILTER_SEE_MORE_PRICE:
                return FilterType.FILTER_PRICE_NAME;
            default:
                    return null;
        }
    }

    public static String getFilterLabel(FilterType filterType) {
        // Aisle entries always map to "Aisles", never "Departments", so a "Departments" header
        // does not round-trip to its own title.
        switch (filterType) {
            case FILTER_AISLE_NAME:
                return (FILTER_LABEL_AISLES);
            case FILTER_BRAND_NAME:
                return (FILTER_LABEL_BRAND);
            case FILTER_PRICE_NAME:
                return (FILTER_LABEL_PRICE);
            case FILTER_NUTRITION_NAME:
                return (FILTER_LABEL_NUTRITION);
            default:
                return null;
        }
    }

    private int getHeaderPositionFromViewMore(int seeMorePosition) {
        // First converts the shown position to a full-list index, then walks backward to the
        // nearest header; with headers at 0 and 4 and see-more at full index 6 this returns 4.
        // Index 0 is never tested and is the fallback.
        int headerPosition = filterMap.get(seeMorePosition);
        int i = headerPosition;
        while (i > 0) {
            if (isHeader(i)) {
                return i;
            } else {
                i--;
            }
        }
        return 0;
    }

    private int getLastFilterListPositionFrom(int headerPosition) {
        // Stops just before the next header; with a header at 4 and the next at 10 this returns 9.
        for (int i = headerPosition + 1; i < mFilterList.size(); i++) {
            if (isHeader(i)) {
                return i - 1;
            }
        }
        // With no later header the range ends at the list's last row; when the header is itself
        // the last row the result equals headerPosition and the range is empty.
        return Math.max(headerPosition, mFilterList.size() - 1);
    }

    private boolean isHeader(int position) {
        FilterObject filterObject = mFilterList.get(position);
        FilterType filterType = filterObject.getType();
        // Unlike isTitleType this also counts the Available title, so a section's range ends at an
        // Available header.
        return filterType == FilterType.FILTER_TITLE_AISLE || filterType == FilterType.FILTER_TITLE_BRAND || filterType == FilterType.FILTER_TITLE_NUTRITION || filterType == FilterType.FILTER_TITLE_PRICE || filterType == FilterType.FILTER_TITLE_AVAILABLE;
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        ImageView arrowDown;
        TextView titleTextView;
        TextView clearTextView;

         TitleHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title_text_view);
            clearTextView = itemView.findViewById(R.id.clear_text_view);
            clearTextView.setPaintFlags(clearTextView.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);
            // Attached once per holder; it reads the title text at click time, so it clears
            // whichever section the holder currently shows.
            clearTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearTextView.setVisibility(View.GONE);
                    for (int i = 0; i < mFilterList.size(); i++) {
                        // Deselects every entry of the section, hidden rows included.
                        if (mFilterList.get(i).getType() == getNameFilterType(titleTextView.getText().toString())) {
                            mFilterList.get(i).setSelected(false);
                        }
                    }
                    FilterAdapter.this.isModified = true;
                    // Lets the next header bind move accessibility focus after the refresh.
                    FilterAdapter.this.isClearSelected = true;
                    refreshVisibleFilters();
                    // A full refresh, because checkboxes and clear links on many rows can change.
                    notifyDataSetChanged();
                    if (delegate.get() != null) {
                        // A null filter tells the delegate several selections changed at once.
                        delegate.get().onFilterChanged(null);
                    }
                }
            });

            arrowDown = itemView.findViewById(R.id.arrow1);
            // Fixed when the holder is created; rebinding does not change it.
            arrowDown.setVisibility(isDropDownShown ? View.VISIBLE : View.GONE);
        }
    }

    private boolean filterExists(FilterType filterType) {
        for (FilterObject filterObject : mFilterList) {
            // Counts hidden rows too, so a selected entry collapsed out of view still shows the
            // clear link.
            if (filterObject.getType() == filterType && filterObject.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public void clearAll() {
        // The flags are set inside the loop, so on an empty list neither changes, though the
        // delegate is still called.
        for (FilterObject filterObject : mFilterList) {
            filterObject.setSelected(false);
            FilterAdapter.this.isModified = true;
            FilterAdapter.this.isClearSelected = true;
        }
        refreshVisibleFilters();
        notifyDataSetChanged();
        if (delegate.get() != null) {
            delegate.get().onFilterChanged(null);
        }
    }
    /**
     * True once anything has been toggled or cleared since construction.
     */
    public boolean isModified() {
        return isModified;
    }


    /**
     * The click listener on seeMoreTextView is attached at bind time, not here.
     */
    class SeeMoreHolder extends RecyclerView.ViewHolder {
        public TextView seeMoreTextView;
        public View mainView;

        public SeeMoreHolder(@NonNull View itemView) {
            super(itemView);
            seeMoreTextView = itemView.findViewById(R.id.see_more_text_view);
            this.mainView = itemView;
        }
    }
}
