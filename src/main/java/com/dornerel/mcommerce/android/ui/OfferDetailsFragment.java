/*
 * Shows one offer's details as a header row above a list of eligible products, using one of two
 * header layouts chosen by AdobeTargetUtils.getWysiwygEnabledForSession(). Offer data arrives
 * through detailsDelegate from HandleJ4UOffersFactory and is cached in offerObject; once the cache
 * is filled, later requests only refresh the adapter. When the session flag is set, loading waits
 * for the enter transition to end; otherwise it starts in onActivityCreated. The header binders
 * copy the offer into OffersDetailsViewModel, and clipOffer marks the offer clipped before the
 * network call returns. Cart updates arriving over EventBus refresh the list and, in the new
 * layout, recompute the header's applied and clipped state.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductAdapter;
import com.dornerel.mcommerce.android.databinding.J4uOfferDetailsBinding;
import com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBinding;
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffersFactory;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.OfferRepository;
import com.dornerel.mcommerce.android.util.AdobeTargetUtils;
import com.dornerel.mcommerce.android.util.AnalyticsAction;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.ExtensionsKt;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.TimeUtil;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OfferDetailsFragment extends BaseOfferGalleryFragment {

    /**
     * Linear layout manager attached to the eligible-items recycler in initViews.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Cached offer. Once it is non-null, retrieveOfferDetails only refreshes the adapter and sends
     * no request. It is replaced by onSuccess, setOfferObject or the cart-update refresh.
     */
    private OfferObject offerObject;
    private static final String TAG = "OfferDetailsFragment";
    /**
     * Stays true until the first enter transition ends. The listener clears it so the load runs
     * only once, and onViewCreated loads only after it has been cleared.
     */
    private boolean callFromTransition = true;
    /**
     * Fragment that is told it is visible again, through onHiddenChanged(false), when this
     * fragment's view is destroyed.
     */
    private BaseFragment frag;
    /**
     * Created in onCreateView. Both binders, clipOffer and the cart-update handler read and write
     * it.
     */
    private OffersDetailsViewModel viewModel;

    /**
     * Receives the offer-details response. Both outcomes close the progress dialog that
     * retrieveOfferDetails opened.
     */
    private NWHandlerBaseNetworkModule.Delegate<OfferObject> detailsDelegate = new NWHandlerBaseNetworkModule.Delegate<OfferObject>() {
        @Override
        public void onError(NetworkError error) {
            endProgressDialog();
            // The retry button dismisses the dialog and requests again with the same id and
            // timestamp. The negative button only dismisses.
            displayError(getString(R.string.service_problem_title), getString(R.string.j4u_offer_details_error), pBtn, nBtn, Gravity.CENTER);
        }

        @Override
        public void onSuccess(OfferObject offerObject) {
            endProgressDialog();
            // Stored before the adapter refresh so the header binder reads the new offer through
            // getOffer().
            OfferDetailsFragment.this.offerObject = offerObject;

            // A null or empty productId leaves the offer untouched. A null response is still
            // stored, so the next retrieveOfferDetails call fetches again.
            if ((offerObject != null) && !TextUtils.isEmpty(productId)){
                OfferDetailsFragment.this.offerObject.setProductId(productId);
            }

            adapter.notifyDataSetChanged();
        }

        DialogInterface.OnClickListener pBtn = (dialog, which) -> {
            dialog.dismiss();
            retrieveOfferDetails(offerId,offerTs);
        };
        DialogInterface.OnClickListener neutralBtn = (dialog, which) -> retrieveOfferDetails(offerId,offerTs);
        DialogInterface.OnClickListener nBtn = (dialog, which) -> dialog.dismiss();
    };

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);

        // In the new-layout session the fetch is left to the enter-transition listener. Here it
        // runs only for the classic layout with a non-empty offerId.
        if (!AdobeTargetUtils.getWysiwygEnabledForSession() && !TextUtils.isEmpty(offerId)) {
            retrieveOfferDetails(offerId,offerTs);
        }
    }


    public OfferDetailsFragment() {
        // Chosen in the constructor from the session flag. onPrepareOptionsMenu later compares it
        // with RIGHT to decide whether to show the dark cross button.
        transitionDirection = AdobeTargetUtils.getWysiwygEnabledForSession() ? TransitionDirection.BOTTOM : TransitionDirection.NONE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading waits for the enter transition only when the new-layout session is active and an
        // enter transition is set.
        if (AdobeTargetUtils.getWysiwygEnabledForSession() && getEnterTransition() != null) {
            ((Transition)getEnterTransition()).addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition  transition) {
                    // The flag keeps the load to a single run even if the transition ends again.
                    // The listener is then removed so the transition no longer holds it.
                    if (callFromTransition) {
                        callFromTransition = false;
                        getOfferDetailsData();

                        if (getEnterTransition() != null) {
                            ((Transition)getEnterTransition()).removeListener(this);
                        }
                    }
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        }
    }

    /**
     * Sets up the adapters, then loads the eligible UPCs, then the offer. A cached CMS BOGO offer
     * supplies its one product UPC, or an empty list if it has none. Every other case uses the
     * no-argument UPC lookup.
     */
    private void getOfferDetailsData(){
        initilizeAdapters();

        if((offerObject != null) && offerObject.isCMSBogo()){
            ArrayList upcList = new ArrayList();

            if(offerObject.getProductUpc() != null){
                upcList.add(offerObject.getProductUpc());
            }

            getUPCsForOffer(upcList);
        }else{
            getUPCsForOffer();
        }

        if (!TextUtils.isEmpty(offerId)) {
            retrieveOfferDetails(offerId, offerTs);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, it hides the bottom bar and shows the bottom
        // search bar. Any failure here, such as an activity that is not a MainActivity, is only
        // printed.
        if(!hidden){
            try{
                activity.showHideBottomBarWhenRequired(false);
                ((MainActivity)getActivity()).showHideBottomSearchBar(true);
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable  ViewGroup container,
                              @Nullable Bundle savedInstanceState ) {
        // Scoped to this fragment and built through the factory with a new OfferRepository. It is
        // created before initViews and registerEventBus, so binders and event handlers find it
        // set.
        viewModel  =  new ViewModelProvider(this, new OffersDetailsViewModel.Factory(new OfferRepository())).get(OffersDetailsViewModel.class);
        View view = inflater.inflate(R.layout.fragment_offer_detail, container, false);
        initViews(view);
        // Called each time a view is created. The guard skips a second registration when the view
        // is recreated, because greenrobot EventBus rejects registering the same subscriber twice.
        // Unregistering waits until onDestroy.
        registerEventBus();
        return view;
    }

    @Override
    protected void initViews(View view ) {
        super.initViews(view);

        // Loads the offer sort labels into options.
        options = activity.getResources().getStringArray(R.array.sort_values_offer);

        recyclerView = view.findViewById(R.id.eligible_item_recycler_view);
        recyclerView.setNestedScrollingEnabled(false);

        layoutManager =  new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        ((MainActivity)getActivity()).setSelectedSortPosition(0);

        // The dimension is cut to whole pixels for the decoration, so 56.7 becomes 56.
        float bottomOffset = getResources().getDimension(R.dimen.bottom_offset_dp);
        bottomOffsetDecoration = new BaseFragment.BottomOffsetDecoration((int) bottomOffset);
    }

    /**
     * Sends a request only when nothing is cached; with a cached offer it just re-binds the list.
     * The result arrives in detailsDelegate, which closes the progress dialog opened here.
     */
    private void retrieveOfferDetails(String offerId , String offerTs){
        if(offerObject == null){
            startProgressDialog("Please wait...",getActivity());
            HandleJ4UOffersFactory.getJ4UOfferDetailsImpl(detailsDelegate,offerId,offerTs);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState ) {

        // In the new-layout session the base view setup is skipped, and data waits for the
        // transition listener.
        if (!AdobeTargetUtils.getWysiwygEnabledForSession()) {
            super.onViewCreated(view, savedInstanceState);
        }

        // The flag is cleared only after the first enter transition has ended. A view recreated
        // after that reloads at once instead of waiting for another transition.
        if(!callFromTransition){
            getOfferDetailsData();
        }
    }

    @Override
    ProductAdapter getProductAdapter() {
        return new ProductAdapter(activity.getViewModel(), activity.getProductListener(), true);
    }

    @Override
    protected int getHeaderType() {
        return 6;
    }

    @Override
    void initializePresenter() {
    }

    @Override
    protected  ProductModel getHeaderModel() {
        // Header row of item type 2, with a layout and binder that match the session flag. Each
        // binder casts to that layout's binding class, so a layout and its cast must change
        // together.
        ProductModel model = new ProductModel();
        model.setItemType(2);

        if (AdobeTargetUtils.getWysiwygEnabledForSession()) {
            model.getProductModelForView().setLayoutRes(R.layout.j4u_offer_details_new);
            model.getProductModelForView().setResize(false);
            model.getProductModelForView().setBinder(o -> {
                setupNewOfferDetails((J4uOfferDetailsNewBinding)o);
                return null;
            });
        } else {
            model.getProductModelForView().setLayoutRes(R.layout.j4u_offer_details);
            model.getProductModelForView().setBinder(o -> {
                setupJ4UOfferDetailToUi((J4uOfferDetailsBinding)o);
                return null;
            });
        }

        return model;
    }

    public OfferObject getOffer() {
        return offerObject;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Cart and search icons are hidden in the new layout. The badge is refreshed only when the
        // cart icon is visible.
        super.onPrepareOptionsMenu(menu);
        if(menu != null) {

            MenuItem item = menu.findItem(R.id.menu_cart);
            item.setVisible(!AdobeTargetUtils.getWysiwygEnabledForSession());

            MenuItem menuSearch = menu.findItem(R.id.menu_search);
            menuSearch.setVisible(!AdobeTargetUtils.getWysiwygEnabledForSession());

            if (!AdobeTargetUtils.getWysiwygEnabledForSession()) {
                showOrHideBadge();
            }
        }

        // Three elements start as GONE. The dark cross shows only in the new-layout session when
        // the transition direction is not RIGHT; in every other case both crosses are hidden. The
        // white toolbar follows the session flag.
        ActionBarProperties actionBarProperties = new ActionBarProperties(View.GONE, View.GONE, View.GONE, null);

        if (AdobeTargetUtils.getWysiwygEnabledForSession() && transitionDirection != TransitionDirection.RIGHT) {
            actionBarProperties.setDarkCrossButtonVisible(true);
        } else {
            actionBarProperties.setDarkCrossButtonVisible(false);
            actionBarProperties.setCrossButtonVisible(false);
        }

        actionBarProperties.setWhiteToolBar(AdobeTargetUtils.getWysiwygEnabledForSession());
        showCustomActionBar(true, this, null, actionBarProperties);
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onDestroyView, so events can still arrive while the
        // fragment has no view. The isAdded check in onEvent covers a fragment that has been
        // removed.
        unregisterEventBus();
    }

    @Override
    public void onDestroyView() {

        // Before the view is torn down, the fragment set through setBaseFragment is told it is
        // visible again, but only while it is still added.
        if(frag != null && frag.isAdded()) {
            frag.onHiddenChanged(false);
        }

        super.onDestroyView();
    }

    public void setBaseFragment(BaseFragment frag){
        this.frag = frag;
    }

    @Override
    public void onEvent(CartItemUpdateEvent cartItemUpdateEvent) {
            // greenrobot EventBus calls onEvent on the posting thread, so the handling is posted
            // to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Nothing is refreshed while the adapter is null.
                    if(adapter != null){
                        ExtensionsKt.refreshList(adapter,!AdobeTargetUtils.getWysiwygEnabledForSession());

                        //refresh new UX layout if required
                        if ((AdobeTargetUtils.getWysiwygEnabledForSession() && (!TextUtils.isEmpty(offerId) || (offerObject != null && offerObject.isCMSBogo())))) {
                            // Runs off the main thread because getOfferDetailsById reads from the
                            // view model's repository and may block. The results are applied to
                            // offerObject and the view model back on the main thread.
                            final OfferObject held = offerObject;
                            // offerObject and offerId are copied into final locals so the worker
                            // thread reads one snapshot even if the fields change meanwhile.
                            final String id = offerId;
                            Runnable runnable = () -> {
                                // A CMS BOGO offer needs no lookup: it counts as applied when
                                // Settings holds an end date for its product UPC, and the held
                                // offer is reused. Any other offer is fetched by id and may come
                                // back null.
                                final boolean bogo = held != null && held.isCMSBogo();
                                final boolean applied = bogo && Settings.getBogoUpcEndDate(held.getProductUpc()) != null;
                                final OfferObject fetched = bogo ? held : viewModel.getOfferDetailsById(id);

                                new Handler(Looper.getMainLooper()).post(() -> {
                                // The fragment may have been removed while the worker ran. In that
                                // case getString and the view-model updates are skipped.
                                if (!isAdded()) {
                                    return;
                                }

                                // Only the BOGO branch changes the snapshot object. The other
                                // branch replaces the cached offer, so a null fetch clears it and
                                // skips the header update below.
                                if (bogo) {
                                    held.setApplied(applied);
                                } else {
                                    offerObject = fetched;
                                }

                                if (offerObject != null) {
                                    viewModel.setOfferTitle(offerObject.getPrice() != null ? offerObject.getPrice() : "");
                                    // Applied shows only when Features.WYSIWYG1B is on and the
                                    // offer reports applied. Clipped means the status equals "C".
                                    viewModel.setOfferApplied((Features.WYSIWYG1B && offerObject.isApplied()));
                                    viewModel.setOfferClipped(offerObject.getStatus().equals("C"));

                                    // The second text line is the completion message when the
                                    // offer is applied. Otherwise it is coupon_clipped filled with
                                    // the offer's BOGO minimum, so a minimum of 2 is passed as
                                    // "2".
                                    if (viewModel.getOfferApplied()) {
                                        viewModel.setOfferL2Text(getString(R.string.party_popper) + getString(R.string.offer_complete_text));
                                    } else {
                                        viewModel.setOfferL2Text(Settings.GetSingltone().getAppContext().getResources().getString(R.string.coupon_clipped, String.valueOf(offerObject.getBogoMin())));
                                    }

                                    viewModel.notifyVariables();
                                }
                                });
                            };

                            // A new thread is started for each event. Its results reach the fields
                            // and view model only through the main-looper post above.
                            Thread thread = new Thread(runnable);
                            thread.start();
                        }
                    }
                }
            });
    }

    public OfferObject getOfferObject() {
        return this.offerObject;
    }

    /**
     * Replaces the cached offer. A non-null value makes retrieveOfferDetails skip the network
     * request.
     */
    public void setOfferObject(OfferObject offerObject) {
        this.offerObject = offerObject;
    }

    /**
     * Binder for the new header layout set in getHeaderModel. It rebuilds the view-model fields
     * from the cached offer and wires the click handlers.
     */
    private void setupNewOfferDetails(J4uOfferDetailsNewBinding binding) {

        final OfferObject offerObject = getOffer();

        // The pod count and binding are set even when no offer is cached yet.
        viewModel.setTotalPodsCount(adapter.getTotalPodsCount());
        binding.setViewModel(viewModel);

        if (offerObject != null) {

            viewModel.setOfferTitle(offerObject.getPrice() != null ? offerObject.getPrice() : "");
            viewModel.setOfferApplied((Features.WYSIWYG1B && offerObject.isApplied()));
            viewModel.setOfferClipped(offerObject.getStatus().equals("C"));
            viewModel.setCmsBogo(offerObject.isCMSBogo());
            viewModel.setUsageType(offerObject.getUsageType());
            viewModel.setDisclaimer(offerObject.getDisclaimer());

            binding.setModelData(offerObject);

            final BannerDisclaimerPreferences bannerDisclaimerPreferences = new BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext());

            // Builds HTML text from up to three sections joined by "<br><br>"; an empty part is
            // left out. For example, no offer type, disclaimer "D" and banner message "M" give
            // offer_details_title + "D<br><br>" + offer_disclaimer_title + "M". setDisclaimer runs
            // above because getDisclaimer is read back here.
            viewModel.setDealsDetailText(
                    (!TextUtils.isEmpty(viewModel.getOfferType()) ? getString(R.string.offer_type_title) + viewModel.getOfferType() + "<br><br>" : "") +
                            (!TextUtils.isEmpty(viewModel.getDisclaimer()) ? getString(R.string.offer_details_title) + viewModel.getDisclaimer() + "<br><br>" : "") +
                            (!TextUtils.isEmpty(bannerDisclaimerPreferences.getOfferAllMessage()) ? getString(R.string.offer_disclaimer_title) + bannerDisclaimerPreferences.getOfferAllMessage() : "")
            );

            // Expiry uses endDate taken to the end of that day. A CMS BOGO offer without endDate
            // falls back to its CMS end date, parsed with ProductObject.DATE_FORMAT. With neither
            // date, no expiry is set.
            if (!TextUtils.isEmpty(offerObject.getEndDate())) {
                viewModel.updateExpiryDate(TimeUtil.INSTANCE.getEndOfDayFromJSONString(offerObject.getEndDate()).getTime());
            } else if (offerObject.isCMSBogo() && !TextUtils.isEmpty(offerObject.getCmsBogoEndDate())) {
                viewModel.updateExpiryDate(TimeUtil.INSTANCE.getTimeInLongFromString(offerObject.getCmsBogoEndDate(), ProductObject.DATE_FORMAT));
            }

            if (viewModel.getOfferApplied()) {
                viewModel.setOfferL2Text(getString(R.string.party_popper) + getString(R.string.offer_complete_text));
            } else {
                viewModel.setOfferL2Text(Settings.GetSingltone().getAppContext().getResources().getString(R.string.coupon_clipped, String.valueOf(offerObject.getBogoMin())));
            }

            // The spoken label replaces "Exp." in the subheader with the full expires string.
            binding.ivOfferSubContent.setContentDescription(viewModel.getOfferSubheader().replace("Exp.", activity.getString(R.string.expires)));

            // The click handler holds the offer read when the header was bound, not any later
            // replacement.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.ivOfferUnclipped, view -> clipOffer(offerObject));

            // Hidden only when both the banner message and the disclaimer are empty. A non-empty
            // offer type alone does not keep the container visible.
            if (TextUtils.isEmpty(bannerDisclaimerPreferences.getOfferAllMessage()) && TextUtils.isEmpty(offerObject.getDisclaimer())) {
                binding.dealDetailContainer.setVisibility(View.GONE);
            } else {
                binding.dealDetailContainer.setContentDescription("Offer Details Expanded");
                InstrumentationCallbacks.setOnClickListenerCalled(binding.dealDetailContainer, view -> {
                    // Animates the container's expand or collapse inside the recycler.
                    TransitionManager.beginDelayedTransition(recyclerView);

                    // The announcement is based on the state before the toggle below: a collapsed
                    // container announces "Expanded" and an expanded one announces "Collapsed".
                    if (!viewModel.getExpandDealsContainer()) {
                        binding.dealDetailContainer.setContentDescription("Offer Details Expanded");
                        binding.dealDetailContainer.announceForAccessibility("Offer Details Expanded");
                    } else {
                        binding.dealDetailContainer.setContentDescription("Offer Details Collapsed");
                        binding.dealDetailContainer.announceForAccessibility("Offer Details Collapsed");
                    }

                    viewModel.setExpandDealsContainer(!viewModel.getExpandDealsContainer());
                });
            }
        }
    }

    /**
     * Binder for the classic header layout. Unlike the new one, it also sets up the clip button,
     * the filter entry, the result count and the offer image.
     */
    private void setupJ4UOfferDetailToUi(J4uOfferDetailsBinding binding) {

        final OfferObject offerObject = getOffer();

        viewModel.setTotalPodsCount(adapter.getTotalPodsCount());
        binding.setViewModel(viewModel);

        if (offerObject != null) {

            viewModel.setOfferPrice(offerObject.getPrice() != null ? offerObject.getPrice() : "");
            viewModel.setOfferClipped(offerObject.getStatus().equals("C"));

            binding.setModelData(offerObject);

            final BannerDisclaimerPreferences bannerDisclaimerPreferences = new BannerDisclaimerPreferences(Settings.GetSingltone().getAppContext());

            // Plain-text sections joined by two newlines. String concatenation turns the Spanned
            // from Html.fromHtml into plain text, so the disclaimer shows without tags or styling.
            viewModel.setDealsDetailText(
                    (!TextUtils.isEmpty(offerObject.getDisclaimer()) ? "Offer Details : " + Html.fromHtml(offerObject.getDisclaimer(),0) + "\n\n" : "") +
                            (!TextUtils.isEmpty(bannerDisclaimerPreferences.getOfferAllMessage()) ? "Disclaimer : " + bannerDisclaimerPreferences.getOfferAllMessage() : "")
            );

            // Only endDate sets the expiry here; there is no CMS BOGO fallback.
            if (!TextUtils.isEmpty(offerObject.getEndDate())) {
                viewModel.updateExpiryDate(TimeUtil.INSTANCE.getEndOfDayFromJSONString(offerObject.getEndDate()).getTime());
            }

            String image = offerObject.getImage();

            if (TextUtils.isEmpty(bannerDisclaimerPreferences.getOfferAllMessage()) && TextUtils.isEmpty(offerObject.getDisclaimer())) {
                binding.dealDetailContainer.setVisibility(View.GONE);
            } else {
                binding.dealDetailContainer.setContentDescription("Offer Details Expanded");
                // No delayed transition is used here. notifyHeaders re-binds the header so the new
                // expand state is drawn.
                InstrumentationCallbacks.setOnClickListenerCalled(binding.dealDetailContainer, view -> {
                    if (!viewModel.getExpandDealsContainer()) {
                        binding.dealDetailContainer.setContentDescription("Offer Details Expanded");
                        binding.dealDetailContainer.announceForAccessibility("Offer Details Expanded");
                    } else {
                        binding.dealDetailContainer.setContentDescription("Offer Details Collapsed");
                        binding.dealDetailContainer.announceForAccessibility("Offer Details Collapsed");
                    }

                    viewModel.setExpandDealsContainer(!viewModel.getExpandDealsContainer());
                    adapter.notifyHeaders();
                });
            }

            InstrumentationCallbacks.setOnClickListenerCalled(binding.buttonClip, view -> clipOffer(offerObject));

            InstrumentationCallbacks.setOnClickListenerCalled(binding.searchLayout.filterSortLayout.filerParentLayout, view -> showFilterContainer(1));

            // The result count uses the plural form that matches the pod count: 1 gives the
            // singular text and 12 the plural.
            binding.searchLayout.filterSortLayout.tvResults.setText(getContext().getResources().
                    getQuantityString(R.plurals.numberOfItems, viewModel.getTotalPodsCount(), viewModel.getTotalPodsCount()));

            // The image URL is the J4U base URL, a slash and the offer's image name. The image is
            // cropped to 200 by 200, with a placeholder while loading and a fallback drawable on
            // error.
            Picasso.with(getContext()).load(Settings.getJ4UImageUrl() + "/" + image)
                    .placeholder(R.drawable.placeholder)
                    .resize(200, 200)
                    .centerCrop()
                    .error(R.drawable.not_available_and_product_details)
                    .into(binding.offerImageView);
        }
    }

    /**
     * Signed-out users are sent to sign-in, and an offer that is already clipped is ignored.
     * Otherwise the clip shows at once and is reported to analytics, then the request is sent.
     * Only a failure undoes it, by setting status "U" and showing a toast.
     */
    private void clipOffer(OfferObject offerObject){
        LoginPreferences loginPref = new LoginPreferences(Settings.GetSingltone().getAppContext());
        new CartPreferences(Settings.GetSingltone().getAppContext());

        if (!loginPref.getIsLoggedIn()) {
            Utils.launchSignin(OfferDetailsFragment.this,"offerdetail");
        } else if (!viewModel.getOfferClipped()) {

            final UserPreferences userPref = new UserPreferences(Settings.GetSingltone().getAppContext());

            viewModel.setOfferClipped(true);
            updateClipStatus(offerObject, "C");

            AnalyticsReporter.reportAction(AnalyticsAction.OFFER_CLIPPED,AnalyticsReporter.mapWith(DataKeys.OFFER,offerObject));

            NWHandlerBaseNetworkModule.Delegate<String> delegete = new NWHandlerBaseNetworkModule.Delegate<String>() {
                @Override
                public void onError(NetworkError error) {
                    Toast.makeText(Settings.GetSingltone().getAppContext(), Settings.GetSingltone().getAppContext().getString(R.string.clip_error), Toast.LENGTH_SHORT).show();
                    updateClipStatus(offerObject, "U");
                }

                @Override
                public void onSuccess(String str) {
                }
            };

            NetworkFactory.getGenericFactoryInstance().setCallBack(delegete).clipOffer(offerObject, userPref.getStoreId()).startNwConnection();

            // The BoxTop pop-up opens right after the request starts, without waiting for the
            // result. It appears for users not yet opted in whose offer sub-program equals "07",
            // ignoring case.
            if(!userPref.isUserBoxTopOfferOptInFlag() && offerObject.getOfferSubPgm() != null && offerObject.getOfferSubPgm().equalsIgnoreCase("07")){
                addFragment(BoxTopPopUpFragment.newInstance(),BoxTopPopUpFragment.class.getName(), getCurrentFragmentTAG());
            }
        }
    }

    /**
     * Keeps the view model and the offer in step. "C" maps to clipped true, and any other status,
     * such as "U", maps to false.
     */
    private void updateClipStatus(final OfferObject offerObject, final String status) {
        viewModel.updateOfferStatus(offerObject, status.equals("C"));
        offerObject.setStatus(status);
    }

    @Override
    public void onOrientationChanged() {
        // Resets the list width from getWidth, then re-binds the headers for the new orientation.
        recyclerView.getLayoutParams().width = getWidth();
        adapter.notifyHeaders();
    }
}
