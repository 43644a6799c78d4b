/*
 * Shows search-term strings, one text row each, and passes the tapped term to a
 * PopularSelectedListener. The adapter owns its list: the constructor copies from the caller's
 * list and updateData or refreshList refill it in place, so later edits to the caller's list do
 * not reach it.
 */
package com.dornerel.mcommerce.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

import java.util.ArrayList;

public class PopularListAdapter extends RecyclerView.Adapter<PopularListAdapter.ViewHolder>{
    /**
     * Never reassigned; every update clears and refills this list.
     */
    private ArrayList<String> arraylist = new ArrayList<>();
    private PopularSelectedListener selectedListener;

    public PopularListAdapter(ArrayList<String> arraylist, PopularSelectedListener selectedListener) {
        this.arraylist.addAll(arraylist);
        this.selectedListener = selectedListener;
    }

    public String getItem(int position) {
        return arraylist.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.popular_search_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The text view is looked up once and kept on the holder, so binding needs no further
        // searches.
        viewHolder.tvSearchTerm = view.findViewById(R.id.txt);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            holder.tvSearchTerm.setText(arraylist.get(position));
            // The holder's current adapter position is read at tap time, so taps stay correct
            // after remove() without a full rebind.
            InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a removal is animating, getAdapterPosition can return NO_POSITION,
                    // which makes getItem throw; the catch only logs it.
                    try {
                        if (selectedListener != null) {
                            selectedListener.onPopularClicked(getItem(holder.getAdapterPosition()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSearchTerm;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Same effect as refreshList: clears, copies the new terms and rebinds all rows.
     */
    public void updateData(ArrayList<String> data) {
        arraylist.clear();
        arraylist.addAll(data);
        notifyDataSetChanged();
    }

    public void refreshList(ArrayList<String> arraylist) {
        this.arraylist.clear();
        this.arraylist.addAll(arraylist);
        notifyDataSetChanged();
    }

    /**
     * A position outside the list throws from get; a valid one removes one term and lets the rows
     * below shift up without a full rebind.
     */
    public void remove(int position) {
        String term = arraylist.get(position);
        if (arraylist.contains(term)) {
            arraylist.remove(position);
            notifyItemRemoved(position);
        }
    }

    public interface PopularSelectedListener {
        void onPopularClicked(String keyword);
    }

    /**
     * Ids equal positions, so a row's id changes whenever an earlier row is removed.
     */
    public long getItemId(int position) {
        return position;
    }
}
