/*
 * Caches references to the views of one promo-detail list row. They are looked up once by id when
 * the holder is created, so adapter binding code can set text, images and visibility through the
 * public fields without calling findViewById on every bind.
 */
package com.dornerel.mcommerce.android.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public class VHPromoDetailHolder extends RecyclerView.ViewHolder {
    public ImageView mPromoCodeImageView;
    public ImageView mArrowImageView;
    public TextView mTitleTextView;
    public TextView mCodeTextView;
    public TextView mDetailTexView;
    public ViewGroup mDealDetailContainer;
    public TextView mDescriptionTextView;
    public TextView tvResults;
    public View sortBar;
    public ViewGroup mFilterContainer;
    public LinearLayout ll_qualifying_item, sortFilterLayout;

    /**
     * Any id that is absent from the inflated row layout leaves its field null, so code that
     * touches a field must handle that case.
     */
    public VHPromoDetailHolder(View v) {
        super(v);
        mPromoCodeImageView = v.findViewById(R.id.promo_image_view);
        mArrowImageView = v.findViewById(R.id.arrow_image_view);
        mTitleTextView = v.findViewById(R.id.title_text_view);
        mCodeTextView = v.findViewById(R.id.code_text_view);
        mDetailTexView = v.findViewById(R.id.deal_detail_text_view);
        mDealDetailContainer = v.findViewById(R.id.deal_detail_container);
        mDescriptionTextView = v.findViewById(R.id.deal_description_text_view);
        tvResults = v.findViewById(R.id.tvResults);
        sortBar = v.findViewById(R.id.sortBar);
        mFilterContainer = v.findViewById(R.id.filter_container);
        ll_qualifying_item = (LinearLayout) v.findViewById(R.id.ll_qualifying_item);
        sortFilterLayout = v.findViewById(R.id.sortFilterLayout);


    }
}
