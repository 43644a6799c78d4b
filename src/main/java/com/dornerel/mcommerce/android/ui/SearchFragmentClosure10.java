/*
 * Receives the results of a keyword search for a SearchFragment and applies them on the UI thread:
 * paging state, the no-result and no-deals views, the product list, filter choices, recent
 * searches and the result count. The first page (start index 0) rebuilds the product adapter, and
 * later pages append to it. After 500 ms it ends the progress dialog and may show the deals toggle
 * tooltip. The analytics type and changed method given at construction are reported only for the
 * first page. Errors just log and hide the loading indicators.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.adapters.ProductAdapter;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.FilterType;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.searchentities.Brand;
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName;
import com.dornerel.mcommerce.android.model.searchentities.Nutrition;
import com.dornerel.mcommerce.android.model.searchentities.PriceRange;
import com.dornerel.mcommerce.android.nwhandler.HandleSearchBloomKeyWords;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.tips.QuickAction;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.TooltipUtil;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Delegated callback for search results.
 * All widgets are updated from here.
 */
class SearchFragmentClosure10 implements HandleSearchBloomKeyWords.SearchByKeywordsBloomDelegate {
    /**
     * Search type tag such as "internalsearch:standard"; must be non-null because isEmpty is
     * called on it, and empty means no search-type state is tracked.
     */
    final String analyticsType;
    /**
     * Which of sort or filter changed for this request; NONE skips the action reports.
     */
    final FilterSortDialogFragment.CHANGED_METHOD changedMethod;
    final SearchFragment searchFragment;

    SearchFragmentClosure10(SearchFragment searchFragment, String analyticsType, FilterSortDialogFragment.CHANGED_METHOD changedMethod) {
        this.searchFragment = searchFragment;
        this.analyticsType = analyticsType;
        this.changedMethod = changedMethod;
    }

    @Override
    public void onSearchCompleted(String searchTowrd, boolean isLastpage, List<ProductObject> productList, List<Brand> brands, List<DepartmentName> departmentNames, List<Nutrition> nutritions, List<PriceRange> priceRanges, int totalCount, int searchStartIndexNum) {
        // All view work is moved onto the UI thread; results that arrive while the fragment is
        // detached or hidden are dropped entirely, including paging state.
        searchFragment.activity.runOnUiThread(() -> {
            if (searchFragment.isAdded() && searchFragment.isVisible()) {
                searchFragment.searchTotal = totalCount;
                searchFragment.searchStartIndex = searchStartIndexNum;
                searchFragment.isLoading = false;
                searchFragment.progressBarLoading.setVisibility(View.GONE);
                // Show the no-result view when a non-filter search without the deals toggle returns nothing
                if (!searchFragment.mIsFilterCall && (productList == null || productList.size() < 1) && !searchFragment.dealsToggleSwitch.isChecked()) {
                    // Only the list update is skipped here; the tooltip handler, recent-search
                    // save, count update and analytics below still run.
                    searchFragment.showNoResultView();
                } else {
                    // With accessibility on and a dialog present, closing the dialog moves focus
                    // to the results text 500 ms later and sends a focused event, so the results
                    // are announced. Clearing focus first makes the request a fresh one.
                    if (searchFragment.isAccessibilityEnabled() && searchFragment.dialog != null) {
                        // Use this only when the deals toggle tooltip is not enabled
                        if (!searchFragment.mViewModel.isDealsToggleTooltipEnabled()) {
                            searchFragment.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    searchFragment.tvResults.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            searchFragment.tvResults.clearFocus();
                                            searchFragment.tvResults.requestFocus();
                                            searchFragment.tvResults.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                                            searchFragment.tvResults.setFocusableInTouchMode(true);
                                        }
                                    }, 500);
                                }
                            });
                        }
                    }
                    //Show and hide no deals available layout
                    if (searchStartIndexNum == 0 && searchFragment.dealsToggleSwitch.isChecked()
                            && (productList == null || productList.size() == 0)) {
                        // Only an empty first page with the deals toggle on shows this layout; any
                        // later page hides it.
                        searchFragment.noDealsAvailableLayout.setVisibility(View.VISIBLE);
                    } else {
                        searchFragment.noDealsAvailableLayout.setVisibility(View.GONE);
                    }

                    List<ProductModel> existingList;
                    // A null list becomes an empty copy, so the first page can still build an
                    // empty adapter.
                    ArrayList<ProductObject> searchObjectList = productList != null ? new ArrayList<>(productList) : new ArrayList<>();
                    // Start index 0 means a new search: a fresh adapter replaces the old one, and
                    // the raw list is kept on the fragment. Later pages append parsed products to
                    // the adapter's current list.
                    if (searchStartIndexNum == 0) {
                        searchFragment.adapter = new ProductAdapter(searchFragment.activity.getViewModel(), searchFragment.activity.getProductListener());
                        searchFragment.arrayProductObject = searchObjectList;
                        List<ProductModel> productModels = ProductModel.parse(searchFragment.arrayProductObject);
                        searchFragment.adapter.setData(productModels);
                        searchFragment.recyclerView.setAdapter(searchFragment.adapter);
                    } else {
                        existingList = searchFragment.adapter.getProducts();
                        existingList.addAll(ProductModel.parse(productList));
                        searchFragment.adapter.setData(existingList);
                    }
                    searchFragment.adapterRecent.refreshList(searchFragment.recentSearchDB.getAllRecentSearch(searchFragment.SQL_SELECTION, searchFragment.SQL_SELECTIONARG, 3));
                    searchFragment.hideNoResultView();
                    // The last page is reached when what remains fits in one page: with 45
                    // results, start 40 and a limit of 20, 45 − 40 = 5 ≤ 20. This code only ever
                    // sets the flag to true.
                    if (totalCount - searchStartIndexNum <= searchFragment.SEARCH_LIMIT) {
                        searchFragment.isLastPage = true;
                    }
                    FilterObject filterObject = null;
                    // When no filter list exists yet, an aisle filter is rebuilt from the "fq_1"
                    // parameter by dropping the first "departmentName:" and every double quote, so
                    // departmentName:"Dairy" becomes Dairy.
                    if (searchFragment.mFilterList == null && searchFragment.params.containsKey("fq_1")) {
                        String name = ((String) searchFragment.params.get("fq_1")).replaceFirst("departmentName:", "").replaceAll("\"", "");
                        filterObject = new FilterObject.FilterObjectBuilder(name, FilterType.FILTER_AISLE_NAME, true).build();
                    }
                    searchFragment.setFilterList(departmentNames, brands, nutritions, priceRanges, filterObject);
                    // Runs after the filter lists are set, so the list redraws once with the final
                    // data.
                    searchFragment.adapter.notifyDataSetChanged();
                    searchFragment.mViewModel.setSearchResultsLoadedOnce(true);
                    // Marks results as loaded once and notifies the binding property, so the
                    // tooltip-enabled check below sees the new state.
                    searchFragment.mViewModel.notifyPropertyChanged(BR.dealsToggleTooltipEnabled);
                }
                // tip for the deals toggle should show after search result is shown on the screen
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after the results are applied; the progress dialog is ended
                        // here on both the result and the no-result paths.
                        searchFragment.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                searchFragment.endProgressDialog();
                                if (searchFragment.mViewModel.isDealsToggleTooltipEnabled()) {
                                    TooltipUtil.showDealsToggleTooltip(new QuickAction.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // Closing the tooltip marks it as no longer shown.
                                            searchFragment.mViewModel.setDealsToggleTooltipShown(false);
                                        }
                                    }, null, searchFragment.dealsToggleSwitch, searchFragment.dealsToggleContainer, null, TooltipUtil.FROM.SEARCH);
                                }
                            }
                        });
                    }
                }, 500);

                // Only searches with at least one hit are saved as recent terms.
                if (totalCount > 0) {
                    searchFragment.addSearchTermToDB(searchTowrd);
                }

                searchFragment.refreshSearchAdapters(searchTowrd);
                searchFragment.updateResultCount(totalCount, searchTowrd);

                // Analytics are sent only for the first page, and only when a search type or a
                // sort/filter change is known; loading further pages reports nothing.
                if (searchStartIndexNum == 0) {
                    if (!analyticsType.isEmpty() || changedMethod != FilterSortDialogFragment.CHANGED_METHOD.NONE) {

                        searchFragment.previousAnalyticsType = analyticsType;
                        HashMap<DataKeys, Object> map = AnalyticsReporter.mapWith(DataKeys.SRCH_TERM, searchTowrd);
                        map.put(DataKeys.SRCH_COUNT, totalCount);
                        // Zero hits are reported as "zero_search_results", and anything else as
                        // "search_results_page".
                        map.put(DataKeys.SRCH_ACTION, totalCount == 0 ? "zero_search_results" : "search_results_page");
                        map.put(DataKeys.SRCH_FILTER_TYPE, searchFragment.getFilterTypes());
                        if (searchFragment.typedSearchTerm != null) {
                            map.put(DataKeys.SRCH_TYPED, searchFragment.typedSearchTerm);
                        }
                        // Each known type is matched case-insensitively. In modify-order mode only
                        // the edit-order screen is tracked, without the map. The standard type
                        // also overwrites the typed term with the current search box text. An
                        // unknown non-empty type tracks no screen, but sort or filter actions are
                        // still reported below.
                        if (!analyticsType.isEmpty() && analyticsType.equalsIgnoreCase("internalsearch:standard")) {
                            if (MainActivity.isInModifyOrderMode()) {
                                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS);
                            } else {
                                map.put(DataKeys.SRCH_TYPE, analyticsType);
                                map.put(DataKeys.SRCH_TYPED, searchFragment.editSearch.getText().toString());
                                map.put(DataKeys.SRCH_ACTION, totalCount == 0 ? "zero_search_results" : "search_results_page");
                                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map);
                            }
                        }
                        if (!analyticsType.isEmpty() && analyticsType.equalsIgnoreCase("internalsearch:typeahead:recent")) {
                            if (MainActivity.isInModifyOrderMode()) {
                                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS);
                            } else {
                                map.put(DataKeys.SRCH_TYPE, analyticsType);
                                map.put(DataKeys.SRCH_ACTION, totalCount == 0 ? "zero_search_results" : "search_results_page");
                                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map);
                            }
                        }

                        if (!analyticsType.isEmpty() && analyticsType.equalsIgnoreCase("internalsearch:typeahead:popular")) {
                            if (MainActivity.isInModifyOrderMode()) {
                                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS);
                            } else {
                                map.put(DataKeys.SRCH_TYPE, analyticsType);
                                map.put(DataKeys.SRCH_ACTION, totalCount == 0 ? "zero_search_results" : "search_results_page");
                                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map);
                            }
                        }
                        if (!analyticsType.isEmpty() && analyticsType.equalsIgnoreCase("internalsearch:typeahead:suggestion")) {
                            if (MainActivity.isInModifyOrderMode()) {
                                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS);
                            } else {
                                map.put(DataKeys.SRCH_TYPE, analyticsType);
                                map.put(DataKeys.SRCH_ACTION, totalCount == 0 ? "zero_search_results" : "search_results_page");
                                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map);
                            }
                        }

                        // Adds the current sort and filter selections to the map. FILTER_SORT
                        // reports both actions with the same map.
                        if (changedMethod != FilterSortDialogFragment.CHANGED_METHOD.NONE) {
                            map.putAll(searchFragment.getSelectionMap());
                            switch (changedMethod) {

                                case SORT: {
                                    AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, map);
                                    break;
                                }

                                case FILTER: {
                                    AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, map);
                                    break;
                                }

                                case FILTER_SORT: {
                                    AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, map);
                                    AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, map);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onError(NetworkError error) {
        // Only the loading bar and progress dialog are cleared; the list, views and paging fields
        // stay as they were.
        searchFragment.activity.runOnUiThread(() -> {
            Log.d(searchFragment.TAG, "onError: " + error);
            searchFragment.progressBarLoading.setVisibility(View.GONE);
            searchFragment.endProgressDialog();
        });
    }
}
