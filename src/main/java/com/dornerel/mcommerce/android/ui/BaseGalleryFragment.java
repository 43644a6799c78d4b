/*
 * Base for product gallery screens: it sorts a product list by a chosen label, manages the header
 * and footer placeholder rows in that list, and builds the rows of the filter panel. Subclasses
 * supply fetchData, which runs once the activity is created, and the one-argument sortByOption,
 * which the sort dialog calls. The options array and optionInDialog are shared state. They are
 * read when the dialog opens, written when a choice is made, and used to label spinnerSort. Filter
 * rows come out grouped by section, and in a SearchFragment each section shows at most five items
 * before a see-more row.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.app.AlertDialog;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.FilterType;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.searchentities.Brand;
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName;
import com.dornerel.mcommerce.android.model.searchentities.Nutrition;
import com.dornerel.mcommerce.android.model.searchentities.PriceRange;
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public abstract class BaseGalleryFragment extends BaseFragment {

    /**
     * Called from onActivityCreated, so subclasses load their products here once the activity
     * exists.
     */
    protected abstract void fetchData();
    /**
     * Invoked by the sort dialog with the index of the tapped row in options.
     */
    public abstract void sortByOption(int filter);
    /**
     * Does nothing by default. Subclasses that show a deals toggle override it together with
     * isDealsToggleVisible.
     */
    public void filterByDeals(boolean isChecked) {

    }
    public boolean isDealsToggleVisible() {
        return false;
    }
    /**
     * Number of items shown per filter section before a see-more row. In a SearchFragment, the
     * item at index 5 (the sixth) gets a see-more row placed before it and is hidden.
     */
    private static final int SEE_MORE_LIMIT= 5;
    
    /**
     * Sort labels shown in the dialog. If setOptions has not filled this before initViews, it
     * holds the sort_values resource array.
     */
    String[] options;
    /**
     * Index into options of the current sort. It is the pre-checked row when the dialog opens and
     * is updated on every sort.
     */
    int optionInDialog;

    /**
     * Needs options to be set (via initViews or setOptions) and optionInDialog to be in range.
     */
    protected String getSelectedSortOption() {
        return options[optionInDialog];
    }

    /**
     * Calling this before initViews keeps the default resource array from being loaded.
     */
    public void setOptions(String[] options) {
        this.options = options;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Labels already supplied through setOptions are kept. Only a null array falls back to the
        // resource list.
        if(options == null) {
            options = activity.getResources().getStringArray(R.array.sort_values);
        }
    }

    /**
     * Inserts a placeholder row of item type 3 at index 0. An empty or null list gets no header.
     */
    void addHeaderRow(List<ProductObject> mProducts_this) {
        ProductObject headerObject = new ProductObject();
        headerObject.setItemType(3);
        if(mProducts_this != null && mProducts_this.size() > 0)
            mProducts_this.add(0,headerObject);
    }

    void removeHeaderRow(List<ProductObject> mProducts_this) {
        if(mProducts_this != null && mProducts_this.size() > 0) {
            // The first row is removed only if it has an empty product id and item type 3, so a
            // real product at index 0 is never removed.
            if(TextUtils.isEmpty(mProducts_this.get(0).getProductId()) && mProducts_this.get(0).getItemType() == 3){
                mProducts_this.remove(0);
            }
        }
    }

    /**
     * Removes the last row when it is a placeholder: empty product id and item type 4.
     */
    void removeFooterRow(List<ProductObject> mProducts_this) {
        try{
            int index =mProducts_this.size() -1;
            if(TextUtils.isEmpty(mProducts_this.get(index).getProductId()) && mProducts_this.get(index).getItemType() == 4){
                mProducts_this.remove(index);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fetchData();
    }

    /**
     * Handles a tap in the sort dialog. It sorts through the subclass, records the choice, then
     * closes the dialog after 500 ms so the checked row stays visible briefly.
     */
    private DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Log.v("-----> ", "selected text = " + options[which]);
            sortByOption(which);
            optionInDialog = which;

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    dialog.cancel();
                }
            }, 500L);
        }
    };

    /**
     * Sorts the list in place by the label at options[which], then shows that label on spinnerSort
     * and stores which. A null or empty list skips the sort but still updates the label and index.
     * An empty label returns before anything changes.
     */
    void sortByOption(int which, List<ProductObject> mProducts_this) {

        String selectedSort = options[which];

        if(TextUtils.isEmpty(selectedSort)) return;

        // Two labels are aliased onto case names first: "A to Z" becomes "Alphabetical - A to Z",
        // and SPECIALS_CLUB_CARD becomes "Reward Card Specials". Any label not matched by a case
        // falls to the default ordering.
        if (mProducts_this != null && mProducts_this.size() > 0 && !TextUtils.isEmpty(selectedSort)) {
            if(selectedSort.equalsIgnoreCase("A to Z")) {
                selectedSort = "Alphabetical - A to Z";
            } else if(selectedSort.equalsIgnoreCase(SPECIALS_CLUB_CARD)) {
                selectedSort = "Reward Card Specials";
            }
            switch (selectedSort) {
                case "Reward Card Specials":
                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {

                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            String lPromo = "";
                            String rPromo = "";
                            String lhsName = "";
                            String rhsName = "";

                            if (lhs != null && lhs.getPromoType() != null)
                                lPromo = lhs.getPromoType();

                            if (rhs != null && rhs.getPromoType() != null)
                                rPromo = rhs.getPromoType();

                            if (lhs != null && lhs.getName() != null)
                                lhsName = lhs.getName();

                            if (rhs != null && rhs.getName() != null)
                                rhsName = rhs.getName();

                            // Arguments are reversed, so promo types sort in descending
                            // case-insensitive order. A missing promo type becomes "", which sorts
                            // last. Example: types "B", "A" and none order as B, A, none. Ties
                            // fall back to ascending name.
                            int ret = rPromo.compareToIgnoreCase(lPromo);

                            if (ret == 0)
                                ret = lhsName.compareToIgnoreCase(rhsName);

                            return ret;
                        }
                    });



                    break;
                case "Buy One, Get One Free":

                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            int ret = 0;

                            int lhsValue = 0;
                            int rhsValue = 0;
                            String lhsName = "";
                            String rhsName = "";

                            if (lhs != null && lhs.getIsBogoSpecials() != 0)
                                lhsValue = lhs.getIsBogoSpecials();

                            if (rhs != null && rhs.getIsBogoSpecials() != 0)
                                rhsValue = rhs.getIsBogoSpecials();

                            if (lhs != null && lhs.getName() != null)
                                lhsName = lhs.getName();

                            if (rhs != null && rhs.getName() != null)
                                rhsName = rhs.getName();

                            // Arguments are reversed, so higher getIsBogoSpecials values come
                            // first. Example: a product with 1 sorts ahead of one with 0, and
                            // products with equal values are ordered by name.
                            ret = Integer.compare(rhsValue, lhsValue);

                            // If duplicate, sort alphabetically
                            if (ret == 0)
                                ret = lhsName.compareToIgnoreCase(rhsName);

                            return ret;
                        }
                    });
                    break;


                case "Alphabetical":
                case "Alphabetical - A to Z":
                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            // Null names are replaced with "" on the product objects themselves.
                            // Sorting therefore changes the data, and unnamed products sort first.
                            if(lhs.getName() == null) lhs.setName("");
                            if(rhs.getName() == null) rhs.setName("");
                            return lhs.getName().compareToIgnoreCase(rhs.getName());
                        }
                    });
                    break;
                case "Alphabetical - Z to A":
                    Collections.reverseOrder(new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            if(lhs.getName() == null) lhs.setName("");
                            if(rhs.getName() == null) rhs.setName("");
                            return lhs.getName().compareToIgnoreCase(rhs.getName());
                        }
                    });

                    // Arguments are swapped in the compare call, which gives descending
                    // case-insensitive names. Example: "apple", "Banana" order as Banana, apple.
                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            if(lhs.getName() == null) lhs.setName("");
                            if(rhs.getName() == null) rhs.setName("");
                            return rhs.getName().compareToIgnoreCase(lhs.getName());
                        }
                    });
                    break;
                case "Price: Low to High":
                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            // Ascending by price. Example: prices 3, 1, 2 end up as 1, 2, 3. Equal
                            // prices keep their order because Collections.sort is stable.
                            return lhs.getPrice() < rhs.getPrice() ? -1 : (lhs.getPrice() > rhs.getPrice() ) ? 1 : 0;
                        }
                    });
                    break;
                case "Price - High to Low":
                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            // Same test as the low-to-high case with the signs flipped, so the
                            // highest price comes first.
                            return lhs.getPrice() > rhs.getPrice() ? -1 : (lhs.getPrice() < rhs.getPrice()) ? 1 : 0;
                        }
                    });
                    break;
                case "Most Popular":
                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            if(lhs.getName() == null) lhs.setName("");
                            if(rhs.getName() == null) rhs.setName("");
                            // Lower sales rank comes first, so rank 1 precedes rank 5. Equal ranks
                            // are ordered by case-insensitive name, and null names are set to ""
                            // on the objects as in the alphabetical case.
                            return (lhs.getSalesRank() > rhs.getSalesRank()) ? 1 : (lhs.getSalesRank() == rhs.getSalesRank()) ? lhs.getName().compareToIgnoreCase(rhs.getName()) : -1;
                        }
                    });
                    break;
                case "Aisles":
                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            String lAisle = "", rAisle = "";
                            if(lhs != null && lhs.getAisleName() != null) lAisle = lhs.getAisleName();
                            if(rhs != null && rhs.getAisleName() != null) rAisle = rhs.getAisleName();
                            // Case-insensitive ascending by aisle name. Products with no aisle
                            // compare as "" and move to the front.
                            return lAisle.compareToIgnoreCase(rAisle);
                        }
                    });
                    break;
                case "Search Ranking":
                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            // Sorts by dbId ascending. Equal dbIds compare as 0.
                            return lhs.getDbId() > rhs.getDbId() ? 1 : (lhs.getDbId() < rhs.getDbId() ? -1 : 0);
                        }
                    });
                    break;


                default:
                    Collections.sort(mProducts_this, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            // The dates are read crosswise (lDate comes from rhs), so the order is
                            // descending by promo end date string. Example: "2" sorts before "1".
                            // A missing date becomes "" and sorts last.
                            String lDate = (rhs.getPromoEndDate(false) == null) ? "" : rhs.getPromoEndDate(false);
                            String rDate = (lhs.getPromoEndDate(false) == null) ? "" : lhs.getPromoEndDate(false);

                            return lDate.compareToIgnoreCase(rDate);
                        }
                    });
                    break;
            }
        }

        // spinnerSort may be absent in some layouts. When it is present, it shows the raw label,
        // not the aliased case name.
        if (spinnerSort != null) {
            spinnerSort.setText(options[which]);
        }
        optionInDialog = which;
    }

    /**
     * Opens a single-choice sort dialog with optionInDialog pre-checked. When accessibility is on,
     * it also announces the dialog, moves focus to the checked row, and returns focus to the
     * triggering view after dismissal.
     */
    void showAlertWithOptions(final View view) {

        // Clearing focus first lets the trigger view be refocused cleanly when the dialog closes.
        if(view != null)
            view.clearFocus();

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setTitle("Sort By");
        builder.setSingleChoiceItems(options, optionInDialog, actionListener);
        builder.setNegativeButton("Cancel", null);

        // The dismiss listener is added only when there is a view to return to and accessibility
        // is on.
        if (view != null && isAccessibilityEnabled() ) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(final DialogInterface dialog) {
                    // Waits 500 ms, which matches the delayed cancel in actionListener, so focus
                    // returns after the dialog is fully gone.
                    view.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            view.clearFocus();
                            view.requestFocus();
                            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            view.setFocusableInTouchMode(true);
                        }
                    }, 500);
                }
            });
        }
        final AlertDialog alertDialog = builder.create();

        alertDialog.show();

        if(isAccessibilityEnabled()) {

            // getChildAt returns only visible rows. If the selected row is off-screen this returns
            // null and focus is not moved.
            alertDialog.getListView().postDelayed(new Runnable() {
                @Override
                public void run() {

                    alertDialog.getListView().announceForAccessibility(getString(R.string.sort_by_dialog_show));
                    final View selectedChild = alertDialog.getListView().getChildAt(optionInDialog);
                    if (selectedChild == null) return;
                    selectedChild.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectedChild.requestFocus();
                            selectedChild.sendAccessibilityEvent((AccessibilityEvent.TYPE_VIEW_FOCUSED));
                            selectedChild.setFocusableInTouchMode(true);
                        }
                    }, 300);
                }
            }, 300);
        }
    }

    /**
     * Registers the click handler through the instrumentation callbacks. On every tap, an
     * OfferDetailsFragment first swaps in the promo sort labels, then the dialog opens.
     */
    public void putSortClickListner(final View view){

        InstrumentationCallbacks.setOnClickListenerCalled(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseGalleryFragment.this instanceof OfferDetailsFragment) {
                    setOptions(getActivity().getResources().getStringArray(R.array.sort_values_promo));
                }
                showAlertWithOptions(view);
            }
        });
    }

    /**
     * Collects distinct non-empty department names and returns them in natural String order, which
     * is case-sensitive. Example: Dairy, Bakery, Dairy gives Bakery, Dairy. A null list gives an
     * empty result.
     */
    ArrayList<String> getDeptNames(List<ProductObject> mProducts_this) {
        HashSet<String> deptSet = new HashSet<>();
        if (mProducts_this != null) {
            for (ProductObject item : mProducts_this) {
                if (item.getDepartmentName() != null && !TextUtils.isEmpty(item.getDepartmentName())) {
                    deptSet.add(item.getDepartmentName());
                }
            }
        }

        ArrayList<String> list = new ArrayList<>(deptSet);
        Collections.sort(list);

        return list;
    }

    /**
     * Same as getDeptNames but for aisle names: duplicates and empty names are dropped, and the
     * result is sorted.
     */
    ArrayList<String> getAisleNames(List<ProductObject> mProducts_this) {
        HashSet<String> aisleSet = new HashSet<>();
        if (mProducts_this != null) {
            for (ProductObject item : mProducts_this) {
                if (item.getAisleName() != null && !TextUtils.isEmpty(item.getAisleName())) {
                    aisleSet.add(item.getAisleName());
                }
            }
        }
        ArrayList<String> list = new ArrayList<>(aisleSet);
        Collections.sort(list);

        return list;
    }

    /**
     * Wraps plain names into DepartmentName and Brand entries with null counts, then delegates
     * with no nutrition or price data. An empty input list stays null, so that section is left
     * out.
     */
    ArrayList<FilterObject> getFilterList(List<String> mAisles, List<String> mBrand) {
        List<Brand> brands=null;
        List<DepartmentName> departmentNames=null;

        if(mBrand != null && mBrand.size() > 0){
            brands = new ArrayList<>();
            for(String name: mBrand){
                Brand brand = new Brand();
                brand.setName(name);
                brand.setCount(null);
                brands.add(brand);
            }
        }

        if(mAisles != null && mAisles.size() > 0){
            departmentNames = new ArrayList<>();
            for(String name: mAisles){
                DepartmentName depName = new DepartmentName();
                depName.setName(name);
                depName.setCount(null);
                departmentNames.add(depName);
            }
        }
        return getFilterList(departmentNames, brands, null, null);
    }



    private void addOutOfStockFilterOption(ArrayList<FilterObject> mFilterObjects) {

        // The availability section is added only when the channel-and-item-availability flag is on
        // and the screen is a SearchFragment. Otherwise the filter list starts with the aisle
        // section.
        FeaturesFlagRetriever featuresFlagRetriever = new FeaturesFlagRetriever(Settings.GetSingltone().getAppContext());
        if (featuresFlagRetriever.channelAndItemAvailabilityEnabled() && this instanceof SearchFragment) {
            FilterObject filterObject = new FilterObject.FilterObjectBuilder("Available", FilterType.FILTER_TITLE_AVAILABLE, false).build();
            filterObject.setVisible(true);
            filterObject.setExpanded(true);
            mFilterObjects.add(filterObject);

            FilterObject outOfStockOption = new FilterObject.FilterObjectBuilder("Include Out of Stock", FilterType.FILTER_AVAILABLE_NAME, true).build();
            outOfStockOption.setVisible(true);
            mFilterObjects.add(outOfStockOption);
        }
    }

    /**
     * Builds the rows in this order: availability, aisles or departments, price, brand, nutrition.
     * Each non-empty section gets a visible, expanded title row followed by its items. Null or
     * empty inputs produce no section.
     */
    ArrayList<FilterObject> getFilterList(List<DepartmentName> mAisles, List<Brand> mBrand, List<Nutrition> mNutrition, List<PriceRange> mPriceRanges) {

        FilterObject filterObjectTitle;

        ArrayList<FilterObject> mFilterObjects = new ArrayList<>();

        List<FilterObject> mFilterObjectList = null;
        addOutOfStockFilterOption(mFilterObjects);

        if (mAisles != null && mAisles.size() > 0) {

            // In a SearchFragment the heading reads "Departments"; on other screens it reads
            // "Aisles". Both use the same title type.
            filterObjectTitle = new FilterObject.FilterObjectBuilder(this instanceof SearchFragment ? "Departments" : "Aisles", FilterType.FILTER_TITLE_AISLE, false).build();
            filterObjectTitle.setVisible(true);
            filterObjectTitle.setExpanded(true);
            mFilterObjects.add(filterObjectTitle);

            // count is the item's position within its section. addFilterObject uses it to decide
            // on the see-more row and visibility.
            int count =0;

            for (DepartmentName name : mAisles) {
                mFilterObjectList=addFilterObject(count, name.getName(), name.getCount(),FilterType.FILTER_SEE_MORE_AILSE,FilterType.FILTER_AISLE_NAME);
                mFilterObjects.addAll(mFilterObjectList);
                count++;
            }
        }

        if (mPriceRanges != null && mPriceRanges.size() > 0 ) {

            int count =0;
            filterObjectTitle = new FilterObject.FilterObjectBuilder("Price", FilterType.FILTER_TITLE_PRICE, false).build();
            filterObjectTitle.setVisible(true);
            filterObjectTitle.setExpanded(true);
            mFilterObjects.add(filterObjectTitle);

            for (PriceRange range : mPriceRanges) {
                // Ranges whose start is "*" or whose count is not positive are skipped. They do
                // not advance count, so the see-more position is based only on the ranges that are
                // kept.
                if(!range.getStart().trim().equals("*") && range.getCount() > 0) {
                    if(count == SEE_MORE_LIMIT && this instanceof SearchFragment){
                        FilterObject see_more_Filter = new FilterObject.FilterObjectBuilder(null, FilterType.FILTER_SEE_MORE_PRICE,  false).build();
                        see_more_Filter.setVisible(true);
                        mFilterObjects.add(see_more_Filter);
                    }
                    FilterObject priceFilterObject = new FilterObject.FilterObjectBuilder(range.getLabel(), FilterType.FILTER_PRICE_NAME, false).count(range.getCount()).range(range.getStart(), range.getEnd()).build();
                    // Unlike addFilterObject, visibility here ignores the fragment type: prices
                    // past the fifth are hidden on every screen, but the see-more row is added
                    // only in a SearchFragment.
                    priceFilterObject.setVisible(count < SEE_MORE_LIMIT);
                    mFilterObjects.add(priceFilterObject);
                    count++;
                }
            }
        }

        if (mBrand != null && mBrand.size() > 0) {

            filterObjectTitle = new FilterObject.FilterObjectBuilder("Brand", FilterType.FILTER_TITLE_BRAND, false).build();
            filterObjectTitle.setVisible(true);
            filterObjectTitle.setExpanded(true);
            mFilterObjects.add(filterObjectTitle);

            int count =0;

            // Example: seven brands in a SearchFragment give a title, five visible rows, a
            // see-more row, then two hidden rows. On other screens all seven are visible and there
            // is no see-more row.
            for (Brand brand : mBrand) {
                mFilterObjectList=addFilterObject(count, brand.getName(), brand.getCount(),FilterType.FILTER_SEE_MORE_BRANDS,FilterType.FILTER_BRAND_NAME);
                mFilterObjects.addAll(mFilterObjectList);
                count++;
            }
        }

        if (mNutrition != null && mNutrition.size() > 0) {

            filterObjectTitle = new FilterObject.FilterObjectBuilder("Nutrition", FilterType.FILTER_TITLE_NUTRITION, false).build();
            filterObjectTitle.setVisible(true);
            filterObjectTitle.setExpanded(true);
            mFilterObjects.add(filterObjectTitle);


            int count =0;

            for (Nutrition name : mNutrition) {
                mFilterObjectList=addFilterObject(count, name.getName(), name.getCount(),FilterType.FILTER_SEE_MORE_NUTRITION,FilterType.FILTER_NUTRITION_NAME);
                mFilterObjects.addAll(mFilterObjectList);
                count++;
            }
        }

        return mFilterObjects;
    }

    /**
     * Returns one item row, preceded by a see-more row of type seeMoreFilter when this is the
     * sixth item in a SearchFragment. The item is visible on other screens, and in a
     * SearchFragment only when count is below SEE_MORE_LIMIT.
     */
    private List<FilterObject> addFilterObject(int count, String name, Integer productCount, FilterType seeMoreFilter, FilterType filterType) {
        FilterObject filterObject;
        List<FilterObject> mFilterObjectList = new ArrayList<>();
        if(count ==SEE_MORE_LIMIT && this instanceof SearchFragment){
            FilterObject see_more_Filter = new FilterObject.FilterObjectBuilder(null, seeMoreFilter,  false).build();
            see_more_Filter.setVisible(true);
            mFilterObjectList.add(see_more_Filter);
        }
        filterObject = new FilterObject.FilterObjectBuilder(name, filterType, false).count(productCount).build();
        filterObject.setVisible((!(this instanceof SearchFragment))||(count <SEE_MORE_LIMIT));
        mFilterObjectList.add(filterObject);
        return mFilterObjectList;
    }

}
