/*
 * Supplies a specials screen with the banner deal stored in the promos database: its title and
 * subtitle without HTML tags, its image link and whether the image container shows. When there is
 * no banner deal, the text getters return empty strings and the container is hidden.
 */
package com.dornerel.mcommerce.android.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import com.dornerel.mcommerce.android.db.PromosDBManager;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.util.Utils;

public class SpecialsFragmentViewModel extends BaseObservableViewModel {

    private Context mContext;
    private PromoCode bannerDeal;

    public void injectContext(Context context) {
        mContext = context;
    }

    public SpecialsFragmentViewModel() {
        // Read once when the view model is created, so later database changes are not reflected
        // until a new instance is made.
        bannerDeal = new PromosDBManager().findDealBannerPromoCode();
    }

    /**
     * Tags are stripped because the title is shown as plain text.
     */
    @Bindable
    public String getDealHeaderTV() {
        if (bannerDeal != null) {
            return Utils.removeHTMLTag(bannerDeal.getTitle());
        }
        return "";
    }

    @Bindable
    public String getDealSubHeaderTV() {
        if (bannerDeal != null) {
            return Utils.removeHTMLTag(bannerDeal.getSubTitle());
        }
        return "";
    }

    @Bindable
    public int getDealImageContainerVisible() {
        return bannerDeal != null ? View.VISIBLE : View.GONE;
    }

    /**
     * Gives the container the full screen width in pixels. It needs injectContext to have run
     * before binding reads it.
     */
    @Bindable
    public int getMinimumWidthDealImageContainer() {
        return mContext.getResources().getDisplayMetrics().widthPixels ;
    }

    @Bindable
    public String getDealImageUrl() {
       return bannerDeal != null ? bannerDeal.getImageLink() : "";
    }

}
