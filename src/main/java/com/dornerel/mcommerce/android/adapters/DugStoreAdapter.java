/*
 * Shows a RecyclerView list that mixes pickup store rows (DugObject) with per-store
 * unavailable-item title and item rows (UnavailableItem), and keeps one selected store. setData
 * fills the shared list, getItemViewType picks a holder type for each entry, and onBindViewHolder
 * marks the store whose id matches selectedStoreId while also recording its position. Row clicks
 * reach onItemClicked through the data binding, which either reports a repeat tap or calls
 * selectDug to move the selection and refresh the affected on-screen rows through notifyItem.
 * Store rows also carry a toggle that shows or hides that store's unavailable rows. The adapter
 * must be attached to a RecyclerView before selectDug runs, because notifyItem looks up holders
 * there.
 */
package com.dornerel.mcommerce.android.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.DugStoreItemLayoutBinding;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemBinding;
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemsTitleBinding;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem;
import com.dornerel.mcommerce.android.util.BannerUtils;
import com.dornerel.mcommerce.android.util.Features;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter for DUG Store
 */
public class DugStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
                              implements BindableAdapter<List<DugObject>>,ItemClickListener<DugObject> {
    /**
     * Returned by getItemViewType for every DugObject entry; the other two codes come from
     * UnavailableItem.getItemType and match the literals in onCreateViewHolder.
     */
    public static final int FULFILMENT_ITEM_TYPE_DUG_STORE = 200;
    public static final int FULFILMENT_ITEM_TYPE_UNAVAILABLE_TITLE = 201;
    public static final int FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM = 202;
    /**
     * Holds DugObject and UnavailableItem entries in display order; every position-based method
     * indexes into it.
     */
    private List<Object> list = new ArrayList<>();
    private OnDugStoreItemListener mClickListener;
    private RecyclerView mRecyclerView;
    private String selectedStoreId = "";
    /**
     * -1 means no selection; otherwise the list index of the selected store, updated both by
     * binding and by selectDug.
     */
    private int selectedStorePosition = -1;
    /**
     * When true, tapping the already-selected store selects it again and reports onDugClicked
     * instead of onDugAlreadyClicked.
     */
    private boolean withButton = false;
    @Override
    public void setData(List<DugObject> myDataset) {
        // The list is always cleared and the change is always announced, so a null dataset
        // empties the view.
        list.clear();
        if (myDataset != null) {
            list.addAll(myDataset);
        }
        notifyDataSetChanged();
    }
    /**
     * Only stores the index and refreshes no row; the next bind of the store matching
     * selectedStoreId overwrites it.
     */
    public void setSelectedStorePosition(int position){
        this.selectedStorePosition = position;
    }

    public void setSelectedStoreId(String storeId) {
        this.selectedStoreId =  storeId;
    }

    public String getSelectedStoreId() {
        return selectedStoreId;
    }
    /**
     * Called from onItemClicked: onDugClicked after a selection change, onDugAlreadyClicked for a
     * repeat tap on the selected store when there is no selection button.
     */
    public interface OnDugStoreItemListener {
        void onDugClicked(int position);
        void onDugAlreadyClicked(int position);
    }

    public void setClickListener(OnDugStoreItemListener onDugStoreItemListener){
        this.mClickListener = onDugStoreItemListener;
    }

    public void setWithButton(boolean requiresSelectionButton){ this.withButton = requiresSelectionButton; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 201 and 202 get unavailable-item holders; 200 and any other value fall through to
        // the store layout. Each binding is inflated without attaching, since RecyclerView
        // attaches the row itself.
        switch (viewType){
            case 201 : return new UnavailableItemTitleViewHolder(LayoutUnavailableItemsTitleBinding.inflate(LayoutInflater.from(parent.getContext())
            , parent, false));
            case 202 : return new UnavailableItemViewHolder(LayoutUnavailableItemBinding.inflate(LayoutInflater.from(parent.getContext())
                    , parent, false));
            default:
                return new DugStoreViewHolder(DugStoreItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
                        , parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object dugObject = list.get(i);
       int type = getItemViewType(i);
       if(type == FULFILMENT_ITEM_TYPE_DUG_STORE) {
           final DugObject store = (DugObject) dugObject;
           DugStoreViewHolder storeHolder = (DugStoreViewHolder) viewHolder;
           // The delegate is replaced on every bind so the spoken text follows the store this
           // recycled row now holds.
           ViewCompat.setAccessibilityDelegate(((DugStoreViewHolder) storeHolder).binding.dugAddressContainer, new AccessibilityDelegateCompat() {
               @Override
               public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                   super.onInitializeAccessibilityNodeInfo(host, info);
                   // Adds a labelled click action so screen readers announce the double-tap hint.
                   CharSequence  someCharSequence = host.getResources().getText(R.string.double_tap_to_select_dug);
                   final AccessibilityNodeInfoCompat.AccessibilityActionCompat doubleTapAction =
                           new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, someCharSequence);
                   info.addAction(doubleTapAction);
                   if (store.isSelected()) {
                       // The store_selected format gets a selected prefix plus the concatenation
                       // of distance, miles-away text, banner, full address and, when WUG_PHASE_1
                       // is on, location type; unselected stores get an empty prefix.
                       info.setContentDescription(host.getResources().getString(R.string.store_selected, host.getResources().getText(R.string.drive_up_and_go_selected), store.getDistance() + String.valueOf(host.getResources().getText(R.string.miles_away)) + store.getBanner() + store.getFullAddress() + (Features.WUG_PHASE_1 ? store.getLocationType() : "")));
                   }else {
                       info.setContentDescription(host.getResources().getString(R.string.store_selected, "", store.getDistance() + String.valueOf(host.getResources().getText(R.string.miles_away)) + store.getBanner() + store.getFullAddress() + (Features.WUG_PHASE_1 ? store.getLocationType() : "")));
                   }
               }
           });
           // Selection is recomputed from the id on every bind, which keeps the flag right after
           // recycling; binding the matching store also moves selectedStorePosition to its current
           // index.
           if (store.getRoNo().equalsIgnoreCase(selectedStoreId)) {
               selectedStorePosition = i;
               store.setSelected(true);
           } else {
               store.setSelected(false);
           }
           storeHolder.bind(store,i);
       }else if(type == FULFILMENT_ITEM_TYPE_UNAVAILABLE_TITLE){
           final UnavailableItem titleItem = (UnavailableItem)dugObject;
           ((UnavailableItemTitleViewHolder)viewHolder).bind(titleItem);
       }else if(type == FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM){
           ((UnavailableItemViewHolder)viewHolder).bind((UnavailableItem)dugObject);
       }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * Returns null for positions holding an UnavailableItem; an index outside the list throws from
     * list.get.
     */
    public DugObject getObjForPosition(int position) {
        return isItemIsDugObject(position) ? (DugObject) list.get(position) : null;
    }

    public DugObject getSelectedDugStore(){
        // A position of -1 means nothing has been selected yet. The stored position can point past
        // a list that has since been replaced, because setData does not reset it, so it is checked
        // against the list size.
        return selectedStorePosition != -1 && selectedStorePosition < list.size() ? getObjForPosition(selectedStorePosition) : null;
    }

    private long getUnavailableItemCountForStore(String storeId){
        // Counts only type 202 entries for the given store, so title rows are excluded; e.g. one
        // title plus three items for a store gives 3.
        long count = list.stream().filter(item -> {
            if (item instanceof UnavailableItem){
                if ((((UnavailableItem) item).getItemType() == FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM) && ((UnavailableItem)item).getStoreId().equals(storeId)){
                   return true;
                }
            }
            return false;
        }).count();
        return count;
    }

    private boolean isItemIsDugObject(int position) {
        return list.get(position) instanceof  DugObject;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that isn't a DugObject is cast to UnavailableItem, and its own type code
        // selects the title or item layout.
        if(isItemIsDugObject(position))
            return FULFILMENT_ITEM_TYPE_DUG_STORE;
        else
            return ((UnavailableItem)list.get(position)).getItemType();
    }

    @Override
    public void onItemClicked(DugObject item, int position) {
        // A repeat tap on the selected store without the selection button only reports
        // onDugAlreadyClicked; every other tap goes through selectDug first, so the listener sees
        // the updated selection. mClickListener has to be set before any click arrives.
        if(!withButton && position == selectedStorePosition) {
            if (position == selectedStorePosition)
                mClickListener.onDugAlreadyClicked(position);
        }else {
            selectDug(position);
            mClickListener.onDugClicked(position);
        }
    }

    /**
     * Example: store at 2 selected, selectDug(5) clears and refreshes row 2, moves id and position
     * to 5, then refreshes row 5. A position holding an UnavailableItem changes nothing.
     */
    public void selectDug(int position) {
        DugObject dugObject = getObjForPosition(position);
        if(dugObject != null) {
            dugObject.setSelected(true);
            if (position != selectedStorePosition) {
                if (selectedStorePosition != -1 && selectedStorePosition < list.size()) {
                    DugObject previousdugObject = getObjForPosition(selectedStorePosition);
                    if(previousdugObject!=null) {
                        previousdugObject.setSelected(false);
                        // Runs only when the previous row is still a DugObject, since notifyItem
                        // expects a store row holder.
                        notifyItem(selectedStorePosition);
                    }
                }
            }
            // The id moves with the position, so later binds, including after setData, keep the
            // same store selected.
            selectedStoreId = dugObject.getRoNo();
            selectedStorePosition = position;
            notifyItem(selectedStorePosition);
        }
    }

    private DugStoreViewHolder getViewHolderByPosition(int position){
         // The lookup goes through the attached RecyclerView, so onAttachedToRecyclerView must
         // have run first; the cast assumes a store row.
         return ((DugStoreViewHolder)mRecyclerView.findViewHolderForAdapterPosition(position));
    }

    private void notifyItem(int position){
        DugStoreViewHolder holder = getViewHolderByPosition(position);
        // Off-screen rows have no holder; they pick up the selection when rebound
        if (holder == null)
            return;
        // 105 is the generated data binding id of the refreshed property
        holder.binding.notifyPropertyChanged(BR.store);
        // The select button is set from the model's flag in addition to the property notification
        // above.
        final DugObject dugObject = getObjForPosition(position);
        if(dugObject!=null)
           holder.binding.btnSelect.setChecked(dugObject.isSelected());
    }

    public  class DugStoreViewHolder extends RecyclerView.ViewHolder{
        private final DugStoreItemLayoutBinding binding;
        public DugStoreViewHolder(DugStoreItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DugObject dugObject, int position) {
            // A null banner falls back to the default logo; otherwise the trimmed banner name
            // picks the image through BannerUtils.
            binding.setBannerImage((dugObject.getBanner() != null) ? BannerUtils.getBannerImage(dugObject.getBanner().trim()) : R.drawable.logo_w_color_banner);
            // The adapter itself is the click listener, so row taps end in onItemClicked with the
            // bound position.
            binding.setItemClickListener((ItemClickListener)DugStoreAdapter.this);
            binding.setStore(dugObject);
            binding.setPosition(position);
            TextView viewById = (TextView)this.binding.accordionText;
            int count = (int)getUnavailableItemCountForStore(dugObject.getRoNo());
            // With no unavailable items for this store the toggle text is hidden and no click
            // handler is attached.
            if (count == 0){
                viewById.setVisibility(View.GONE);
            }else{
                viewById.setVisibility(View.VISIBLE);
                // The count is passed both as the plural quantity and as the format argument, e.g.
                // 3 selects the plural form and fills in 3.
                viewById.setText(this.binding.getRoot().getContext().getResources().getQuantityString(R.plurals.cart_items_unavailable, count, count));
                viewById.setPaintFlags(viewById.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                InstrumentationCallbacks.setOnClickListenerCalled(viewById, view -> {
                    // The flag is read before flipping it: an expanded store collapses (down
                    // arrow, divider shown), a collapsed one expands (up arrow, divider hidden),
                    // and the new state is then pushed to that store's unavailable rows.
                    boolean expanded = dugObject.isExpanded();
                    if(expanded){
                        viewById.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                        this.binding.stroeItemDivider.setVisibility(View.VISIBLE);
                    }
                    else {
                        viewById.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                        this.binding.stroeItemDivider.setVisibility(View.GONE);
                    }
                    dugObject.setExpanded(!expanded);
                    setItemsVisibility(!expanded, dugObject.getRoNo());
                });
            }
            // Applies the variables set above immediately, so the row shows this store's data
            // without waiting for the next frame.
            this.binding.executePendingBindings();
        }
    }
    /**
     * Title and item holders only hand their UnavailableItem to the binding's model variable; the
     * layouts decide what is shown.
     */
    public  class UnavailableItemTitleViewHolder extends RecyclerView.ViewHolder{
        private final LayoutUnavailableItemsTitleBinding binding;
        public UnavailableItemTitleViewHolder(LayoutUnavailableItemsTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(UnavailableItem titleItem){
            binding.setModel(titleItem);
        }

    }
    public  class UnavailableItemViewHolder extends RecyclerView.ViewHolder{
        private final LayoutUnavailableItemBinding binding;
        public UnavailableItemViewHolder(LayoutUnavailableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(UnavailableItem model){
            binding.setModel(model);
        }

    }

    /**
     * Sets the observable visibility flag on every non-store entry with a matching store id, so
     * title and item rows of that store switch together.
     */
    private void setItemsVisibility(boolean visible, String roNo) {
        for(int i=0; i < list.size(); i++) {
            if (!(list.get(i) instanceof DugObject)) {
                final UnavailableItem item = (UnavailableItem) list.get(i);
                if (item.getStoreId().equals(roNo)) {
                    item.getVisibile().set(visible);
                }
            }
        }
    }
}
