/*
 * Lists sort option labels as radio buttons, with only the one at selectedSortOption checked. A
 * tap on a row or its button stores that row's adapter position as the selection, rebinds every
 * row so the check moves, and passes the position to the delegate.
 */
package com.dornerel.mcommerce.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.MyViewHolder> {

    private String[] options;
    /**
     * Index into options of the checked row; a value outside 0 to options.length - 1 leaves no row
     * checked.
     */
    private int selectedSortOption;
    private OnSortSelectedDelegate delegate;

    public interface OnSortSelectedDelegate {
        void onSortSelected(int sortOption);
    }

    public SortAdapter(String[] options, int selectedSortOption, OnSortSelectedDelegate delegate) {
        this.options = options;
        this.selectedSortOption = selectedSortOption;
        this.delegate = delegate;
    }

    @Override
    public SortAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout, parent, false);

        return new SortAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.radioButton.setText(options[position]);

        // Both states are set because recycled holders keep the checked state from the row they
        // last showed.
        if (position == selectedSortOption) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return options.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;

        MyViewHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.radio_button);

            View.OnClickListener onClickListener = view -> {
                selectedSortOption = getAdapterPosition();
                // Rebinding every row clears the check on the previously selected one.
                notifyItemRangeChanged(0, options.length);
                delegate.onSortSelected(selectedSortOption);
            };

            InstrumentationCallbacks.setOnClickListenerCalled(itemView, onClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(radioButton, onClickListener);
        }

    }

}
