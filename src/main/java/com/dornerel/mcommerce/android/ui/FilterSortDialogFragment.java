/*
 * Full-screen dialog for choosing filters and one sort option, moving between a main panel, a
 * sort-options panel and a more-filters panel. The arguments supply the filter list, an optional
 * preselected filter, the sort labels and the selected sort index. The adapters report changes
 * through the delegate fields, which update filterChanged, selectedSort and the panel shown. Save
 * reports the main adapter's list, the sort index and a CHANGED_METHOD to the FilterSortListener,
 * then dismisses; cancel and system back dismiss without reporting. Both listeners are held
 * weakly, so the caller must keep its own reference to them.
 */
package com.dornerel.mcommerce.android.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.FilterAdapter;
import com.dornerel.mcommerce.android.adapters.SortAdapter;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//Custom dialog that shows fullscreen with slide animation
public class FilterSortDialogFragment extends AppCompatDialogFragment {

    /**
     * ARG_FILTER holds an ArrayList of FilterObject, ARG_SELECTED_FILTER an optional FilterObject,
     * ARG_SORT a String array and ARG_SELECTED_SORT an int index into that array, which must be
     * present.
     */
    public static final String ARG_SORT = "ARG_SORT";
    public static final String ARG_SELECTED_SORT = "ARG_SELECTED_SORT";
    public static final String ARG_FILTER = "ARG_FILTER";
    public static final String ARG_SELECTED_FILTER = "ARG_SELECTED_FILTER";
    private RecyclerView mFilterList;
    private RecyclerView mMoreFiltersList;
    private RecyclerView mSortList;
    private TextView mSave;
    private ImageButton btnBack, btnCancel;
    private String[] sortOptions;
    private TextView selectedSortText, appBarTitle;
    private LinearLayout sortLayout, sortOptionsLayout, moreFiltersLayout;
    /**
     * selectedSortInit keeps the index passed in so that Save can tell whether the sort changed.
     */
    private int selectedSort, selectedSortInit;
    private View divider;
    /**
     * Set by filterDelegate on any filter change and never cleared in this class, so toggling a
     * filter and toggling it back still counts as a change.
     */
    private boolean filterChanged;
    /**
     * Row position that opened the more-filters panel; focus returns there when the panel closes.
     */
    private int focusedItemPosition = 0;
    private WeakReference<FilterSortListener> onFilterSortListener;
    private WeakReference<DialogInterface.OnDismissListener> onDismissListener;

    enum FILTER_SORT_LAYOUT {
        FILTER_SORT,
        SORT,
        FILTER_MORE
    }

    public enum CHANGED_METHOD {
        FILTER,
        SORT,
        FILTER_SORT,
        NONE
    }

    /**
     * Which panel is showing; the back button uses it to decide what to close.
     */
    private FILTER_SORT_LAYOUT currentLayout = FILTER_SORT_LAYOUT.FILTER_SORT;

    /**
     * Shared by the main adapter and every more-filters adapter, so a change in either panel sets
     * the flag.
     */
    private FilterAdapter.OnFilterChangedDelegate filterDelegate = filterObject -> {
        filterChanged = true;
    };

    /**
     * Opens the more-filters panel on a new adapter built from the filters passed in, sets its
     * title and records the position to refocus later.
     */
    private FilterAdapter.OnViewMoreClickedDelegate viewMoreDelegate =
            (filters, title, focusedItemPos) -> {
                mMoreFiltersList.setAdapter(new FilterAdapter(getContext(), filters, false, false, filterDelegate));
                showHideMoreFiltersLayout(true);
                setAppBarTitle(title);
                focusedItemPosition = focusedItemPos;
            };

    /**
     * Only updates the index and the label; nothing reaches the listener until Save.
     */
    private SortAdapter.OnSortSelectedDelegate sortDelegate = selectedIndex -> {
        selectedSort = selectedIndex;
        selectSort(sortOptions[selectedSort]);
    };

    private FilterAdapter mFilterAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_filter_sort, container, false);
        initViews(view);
        return view;
    }

    protected void initViews(View root_v) {

        Utils.resolveDialogTrimming(getDialog(), getContext(), root_v);
        mFilterList = (RecyclerView) root_v.findViewById(R.id.filter_recycler_view);
        mSortList = (RecyclerView) root_v.findViewById(R.id.rvSortOptions);
        mMoreFiltersList = (RecyclerView) root_v.findViewById(R.id.rvMoreFilters);
        divider = (View) root_v.findViewById(R.id.divider);
        btnCancel = (ImageButton) root_v.findViewById(R.id.btnCancel);
        btnBack = (ImageButton) root_v.findViewById(R.id.btnBack);
        mSave = (TextView) root_v.findViewById(R.id.btnSave);
        appBarTitle = (TextView) root_v.findViewById(R.id.app_bar_title);
        selectedSortText = (TextView) root_v.findViewById(R.id.selectedSortText);
        sortLayout = (LinearLayout) root_v.findViewById(R.id.sortLayout);
        sortOptionsLayout = (LinearLayout) root_v.findViewById(R.id.sort_options_layout);
        moreFiltersLayout = (LinearLayout) root_v.findViewById(R.id.more_filters_layout);

        LinearLayoutManager moreFilterlayoutManager = new LinearLayoutManager(getActivity());
        mMoreFiltersList.setLayoutManager(moreFilterlayoutManager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mFilterList.setLayoutManager(layoutManager);

        Bundle args = this.getArguments();

        // Without arguments, no adapters, sort label or Save handler are set up; only cancel and
        // back respond.
        if (args != null) {
            ArrayList<FilterObject> filters = (ArrayList) args.get(ARG_FILTER);
            FilterObject selectedFilter = (FilterObject) args.get(ARG_SELECTED_FILTER);
            // The preselected filter is marked before the adapter is built, so the adapter starts
            // with it selected.
            selectFilter(filters, selectedFilter);

            mFilterAdapter = new FilterAdapter(root_v.getContext(), filters, false, false, filterDelegate, viewMoreDelegate);
            mFilterList.setAdapter(mFilterAdapter);

            sortOptions = (String[]) args.get(ARG_SORT);
            selectedSort = (int) args.get(ARG_SELECTED_SORT);
            //keep a reference to the initially selected sort
            selectedSortInit = selectedSort;

            // selectedSort must be a valid index into sortOptions, or this lookup throws.
            selectSort(sortOptions[selectedSort]);

            LinearLayoutManager sortLayoutManager = new LinearLayoutManager(getActivity());
            mSortList.setLayoutManager(sortLayoutManager);
            mSortList.setAdapter(new SortAdapter(sortOptions, selectedSort, sortDelegate));

            sortLayout.setOnClickListener(v -> showHideSortLayout(true));
            // Save waits 300 ms, then works out what changed. For example, a filter toggled and
            // the sort moved from 0 to 2 gives FILTER_SORT; only a filter gives FILTER, only the
            // sort gives SORT, and neither gives NONE. The dialog is dismissed even when the
            // listener has been collected.
            mSave.setOnClickListener(v -> new Handler().postDelayed(() -> {
                if (onFilterSortListener != null && onFilterSortListener.get() != null) {
                    CHANGED_METHOD changedMethod = CHANGED_METHOD.NONE;
                    if (filterChanged && (selectedSort != selectedSortInit)) changedMethod = CHANGED_METHOD.FILTER_SORT;
                    else if (filterChanged) changedMethod = CHANGED_METHOD.FILTER;
                    else if (selectedSort != selectedSortInit) changedMethod = CHANGED_METHOD.SORT;
                    onFilterSortListener.get().onFilterSortSaved(mFilterAdapter.getList(), selectedSort, changedMethod);
                }

                dismiss();
            }, 300));

        }

        // Cancel closes without calling the save listener.
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        btnBack.setOnClickListener(v -> {
            // Closes only a sub-panel; in FILTER_SORT it does nothing.
            switch (currentLayout) {
                case SORT:
                    showHideSortLayout(false);
                    break;
                case FILTER_MORE:
                    showHideMoreFiltersLayout(false);
                    break;
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The slide animation is put on the window once the dialog exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FilterDialogAnimation;
    }

    /**
     * Matches the preselected filter by name, ignoring case, and marks only the first match,
     * leaving other entries as they are. With no preselected filter, the first entry is marked
     * only when its name equals the R.string.all_ailse text.
     */
    public void selectFilter(List<FilterObject> filters, FilterObject selectedFilter) {
        if (selectedFilter != null) {
            for (FilterObject filterObject : filters) {
                if (filterObject.getName() != null && filterObject.getName().equalsIgnoreCase(selectedFilter.getName())) {
                    filterObject.setSelected(true);
                    break;
                }
            }
        } else {
            if (filters.size() > 0 && filters.get(0).getName().equalsIgnoreCase(getString(R.string.all_ailse))) {
                filters.get(0).setSelected(true);
            }
        }
    }


    private void selectSort(String selectedSortValue) {
        selectedSortText.setText(selectedSortValue);

        // Screen readers hear the sort label, the chosen value and the change hint.
        sortLayout.setContentDescription(getString(R.string.label_SortBy) + " " + selectedSortValue + ". " + getString(R.string.actionDescDropDownChange));
    }

    /**
     * State, buttons and title change at once, so back works during the animation. The options
     * panel switches visibility after 200 ms, and the main controls after 600 ms.
     */
    private void showHideSortLayout(boolean isOpen) {
        currentLayout = isOpen ? FILTER_SORT_LAYOUT.SORT : FILTER_SORT_LAYOUT.FILTER_SORT;
        showHideBackBtn(isOpen);
        showHideSaveBtn(!isOpen);
        setAppBarTitle(getString(isOpen ? R.string.label_SortBy : R.string.sort_filter));

        Animation anim = AnimationUtils.loadAnimation(getContext(), isOpen ? R.anim.filter_dialog_animation_down : R.anim.filter_dialog_animation_up);
        sortOptionsLayout.setAnimation(anim);
        new Handler().postDelayed(() -> {
            sortOptionsLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        }, 200);
        new Handler().postDelayed(() -> {
            sortLayout.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            divider.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            mFilterList.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            if (isOpen) {
                appBarTitle.sendAccessibilityEvent(8);
            }
        }, 600);
    }

    private void showHideMoreFiltersLayout(boolean isOpen) {
        currentLayout = isOpen ? FILTER_SORT_LAYOUT.FILTER_MORE : FILTER_SORT_LAYOUT.FILTER_SORT;
        showHideBackBtn(isOpen);
        showHideSaveBtn(!isOpen);
        if (!isOpen) {
            setAppBarTitle(getString(R.string.sort_filter));
            // Rebinds the main rows when the sub-panel closes, after any selections made there.
            mFilterAdapter.notifyDataSetChanged();
        }


        Animation anim = AnimationUtils.loadAnimation(getContext(), isOpen ? R.anim.filter_dialog_animation_down : R.anim.filter_dialog_animation_up);
        moreFiltersLayout.setAnimation(anim);
        new Handler().postDelayed(() -> {
            moreFiltersLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        }, 200);
        new Handler().postDelayed(() -> {
            sortLayout.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            divider.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            mFilterList.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            if (isOpen) {
                appBarTitle.sendAccessibilityEvent(8);
            } else {
                ((FilterAdapter) mFilterAdapter).focusInPosition(focusedItemPosition);

            }
        }, 600);
    }

    /**
     * A sub-panel shows back; the main panel shows cancel.
     */
    private void showHideBackBtn(boolean shouldShow) {
        btnCancel.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
        btnBack.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Save is shown only on the main panel.
     */
    private void showHideSaveBtn(boolean shouldShow) {
        mSave.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void setAppBarTitle(String title) {
        appBarTitle.setText(title);
    }

    public void setFilterSortListener(FilterSortListener filterSortListener) {
        // Only a weak reference is kept; once the caller drops the listener it can be collected,
        // and Save then reports nothing.
        onFilterSortListener = new WeakReference(filterSortListener);
    }

    //Fullscreen custom dialog
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty full-size root, a transparent background and a MATCH_PARENT window make the
        // dialog fill the screen.
        final RelativeLayout root = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(lp);

        final Dialog dialog = new Dialog(getActivity()) {

            @Override
            public void onBackPressed() {
                FilterSortDialogFragment.this.dismiss();
            }
        };
        dialog.setContentView(root);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The dismiss listener runs before the base dismissal and receives getDialog(), not the
        // dialog argument.
        if (onDismissListener != null && onDismissListener.get() != null) {
            onDismissListener.get().onDismiss(getDialog());
        }
        super.onDismiss(dialog);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // A null listener is ignored, and any earlier one is kept.
        if (null != listener) {
            FilterSortDialogFragment.this.onDismissListener = new WeakReference(listener);
        }
    }

}
