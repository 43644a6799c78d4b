/*
 * Combines an Android ViewModel with the data-binding Observable contract, keeping listeners in a
 * PropertyChangeRegistry so bound getters re-run when a property id is notified. The static
 * helpers push data into a RecyclerView adapter or a ListPickerView, and log a warning instead of
 * failing on null data. The string and feature-flag helpers read through the application context
 * held by the Settings singleton.
 */
package com.dornerel.mcommerce.android.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.ListPicker.ListPickerView;
import com.dornerel.mcommerce.android.adapters.BindableAdapter;
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;

import java.util.List;

/**
 * Base class for observable view models. Subclasses can override {@link #notifyVariables()}
 * to send the property-change callbacks of their bound variables.
 */


public class BaseObservableViewModel extends ViewModel implements Observable {

    /**
     * Holds the listeners that data binding registers; every notification in this class goes out
     * through this registry.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Field id 0 is the data-binding id for all properties, so every bound getter of this model is
     * read again.
     */
    void notifyChange(){
        callbacks.notifyCallbacks(this, 0, null);
    }

    public void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * @param recyclerView - reference to the recyclerview.
     * @param data         - data to set for the recyclerview
     * @param <T>          - generic type
     */
    public static <T> void setRecyclerViewProperties(RecyclerView recyclerView, T data) {

        if (data == null) {
            LogAdapter.warning("DataBinding", "Data value set to the RecyclerView using dataBinding is Null.");
            return;
        }

        // Data reaches the adapter only when it implements BindableAdapter; any other adapter, or
        // no adapter, is left as it is.
        if (recyclerView.getAdapter() instanceof BindableAdapter) {
            ((BindableAdapter) recyclerView.getAdapter()).setData(data);
        }
    }

    /**
     * Builds a new FeaturesFlagRetriever on each call, so the flag is read afresh every time.
     */
    public boolean isDugArrivalEnabled() {
        return new FeaturesFlagRetriever(Settings.GetSingltone().getAppContext())
                .dugArrivalEnabled();
    }

    public static <T> void setListPickerViewProperties(ListPickerView<T> listPickerView, List<T> items) {

        if (items == null) {
            LogAdapter.warning("DataBinding", "Data value set to the listPicker using dataBinding is Null.");
            return;
        }

        listPickerView.setItems(items);
    }


    /**
     * Empty by default; subclasses override it to call notifyPropertyChanged for each bound id
     * after their data changes.
     */
    public void notifyVariables() {

    }

    public String getString(int resId) {
        return Settings.GetSingltone().getAppContext().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return Settings.GetSingltone().getAppContext().getString(resId, formatArgs);

    }
}
