/*
 * Runs the product search screen: a search box with a list of recent, popular or live suggestion
 * terms, and below it a paged list of results from a keyword search service. Typing drives the
 * term list: two or more characters request suggestions, one character empties the list, and zero
 * characters reload recents and popular terms from the local databases. Submitting a term, picking
 * a list row, changing sort, saving the filter dialog or flipping the deals toggle all end in
 * searchApiCall. Each of those entry points edits the shared params map (sort, fq_0 to fq_5, rows,
 * start) and resets the paging fields before the request goes out. Scrolling to the end of the
 * results asks for the next page by moving the start index forward by one page size.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.util.ExtensionsKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.FilterAdapter;
import com.dornerel.mcommerce.android.adapters.PopularListAdapter;
import com.dornerel.mcommerce.android.adapters.ProductAdapter;
import com.dornerel.mcommerce.android.adapters.RecentListAdapter;
import com.dornerel.mcommerce.android.databinding.PlSearchResultLayoutBinding;
import com.dornerel.mcommerce.android.db.BaseDBManager;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager;
import com.dornerel.mcommerce.android.db.RecentSearchDBManager;
import com.dornerel.mcommerce.android.listener.SortDataInterface;
import com.dornerel.mcommerce.android.listener.UserTypeChangedEvent;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.FilterType;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.RecentSearchObject;
import com.dornerel.mcommerce.android.model.searchentities.Brand;
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName;
import com.dornerel.mcommerce.android.model.searchentities.Nutrition;
import com.dornerel.mcommerce.android.model.searchentities.PriceRange;
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion;
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestionFilter;
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.dornerel.mcommerce.android.viewmodel.SearchViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the listener for its own views, for the filter and sort dialog, for taps on rows in the
 * term list, and for that dialog's dismissal.
 */
public class SearchFragment extends BaseGalleryFragment implements View.OnClickListener, SortDataInterface,
        FilterSortListener,
        RecentListAdapter.RecentSelectedListener, PopularListAdapter.PopularSelectedListener,
        DialogInterface.OnDismissListener {
    private final String SEARCH_SIMPLE = "search_simple";
    private final String INTERNAL_SEARCH = "search_results_page";
    private final String SEARCH_USING_SUGGESTION_ACTION = "search_using_suggestion";
    private final String SEARCH_USING_POPULAR_ACTION = "search_using_popular";
    private final String SEARCH_USING_RECENT_ACTION = "search_using_recent";
    private final String SEARCH_RESULTS_ACTION = "search_results_page";
    private final String SEARCH_NO_RESULTS_ACTION = "zero_search_results";
    public final static String KEY_OPTION_SELECTED = "KEY_OPTION_SELECTED";
    private final String SEARCH_STANDARD_TYPE = "internalsearch:standard";
    private final String SEARCH_TYPEAHEAD_RECENT_TYPE = "internalsearch:typeahead:recent";
    private final String SEARCH_TYPEAHEAD_POPULAR_TYPE = "internalsearch:typeahead:popular";
    private final String SEARCH_TYPEAHEAD_SUGGESTION_TYPE = "internalsearch:typeahead:suggestion";
    /**
     * True while the term list shows recents and popular terms and false once a suggestion request
     * has been made; onRecentClicked reads it to pick the typeahead analytics type.
     */
    private boolean isRecent = true;
    private ImageView scanButton;
    private ImageView cancelSearch;
    EditText editSearch;
    private SearchFragment thisFragment;
    RecentListAdapter adapterRecent;
    /**
     * arrDisplaySearches is the one list handed to the term adapter; it is built in initSearchList
     * and then cleared and refilled in place by refreshSearchAdapters.
     */
    private ArrayList<RecentSearchObject> arrRecentSearch, arrPopularSearches, arrDisplaySearches;
    ArrayList<ProductObject> arrayProductObject;
    private ArrayList<ProductObject> arrayProductObjectSBA, arrayProductObjectBOGO;
    ProductAdapter adapter;
    private int callType = 600;

    private LinearLayout llRecent, llMain, cartLayout;
    private ScrollView termsLayout;
    /**
     * isLoading blocks a second page request from the scroll listener while one is pending;
     * isLastPage stops further page requests and is reset to false whenever a new search, sort or
     * filter starts from the first page.
     */
    boolean isLoading, isLastPage;
    /**
     * Set in onResume whenever a search term is present.
     */
    private boolean isManualSortCall = false;
    private String searchTerm;
    private TextView tvModifyOrderDate;
    private ImageView imgBackButton;
    private LinearLayout mFilterContainer;
    ProgressBar progressBarLoading;
    FilterSortDialogFragment filterDialogFragment;
    TextView tvResults;
    /**
     * Reset to zero together with searchStartIndex and isLastPage every time the query restarts
     * from the first page.
     */
    int searchTotal;
    /**
     * Counts how many aisle, brand, nutrition and price filters are selected; recomputed from zero
     * by onFilterSelection and filterScreen and cleared when a search runs with no brand or aisle.
     */
    private int filterCounter = 0;
    /**
     * Zero-based offset of the first result requested, sent as the "start" parameter; it grows by
     * SEARCH_LIMIT per page, so with 25 rows per page the requests use 0, 25, 50 and so on.
     */
    int searchStartIndex = 0;
    /**
     * Page size sent as the "rows" parameter; onCreateView and onOrientationChanged replace the
     * starting value of 25 with the result of getMaxCountLimit.
     */
    int SEARCH_LIMIT = 25;

    final String SQL_SELECTION = null;
    /**
     * LIMIT caps recent terms at 3; popular terms are capped at POPULAR_LIMIT when at least one
     * recent term exists and at LIST_LIMIT otherwise.
     */
    private final int LIMIT = 3;
    private final int POPULAR_LIMIT = 5;
    private final int LIST_LIMIT = 10;
    String[] SQL_SELECTIONARG = null;
    final RecentSearchDBManager recentSearchDB = new RecentSearchDBManager();
    private final PopularSearchesDBManager popularSearchesDB = new PopularSearchesDBManager();
    public FrameLayout badgeCountLayout;
    RecyclerView recyclerView;
    boolean mIsFilterCall = false;
    private int count;
    private boolean showNoScannerResults = false;
    private View llFilterSort, emptyResults,
            modifyView;
    private Button buttonModifyChanges;
    private TextView tvBrowseAisles;
    private boolean sortDefault = true;
    /**
     * Starts at 0 because sortDefault is true; onCreateView then moves it to the index of the sort
     * option whose label contains "Search".
     */
    private int defaultSort = sortDefault ? 0 : 6;
    ArrayList<FilterObject> mFilterList;
    /**
     * Filter passed to the filter dialog as the preselected one and reported by getSelectionMap;
     * cleared when a search starts from the fragment arguments.
     */
    private FilterObject mSelectedFilterObject;

    //sort order: promos,displayType,alphabetically ascending
    private String bogoOrderBy = EcommDBConstants.INSTANCE.getCOLUMN_NAME_PROMO_TYPE()
            + "," + EcommDBConstants.INSTANCE.getCOLUMN_NAME_DISPLAY_TYPE()
            + "," + EcommDBConstants.INSTANCE.getCOLUMN_NAME_PRODUCT_NAME() + " ASC";
    /**
     * When false, the next text change does not request suggestions; onTextChanged sets it back to
     * true at the end of every change.
     */
    private boolean callSuggestion = true;
    /**
     * Query parameter names for the six filter slots; each slot holds one field query built from
     * the matching FILTER_FQ prefix below.
     */
    private final String PARAM_FQ0 = "fq_0";
    private final String PARAM_FQ1 = "fq_1";
    private final String PARAM_FQ2 = "fq_2";
    private final String PARAM_FQ3 = "fq_3";
    private final String PARAM_FQ4 = "fq_4";
    private final String PARAM_FQ5 = "fq_5";

    /**
     * Field prefixes paired by number with the PARAM_FQ keys above, for example fq_0 carries
     * brand:"..." and fq_4 carries offerType:"Y".
     */
    private final String FILTER_FQ0 = "brand:";
    private final String FILTER_FQ1 = "departmentName:";
    private final String FILTER_FQ2 = "nutrition:";
    private final String FILTER_FQ3 = "price:";
    private final String FILTER_FQ4 = "offerType:";
    private final String FILTER_FQ5 = "inventoryAvailable:";

    View noDealsAvailableLayout;
    private TextView modifyTextView, noResultTitle, noResultParagraph;
    /**
     * The shared query for every search request. Keys are "rows" and "start" (set on each call),
     * "sort" (set by the sort mapping), and fq_0 to fq_5 (set by onFilterSelection and the deals
     * toggle). Whatever is left in the map is sent again with the next request, so callers must
     * clear or overwrite stale keys first.
     */
    Map<String, String> params = new HashMap<>();
    ViewGroup dealsToggleContainer;
    String typedSearchTerm;
    /**
     * Search type passed along on re-queries started by the deals toggle and by saving the filter
     * dialog.
     */
    String previousAnalyticsType = "";
    SearchViewModel mViewModel;
    SwitchCompat dealsToggleSwitch;
    /**
     * Set just before the code unchecks the deals switch so the change listener skips its one
     * callback and does not send a second search.
     */
    private boolean dealsProgrammaticallySwitched = false;
    private int searchLayoutHeightSaved = 0;
    private BaseDBManager mBaseDBManager;

    private RecyclerView listRecent;
    /**
     * Captured in onPrepareOptionsMenu; the cart badge click looks up the cart item in it, so that
     * click needs the menu to have been prepared first.
     */
    private Menu optionsMenu;

    /**
     * An empty arguments bundle is attached at construction so later code can write the
     * "searchterm" key without checking getArguments for null.
     */
    public SearchFragment() {
        setArguments(new Bundle());
        mBaseDBManager = new BaseDBManager();
    }

    /**
     * Writes the term into the arguments read by onActivityCreated; thisFragment is assigned in
     * initViews, so this must be called after the views exist.
     */
    public void setSearchTerm(String searchTerm) {
        thisFragment.getArguments().putString("searchterm", searchTerm);
    }

    /**
     * Inflates the data-bound layout, picks the page size and default sort, builds the views, and
     * records the analytics screen state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PlSearchResultLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.pl_search_result_layout, container, false);
        mViewModel =
                ViewModelProviders.of(this).get(SearchViewModel.class);
        binding.setViewModel(mViewModel);
        // Replaces the page size before any request is made, so the first searchApiCall already
        // uses the adjusted row count.
        SEARCH_LIMIT = getMaxCountLimit(SEARCH_LIMIT, false);
        String[] sort_options = getSortOptions();
        // Scans every sort label and keeps the index of the last one containing "Search"; with
        // labels A, B Search, C the default becomes 1, and with no match it stays 0.
        if (sort_options != null) {
            for (int i = 0; i < sort_options.length; i++) {
                if (sort_options[i] != null && sort_options[i].contains("Search")) {
                    defaultSort = i;
                }
            }
        }
        LogAdapter.verbose(TAG, "DEFAULT SORT OPTION " + defaultSort);
        initViews(binding.getRoot());
        // In modify-order mode the edit-order search screen is tracked; otherwise the scan-failed
        // screen is tracked when setShowNoScannerResults was called before the views were built,
        // and the plain search screen when it was not.
        if (MainActivity.isInModifyOrderMode()) {
            AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH);
        } else {
            AnalyticsReporter.trackState(
                    showNoScannerResults ? AnalyticsScreen.SCAN_FAILED : AnalyticsScreen.SEARCH);
        }
        return binding.getRoot();
    }

    /**
     * Shows the action bar again that onResume and onPrepareOptionsMenu hide while this screen is
     * on top.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        if (MainActivity.isInModifyOrderMode()) {
            activity.showModiyOrderView(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar is hidden only when this fragment is the activity's current one, so a
        // search fragment sitting in the back stack leaves it alone.
        if (activity.getCurrentFragment() instanceof SearchFragment) {
            ((AppCompatActivity) getActivity()).getSupportActionBar()
                    .hide();
        }
        if (!TextUtils.isEmpty(searchTerm) && !TextUtils.isEmpty(searchTerm)) {
            isManualSortCall = true;
            // isValueChanged on the activity is a one-shot flag; it is cleared before the sort
            // runs so a later resume does not repeat the same sort request.
            if (((MainActivity) getActivity()).isValueChanged) {
                ((MainActivity) getActivity()).isValueChanged = false;
                sortByOption(((MainActivity) getActivity()).getSelectedSortPosition());
            }
        }
        // Registration here is paired with unregisterEventBus in onPause, so events are only
        // received while the fragment is resumed.
        registerEventBus();
    }

    /**
     * Runs a search for a term handed in through the arguments; thisFragment is already set
     * because onCreateView calls initViews before this callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (thisFragment != null) {
            Bundle bundle = thisFragment.getArguments();
            if (bundle != null) {
                searchTerm = bundle.getString("searchterm", "");
                if (!TextUtils.isEmpty(searchTerm)) {
                    // The selected filter is dropped and the term list hidden so the screen opens
                    // straight on results, with the keyboard down and no blinking cursor.
                    mSelectedFilterObject = null;
                    editSearch.clearFocus();
                    termsLayout.setVisibility(View.GONE);
                    hideKeyboard();
                    editSearch.setCursorVisible(false);
                    makeSearchCall(searchTerm, "", "");
                }


            }
        }
    }

    /**
     * Finds every view and wires the listeners. thisFragment and activity are assigned first
     * because the adapters, the sort call and the argument writes below all depend on them. The
     * deals switch and the scan no-result state are set up last.
     */
    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        thisFragment = this;
        actionBar.setTitle(getString(R.string.search_results_title));
        activity = (MainActivity) getActivity();
        setOptions(activity.getResources().getStringArray(R.array.sort_values_for_search_bloomique));
        editSearch = rootView.findViewById(R.id.editSearch);
        scanButton = rootView.findViewById(R.id.imageScanBtn);

        imgBackButton = rootView.findViewById(R.id.imageBack);
        cancelSearch = rootView.findViewById(R.id.imageCancel);
        mFilterContainer = rootView.findViewById(R.id.filter_container);
        tvResults = rootView.findViewById(R.id.tvResults);

        listRecent = rootView.findViewById(R.id.rv_recent_list);
        tvBrowseAisles =  rootView.findViewById(R.id.browse_aisle_text_view);
        mFilterContainer.setOnClickListener(this);
        badgeCountLayout = rootView.findViewById(R.id.constraintBadge);
        llRecent = rootView.findViewById(R.id.ll_recent_list);
        cartLayout = rootView.findViewById(R.id.ll_search_actions);
        termsLayout = rootView.findViewById(R.id.termsLayout);

        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
        // The activity's selected sort position is set to the default right before the default
        // sort is applied, so the two stay in step.
        sortByOption(defaultSort, null);
        // Needs activity to be set already, since the term adapter and its layout manager are
        // created with it.
        initSearchList();
        llMain = rootView.findViewById(R.id.llMain);
        editSearch.requestFocus();
        // Focuses the search box and forces the soft keyboard open so the user can type as soon as
        // the screen appears.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

        // A press inside the box moves the cursor to the end, shows the term list and hides the
        // cart row; returning false lets the EditText still handle the touch itself.
        editSearch.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editSearch.setSelection(editSearch.getText().length());
                    editSearch.setCursorVisible(true);
                    termsLayout.setVisibility(View.VISIBLE);
                    cartLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus while the box already holds text clicks the cancel icon, which
                // clears the text, the results and the result lists.
                if (hasFocus && !(TextUtils.isEmpty(editSearch.getText().toString().trim()))) {
                    cancelSearch.performClick();
                }
            }
        });
        llFilterSort = rootView.findViewById(R.id.llFilterSort);
        noDealsAvailableLayout = rootView.findViewById(R.id.noDealsAvailableLayout);
        progressBarLoading = rootView.findViewById(com.vons.shop.R.id.progress_bar_loading);

        recyclerView = rootView.findViewById(com.vons.shop.R.id.recycler_view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A page request fires only when the list has reached its end, no request is
                // pending and the last page has not been seen, for example moving start from 25 to
                // 50 with a page size of 25.
                if (isLast(recyclerView)) {
                    if (!isLoading && !isLastPage) {
                        isLoading = true;
                        searchStartIndex = searchStartIndex + SEARCH_LIMIT;
                        searchApiCall(searchTerm, "");
                    }
                }
            }
        });


        // Lays the result list out to the width reported by getWidth; onOrientationChanged updates
        // that width later.
        ExtensionsKt.setupFlexibleList(recyclerView, false, false, getWidth());

        imgBackButton.setOnClickListener(this);
        emptyResults = rootView.findViewById(R.id.emptyResults);
        modifyView = rootView.findViewById(R.id.modifyOrderText);
        modifyTextView = modifyView.findViewById(R.id.tvModifyOrderMessage);
        tvModifyOrderDate = modifyView.findViewById(R.id.tvModifyOrderDate);
        buttonModifyChanges = modifyView.findViewById(R.id.buttonModifyChanges);
        buttonModifyChanges.setOnClickListener(view -> {

        });
        noResultTitle = rootView.findViewById(R.id.noResultTitle);
        noResultParagraph = rootView.findViewById(R.id.noResultParagraph);
        editSearch.setShowSoftInputOnFocus(true);

        // Keeps the term list in step with the typed text and swaps the scan icon for the cancel
        // icon while the box is non-empty.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading space is removed by setting the trimmed text back, which fires this
                // callback again with text that no longer starts with a space.
                if (editSearch.getText().toString().startsWith(" ")) {
                    editSearch.setText(editSearch.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(s)) {
                    scanButton.setVisibility(View.GONE);
                    cancelSearch.setVisibility(View.VISIBLE);
                } else {
                    scanButton.setVisibility(View.VISIBLE);
                    cancelSearch.setVisibility(View.GONE);
                }
                // The term adapter is filtered with the lower-cased text in the default locale
                // before any request or reload below replaces its data.
                String filterValue =
                        editSearch.getText().toString().toLowerCase(Locale.getDefault());
                adapterRecent.filter(filterValue);
                searchTerm = s.toString();
                // Two or more characters request suggestions, for example "mi" calls
                // makeSuggestionCall("mi"); when callSuggestion is false, two or more characters
                // instead fall through to reloading the recent and popular lists.
                if (s.length() > 1 && callSuggestion) {
                    makeSuggestionCall(s.toString());
                    isRecent = false;
                } else if (s.length() == 1) {
                    adapterRecent.updateData(new ArrayList<>(), searchTerm);
                    showOnlySuggestions();
                } else {
                    refreshSearchAdapters(searchTerm);
                    isRecent = true;
                }
                callSuggestion = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Submitting from the keyboard runs a new standard search, but only when the box holds
        // text; an empty submit does nothing.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_GO) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        // Sort and every filter and paging key are reset before the new term is
                        // searched, so nothing from the previous query carries over.
                        resetSort();
                        params.clear();
                        thisFragment.getArguments().putString("searchterm", v.getText().toString());
                        searchTerm = v.getText().toString();
                        editSearch.clearFocus();
                        termsLayout.setVisibility(View.GONE);
                        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
                        editSearch.setSelection(editSearch.getText().length());

                        hideKeyboard();
                        editSearch.setCursorVisible(false);
                        // The deals switch is cleared quietly so its listener does not fire a
                        // second search.
                        uncheckDealsToggle();
                        makeSearchCall(v.getText().toString(), "", "", SEARCH_STANDARD_TYPE);
                        refreshSearchAdapters(editSearch.getText().toString());
                    }
                }
                // Returning false leaves the IME action for the system to finish handling as well.
                return false;
            }
        });

        scanButton.setOnClickListener(this);
        badgeCountLayout.setOnClickListener(this);

        cancelSearch = rootView.findViewById(R.id.imageCancel);
        cancelSearch.setVisibility(View.GONE);
        cancelSearch.setOnClickListener(this);
        // Applies a sort the user picked elsewhere while the fragment was being built; unlike
        // onResume, the flag is not cleared here.
        if (((MainActivity) getActivity()).isValueChanged) {
            sortByOption(((MainActivity) getActivity()).getSelectedSortPosition());
        }

        tvBrowseAisles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopByAisleFragment shopByAisleFragment = new ShopByAisleFragment();
                addFragment(shopByAisleFragment, "shopByAisle", "searchflow");
            }
        });

        dealsToggleContainer = rootView.findViewById(R.id.deals_toggle_container);
        dealsToggleContainer.setVisibility(View.VISIBLE);

        dealsToggleSwitch = rootView.findViewById(R.id.dealsToggle);
        // Each real change of the deals switch sets or removes the offerType filter and restarts
        // the search at the first page; a change made by uncheckDealsToggle only consumes the skip
        // flag.
        dealsToggleSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (dealsProgrammaticallySwitched) {
                dealsProgrammaticallySwitched = false;
                return;
            }
            // The key is always removed first, so unchecking leaves no deals filter, while
            // checking adds offerType:"Y".
            params.remove(PARAM_FQ4);
            if (isChecked) {
                params.put(PARAM_FQ4, FILTER_FQ4+"\"Y\"");
            }
            searchStartIndex = 0;
            isLastPage = false;
            searchTotal = 0;
            searchApiCall(searchTerm, previousAnalyticsType, FilterSortDialogFragment.CHANGED_METHOD.FILTER);
        });

        // Any touch on the term list hides the keyboard; returning false lets the list scroll and
        // take clicks as usual.
        listRecent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
                return false;
            }
        });

        // When the fragment was shown after scanning
        if (showNoScannerResults) {
            termsLayout.setVisibility(View.GONE);
            showNoResultView();
            noResultTitle.setText(getString(R.string.search_no_results_found));
            noResultParagraph.setText(getString(R.string.search_no_results_scanner_paragraph));

            // Remove focus from the edit text and hide the keyboard
            noResultParagraph.requestFocus();
            editSearch.clearFocus();
            editSearch.setCursorVisible(false);
            // Hiding the keyboard is posted to the main thread so it runs after the current layout
            // and focus changes have finished.
            new Handler().post(this::hideKeyboard);
        }
    }

    /**
     * Must be called before the views are created, because initViews and onCreateView read the
     * flag while building the screen.
     */
    void setShowNoScannerResults() {
        showNoScannerResults = true;
    }

    /**
     * Builds a non-clickable section title row for the term list, marked with the item-header
     * flag.
     */
    private RecentSearchObject createHeader(String headerTitle) {
        RecentSearchObject recentSearchObject = new RecentSearchObject();
        recentSearchObject.setSearchString(headerTitle);
        recentSearchObject.setItemHeader(true);
        return recentSearchObject;
    }

    /**
     * Builds the initial term list: a "recent" header and up to three recent terms when any exist,
     * then a "popular" header and up to five popular terms, or ten when there are no recents.
     */
    private void initSearchList() {
        arrRecentSearch = recentSearchDB.getAllRecentSearch(SQL_SELECTION, SQL_SELECTIONARG, LIMIT);
        // The popular limit depends on the recent count, so with no recent terms the popular
        // section grows from 5 to 10 rows.
        arrPopularSearches = popularSearchesDB.getAllPopularSearch(SQL_SELECTION, SQL_SELECTIONARG,
                (arrRecentSearch.size() > 0 ?
                        POPULAR_LIMIT : LIST_LIMIT));

        String popularSearchTitle = getString(R.string.popular);
        arrDisplaySearches = new ArrayList<>();
        if (arrRecentSearch != null && !arrRecentSearch.isEmpty()) {
            arrDisplaySearches.add(createHeader(getString(R.string.recent)));
            arrDisplaySearches.addAll(arrRecentSearch);
        }
        arrDisplaySearches.add(createHeader(popularSearchTitle));
        arrDisplaySearches.addAll(arrPopularSearches);

        // The adapter is created over arrDisplaySearches itself, and later refreshes refill that
        // same list object.
        adapterRecent = new RecentListAdapter(activity, arrDisplaySearches, this);
        listRecent.setAdapter(adapterRecent);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listRecent.setLayoutManager(layoutManager);
        refreshSearchAdapters("");
    }

    /**
     * Re-reads the databases and rebuilds the term list in place. searchText is handed to the
     * adapter with the new rows. It needs initSearchList to have run first, since it clears the
     * list and adapter made there.
     */
    final void refreshSearchAdapters(String searchText) {
        arrRecentSearch = recentSearchDB.getAllRecentSearch(SQL_SELECTION, SQL_SELECTIONARG, LIMIT);
        arrPopularSearches = popularSearchesDB.getAllPopularSearch(SQL_SELECTION, SQL_SELECTIONARG,
                (arrRecentSearch.size() > 0) ? POPULAR_LIMIT : LIST_LIMIT);

        // Clearing and refilling in place keeps the adapter and this fragment pointing at the same
        // list.
        arrDisplaySearches.clear();
        if (arrRecentSearch != null && !arrRecentSearch.isEmpty()) {
            arrDisplaySearches.add(createHeader(getString(R.string.recent)));
            arrDisplaySearches.addAll(arrRecentSearch);
        }

        arrDisplaySearches.add(createHeader(getString(R.string.popular)));
        arrDisplaySearches.addAll(arrPopularSearches);

        // Send the adapter the updates.
        adapterRecent.updateData(arrDisplaySearches, searchText);
        showHideSearchList();
    }

    //hide the list if there are no recents found when user starts typing
    private void showHideSearchList() {
        listRecent.setVisibility(adapterRecent.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    //make the list visible when there is only one typed character
    private void showOnlySuggestions() {
        listRecent.setVisibility(View.VISIBLE);
    }

    /**
     * Requests autocomplete suggestions for the typed text and, on success, replaces the term list
     * with them. Errors are only logged, and the list is left as it was.
     */
    private void makeSuggestionCall(String typedName) {

        NWHandlerBaseNetworkModule.Delegate<List<Suggestion>> delegate =
                new NWHandlerBaseNetworkModule.Delegate<List<Suggestion>>() {
                    @Override
                    public void onError(NetworkError error) {
                        LogAdapter.debug(TAG, "onError: " + error);
                    }

                    @Override
                    public void onSuccess(List<Suggestion> suggestionList) {
                        //display suggestions only when the edit text has atleast 2 characters
                        if (suggestionList != null && suggestionList.size() > 0 && editSearch.getText().toString().length() > 1) {
                            ArrayList<RecentSearchObject> recentSearchSuggestionList = new ArrayList<>();
                            for (int i = 0; i < suggestionList.size(); i++) {
                                if (!TextUtils.isEmpty(suggestionList.get(i).getQuery())) {
                                    RecentSearchObject searchObject = new RecentSearchObject();
                                    searchObject.setSearchString(suggestionList.get(i).getQuery());
                                    searchObject.setRecent(false);
                                    searchObject.setItemRecent(true);
                                    recentSearchSuggestionList.add(searchObject);
                                    // Only the first suggestion adds extra rows that pair its
                                    // query with one of its filter values as an aisle.
                                    if (i == 0 && suggestionList.get(0).getFilters() != null && suggestionList.get(0).getFilters().size() > 0) {
                                        int count = 0;
                                        for (SuggestionFilter filters : suggestionList.get(0).getFilters()) {
                                            if (!TextUtils.isEmpty(filters.getValue())) {
                                                RecentSearchObject searchFilterObject = new RecentSearchObject();
                                                searchFilterObject.setSearchString(suggestionList.get(i).getQuery());
                                                searchFilterObject.setRecent(false);
                                                searchFilterObject.setItemRecent(true);
                                                searchFilterObject.setAisle(filters.getValue());
                                                recentSearchSuggestionList.add(searchFilterObject);
                                                // The counter goes 0 to 1 on the first added filter
                                                // row and 1 to 2 on the second; the third row is
                                                // added and then the loop breaks, so at most three
                                                // aisle rows follow the first suggestion.
                                                if (count < 2) {
                                                    count++;
                                                    continue;
                                                } else {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Suggestion rows replace the recent and popular rows, and the list is
                            // forced visible even if it was hidden for having no rows.
                            adapterRecent.updateData(recentSearchSuggestionList, searchTerm);
                            showOnlySuggestions();
                        }
                    }
                };
        // The request is asynchronous; the delegate above runs when the response arrives, by which
        // time the box may hold different text, hence the length check inside onSuccess.
        NetworkFactory.getBloomReachFactoryInstance().setCallBack(delegate).handleAutoComplete(typedName).startNwConnection();
    }

    /**
     * Short form that starts a search with no analytics type.
     */
    private void makeSearchCall(String searchString, String brands, String aisles) {
        makeSearchCall(searchString, brands, aisles, "");
    }

    /**
     * Starts a search from the first page. With no brand and no aisle, the cached filter list and
     * counter are dropped so the next filter dialog rebuilds them. With an aisle, that aisle
     * becomes the only selected filter before the request.
     */
    private void makeSearchCall(String searchString, String brands, String aisles, String analyticsType) {
        if (TextUtils.isEmpty(brands) && TextUtils.isEmpty(aisles)) {
            mFilterList = null;
            filterCounter = 0;
        }
        // Cached product lists and paging state are reset every time, so results from the previous
        // term are never merged with the new ones.
        arrayProductObjectSBA = null;
        arrayProductObject = null;
        arrayProductObjectBOGO = null;
        searchStartIndex = 0;
        searchTotal = 0;
        isLastPage = false;
        // The aisle branch sends an empty search type and the FILTER method; other calls send the
        // given analytics type and the NONE method.
        if (!TextUtils.isEmpty(aisles)) {
            mFilterList = null;
            // The single aisle is wrapped as a selected aisle filter so onFilterSelection writes
            // it into fq_1, for example departmentName:"Dairy".
            FilterObject selectedFilterObject = new FilterObject.FilterObjectBuilder(aisles, FilterType.FILTER_AISLE_NAME, true).build();
            ArrayList<FilterObject> filters = new ArrayList<>();
            filters.add(selectedFilterObject);
            onFilterSelection(filters);
            searchApiCall((searchString), "", FilterSortDialogFragment.CHANGED_METHOD.FILTER);
        } else {
            searchApiCall((searchString), analyticsType);
        }
    }
    /**
     * Short form that sends the request with the NONE change method.
     */
    private void searchApiCall(String searchString, String searchType) {
        searchApiCall(searchString, searchType, FilterSortDialogFragment.CHANGED_METHOD.NONE);
    }
    /**
     * Sends the keyword search with the current params after setting rows and start for the
     * requested page, and shows the spinner. The response goes to a callback built with this
     * fragment, the search type and the change method.
     */
    private void searchApiCall(String searchString, String searchType, FilterSortDialogFragment.CHANGED_METHOD method) {

        // rows and start are overwritten on every call, so callers only need to move
        // searchStartIndex before calling.
        params.put("rows", String.valueOf(SEARCH_LIMIT));
        params.put("start", String.valueOf(searchStartIndex));

        progressBarLoading.setVisibility(View.VISIBLE);
        ((GeneralNetworkFactory) NetworkFactory.getGenericFactoryInstance()
                .setCallBack(new SearchFragmentClosure10(this, searchType, method)))
                .searchBloomKeyWords(params, searchString).startNwConnection();

    }
    /**
     * Names the filter groups currently in params as a comma-separated string, for example
     * "brand,price"; the order is that of a HashSet and not fixed, and fq_5 is never reported.
     */
    final String getFilterTypes() {
        Set<String> selectedFilters = new HashSet<>();
        if(params.containsKey(PARAM_FQ0)) {
            selectedFilters.add("brand");
        }
        if(params.containsKey(PARAM_FQ1)) {
            selectedFilters.add("department");
        }
        if(params.containsKey(PARAM_FQ2)) {
            selectedFilters.add("nutrition");
        }
        if(params.containsKey(PARAM_FQ3)) {
            selectedFilters.add("price");
        }
        if(params.containsKey(PARAM_FQ4)) {
            selectedFilters.add("deals");
        }
        return TextUtils.join(",", selectedFilters);
    }
    /**
     * Unchecks the deals switch and sets the skip flag only when it was checked. When it is
     * already off, no change callback fires, so the flag must not be set.
     */
    private void uncheckDealsToggle() {
        if(dealsToggleSwitch.isChecked()) {
            dealsProgrammaticallySwitched = true;
            dealsToggleSwitch.setChecked(false);
        }
    }
    /**
     * Sort the aisle into sub-categories within search
     */
    private void sortForAisle(List<ProductObject> uniqueBySearchTerm) {
        // Orders products by aisle name; when either product or either aisle name is null, the
        // pair compares equal, so those items stay where the stable sort leaves them.
        Collections.sort(uniqueBySearchTerm, new Comparator<ProductObject>() {
            @Override
            public int compare(ProductObject o1, ProductObject o2) {
                if (o1 != null && o2 != null) {
                    if (o1.getAisleName() == null) {
                        LogAdapter.verbose(TAG, "AISLE IS NULL FOR OBJECT1 " + o1.getName() + o1.getProductId());
                    }

                    if (o2.getAisleName() == null) {
                        LogAdapter.verbose(TAG, "DEPARTMENT IS NULL FOR OBJECT2 " + o2.getName() + o2.getProductId());
                    }
                    if (o1.getAisleName() != null && o2.getAisleName() != null) {
                        return o1.getAisleName().compareTo(o2.getAisleName());
                    }
                }
                return 0;
            }
        });
    }
    /**
     * Sorts by aisle and inserts a header product of item type 2 before the first product of each
     * named aisle. For example, Dairy, Produce and Dairy becomes header Dairy, two Dairy items,
     * header Produce, then the Produce item.
     */
    private ArrayList<ProductObject> sortByAisle(List<ProductObject> uniqueBySearchTerm) {
        ArrayList<ProductObject> itemStickyAisles = new ArrayList<>();
        sortForAisle(uniqueBySearchTerm);
        ArrayList<String> returnedAisles = new ArrayList<>();
        for (ProductObject aisleItem : uniqueBySearchTerm) {
            // An item that is already a type 2 header registers its aisle, so no second header is
            // made for that aisle.
            if (aisleItem.getItemType() == 2 && !TextUtils.isEmpty(aisleItem.getAisleName())) {
                returnedAisles.add(aisleItem.getAisleName());
            }
            // Products with an empty or null aisle name get no header but are still added to the
            // output.
            if (!TextUtils.isEmpty(aisleItem.getAisleName()) && !returnedAisles.contains(aisleItem.getAisleName())) {
                LogAdapter.verbose(TAG, "Adding aisle " + aisleItem.getAisleName());
                ProductObject aisleProp = new ProductObject();
                aisleProp.setAisleName(aisleItem.getAisleName());
                aisleProp.setItemType(2);
                itemStickyAisles.add(aisleProp);
                returnedAisles.add(aisleItem.getAisleName());
            }
            itemStickyAisles.add(aisleItem);
        }
        return itemStickyAisles;
    }

    /**
     * Prepare the filter list
     *
     * @param departmentList
     * @param brandList
     * @param nutritionList
     * @param priceList
     */
    final void setFilterList(@Nullable List<DepartmentName> departmentList,
                             @Nullable List<Brand> brandList,
                             @Nullable List<Nutrition> nutritionList,
                             @Nullable List<PriceRange> priceList,
                             @Nullable FilterObject selectedFilter) {
        // aisle and department are the same
        final ArrayList<FilterObject> filterList =
                getFilterList(departmentList, brandList, nutritionList, priceList);
        // Keep what was selected by user
        if (mFilterList != null) {
            // Selection states from the previous list are copied onto matching entries of the new
            // one; contains and indexOf use FilterObject equality, and entries that no longer
            // exist are dropped.
            for (int i = 0; i < mFilterList.size(); i++) {
                if (filterList.contains(mFilterList.get(i))) {
                    boolean selected = mFilterList.get(i).isSelected();
                    filterList.get(filterList.indexOf(mFilterList.get(i))).setSelected(selected);

                }
            }
        }

        // An explicitly given filter is then marked selected when its type matches and its name
        // matches ignoring case, even if it was not selected before.
        if (selectedFilter != null) {
            for (FilterObject filter : filterList) {
                if (filter.getType().equals(selectedFilter.getType()) &&
                        filter.getName().equalsIgnoreCase(selectedFilter.getName())) {
                    filter.setSelected(true);
                }
            }
        }
        // The rebuilt list replaces the cached one that the filter dialog receives.
        mFilterList = filterList;
    }

    /**
     * The empty-results view reference is dropped with the view hierarchy.
     */
    @Override
    public void onDestroyView() {
        emptyResults = null;
        super.onDestroyView();
    }

    /**
     * Puts the activity's shared sort position back to this screen's default on the way out.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
    }

    /**
     * Stores the box text as the current term so onResume and later calls see what was typed
     * before the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        searchTerm = editSearch.getText().toString();
        unregisterEventBus();
    }

    /**
     * Handles the back, scan, filter, cancel and cart badge views that initViews points at this
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                activity.fm.popBackStack();
                ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
                break;
            case R.id.imageScanBtn:
                activity.launchScanFromAnywhere();

                break;
            case R.id.filter_container:
                Bundle args = new Bundle();
                // When no filter list has been built yet, one is made from the aisles and brands
                // stored in the local database.
                if (mFilterList == null) {
                    mFilterList = getFilterList(mBaseDBManager.getSearchAisles(),
                            mBaseDBManager.getBrands());
                }
                args.putSerializable("ARG_FILTER", mFilterList);
                args.putSerializable("ARG_SELECTED_FILTER", mSelectedFilterObject);
                args.putSerializable("ARG_SORT", getSortOptions());
                args.putSerializable("ARG_SELECTED_SORT",
                        ((MainActivity) getActivity()).getSelectedSortPosition());

                // A new dialog is only shown when none is on screen; onDismiss clears the
                // reference so the next click can open one again.
                if (filterDialogFragment == null || filterDialogFragment.getDialog() == null
                        || !filterDialogFragment.getDialog().isShowing()) {
                    filterDialogFragment = new FilterSortDialogFragment();

                    filterDialogFragment.setFilterSortListener(this);
                    filterDialogFragment.setArguments(args);
                    filterDialogFragment.setOnDismissListener(this);

                    FragmentTransaction ft =
                            getActivity().getSupportFragmentManager().beginTransaction();
                    ft.addToBackStack(null);
                    filterDialogFragment.show(ft, "searchflownarrow");
                }
                break;
            // Clearing the box fires the text watcher, which reloads recents and popular terms;
            // the rest empties the result lists and shows the term list again.
            case R.id.imageCancel:
                editSearch.setText("");
                searchTerm = "";
                scanButton.setVisibility(View.VISIBLE);
                cancelSearch.setVisibility(View.GONE);
                if (adapter != null) {
                adapter.setData(new ArrayList<>());
                }
                if (arrayProductObject != null) {
                    arrayProductObject.clear();
                }
                if (arrayProductObjectSBA != null) {
                    arrayProductObjectSBA.clear();
                }
                if (arrayProductObjectBOGO != null) {
                    arrayProductObjectBOGO.clear();
                }
                termsLayout.setVisibility(View.VISIBLE);
                hideNoResultView();
                llFilterSort.setVisibility(View.GONE);
                cartLayout.setVisibility(View.GONE);
                break;


            // Forwards to the activity's cart menu handling, which needs optionsMenu to have been
            // captured by onPrepareOptionsMenu.
            case R.id.constraintBadge:
                hideKeyboard();
                ((MainActivity) getActivity())
                        .onOptionsItemSelected(optionsMenu.findItem(R.id.menu_cart));
                break;
            default:
                break;
        }
    }

    /**
     * Read from resources each time, so the labels follow the current configuration.
     */
    private String[] getSortOptions()  {
        return getResources().getStringArray(R.array.sort_values_for_search_bloomique);
    }

    /**
     * Turns the selected aisle and brand filters into pipe-separated lists and starts a new
     * search. Nutrition and price filters are not considered here.
     */
    private void filterScreen(List<FilterObject> mItemProps) {
        ArrayList<FilterObject> updatedProps = new ArrayList<>();
        StringBuilder selectedAisleBuilder = new StringBuilder();
        StringBuilder selectedBrandBuilder = new StringBuilder();
        String selectedAisle = "";
        String selectedBrand = "";
        filterCounter = 0;
        for (int i = 0; i < mItemProps.size(); i++) {
            FilterObject item = mItemProps.get(i);
            if (item.getType() == FilterType.FILTER_AISLE_NAME) {
                if (item.isSelected()) {
                    filterCounter++;
                    selectedAisleBuilder.append(item.getName()).append("|");
                }
            } else if (item.getType() == FilterType.FILTER_BRAND_NAME) {
                if (item.isSelected()) {
                    filterCounter++;
                    selectedBrandBuilder.append(item.getName()).append("|");
                }
            }
        }

        // The trailing pipe is dropped, so brands "A" and "B" become "A|B".
        if (!selectedBrandBuilder.toString().isEmpty()) {
            selectedBrand = selectedBrandBuilder.toString().substring(0, selectedBrandBuilder.length() - 1);
        }
        if (!selectedAisleBuilder.toString().isEmpty()) {
            selectedAisle = selectedAisleBuilder.toString().substring(0, selectedAisleBuilder.length() - 1);
        }
        // With nothing selected a plain search runs; otherwise the filter-call flag is set and the
        // lists are passed on.
        if (selectedBrand.isEmpty() && selectedAisle.isEmpty()) {
            makeSearchCall(editSearch.getText().toString(), "", "");
        } else {
            mIsFilterCall = true;
            // Each ampersand is replaced by %26, so the brand "A&B" is sent as "A%26B".
            if (selectedBrand.contains("&")) {
                selectedBrand = selectedBrand.replace("&", "%26");
            }
            if (selectedAisle.contains("&")) {
                selectedAisle = selectedAisle.replace("&", "%26");
            }
            makeSearchCall(editSearch.getText().toString(), selectedBrand, selectedAisle);
        }
    }

    /**
     * Keeps the cart item visible and the search item hidden, refreshes the badge, colours the
     * action bar, and hides the bar while this screen is shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            // The menu is kept for later cart badge clicks.
            optionsMenu = menu;
            menu.findItem(R.id.menu_cart).setVisible(true);
            menu.findItem(R.id.menu_search).setVisible(false);
            showOrHideBadge();
        }
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(),
                R.color.app_bar_color)));
        if (actionBar.isShowing()) {
            actionBar.hide();
        }
    }

    /**
     * To display the number of result found out of total
     * @param searchTotal
     */
    final void updateResultCount(int searchTotal, String searchTerm) {
        // With 42 results for milk, this shows: 42 results for "milk".
        tvResults.setText(String.format("%s results for \"%s\"", searchTotal, searchTerm));
    }

    /**
     * To display text in html format
     * @param html
     * @return
     */
    private static Spanned fromHtml(String html) {
        Spanned result;
        // From API 24 (Nougat) onward the mode flag is passed explicitly; older releases use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    @Override
    public void onNetworkResultModifyCart() {
        // Returns early when the fragment is detached or hidden, which keeps the notify call from
        // touching views that are not on screen.
        if(!isAdded() || !isVisible()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Hide no results view and display the recycler view
     */
    final void hideNoResultView() {
        recyclerView.setVisibility(View.VISIBLE);
        llFilterSort.setVisibility(View.VISIBLE);
        emptyResults.setVisibility(View.GONE);
        scanButton.setVisibility(View.VISIBLE);
        cartLayout.setVisibility(View.VISIBLE);
        cancelSearch.setVisibility(View.GONE);
    }

    /**
     * Hide the recycler view and display no results view
     */
    final void showNoResultView() {
        recyclerView.setVisibility(View.GONE);
        llFilterSort.setVisibility(View.GONE);
        emptyResults.setVisibility(View.VISIBLE);
        cartLayout.setVisibility(View.GONE);
        noResultParagraph.setText(getString(R.string.search_no_results_paragraph));
        noResultParagraph.setVisibility(View.VISIBLE);

        // The term is HTML-escaped before being wrapped in bold quotes, so a term such as a<b
        // shows as typed rather than being read as markup; a null term shows as the text "null".
        String noResultTitleMsg = getString(R.string.no_search_result1) + " <b>\""
                + TextUtils.htmlEncode(String.valueOf(searchTerm)) + "\"</b>";
        noResultTitle.setText(fromHtml(noResultTitleMsg));
    }

    /**
     * Sticky event received when the user type is changed (Guest/Non Edited)
     * to B2C/B2B (Signed In/Edited)
     *
     * @param userTypeChangedEvent
     */
    public void onEvent(UserTypeChangedEvent userTypeChangedEvent) {
        // A user type change resets the stored promo timestamp to zero. Registration is sticky, so
        // the latest such event is delivered on registering.
        TimeStampPreferences.getTimeStampPreferences().setPromoSpecialts(0L);
    }

    private void registerEventBus() {
        // Checking first avoids registering the same subscriber twice when onResume runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Maps a sort position to the "sort" parameter and reruns the search from the first page.
     * Index 0 removes the parameter, 1 sorts by club card promo then price, 2 by sales rank, and 3
     * by price ascending; any other index leaves the existing sort parameter as it was.
     */
    @Override
    public void sortByOption(int sortOptionIndex) {
        searchStartIndex = 0;
        isLastPage = false;
        searchTotal = 0;
        switch (sortOptionIndex) {
            case 0:
                params.remove("sort");
                break;
            case 1: //offers
                params.put("sort", "clubCardPromo desc,price asc");
                break;
            case 2:
                params.put("sort", "salesRank asc");
                break;
            case 3: //price low to high
                params.put("sort", "price asc");
                break;
        }
        // The request always goes out with the current searchTerm and the SORT change method.
        searchApiCall(searchTerm, "", FilterSortDialogFragment.CHANGED_METHOD.SORT);

    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        if (adapter != null) {
            // Refreshes the result adapter after the base class refresh, skipped while no adapter
            // exists.
            com.dornerel.mcommerce.android.util.ExtensionsKt.refreshList(adapter, true);
        }
    }

    /**
     * Tag reported to the activity for this fragment; it starts as "searchflow", the same tag used
     * for the shop-by-aisle fragment added from here.
     */
    private String currentFragTAG = "searchflow";

    @Override
    public String getCurrentFragmentTAG() {
        return currentFragTAG;
    }

    @Override
    public void setCurrentFragmentTAG(String fragmentTAG) {
        currentFragTAG = fragmentTAG;
    }

    @Override
    public void onSortData(int position) {

        // Acts on the position stored by the activity rather than on the position argument, and
        // only when the activity's flag is set; the flag is cleared first so the sort runs once.
        if (((MainActivity) getActivity()).isValueChanged) {
            ((MainActivity) getActivity()).isValueChanged = false;
            sortByOption(((MainActivity) getActivity()).getSelectedSortPosition());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (activity != null) {
                refreshAdapter();
            }

            activity.showHideBottomBarWhenRequired(false);

            if (arrayProductObjectSBA != null && arrayProductObjectSBA.size() > 0) {

            } else if (arrayProductObject != null && arrayProductObject.size() > 0) {

            }

        }
    }

    /**
     * Stores a term in the recent searches table, from which the term list reads up to three
     * entries.
     */
    final void addSearchTermToDB(String searchTerm) {
        recentSearchDB.addSearchTerm(searchTerm);
    }

    /**
     * Handles a tap on a row of the term list. Rows flagged as recent, which include suggestion
     * rows, take the first branch, and other rows are treated as popular terms.
     */
    @Override
    public void onRecentClicked(final RecentSearchObject searchInfo) {

        if (searchInfo == null) {
            return;
        }

        // In this branch, a suggestion row that carries an aisle runs an aisle-filtered search for
        // its query.
        if (searchInfo.isItemRecent()) {

            typedSearchTerm = this.editSearch.getText().toString().trim();

            // isRecent picks between the recent and suggestion typeahead types, depending on what
            // the list was showing when the row was tapped.
            String type = isRecent ? SEARCH_TYPEAHEAD_RECENT_TYPE : SEARCH_TYPEAHEAD_SUGGESTION_TYPE;
            String searchTerm = searchInfo.getSearchString();

            final HashMap<DataKeys, Object> map = new HashMap<>();
            map.put(DataKeys.SRCH_TERM, searchTerm);
            map.put(DataKeys.SRCH_TYPED, this.editSearch.getText().toString());

            this.editSearch.setText(searchTerm);
            ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
            // Cleared after the text has been set, so it suppresses suggestions for the next text
            // change only; the watcher turns it back on after that change.
            callSuggestion = false;
            resetSort();
            params.clear();
            uncheckDealsToggle();
            String aisleNames = "";
            // A row without an aisle leaves aisleNames empty, which makes makeSearchCall run a
            // plain search with no filter.
            if (!TextUtils.isEmpty(searchInfo.getAisle())) {
                aisleNames = searchInfo.getAisle();
            }
            makeSearchCall(searchTerm, "", aisleNames, type);

            this.searchTerm = searchTerm;
            llFilterSort.requestFocus();
            editSearch.clearFocus();
            termsLayout.setVisibility(View.GONE);
            editSearch.setSelection(editSearch.getText().length());

            hideKeyboard();
            editSearch.setCursorVisible(false);
        } else {

            // Popular rows go through the same reset of sort, params and the deals switch, then
            // search with the popular typeahead type.
            final HashMap<DataKeys, Object> map = new HashMap<>();
            map.put(DataKeys.SRCH_TERM, searchInfo.getSearchString());
            map.put(DataKeys.SRCH_TYPED, this.editSearch.getText().toString());
            resetSort();
            params.clear();
            uncheckDealsToggle();
            this.editSearch.setText(searchInfo.getSearchString());
            ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
            makeSearchCall(searchInfo.getSearchString(), "", "", SEARCH_TYPEAHEAD_POPULAR_TYPE);

            this.searchTerm = searchInfo.getSearchString();

            llFilterSort.requestFocus();
            editSearch.clearFocus();
            termsLayout.setVisibility(View.GONE);
            editSearch.setSelection(editSearch.getText().length());

            hideKeyboard();
            editSearch.setCursorVisible(false);
        }


    }

    @Override
    public void onRecentDeleted(int position) {
        /* making sure we fetch correct item using its position */
        RecentSearchObject searchInfo = adapterRecent.getItem(position);
        // The row is read by position before the delete so the right term is removed; the term
        // list is then rebuilt from the database.
        recentSearchDB.deleteSearchTerm(searchInfo.getSearchString());

        // Rebuilding with an empty filter text shows the full recent and popular lists again.
        refreshSearchAdapters("");

        /* Track event after item deletion from recent list */
        HashMap<DataKeys, Object> map = new HashMap<>();
        map.put(DataKeys.SRCH_TERM, searchInfo.getSearchString());


        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_REMOVE_RECENT, map);
    }

    /**
     * Runs a popular-term search the same way as the popular branch of onRecentClicked, and also
     * reports the tap to analytics with the term and the typed text.
     */
    @Override
    public void onPopularClicked(String searchInfo) {

        if (searchInfo == null) {
            return;
        }

        final HashMap<DataKeys, Object> map = new HashMap<>();
        map.put(DataKeys.SRCH_TERM, searchInfo);
        map.put(DataKeys.SRCH_TYPED, this.editSearch.getText().toString());
        resetSort();
        params.clear();
        this.editSearch.setText(searchInfo);
        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
        uncheckDealsToggle();
        // params was cleared just above, so this search starts with no sort, filter or deals keys.
        makeSearchCall(searchInfo, "", "", SEARCH_TYPEAHEAD_POPULAR_TYPE);

        this.searchTerm = searchInfo;
        llFilterSort.requestFocus();
        editSearch.clearFocus();
        termsLayout.setVisibility(View.GONE);
        editSearch.setSelection(editSearch.getText().length());

        hideKeyboard();
        editSearch.setCursorVisible(false);

        /* Track the click on an item from the popular list */
        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_RECENT, map);
    }

    /**
     * Reports whether the list is scrolled to its end. totalItemCount holds the number of attached
     * child views and visibleItemCount the adapter's item count. With 25 items, 7 attached
     * children and first visible position 18, 18 + 7 >= 25 returns true. A negative first
     * position, as with an empty list, returns false.
     */
    private boolean isLast(RecyclerView view) {

        int totalItemCount = view.getLayoutManager().getChildCount();
        int visibleItemCount = view.getLayoutManager().getItemCount();
        int firstVisibleItemPosition = ExtensionsKt.findFirstVisibleItemPosition(view);

        return (totalItemCount + firstVisibleItemPosition) >= visibleItemCount
                && firstVisibleItemPosition >= 0;
    }

    /**
     * Always false.
     */
    public boolean isLastOrderAvailable() {
        return false;
    }

    /**
     * Callback when user clicks the filter option
     *
     * @param arrFilterList List of filter options selected
     */
    public void onFilterSelection(final ArrayList<FilterObject> arrFilterList) {

        // Rebuilds all six filter slots from the given list. Every fq key is removed first and
        // paging is reset, so filters missing from the list are dropped. The deals slot comes from
        // the switch and the stock slot from the view model. The caller must send the search
        // request afterwards.
        params.remove(PARAM_FQ0);
        params.remove(PARAM_FQ1);
        params.remove(PARAM_FQ2);
        params.remove(PARAM_FQ3);
        params.remove(PARAM_FQ4);
        params.remove(PARAM_FQ5);

        searchStartIndex = 0;
        isLastPage = false;
        searchTotal = 0;
        filterCounter = 0;
        List<String> selectedAisleList = new ArrayList<>();
        List<String> selectedBrandList = new ArrayList<>();
        List<String> selectedNutritionList = new ArrayList<>();
        List<String> selectedPriceRangeList = new ArrayList<>();

        // Aisle, brand, nutrition and price filters are collected only when selected, and each
        // adds one to filterCounter; the availability filter instead sets the view model flag and
        // is not counted.
        for (FilterObject filterObject : arrFilterList) {
            if (filterObject.getType() == FilterType.FILTER_AISLE_NAME && filterObject.isSelected()) {
                selectedAisleList.add(filterObject.getName());
                filterCounter++;
            } else if (filterObject.getType() == FilterType.FILTER_BRAND_NAME && filterObject.isSelected()) {
                selectedBrandList.add(filterObject.getName());
                filterCounter++;
            } else if (filterObject.getType() == FilterType.FILTER_NUTRITION_NAME
                    && filterObject.isSelected()) {
                selectedNutritionList.add(filterObject.getName());
                filterCounter++;
            } else if (filterObject.getType() == FilterType.FILTER_PRICE_NAME
                    && filterObject.isSelected()) {
                // A price range is written in range form, for example start 1 and end 5 give [1 TO
                // 5].
                selectedPriceRangeList.add("[" + filterObject.getRangeStart() + " TO " + filterObject.getRangeEnd() + "]");
                filterCounter++;
            }
            if (filterObject.getType() == FilterType.FILTER_AVAILABLE_NAME) {
                mViewModel.setIncludeOutOfStockFilterChecked(filterObject.isSelected());
            }

        }

        if (selectedBrandList.size() > 0) {
            // Values are joined with " OR " inside quotes, so brands A and B give brand:"A" OR
            // "B".
            String selectedBrand = TextUtils.join("\" OR \"", selectedBrandList);
            params.put(PARAM_FQ0, FILTER_FQ0+"\"" + selectedBrand + "\"");
        }

        if (selectedAisleList.size() > 0) {
            String selectedAisle = TextUtils.join("\" OR \"", selectedAisleList);
            params.put(PARAM_FQ1, FILTER_FQ1+"\"" + selectedAisle + "\"");
        }
        if (selectedNutritionList.size() > 0) {
            String selectedAisle = TextUtils.join("\" OR \"", selectedNutritionList);
            params.put(PARAM_FQ2,FILTER_FQ2+ "\"" + selectedAisle + "\"");
        }
        if (selectedPriceRangeList.size() > 0) {
            String selectedAisle = TextUtils.join("\" OR \"", selectedPriceRangeList);
            params.put(PARAM_FQ3, FILTER_FQ3+"\"" + selectedAisle + "\"");
        }
        // The deals slot is taken from the switch state, so it stays set across a filter change
        // while the switch is on.
        if (dealsToggleSwitch.isChecked()) {
            params.put(PARAM_FQ4, FILTER_FQ4+"\"Y\"");
        }

        // Unless out-of-stock items are included, fq_5 limits results to inventoryAvailable:"1".
        if (!mViewModel.isIncludeOutOfStockFilterChecked()) {
            params.put(PARAM_FQ5, FILTER_FQ5+"\"1\"");
        }
    }

    /**
     * Implementation of interface from FilterSortDialogFragment
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dropping the reference lets the next filter click create and show a new dialog.
        filterDialogFragment = null;
    }

    /**
     * reset sort in between searches to default sort option
     */
    public void resetSort() {
        ((MainActivity) getActivity()).setSelectedSortPosition(defaultSort);
        // Applies the default sort after storing its position on the activity.
        sortByOption(defaultSort, null);
    }

    /**
     * Get the selected filter label and value
     */
    final Map<DataKeys, String> getSelectionMap() {
        // Builds the sort and filter values for analytics. The filter entry appears only when a
        // filter is selected, as its label and name joined by a colon.
        final Map<DataKeys, String> selection = new HashMap<>();
        selection.put(DataKeys.SRCH_SORT, getSelectedSortOption());
        if (mSelectedFilterObject != null) {
            String label = FilterAdapter.getFilterLabel(mSelectedFilterObject.getType());
            selection.put(DataKeys.SRCH_FILTER,
                    label + ":" + mSelectedFilterObject.getName());
        }
        return selection;
    }

    /**
     * Callback when user clicks Save on Filter & Sort dialog.
     */
    @Override
    public void onFilterSortSaved(ArrayList<FilterObject> arrFilterList, int sortPosition, FilterSortDialogFragment.CHANGED_METHOD changed_by) {
        ((MainActivity) getActivity()).setSelectedSortPosition(sortPosition);

        // Paging is reset and the sort parameter set directly here, not through sortByOption, so
        // saving sends one request that carries both the sort and the filters.
        searchStartIndex = 0;
        isLastPage = false;
        searchTotal = 0;
        // Uses the same mapping as sortByOption: 0 removes sort, 1 promo then price, 2 sales rank,
        // 3 price ascending, and any other position leaves the sort parameter unchanged.
        switch (sortPosition) {
            case 0:
                params.remove("sort");
                break;
            case 1: //offers
                params.put("sort", "clubCardPromo desc,price asc");
                break;
            case 2:
                params.put("sort", "salesRank asc");
                break;
            case 3: //price low to high
                params.put("sort", "price asc");
                break;
        }
        // Filters are written into params before the single request, which carries the change
        // method reported by the dialog.
        onFilterSelection(arrFilterList);
        searchApiCall(searchTerm, previousAnalyticsType, changed_by);
    }

    @Override
    public void onOrientationChanged() {
        // The page size and list width are recomputed for the new orientation; the new size
        // applies from the next request onward.
        this.SEARCH_LIMIT = getMaxCountLimit(SEARCH_LIMIT, false);
        recyclerView.getLayoutParams().width = getWidth();
    }

    @Override
    protected void fetchData() {

    }

    @Override
    void initializePresenter() {

    }
}
