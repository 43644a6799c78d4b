/*
 * Wraps a list row's view in a data-binding object created once in the constructor. The adapter
 * can then set the view model and item data on it, or release it with unbind.
 */
package com.dornerel.mcommerce.android.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;

public class DataViewHolder extends RecyclerView.ViewHolder {
    ViewDataBinding binding;

    DataViewHolder(View itemView) {
        super(itemView);
        bind();
    }

    void bind(){
        // Repeated calls keep the first binding instead of creating another.
        if(binding==null){
            binding= DataBindingUtil.bind(itemView);
        }

    }

    void unbind(){
        // Like the setters below, this does nothing while no binding exists.
        if(binding!=null){
            binding.unbind();
        }

    }

    // data-binding variable id of the view model
    void setViewModel(BaseObservableViewModel viewModel){
        if(binding!=null){
            binding.setVariable(25, viewModel);

        }
    }

    // data-binding variable id of the item data
    void setItemModelData(Object obj){
        if(binding!=null){
            binding.setVariable(462,obj);
        }
    }
}
