/*
 * Shows a grid of aisle cards, each with a name and a square image, and passes a card tap to the
 * parent fragment's onItemClick with that aisle. Data arrives through setData as a DataHolder
 * carrying the aisle list and a map of root aisles keyed by name. When the map holds an entry for
 * an aisle's name, that entry's image is shown instead of the aisle's own.
 */
package com.dornerel.mcommerce.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.AisleObject;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubCardSpecialsAdapter extends RecyclerView.Adapter<ClubCardSpecialsAdapter.ViewHolder> implements BindableAdapter<ClubCardSpecialsAdapter.DataHolder> {

    private ArrayList<AisleObject> aisleObj = new ArrayList<>();
    /**
     * A hit here only swaps the image source; the name and click target stay the aisle from
     * aisleObj.
     */
    private Map<String, AisleObject> rootAisles = new HashMap<>();
    private BaseFragment parent;

    public ClubCardSpecialsAdapter(BaseFragment parent) {
        this.parent = parent;
    }

    @Override
    public void setData(ClubCardSpecialsAdapter.DataHolder data) {
        aisleObj = data.aisles;
        rootAisles = data.roots;
        notifyDataSetChanged();
    }

    /**
     * Carries both collections so they are swapped together in a single setData call.
     */
    public static class DataHolder {
        ArrayList<AisleObject> aisles;
        Map<String, AisleObject> roots;

        public void setAisles(ArrayList<AisleObject> aisleObj) {
            aisles = aisleObj;
        }

        public void setRoots(Map<String, AisleObject> rootAisles) {
            roots = rootAisles;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView deptName;
        ImageView imageView;
        CardView cardView;
        ViewHolder(View view) {
            super(view);
            cardView = (CardView)view.findViewById(R.id.card_view);
            deptName = (TextView) view.findViewById(R.id.deptName);
            imageView = (ImageView) view.findViewById(R.id.imgDept);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pl_grid_dept_layout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AisleObject ao = aisleObj.get(position);
        holder.deptName.setText(ao.getName());
        holder.cardView.setContentDescription("Category " + "\n" + ao.getName());
        // The name text takes no focus of its own. Accessibility services therefore read the
        // card's description: "Category", a newline and the name.
        holder.deptName.setFocusable(false);
        String imagePatch = ao.getImageUrl();

        // getDimension returns pixels as a float, and the cast truncates, so 120.75 becomes 120.
        // Both image sides use this value, and centerCrop fills the square.
        int value = (int) parent.getContext().getResources().getDimension(R.dimen.l1aisle_image_width);
        if(rootAisles.get(ao.getName()) != null){
            // Only this branch catches exceptions; they are printed, and the image view is left as
            // it was.
            try {
                AisleObject ra = rootAisles.get(ao.getName());
                Picasso.with(holder.imageView.getContext()).load(ra.getImageUrl())
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.not_available_and_product_card)
                        .resize(value,value).centerCrop()
                        .into(holder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            Picasso.with(holder.imageView.getContext()).load(imagePatch)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.not_available_and_product_card)
                    .resize(value,value).centerCrop()
                    .into(holder.imageView);
        }

        InstrumentationCallbacks.setOnClickListenerCalled(holder.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the aisle shown on the card, not the root entry whose image may have been
                // used.
                parent.onItemClick(ao);
            }
        });
    }

    @Override
    public int getItemCount() {
        return aisleObj.size();
    }

}
