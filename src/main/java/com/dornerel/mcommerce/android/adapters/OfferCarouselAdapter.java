/*
 * Binds a list of offers into a RecyclerView, inflating a footer row for items whose type equals
 * TYPE_FOOTER and an offer card for every other item. Each card shows the offer's text, price,
 * usage type and expiry, and switches between a clip button and a clipped badge according to
 * whether the status is "C". Tapping clip either sends a signed-out user to sign-in, or marks the
 * offer clipped in the local offers database and the model, reports analytics and starts a network
 * clip whose error callback resets both to "U". The more link opens offer details, and the footer
 * link asks a ProductDetailsFragment to show all offers.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.db.OffersDBManager;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.ui.BoxTopPopUpFragment;
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment;
import com.dornerel.mcommerce.android.ui.OffersFragment;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.util.AdobeTargetUtils;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.TimeUtil;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfferCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so edits the caller makes to the same list show up on the
     * next bind; it may become null, which getItemCount treats as empty.
     */
    private List<OfferObject> mOfferList = new ArrayList<OfferObject>();
    private Context mContext;
    private int animationId;
    /**
     * Drives layout and navigation: OffersFragment gets full-width cards and no clip callback,
     * while ProductDetailsFragment gets its own sign-in tag, clip notifications and the view-all
     * footer.
     */
    private BaseFragment parentFrag;
    public static final int TYPE_FOOTER = 1;
    /**
     * Called on each local clip when the parent is not an OffersFragment, so it must be registered
     * through setOnClipButtonClickListener before such a tap.
     */
    private ClipButtonClickListener clipButtonClickListener;
    /**
     * Copied onto every offer this adapter clips and handed to the offer details screen.
     */
    private String productId;
    private Integer sponsoredGridPosition = null; // Set when offerAdapter is used for SponsoredBrands.
    private ProductObject productObject = null; // Set when offerAdapter is used for SponsoredBrands.

    public OfferCarouselAdapter(Context context, List<OfferObject> offerList, int animationId, BaseFragment parentFragment, String productId) {
        // Non-sponsored use: the grid position and sponsored product stay null, so clip analytics
        // carry only the offer.
        this(context, offerList, animationId, parentFragment, productId, null, null);
    }

    public OfferCarouselAdapter(Context context, List<OfferObject> offerList, int animationId, BaseFragment parentFragment, String productId, Integer gridPositionInPLP, ProductObject sponsoredBrandProd) {
        this.mContext = context;
        this.mOfferList = offerList;
        this.animationId = animationId;
        this.parentFrag = parentFragment;
        this.productId = productId;
        this.sponsoredGridPosition = gridPositionInPLP;
        this.productObject = sponsoredBrandProd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View v = null;
        // The view type comes from getItemViewType, so a footer is simply an OfferObject whose
        // getItemType returns 1.
        if (viewType == TYPE_FOOTER) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_footer, parent, false);
            vh = new VHFooter(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item_layout, parent, false);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // Only cards inside OffersFragment are forced to the parent's full width; elsewhere
            // the inflated layout keeps its own params.
            if(parentFrag instanceof OffersFragment) {
                v.setLayoutParams(layoutParams);
            }
            vh = new ViewHolder(v);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Each offer's own item type picks the row layout; any value other than TYPE_FOOTER yields
        // a regular offer card.
        return mOfferList.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Footer holders pass through untouched; only offer cards are bound here.
        if (holder instanceof ViewHolder){
            final OfferObject offer = mOfferList.get(position);

            //Setting clip button selected state
            ((ViewHolder)holder).clip_button.setSelected(offer.getStatus().equalsIgnoreCase("C"));

            if(offer.getDesc()!=null) {
               ((ViewHolder)holder).offer_desc_text.setText(Html.fromHtml(offer.getDesc()));
            }

            // A usage type of "u" in any letter case shows the unlimited label; null or any other
            // value falls back to one-time.
            if(offer.getUsageType()!=null && offer.getUsageType().equalsIgnoreCase("u"))
            {
                ((ViewHolder)holder).coupon_usage_type_textView.setText(R.string.unlimited);
            }
            else
            {
                ((ViewHolder)holder).coupon_usage_type_textView.setText(R.string.one_time);
            }

            ((ViewHolder)holder).coupon_title_textView.setText(String.format(Settings.GetSingltone().getAppContext().getString(R.string.offer_txt), offer.getPrice()));
            ((ViewHolder)holder).offer_product_name.setText(Html.fromHtml(offer.getTitle()!=null?offer.getTitle():""));

            // The visible text uses a numeric month/day/year, while the content description below
            // spells out the month name for screen readers.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

            // A null or empty end date leaves both the expiry text and its description as they
            // are.
            if(!TextUtils.isEmpty(offer.getEndDate())){
                long expiryDate = TimeUtil.INSTANCE.getEndOfDayFromJSONString(offer.getEndDate()).getTime();
                ((ViewHolder) holder).expiry_date_textView.setText(mContext.getString(R.string.expires) + " " + sdf.format(expiryDate));
                SimpleDateFormat myDateFormat = new SimpleDateFormat("MMMM dd yyyy");
                ((ViewHolder)holder).expiry_date_textView.setContentDescription(mContext.getString(R.string.expires) + " in " + myDateFormat.format(expiryDate));
            }

            // Initial look follows the stored status; the success callback later flips this same
            // holder to the clipped look.
            setClipButtonView((ViewHolder) holder, offer.getStatus().equalsIgnoreCase("C"));
            setClipButtonText((ViewHolder) holder, offer);

            InstrumentationCallbacks.setOnClickListenerCalled(((ViewHolder) holder).clip_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An already clipped offer ignores taps, and because the status becomes "C"
                    // before the request starts, a second tap while it is pending also does
                    // nothing.
                    if(!offer.getStatus().equalsIgnoreCase("C")) {

                        LoginPreferences loginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
                        CartPreferences cartPreferences = new CartPreferences(Settings.GetSingltone().getAppContext());
                        // Signed-out users go to sign-in with a return tag, "productdetail" from
                        // product details and the OffersFragment class name from anywhere else,
                        // and nothing is clipped.
                        if(!loginPreferences.getIsLoggedIn()){
                            if(parentFrag instanceof ProductDetailsFragment){
                                Utils.launchSignin(parentFrag, "productdetail");
                            } else {
                                Utils.launchSignin(parentFrag, OffersFragment.class.getName());
                            }
                        } else {

                            final UserPreferences preferences = new UserPreferences(Settings.GetSingltone().getAppContext());

                            OffersDBManager dbmanage = new OffersDBManager();
                            // The database row and the model are set to clipped before the network
                            // call, so any rebind or reader sees the offer as clipped while the
                            // request runs; onError undoes both.
                            dbmanage.updateOfferDetailsByOfferId(offer.getId(), "C", null, null, null, null, null, null, null);
                            offer.setStatus("C");
                            offer.setProductId(productId);

                            HashMap<DataKeys, Object> map = AnalyticsReporter.mapWith(DataKeys.OFFER, offer);
                            // Sponsored-brand adapters add their grid position and product to the
                            // analytics map; with the plain constructor both are null and only the
                            // offer is reported.
                            if(sponsoredGridPosition != null){
                                map.put(DataKeys.PRODUCT_POSITION, sponsoredGridPosition);
                            }
                            if(productObject != null){
                                map.put(DataKeys.PRODUCT, productObject);
                            }

                            AnalyticsReporter.reportAction(AnalyticsAction.OFFER_CLIPPED, map);

                            // Every parent except OffersFragment is notified right away, before
                            // the server has answered.
                            if( !(parentFrag instanceof  OffersFragment) ){
                                clipButtonClickListener.onClick();
                            }

                            // The callback is registered on the shared generic factory before
                            // clipOffer builds the request and startNwConnection sends it.
                            NetworkFactory.getGenericFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    // Uses the holder captured at bind time; the
                                    // notifyDataSetChanged that follows rebinds every row, so a
                                    // recycled holder ends up showing its own offer again.
                                    setClipButtonView(((ViewHolder) holder), true);
                                    setClipButtonText((ViewHolder) holder, offer);

                                    if(parentFrag instanceof ProductDetailsFragment){
                                        ((ProductDetailsFragment) parentFrag).onOfferClipped();
                                    }

                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError(NetworkError error) {
                                    // On failure the user sees a toast and the database row and
                                    // model return to "U"; the card's views were never flipped, so
                                    // they still show the clip button.
                                    Toast.makeText(Settings.GetSingltone().getAppContext(), Settings.GetSingltone().getAppContext().getString(R.string.clip_error), Toast.LENGTH_SHORT).show();
                                    OffersDBManager dbmanage = new OffersDBManager();
                                    dbmanage.updateOfferDetailsByOfferId(offer.getId(), "U", null, null, null, null, null, null, null);
                                    offer.setStatus("U");
                                }
                            }).clipOffer(offer, preferences.getStoreId()).startNwConnection();

                            // The box-top pop-up is added right after the request starts, without
                            // waiting for its result, when the user has not opted in and the
                            // offer's sub program is "07".
                            if (!preferences.isUserBoxTopOfferOptInFlag() && offer.getOfferSubPgm() != null && offer.getOfferSubPgm().equalsIgnoreCase("07")) {
                                BoxTopPopUpFragment boxTopPopUpFragment = new BoxTopPopUpFragment();
                                parentFrag.addFragment(boxTopPopUpFragment, BoxTopPopUpFragment.class.getName(), parentFrag.getTag());
                            }
                        }
                    }
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(((ViewHolder) holder).more_textView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offer id and timestamp are read from mOfferList at the position captured
                    // when this row was bound.
                    OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
                    offerDetailsFragment.setOfferId(mOfferList.get(position).getId());
                    offerDetailsFragment.setProductId(productId);
                    offerDetailsFragment.setOfferTs(mOfferList.get(position).getTs());
                    offerDetailsFragment.setCurrentFragmentTAG("offerdetail");
                    offerDetailsFragment.setBaseFragment(parentFrag);
                    // In a WYSIWYG session the details open as an overlay, set to enter from the
                    // right when the product details screen was itself opened from offer details;
                    // otherwise they go through addFragment with "productdetail" as the third
                    // argument.
                    if ( AdobeTargetUtils.getWysiwygEnabledForSession() ){
                        if (parentFrag instanceof ProductDetailsFragment
                                && ((ProductDetailsFragment) parentFrag).isFromOfferDetails()) {
                            offerDetailsFragment.setTransitionDirection(BaseFragment.TransitionDirection.RIGHT);
                        }
                        parentFrag.addOverlayFragment(offerDetailsFragment, "offerdetail", false);
                    } else {
                        parentFrag.addFragment(offerDetailsFragment, "offerdetail", "productdetail");
                    }
                }
            });
        }
    }

    /**
     * Both the clip button and the clipped badge text are formatted with the offer price, so
     * either state reads correctly whichever one setClipButtonView shows.
     */
    private void setClipButtonText(ViewHolder viewHolder, OfferObject offer) {
        viewHolder.clip_button.setText(String.format(Settings.GetSingltone().getAppContext().getString(R.string.offer_txt), offer.getPrice()));
        viewHolder.clippedOfferText.setText(String.format(Settings.GetSingltone().getAppContext().getString(R.string.offer_txt_clipped_coupon), offer.getPrice()));
    }

    /**
     * The flag means clipped: true, as for status "C", hides the unclipped image and clip button,
     * shows the clipped layout and its text and makes the button unclickable; false does the
     * reverse.
     */
    private void setClipButtonView(ViewHolder viewHolder, boolean visibility) {
        viewHolder.unclippedCouponImg.setVisibility(visibility ? View.GONE : View.VISIBLE);
        viewHolder.clip_button.setVisibility(visibility ? View.GONE : View.VISIBLE);
        viewHolder.clippedOffer.setVisibility(visibility ? View.VISIBLE : View.GONE);
        viewHolder.clippedOfferText.setVisibility(visibility ? View.VISIBLE : View.GONE);
        viewHolder.clip_button.setClickable(!visibility);
    }

    @Override
    public int getItemCount() {
        return mOfferList == null ? 0 : mOfferList.size();
    }

    /**
     * Swaps in the caller's list by reference and rebinds every row.
     */
    public void setOfferList(List<OfferObject> offers) {
        mOfferList = offers;
        notifyDataSetChanged();
    }

    /**
     * Its constructor reads parentFrag and mContext from the enclosing adapter, so each holder
     * belongs to one adapter instance.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private Button clip_button;
        private TextView more_textView;
        private RelativeLayout clippedOffer;
        private TextView clippedOfferText;
        private TextView offer_desc_text;
        private TextView coupon_title_textView;
        private TextView coupon_usage_type_textView;
        private TextView expiry_date_textView;
        private ImageView unclippedCouponImg;
        private TextView offer_product_name;
        ViewHolder(final View view) {
            super(view);

            more_textView = view.findViewById(R.id.more_textView);
            // Adds the underline to whatever paint flags the layout already set.
            more_textView.setPaintFlags(more_textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            clip_button = view.findViewById(R.id.button_clip);
            // Inside OffersFragment the clip button is widened to the full row and the card gets
            // padding_10 at the bottom; elsewhere the button keeps its layout width and the
            // padding is padding_30.
            if (parentFrag instanceof OffersFragment) {
                ViewGroup.LayoutParams param = clip_button.getLayoutParams();
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                clip_button.setLayoutParams(param);
                view.setPadding(0, 0, 0, (int)(mContext.getResources().getDimension(R.dimen.padding_10)));
            }else {
                view.setPadding(0, 0, 0, (int)(mContext.getResources().getDimension(R.dimen.padding_30)));
            }

            offer_desc_text = (TextView)view.findViewById(R.id.offer_description_textView);
            offer_product_name =(TextView)view.findViewById(R.id.product_name_textView);
            coupon_title_textView =(TextView)view.findViewById(R.id.coupon_title_textView);
            coupon_usage_type_textView =(TextView)view.findViewById(R.id.coupon_usage_type_textView);
            expiry_date_textView =(TextView)view.findViewById(R.id.expiry_date_textView);
            unclippedCouponImg = (ImageView)view.findViewById(R.id.unclipped_coupon_img);
            clippedOffer = (RelativeLayout) view.findViewById(R.id.clipped_offer);
            clippedOfferText = (TextView) view.findViewById(R.id.clipped_offer_text);
        }
    }

    /**
     * Footer row whose view-all link is always made visible but only acts when the parent is a
     * ProductDetailsFragment.
     */
    class VHFooter extends RecyclerView.ViewHolder {
        TextView txtViewAll;
        public VHFooter(View v) {
            super(v);
            txtViewAll = (TextView) v.findViewById(R.id.txt_view_all);
            txtViewAll.setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(txtViewAll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parentFrag instanceof ProductDetailsFragment) {
                        ((ProductDetailsFragment) parentFrag).viewAllOffers();
                    }
                }
            });
        }
    }

    /**
     * Fired for parents other than OffersFragment once a signed-in user's clip is recorded
     * locally, before the server replies.
     */
    public interface  ClipButtonClickListener {
        void onClick();
    }

    public void setOnClipButtonClickListener(ClipButtonClickListener clipButtonClickListener) {
            this.clipButtonClickListener = clipButtonClickListener;
    }
}
