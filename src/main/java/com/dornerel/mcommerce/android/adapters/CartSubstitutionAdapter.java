/*
 * Binds a list of CartSubstitutionObject rows, each showing a product name, quantity and total
 * price above a three-button choice whose highlighted button follows the item's substitution code.
 * onBindViewHolder reads that code to style the buttons. It then installs click listeners that
 * restyle the buttons, write a new code back into the same model object and call the parent
 * fragment's unColorsubstitutionAllButton. The list given to the constructor is held by reference
 * and edited in place, so getSubstitutionObj returns the user's choices with no copying step.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.CartSubstitutionObject;
import com.dornerel.mcommerce.android.ui.BaseFragment;

import java.util.ArrayList;

public class CartSubstitutionAdapter extends RecyclerView.Adapter<CartSubstitutionAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list. getItemCount and
     * onBindViewHolder both read it, so it must not be null.
     */
    private ArrayList<CartSubstitutionObject> substitutionObj = new ArrayList<>();
    /**
     * Used only to look up string resources for the quantity label and for the button descriptions
     * that carry a selected or unselected suffix.
     */
    private final Context context;
    /**
     * Receives an unColorsubstitutionAllButton call after every button tap.
     */
    private BaseFragment parent;
    private CartSubstitutionObject currentSubstitution;
    public CartSubstitutionAdapter(ArrayList<CartSubstitutionObject> substitutionObj, Context context, BaseFragment parent) {
        this.substitutionObj = substitutionObj;
        this.context = context;
        this.parent = parent;
    }

    /**
     * Returns the same list the adapter displays, including any substitution codes that clicks
     * have changed since it was passed in.
     */
    public ArrayList<CartSubstitutionObject> getSubstitutionObj() {
        return substitutionObj;
    }

    /**
     * Holds the three text fields and three choice buttons, looked up once when the row is
     * inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName;
        TextView tvProductQuantity;
        TextView tvProductPrice;
        Button btnSameBrand;
        Button btnSameSize;
        Button btnNoSubstitution;

        ViewHolder(View view) {
            super(view);
            tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            tvProductQuantity = (TextView) view.findViewById(R.id.tvProductQuantity);
            tvProductPrice = view.findViewById(R.id.tvProductPrice);
            btnSameBrand = (Button) view.findViewById(R.id.btnSameBrand);
            btnSameSize = (Button) view.findViewById(R.id.btnSameSize);
            btnNoSubstitution = (Button) view.findViewById(R.id.btnNoSubstitutions);

        }
    }

    @Override
    public CartSubstitutionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.substitution_item_layout, viewGroup, false);
        return new CartSubstitutionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartSubstitutionAdapter.ViewHolder holder, final int position) {
        // The position indexes substitutionObj directly, so the list must not change size without
        // the adapter being notified.
        final CartSubstitutionObject substitution = substitutionObj.get(position);
        holder.tvProductName.setText(substitution.getProductName());
        // A quantity of 3 shows as "Qty: 3", while accessibility reads the qty string resource, a
        // space and 3.
        holder.tvProductQuantity.setText(("Qty: " +substitution.getQuantity()));

        holder.tvProductQuantity.setContentDescription(context.getString(R.string.qty) + " " + substitution.getQuantity());
        // Double.toString prints the raw double, so 12.5 shows as "Total: $12.5" and 12.0 as
        // "Total: $12.0".
        holder.tvProductPrice.setText("Total: $"+Double.toString(substitution.getTotalPrice()));
        // Copied into final locals so the anonymous listeners below can restyle this row's
        // buttons.
        final Button btnSameBrandFinal = holder.btnSameBrand;
        final Button btnSameSizeFinal = holder.btnSameSize;
        final Button btnNoSubFinal = holder.btnNoSubstitution;
        // Each of the three codes marks one button active and the other two inactive. Any other
        // code matches no case and leaves the buttons' current styling in place. A null code makes
        // the String switch throw NullPointerException.
        switch (substitution.getSubstitutionValue()) {
            case "TS":
                holder.btnSameBrand.setBackgroundResource(R.drawable.checkout_substitution_left_button_active);
                holder.btnSameSize.setBackgroundResource(R.drawable.checkout_substitution_center_button_inactive);
                holder.btnNoSubstitution.setBackgroundResource(R.drawable.checkout_substitution_right_button_inactive);
                holder.btnSameBrand.setTextColor(Color.parseColor("#FFFFFF"));
                holder.btnSameSize.setTextColor(Color.parseColor("#636363"));
                holder.btnNoSubstitution.setTextColor(Color.parseColor("#636363"));
                // The selected or unselected suffix lets accessibility services announce which
                // choice is active, since colour alone does not convey it.
                holder.btnSameBrand.setContentDescription(context.getString(R.string.cont_desc_btn_same_brand)+" selected");
                holder.btnSameSize.setContentDescription(context.getString(R.string.cont_desc_btn_same_size)+" unselected");
                holder.btnNoSubstitution.setContentDescription(context.getString(R.string.cont_desc_btn_no_substitutions)+" unselected");
                break;

            case "MC":
                holder.btnSameBrand.setBackgroundResource(R.drawable.checkout_substitution_left_button_inactive);
                holder.btnSameSize.setBackgroundResource(R.drawable.checkout_substitution_center_button_active);
                holder.btnNoSubstitution.setBackgroundResource(R.drawable.checkout_substitution_right_button_inactive);
                holder.btnSameBrand.setTextColor(Color.parseColor("#636363"));
                holder.btnSameSize.setTextColor(Color.parseColor("#FFFFFF"));
                holder.btnNoSubstitution.setTextColor(Color.parseColor("#636363"));
                holder.btnSameSize.setContentDescription(context.getString(R.string.cont_desc_btn_same_size)+" selected");
                holder.btnNoSubstitution.setContentDescription(context.getString(R.string.cont_desc_btn_no_substitutions)+" unselected");
                holder.btnSameBrand.setContentDescription(context.getString(R.string.cont_desc_btn_same_brand)+" unselected");
                break;

            case "NS":
                holder.btnSameBrand.setBackgroundResource(R.drawable.checkout_substitution_left_button_inactive);
                holder.btnSameSize.setBackgroundResource(R.drawable.checkout_substitution_center_button_inactive);
                holder.btnNoSubstitution.setBackgroundResource(R.drawable.checkout_substitution_right_button_active);
                holder.btnSameBrand.setTextColor(Color.parseColor("#636363"));
                holder.btnSameSize.setTextColor(Color.parseColor("#636363"));
                holder.btnNoSubstitution.setTextColor(Color.parseColor("#FFFFFF"));
                holder.btnNoSubstitution.setContentDescription(context.getString(R.string.cont_desc_btn_no_substitutions)+" selected");
                holder.btnSameBrand.setContentDescription(context.getString(R.string.cont_desc_btn_same_brand)+" unselected");
                holder.btnSameSize.setContentDescription(context.getString(R.string.cont_desc_btn_same_size)+" unselected");
                break;
        }
        // Listeners are replaced on every bind, so a recycled holder always writes into the
        // substitution it currently shows.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.btnSameBrand, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The row is restyled directly rather than rebound. A later bind produces the same
                // look, because the code written below is what the switch reads.
                btnSameBrandFinal.setBackgroundResource(R.drawable.checkout_substitution_left_button_active);
                btnSameSizeFinal.setBackgroundResource(R.drawable.checkout_substitution_center_button_inactive);
                btnNoSubFinal.setBackgroundResource(R.drawable.checkout_substitution_right_button_inactive);
                btnSameBrandFinal.setTextColor(Color.parseColor("#FFFFFF"));
                btnSameSizeFinal.setTextColor(Color.parseColor("#636363"));
                btnNoSubFinal.setTextColor(Color.parseColor("#636363"));
                // Writes the choice into the shared model object; this is the value
                // getSubstitutionObj exposes.
                substitution.setSubstitutionValue("TS");
                // Runs on every tap, including a repeat tap on the already active button.
                parent.unColorsubstitutionAllButton();
                btnSameBrandFinal.setContentDescription(context.getString(R.string.cont_desc_btn_same_brand)+" selected");
                btnSameSizeFinal.setContentDescription(context.getString(R.string.cont_desc_btn_same_size)+" unselected");
                btnNoSubFinal.setContentDescription(context.getString(R.string.cont_desc_btn_no_substitutions)+" unselected");
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(holder.btnSameSize, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSameBrandFinal.setBackgroundResource(R.drawable.checkout_substitution_left_button_inactive);
                btnSameSizeFinal.setBackgroundResource(R.drawable.checkout_substitution_center_button_active);
                btnNoSubFinal.setBackgroundResource(R.drawable.checkout_substitution_right_button_inactive);
                btnSameBrandFinal.setTextColor(Color.parseColor("#636363"));
                btnSameSizeFinal.setTextColor(Color.parseColor("#FFFFFF"));
                btnNoSubFinal.setTextColor(Color.parseColor("#636363"));
                // Same sequence as the same-brand listener, with MC making the middle button
                // active.
                substitution.setSubstitutionValue("MC");
                parent.unColorsubstitutionAllButton();
                btnSameSizeFinal.setContentDescription(context.getString(R.string.cont_desc_btn_same_size)+" selected");
                btnNoSubFinal.setContentDescription(context.getString(R.string.cont_desc_btn_no_substitutions)+" unselected");
                btnSameBrandFinal.setContentDescription(context.getString(R.string.cont_desc_btn_same_brand)+" unselected");
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(holder.btnNoSubstitution, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSameBrandFinal.setBackgroundResource(R.drawable.checkout_substitution_left_button_inactive);
                btnSameSizeFinal.setBackgroundResource(R.drawable.checkout_substitution_center_button_inactive);
                btnNoSubFinal.setBackgroundResource(R.drawable.checkout_substitution_right_button_active);
                btnSameBrandFinal.setTextColor(Color.parseColor("#636363"));
                btnSameSizeFinal.setTextColor(Color.parseColor("#636363"));
                btnNoSubFinal.setTextColor(Color.parseColor("#FFFFFF"));
                // Same sequence again, with NS making the right-hand button active.
                substitution.setSubstitutionValue("NS");
                parent.unColorsubstitutionAllButton();
                btnNoSubFinal.setContentDescription(context.getString(R.string.cont_desc_btn_no_substitutions)+" selected");
                btnSameBrandFinal.setContentDescription(context.getString(R.string.cont_desc_btn_same_brand)+" unselected");
                btnSameSizeFinal.setContentDescription(context.getString(R.string.cont_desc_btn_same_size)+" unselected");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the live list, so rows added to or removed from it show up after the adapter is
        // notified.
        return substitutionObj.size();
    }

}
