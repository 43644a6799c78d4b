/*
 * Lists promo codes in a RecyclerView. Position 0 always gets the header view type, and every
 * other position takes its type from the item's getItemType: type 1 gets a sub-header naming the
 * offer section, and type 2 gets a promo cell. A cell shows the title, subtitle and image, plus a
 * button that passes its PromoCode to the fragment's showPromoCodeDetails. setData swaps the list
 * and redraws every row.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PromoCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BindableAdapter<List<PromoCode>> {
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;


    /**
     * Starts empty, so the count is 0 before data arrives; a list passed to setData or the
     * constructor is stored as given.
     */
    private List<PromoCode> promObj = new ArrayList<PromoCode>();
    /**
     * Fragment used for string lookups and for opening a promo code's details.
     */
    private BaseFragment parent;
    private final Context context;

    public PromoCodeAdapter(Context pContext, BaseFragment parentFrag) {
        context = pContext;
        parent = parentFrag;
    }

    public PromoCodeAdapter(List<PromoCode> pPromObj, Context pContext, BaseFragment parentFrag) {
        promObj = pPromObj;
        context = pContext;
        parent = parentFrag;
    }

    @Override
    public void setData(List<PromoCode> promObj) {
        this.promObj = promObj;
        notifyDataSetChanged();
    }


    //Set layouts for each row using viewType
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Here parent is the ViewGroup argument, which hides the fragment field. The header type
        // (1) inflates the sub-header layout, so position 0 is drawn as a sub-header. A type other
        // than 1 or 2 returns null.
        if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_code_deals_sub_header, parent, false);
            return new VSubHeader(v);
        } else if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pl_promo_code_cell, parent, false);
            return new ViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VHHeader) {
            VHHeader headerHolder = (VHHeader) holder;
            // For an Header we will not add any information
        } else if (holder instanceof VSubHeader) {
            VSubHeader subHeaderHolder = (VSubHeader) holder;

            // Picks the text from the offer type of the item at this position: NEW_THIS_WEEK gets
            // the new-this-week string, and any other type gets the limited-time string.
            if (promObj.get(position).getOfferType()== PromoCode.OFFER_TYPES.NEW_THIS_WEEK){
                subHeaderHolder.txtTitle.setText(parent.getContext().getText(R.string.new_offer_this_week));
            } else{
                subHeaderHolder.txtTitle.setText(parent.getContext().getText(R.string.limited_time_offers));
            }
        } else if (holder instanceof ViewHolder) {
            ViewHolder normalHolder = (ViewHolder) holder;
            final PromoCode promoObject = promObj.get(position);

            // A non-empty title is parsed as HTML and shown after a leading space; joining it to a
            // String keeps only its plain text.
            normalHolder.dealCodeTextView.setText(TextUtils.isEmpty(promoObject.getTitle()) ? "" : " " + fromHtml(promoObject.getTitle()));

            // A subtitle that is empty or the literal text "null" is shown as empty.
            String subTitleText = !TextUtils.isEmpty(promoObject.getSubTitle()) && !promoObject.getSubTitle().equalsIgnoreCase("null") ? promoObject.getSubTitle() : "";
            normalHolder.dealDescriptionTextView.setText(!TextUtils.isEmpty(subTitleText) ? "" + fromHtml(subTitleText) : "");

            String desc = normalHolder.dealDescriptionTextView.getText().toString().trim();
            // The button's spoken name uses the description up to the first '*'; with no '*', or
            // one at index 0, the whole text is used. Example: "Cereal 2 for $5*Limit 4" gives
            // "Cereal 2 for $5".
            int descrIndx = desc.indexOf('*');
            String productName_accDesc =  (descrIndx > 0) ? desc.substring(0, descrIndx) : desc;

            String imageResponse = promoObject.getImageLink();
            // Shows the placeholder while the image loads and the error drawable if it fails to
            // load.
            Picasso.with(context).load(imageResponse).
                    placeholder(R.drawable.placeholder).error(R.drawable.not_available_and_product_card).into(normalHolder.productImageView);

            normalHolder.viewDealButton.setText(promoObject.getButtonTitle());
            normalHolder.viewDealButton.setContentDescription(promoObject.getButtonTitle()+" "+productName_accDesc);

            // The listener is registered on the button through the instrumentation helper, and
            // each click passes this row's captured promoObject.
            InstrumentationCallbacks.setOnClickListenerCalled(normalHolder.viewDealButton, new View.OnClickListener() {//button click event
                @Override
                public void onClick(View v) {
                    parent.showPromoCodeDetails(promoObject);
                }
            });
        }
    }

    /**
     * API 24 and later take a mode flag, here FROM_HTML_MODE_LEGACY; older versions use the
     * one-argument form.
     */
    @SuppressWarnings("deprecation")
    private static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return VIEW_TYPE_HEADER;
        return promObj.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setData(null), counts as empty.
        return (promObj != null) ? promObj.size() : 0;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private class VHHeader extends RecyclerView.ViewHolder {
        public VHHeader(View itemView) {
            super(itemView);
        }
    }

    class VSubHeader extends RecyclerView.ViewHolder {
        TextView txtTitle;

        VSubHeader(View v) {
            super(v);
            txtTitle = (TextView) itemView.findViewById(R.id.tvtitle);
        }
    }

    //inner class for the Row items
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView productImageView;
        TextView dealDescriptionTextView;
        TextView dealCodeTextView;
        Button viewDealButton;

        ViewHolder(View itemView) {
            super(itemView);
            productImageView = (ImageView) itemView.findViewById(R.id.ivOffer);
            dealDescriptionTextView = (TextView) itemView.findViewById(R.id.tvOfferDescription);
            dealCodeTextView = (TextView) itemView.findViewById(R.id.promo_code_text_view);
            viewDealButton = itemView.findViewById(R.id.view_deal_button);
        }
    }
}
