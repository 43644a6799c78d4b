/*
 * Provides the sorting and synthetic-row handling shared by product gallery view models.
 * sortByOption maps a user-facing sort label to a comparator and sorts the product list in place.
 * The add and remove helpers insert or strip synthetic rows at the ends of that same list, told
 * apart by item type: 3 for the gallery header, 5 for the promo-detail header and 4 for the
 * footer. Sorting does not skip synthetic rows, so a header still at index 0 is ordered along with
 * the products.
 */
package com.dornerel.mcommerce.android.viewmodel;

import android.text.TextUtils;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseGalleryViewModel extends BaseObservableViewModel {
    /**
     * Sort labels are matched against the selected option by the switch in sortByOption. That
     * match is exact and case-sensitive, apart from the two aliases rewritten just before the
     * switch.
     */
    static final String SORT_BY_AISLE = "Aisles";
    static final String SORT_BY_BUY_ONE_GET_ONE = "Buy One, Get One Free";
    static final String SORT_BY_SEARCH_RANK = "Search Ranking";
    static final String SORT_BY_A_Z = "Alphabetical - A to Z";
    static final String SORT_BY_Z_A = "Alphabetical - Z to A";
    static final String SORT_BY_A_Z1 = "A to Z";
    static final String SORT_BY_SALES_RANK = "Most Popular";


    static final String SORT_BY_PRICE_HIGH_TO_LOW = "Price - High to Low";
    static final String SORT_BY_PRICE_LOW_TO_HIGH = "Price: Low to High";


    /**
     * Resolved from a string resource once, when the class is initialized, so the Settings
     * singleton must already hold an application context by then. It serves only as an alias that
     * sortByOption rewrites to SORT_BY_CLUB_CARD_SPECIALS.
     */
    static final String SPECIALS_CLUB_CARD = Settings.GetSingltone().getAppContext().getString(R.string.specials_club_card);

    static final String SORT_BY_CLUB_CARD_SPECIALS = "Reward Card Specials";
    static final String SORT_BY_BUY_ONE_GET_ONE_FREE = "Buy One, Get One Free";

    /**
     * Shares the A to Z comparator with SORT_BY_A_Z through a fall-through case.
     */
    static final String SORT_BY_A_Z_NEW = "Alphabetical";



    String options[];

    /**
     * Sorts the items by the given option.
     *
     * @param selectedOption   - option to sort
     * @param productList -  productList items
     */
    public void sortByOption(String selectedOption, List<ProductObject> productList) {

        // A null or empty option leaves the list untouched; so does a null or empty list in the
        // check below.
        if (TextUtils.isEmpty(selectedOption)) {
            return;
        }

        if ((productList != null) && (productList.size() > 0) && (!TextUtils.isEmpty(selectedOption))) {
            // Aliases are matched ignoring case and rewritten to labels the switch knows; for
            // example, "a to z" becomes SORT_BY_A_Z. Any other label must match a case exactly, or
            // it falls through to the default end-date sort.
            if (selectedOption.equalsIgnoreCase(SORT_BY_A_Z1)) {
                selectedOption = SORT_BY_A_Z;
            } else if (selectedOption.equalsIgnoreCase(SPECIALS_CLUB_CARD)) {
                selectedOption = SORT_BY_CLUB_CARD_SPECIALS;
            }
            // Every branch sorts productList in place with Collections.sort, which is stable, so
            // items that compare equal keep their previous relative order.
            switch (selectedOption) {
                case SORT_BY_AISLE:
                    // Sorts by aisle name ascending, ignoring case. A null item or null aisle name
                    // compares as the empty string and so sorts first.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            String l = "";
                            String r = "";

                            if (lhs != null && lhs.getAisleName() != null) {
                                l = lhs.getAisleName();
                            }
                            if (rhs != null && rhs.getAisleName() != null) {
                                r = rhs.getAisleName();
                            }

                            return l.compareToIgnoreCase(r);
                        }
                    });
                    break;
                case SORT_BY_BUY_ONE_GET_ONE:
                    // Items with a higher getIsBogoSpecials value come first because the operands
                    // are swapped; equal values fall back to name A to Z ignoring case. Example:
                    // values 1 and 0 put the 1 first, and two items both at 0 named "milk" and
                    // "Bread" put Bread first. Null items count as 0, and null names as empty.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            int boogee1 = 0;
                            int boogee2 = 0;
                            if (lhs != null && lhs.getIsBogoSpecials() != 0) {
                                boogee1 = lhs.getIsBogoSpecials();
                            }
                            if (rhs != null && rhs.getIsBogoSpecials() != 0) {
                                boogee2 = rhs.getIsBogoSpecials();
                            }
                            int result = Integer.compare(boogee2, boogee1);
                            if ((result == 0) && ((lhs != null && lhs.getName() != null) || (rhs != null && rhs.getName() != null))) {
                                String l = "";
                                String r = "";
                                if (lhs != null && lhs.getName() != null) {
                                    l = lhs.getName();
                                }
                                if (rhs != null && rhs.getName() != null) {
                                    r = rhs.getName();
                                }
                                return l.compareToIgnoreCase(r);
                            }
                            return result;
                        }
                    });
                    break;
                case SORT_BY_PRICE_LOW_TO_HIGH:
                    // Ascending by price; equal prices compare as 0 and keep their order.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            return ((lhs.getPrice() < rhs.getPrice()) ? -1 :
                                            (lhs.getPrice() > rhs.getPrice()) ? 1 : 0
                            );
                        }
                    });
                    break;
                case SORT_BY_PRICE_HIGH_TO_LOW:
                    // The same comparison with the signs swapped, giving the highest price first.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            return ((lhs.getPrice() > rhs.getPrice()) ? -1 :
                                            (lhs.getPrice() < rhs.getPrice()) ? 1 : 0
                            );
                        }
                    });
                    break;

                case SORT_BY_SALES_RANK:
                    // Lowest sales rank first, with ties broken by name ignoring case. A null name
                    // is replaced by the empty string on the product itself, so this sort changes
                    // the products it compares.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            if (lhs.getName() == null)
                                lhs.setName("");
                            if (rhs.getName() == null)
                                rhs.setName("");

                            return (lhs.getSalesRank() > rhs.getSalesRank()) ? 1 : (lhs.getSalesRank() == rhs.getSalesRank())
                                    ? lhs.getName().compareToIgnoreCase(rhs.getName()) : -1;

                        }
                    });
                    break;
                // The search-ranking order is simply the order of database ids.
                case SORT_BY_SEARCH_RANK:
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            // Sorts by dbId ascending. Equal dbIds compare as 0.
                            return (lhs.getDbId() > rhs.getDbId()) ? 1 : (lhs.getDbId() < rhs.getDbId()) ? -1 : 0;
                        }
                    });
                    break;
                case SORT_BY_A_Z:
                case SORT_BY_A_Z_NEW:
                    // Name ascending ignoring case; null names are written back to the products as
                    // empty strings, as in the sales-rank sort.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            if (lhs.getName() == null)
                                lhs.setName("");
                            if (rhs.getName() == null)
                                rhs.setName("");

                            return lhs.getName().compareToIgnoreCase(rhs.getName());
                        }
                    });
                    break;
                case SORT_BY_Z_A:
                    Collections.reverseOrder(new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            if (lhs.getName() == null)
                                lhs.setName("");
                            if (rhs.getName() == null)
                                rhs.setName("");

                            return lhs.getName().compareToIgnoreCase(rhs.getName());
                        }
                    });
                    // Descending by name, because rhs is compared to lhs; null names are again set
                    // to empty on the products.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            if (lhs.getName() == null)
                                lhs.setName("");
                            if (rhs.getName() == null)
                                rhs.setName("");

                            return rhs.getName().compareToIgnoreCase(lhs.getName());
                        }
                    });
                    break;

                case SORT_BY_CLUB_CARD_SPECIALS:
                    // Promo type descending ignoring case, so any item with a non-empty type sorts
                    // ahead of items with none; equal types order by name A to Z. Null items,
                    // types or names count as empty strings.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {

                            String promoType1 = "";
                            String promoType2 = "";
                            String name1 = "";
                            String name2 = "";
                            if (lhs != null && lhs.getPromoType() != null) {
                                promoType1 = lhs.getPromoType();
                            }
                            if (rhs != null && rhs.getPromoType() != null) {
                                promoType2 = rhs.getPromoType();
                            }
                            if (lhs != null && lhs.getName() != null) {
                                name1 = lhs.getName();
                            }
                            if (rhs != null && rhs.getName() != null) {
                                name2 = rhs.getName();
                            }
                            int result = promoType2.compareToIgnoreCase(promoType1);
                            if ((result == 0)) {
                                return name1.compareToIgnoreCase(name2);
                            }

                            return result;
                        }
                    });
                    break;
                default:
                    // Any unmatched label sorts by the string from getPromoEndDate(false),
                    // descending and ignoring case, since rhs supplies the left operand. This is a
                    // text comparison, so it follows date order only when the strings are
                    // formatted to sort that way; a null date counts as empty and goes last.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject lhs, ProductObject rhs) {
                            String endDate1 = "";
                            String endDate2 = "";
                            endDate1 = rhs.getPromoEndDate(false) == null ? "" : rhs.getPromoEndDate(false);
                            endDate2 = lhs.getPromoEndDate(false) == null ? "" : lhs.getPromoEndDate(false);

                            return endDate1.compareToIgnoreCase(endDate2);
                        }
                    });
                    break;
            }

        }
    }

    /**
     * Inserts a promo-detail header of item type 5 at index 0 whenever the list is not null, even
     * when it is empty, unlike addHeaderRow.
     */
    void addHeaderRowProductDetail(List<ProductObject> productList) {
        ProductObject headerObject = new ProductObject();
        headerObject.setItemType(5);
        if (productList != null) {
            productList.add(0, headerObject);
        }
    }

    /**
     * Inserts a gallery header of item type 3 at index 0 only when the list has at least one item,
     * so an empty result stays empty.
     */
    protected void addHeaderRow(List<ProductObject> productList) {
        ProductObject headerObject = new ProductObject();
        headerObject.setItemType(3);
        if (productList != null && !(productList.size() <= 0)) {
            productList.add(0, headerObject);
        }
    }

    /**
     * Drops index 0 only when it has no product id and item type 3, so a real product in first
     * place is kept. One call removes at most one header.
     */
    protected void removeHeaderRow(List<ProductObject> productList) {
        if (productList != null && !(productList.size() <= 0)) {
            if (TextUtils.isEmpty(productList.get(0).getProductId())
                    && productList.get(0).getItemType() == 3) {
                productList.remove(0);
            }
        }

    }

    /**
     * Counterpart of addHeaderRowProductDetail, applying the same empty-id test but matching item
     * type 5.
     */
    protected void removeHeaderRowPromoDetails(List<ProductObject> productList) {
        if (productList != null && !(productList.size() <= 0)) {
            if (TextUtils.isEmpty(productList.get(0).getProductId()) && productList.get(0).getItemType() == 5) {
                productList.remove(0);
            }
        }
    }

    /**
     * Drops the last row when it has no product id and item type 4. For an empty list the index is
     * -1, and for a null list size() fails; either exception is caught and printed, so the call
     * does nothing.
     */
    protected void removeFooterRow(List<ProductObject> productList) {
        try {
            int last = productList.size() - 1;
            if (TextUtils.isEmpty(productList.get(last).getProductId()) && productList.get(last).getItemType() == 4) {
                productList.remove(last);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
