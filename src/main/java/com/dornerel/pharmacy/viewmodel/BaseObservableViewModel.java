/*
 * A ViewModel that implements data binding's Observable by keeping registered callbacks in a
 * PropertyChangeRegistry and notifying them on request. Subclasses call notifyPropertyChanged or
 * notifyChange after they update state. Two static helpers push data into a RecyclerView's adapter
 * or a ListPickerView, and both log and skip null data.
 */
package com.dornerel.pharmacy.viewmodel;

import android.util.Log;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.adapter.BindableAdapter;
import com.dornerel.coreui.customviews.ListPicker.ListPickerView;

import java.util.List;

public class BaseObservableViewModel extends ViewModel implements Observable {

    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    void notifyChange() {
        // Field id 0 is data binding's id for all properties, so listeners treat every property as
        // changed.
        callbacks.notifyCallbacks(this, 0, null);
    }

    /**
     * Empty by default; subclasses supply the body.
     */
    public void notifyVariables(){
        // override me
    }

    public void notifyPropertyChanged(int fieldId) {
        // The fieldId should be a generated binding id so that listeners can match it to a bound
        // property.
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> void setRecyclerViewProperties(RecyclerView recyclerView, T data) {
        if (data == null) {
            Log.w("DataBinding", "Data value set to the RecyclerView using dataBinding is Null.");
            return;
        }
        // If the RecyclerView has no adapter, or an adapter of any other type, the data is dropped
        // without a warning.
        if (recyclerView.getAdapter() instanceof BindableAdapter) {
            BindableAdapter<T> bindableAdapter = (BindableAdapter<T>) recyclerView.getAdapter();
            bindableAdapter.setData(data);
        }
    }

    public static <T> void setListPickerViewProperties(ListPickerView<T> listPickerView, List<T> data) {
        if (data == null) {
            Log.w("DataBinding", "Data value set to the listPicker using dataBinding is Null.");
            return;
        }
        listPickerView.setItems(data);
    }
}
