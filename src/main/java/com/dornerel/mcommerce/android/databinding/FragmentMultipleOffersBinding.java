package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MultiOfferViewModel;

/**
 * This class holds all View Bindings in a layout.
 * <p>
 * Use {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)} or
 * {@link #bind(View)} to instantiate this class.
 */
public abstract class FragmentMultipleOffersBinding extends ViewDataBinding {
    
    /**
     * These are the views with ids from fragment_multiple_offers. They are assigned once, in the
     * constructor.
     */
    public final RecyclerView rvOffers;
    public final TextView tvHeader;
    
    /**
     * The View model that will be set for the UI.
     */
    @Bindable
    protected MultiOfferViewModel mViewModel;
    
    /**
     * This constructor initializes the variables.
     *
     * @param _bindingComponent The binding component to attach the configuration.
     * @param _root             The inflated root view which holds the bindings.
     * @param _localFieldCount  The number of observed local fields.
     * @param rvOffers          The offers list view.
     * @param tvHeader          The header view.
     */
    protected FragmentMultipleOffersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvOffers, TextView tvHeader) {
        // _localFieldCount tells the base class how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOffers = rvOffers;
        this.tvHeader = tvHeader;
    }
    
    /**
     * This function returns the view model set for this layout.
     *
     * @return Instance of the ViewModel.
     */
    public MultiOfferViewModel getViewModel() {
        return mViewModel;
    }
    
    /**
     * This function sets the view model for the layout.
     *
     * @param viewModel The instance of the ViewModel.
     */
    public abstract void setViewModel(MultiOfferViewModel viewModel);
    
    /**
     * This function inflates the layout and returns the binding object.
     *
     * @param inflater The layout inflater used to inflate the layout.
     * @return The binding object.
     */
    public static FragmentMultipleOffersBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * This function inflates the layout with the given binding component and returns the binding object.
     *
     * @param inflater  The layout inflater used to inflate the layout.
     * @param component The binding component to attach the configuration.
     *
     * @return The binding object.
     */
    @Deprecated
    public static FragmentMultipleOffersBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a detached hierarchy, so the caller must
        // add the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_multiple_offers, null, false, component);
    }
    
    /**
     * This function inflates the layout and returns the binding object.
     *
     * @param inflater   The layout inflater used to inflate the layout.
     * @param parent     The parent view group for the layout.
     * @param attachToParent Indicates whether the inflated view hierarchy is attached to the
     *                       parent.
     *
     * @return The binding object.
     */
    public static FragmentMultipleOffersBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * This function inflates the layout and returns the binding object.
     *
     * @param inflater   The layout inflater used to inflate the layout.
     * @param parent     The parent view group for the layout.
     * @param attachToParent Indicates whether the inflated view hierarchy is attached to the
     *                       parent.
     * @param component  The binding component to attach the configuration.
     *
     * @return The binding object instance.
     */
    @Deprecated
    public static FragmentMultipleOffersBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_multiple_offers, parent, attachToParent, component);
    }
    
    /**
     * This function binds an already inflated view.
     *
     * @param view      The layout inflated view.
     *
     * @return The binding object.
     */
    public static FragmentMultipleOffersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * This function binds an already inflated view.
     *
     * @param view      The layout inflated view.
     * @param component The binding component to attach the configuration.
     *
     * @return The binding object.
     */
    @Deprecated
    public static FragmentMultipleOffersBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from fragment_multiple_offers.
        return (FragmentMultipleOffersBinding) bind(component, view, R.layout.fragment_multiple_offers);
    }
}
