/*
 * Shows the totals row at the bottom of a cart list: item count, subtotal and estimated club card
 * savings. Context and fragment come from the adapter passed to the constructor, and both the info
 * icon and the savings price open the same info dialog through that fragment.
 * setLoadingTextSubTotal puts dashes in the two price fields, and updateCartSummaryUI overwrites
 * them when it is given a summary.
 */
package com.dornerel.mcommerce.android.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.BaseAdapter;
import com.dornerel.mcommerce.android.model.NewCartSummary;
import com.dornerel.mcommerce.android.model.PromoItem;
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.ArrayList;

public class FooterViewHolder extends RecyclerView.ViewHolder{
    private TextView txtTotalSaving, txtTotalItems;
    private TextView txtSubTotal;
    private Context context;
    private BaseFragment baseFragment;
    private ImageView moreInfo;
    private TextView tvSavingPrice;

    private ArrayList<PromoItem> applied_coupons = new ArrayList<PromoItem>();
    public FooterViewHolder(View view, BaseAdapter baseAdapter) {
        super(view);
        this.context= baseAdapter.getContext();
        this.baseFragment= baseAdapter.getFragment();
        txtTotalSaving = (TextView) view.findViewById(R.id.txt_total_saving_amount);
        txtTotalItems = (TextView) view.findViewById(R.id.tv_total_items);
        txtSubTotal = (TextView) view.findViewById(R.id.txt_total);
        moreInfo = view.findViewById(R.id.moreInfo);
        tvSavingPrice = (TextView) view.findViewById(R.id.tvSavingPrice);

        // Title and message are read from BannerDisclaimerPreferences on each click, so the dialog
        // shows whatever values are stored at that moment.
        InstrumentationCallbacks.setOnClickListenerCalled(moreInfo, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                BannerDisclaimerPreferences bannerDisclaimerPreferences = new BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext());
                baseFragment.infoOnclick(bannerDisclaimerPreferences.getCheckoutClubCardSavingsTitle(), bannerDisclaimerPreferences.getCheckoutClubCardSavingsMessage());
            }
        });
        // Tapping the savings figure opens the same dialog as the info icon.
        InstrumentationCallbacks.setOnClickListenerCalled(tvSavingPrice, v -> {
            BannerDisclaimerPreferences bannerDisclaimerPreferences = new BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext());
            baseFragment.infoOnclick(bannerDisclaimerPreferences.getCheckoutClubCardSavingsTitle(), bannerDisclaimerPreferences.getCheckoutClubCardSavingsMessage());
        });
    }

    public void updateCartSummaryUI (NewCartSummary cartSummary) {
        // A null summary leaves every field as it was, including any "--" placeholders.
        if (cartSummary != null) {
            txtTotalItems.setText(context.getString(R.string.shopping_cart_quantity_items, cartSummary.getTotalItemQuantity().intValue()));
            // Singular or plural wording is chosen by getItemCount() being exactly 1, while the
            // number spoken comes from getTotalItemQuantity().
            txtTotalItems.setContentDescription(context.getString((cartSummary.getItemCount().intValue() == 1) ? R.string.shopping_cart_quantity_item_content_desc : R.string.shopping_cart_quantity_items_content_desc, cartSummary.getTotalItemQuantity().intValue()));
            // Both amounts use two decimals, e.g. a base price of 12.5 shows "$12.50" and savings
            // of 3 show "-$3.00".
            txtSubTotal.setText("$" + String.format("%.2f", cartSummary.getTotalBasePrice()));
            txtTotalSaving.setText("-$" + String.format("%.2f", cartSummary.getEstimatedClubCardSavings()));
        }
    }

    /**
     * Shows "--" in subtotal and savings while totals are pending; the item count keeps its last
     * text.
     */
    public void setLoadingTextSubTotal() {
        txtSubTotal.setText("--");
        txtTotalSaving.setText("--");
    }
}
