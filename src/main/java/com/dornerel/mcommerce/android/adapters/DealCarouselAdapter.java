/*
 * Drives a carousel of promo-code deals plus footer entries that link to the full savings screen.
 * Each PromoCode reports its own view type: type 4 gets the footer layout, and every other type
 * gets the fixed-width deal cell. Deal cells show an image, title, subtitle and formatted code.
 * Tapping View, or the whole cell when accessibility is on, passes the current PromoCode to the
 * parent's showPromoCodeDetails. The footer opens PromoCodeFragmentMVVM in the main fragment
 * container.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.PromoCode;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.ui.PromoCodeFragmentMVVM;
import com.dornerel.mcommerce.android.util.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class DealCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Only TYPE_FOOTER changes the inflated layout; the header and row-header values get the same
     * deal cell as TYPE_ITEM.
     */
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_ROW_HEADER = 2;
    public static final int TYPE_FOOTER = 4;

    private List<PromoCode> dealObj = new ArrayList<PromoCode>();
    private Context mContext;
    private BaseFragment parent;
    private int imageSize;
    private long btnClickTS = 0;
    private static final String NO_CHANGES_MADE = "No changes made";


    public DealCarouselAdapter(Context context, ArrayList<PromoCode> contacts, BaseFragment base) {
        mContext = context;
        dealObj = contacts;
        parent = base;
        imageSize = (int) mContext.getResources().getDimension(R.dimen.image_size);
    }

    /**
     * Swaps the list reference without notifying the adapter, so rows already on screen keep their
     * old content until the caller triggers a rebind.
     */
    public void refreshData(List<PromoCode> deal){
        dealObj = deal;
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if(i == TYPE_FOOTER){
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_list_footer, viewGroup, false);
            return new VHFooter(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pl_carousel_deal_cell, viewGroup, false);
        // Gives every deal cell the fixed width from deals_carousel_cell_width with a wrapped
        // height, replacing the layout's own parameters.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int) mContext.getResources().getDimension(R.dimen.deals_carousel_cell_width)
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ItemHolder(view);
    }


    @Override
    public int getItemViewType(int position) {

        // The view type comes from the data, so each entry must report 4 to be a footer; any other
        // value makes it a deal cell.
        return  dealObj.get(position).getItemType();

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // Footer rows need no per-position data, because their text and listener are set in the
        // VHFooter constructor.
        if (viewHolder instanceof VHFooter) {
            VHFooter vhFooter = (VHFooter) viewHolder;

        } else {
            PromoCode deal = dealObj.get(i);

            RequestCreator request = Picasso.with(mContext).load(deal.getImageLink())
                    .placeholder(R.drawable.placeholder).error(R.drawable.not_available_and_carousel);
            request.into(((ItemHolder) viewHolder).imageView);

            // An empty or null code clears the field, so a recycled cell never shows the previous
            // deal's code.
            if (!TextUtils.isEmpty(deal.getPromoCode())) {
                ((ItemHolder) viewHolder).tvCode.setText(mContext.getString(R.string.deals_promo_text, deal.getPromoCode()));
            } else {
                ((ItemHolder) viewHolder).tvCode.setText("");
            }

            // The subtitle is shown only when a title exists; with no title, both lines are
            // cleared.
            if (!TextUtils.isEmpty(deal.getTitle())) {
                ((ItemHolder) viewHolder).tvDealTitle.setText(Utils.removeHTMLTag(deal.getTitle()));
                ((ItemHolder) viewHolder).tvDealDesc.setText(Utils.removeHTMLTag(deal.getSubTitle()));
            } else {
                ((ItemHolder) viewHolder).tvDealTitle.setText("");
                ((ItemHolder) viewHolder).tvDealDesc.setText("");
            }
            
            // With accessibility on, the three texts lose their own descriptions, and the whole
            // cell is announced once as title, subtitle, code and the View label separated by
            // newlines. With it off, each text describes itself and the cell has no description.
            if(Utils.isAccessibilityEnabled(this.mContext)) {
                ((ItemHolder) viewHolder).tvDealTitle.setContentDescription("");
                ((ItemHolder) viewHolder).tvDealDesc.setContentDescription("");
                ((ItemHolder) viewHolder).tvCode.setContentDescription("");
                ((ItemHolder) viewHolder).parentLL.setContentDescription(((ItemHolder) viewHolder).tvDealTitle.getText()
                    + "\n" + ((ItemHolder) viewHolder).tvDealDesc.getText() + "\n" + ((ItemHolder) viewHolder).tvCode.getText() + "\n" + mContext.getString(R.string.label_View));
            } else {
                ((ItemHolder) viewHolder).tvDealTitle.setContentDescription(((ItemHolder) viewHolder).tvDealTitle.getText());
                ((ItemHolder) viewHolder).tvDealDesc.setContentDescription(((ItemHolder) viewHolder).tvDealDesc.getText());
                ((ItemHolder) viewHolder).tvCode.setContentDescription(((ItemHolder) viewHolder).tvCode.getText());
                ((ItemHolder) viewHolder).parentLL.setContentDescription("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return dealObj.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvDealTitle;
        TextView tvDealDesc;
        ImageView imageView;
        TextView tvCode;
        Button btnView;
        LinearLayout parentLL;

        ItemHolder(View view) {
            super(view);
            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            parentLL = (LinearLayout) view;
            tvDealTitle = (TextView) view.findViewById(R.id.tvDealTitle);
            tvDealDesc = (TextView) view.findViewById(R.id.tvDealDesc);
            imageView = (ImageView) view.findViewById(R.id.imgDeal);
            tvCode = (TextView) view.findViewById(R.id.tvCode);
            btnView = (Button) view.findViewById(R.id.btnView);
            // Listeners are attached once per holder and look up the item at click time, so they
            // follow the holder across rebinds.
            InstrumentationCallbacks.setOnClickListenerCalled(btnView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Entries without a deal id open nothing. getAdapterPosition can return
                    // NO_POSITION during a layout change, and such clicks are ignored.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && dealObj.get(pos).getDealID() != null) {
                        parent.showPromoCodeDetails(dealObj.get(pos));
                    }
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(parentLL, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // The cell itself opens details only when accessibility is on, matching the
                    // combined description set during binding; otherwise only the View button
                    // opens them.
                    if(Utils.isAccessibilityEnabled(mContext) && pos != RecyclerView.NO_POSITION && dealObj.get(pos).getDealID() != null) {
                        parent.showPromoCodeDetails(dealObj.get(pos));
                    }
                }
            });
        }
    }

    class VHFooter extends RecyclerView.ViewHolder
    {
        Button btnAddAll;
        TextView txtViewAll;

        VHFooter(View view){
            super(view);
            btnAddAll = (Button) view.findViewById(R.id.btnAddAllFooter);
            txtViewAll = (TextView) view.findViewById(R.id.txt_view_all);
            // The two strings are joined with no separator between them.
            txtViewAll.setContentDescription(mContext.getString(R.string.view_all) + mContext.getString(R.string.deals_text));
            txtViewAll.setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(txtViewAll, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replaces the content of fragment_container under the tag savings and adds
                    // the change to the back stack, so Back returns to this screen.
                    PromoCodeFragmentMVVM futFrag = new PromoCodeFragmentMVVM();
                    parent.getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment_container,futFrag, "savings")
                            .addToBackStack("savings")
                            .commit();
                    // commit only schedules the transaction, so this tag is set on the fragment
                    // before the transaction runs.
                    futFrag.setCurrentFragmentTAG("savings");
                }
            });
        }
    }
}
