/*
 * Backs a store locator list where each Store carries its own view type: a map header row, store
 * rows, or any other value used as a layout resource for a custom row that is never recycled.
 * setData copies the list into stores, whose observable delegate calls autoNotify before a full
 * notifyDataSetChanged. When the header is attached, a new EmbeddedMapOverlay is built in its map
 * container and given the non-current store rows. Store row clicks and the header search field's
 * Done action are passed to the optional StoreLocatorViewModel.
 */
package com.dornerel.pharmacy.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.StoreLocatorMapHeaderBinding
import com.dornerel.pharmacy.databinding.StoresListItemBinding
import com.dornerel.pharmacy.listener.MapComponents
import com.dornerel.pharmacy.pharmacylist.map.EmbeddedMapOverlay
import com.dornerel.pharmacy.pharmacylist.map.MapContainer
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel
import kotlin.properties.Delegates

class StoreListAdapter(val storeLocatorViewModel: StoreLocatorViewModel?,
                       val mapComponents: MapComponents
                       ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),BindableAdapter<List<Store>> {
    var stores: List<Store> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(oldList, newList) { o, n -> o == n }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs on every attach of the header, so the container is cleared first to keep
        // overlays from earlier attaches from stacking. The banner color falls back to 0 when
        // there is no view model.
        if(holder is MapHeaderViewHolder){
            val mapContainer : MapContainer = holder.itemView.findViewById(R.id.mapContainer)
            mapContainer.removeAllViews()
            val overlay = EmbeddedMapOverlay(mapContainer,
                mapComponents.rootScrollView(),mapComponents.mapListener(),
                mapComponents.fragmentManager(),
                holder.itemView.context,
                holder.itemView.findViewById(R.id.refresh_map_button),
                storeLocatorViewModel?.bannerColor?:0)

            // Only store rows go to the map, and the row flagged as the current store is left out.
            overlay.storesToShow = stores.filter {  it.itemType==TYPE_STORE_VIEW && (!it.isCurrentStore)  } as ArrayList<Store>
        }
    }


    override fun getItemViewType(position: Int): Int {
        return stores.get(position).itemType
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_STORE_VIEW -> {
                val binding =
                    DataBindingUtil.inflate<StoresListItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.stores_list_item,
                        parent,
                        false
                    )
                StoreViewHolder(binding)
            }
            TYPE_MAP_HEADER -> {
                val binding =
                    DataBindingUtil.inflate<StoreLocatorMapHeaderBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.store_locator_map_header,
                        parent,
                        false
                    )
                MapHeaderViewHolder(binding)
            }
            else ->{
                // Any other itemType is passed as the layout resource id, so custom item types
                // must be layout ids and must not be 0 or 2.
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    )
                CustomViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Custom rows get no binding here, so their layout is shown as inflated.
        when (getItemViewType(position)) {
            TYPE_STORE_VIEW -> {
                (holder as StoreViewHolder).onBind(stores[position],position)
            }
            TYPE_MAP_HEADER -> {
                (holder as MapHeaderViewHolder).onBind()
            }
        }
    }


    override fun getItemCount(): Int {
        return stores.size
    }

    override fun setData(data: List<Store>) {
        stores = ArrayList(data)
        notifyDataSetChanged()
    }

    inner class StoreViewHolder(internal val binding: StoresListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init{
            binding.storeLocatorItem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                        // Reads the store at click time, so the listener set once in init follows
                        // whichever item was bound last.
                        binding.store?.let {
                            storeLocatorViewModel?.storeSelected(it)
                        }
                }
            })
        }


        fun onBind(item: Store,position: Int) {
            // Shifts the index down by one past position zero: position 3 gives index 2, while
            // positions 0 and 1 both give 0.
            item.storeIndex = if(position >0) position -1 else position
            binding.store = item
            binding.viewModel = storeLocatorViewModel
            // The end icon appears only when this row matches the view model's current store by
            // locationID but is not itself the row flagged as current.
            binding.storeName.setCompoundDrawablesWithIntrinsicBounds(0,0,if(storeLocatorViewModel?.currentStore?.locationID==item.locationID && (!item.isCurrentStore)) R.drawable.ic_pharmacy_blue else 0,0)
            // Tints every compound drawable, not just the icon set above, with the banner color
            // resource.
            binding.storeName.compoundDrawables?.forEach {
                it?.let {
                    it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(binding.storeName.context,storeLocatorViewModel?.bannerColor?:0), PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    inner class MapHeaderViewHolder(private val binding: StoreLocatorMapHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init{
            binding.searchBar.searchStore.setOnEditorActionListener { view, actionId, event ->
                when(actionId){
                    EditorInfo.IME_ACTION_DONE->{
                        // Returning false leaves the action unconsumed, so the default Done
                        // handling still runs after the store request.
                        storeLocatorViewModel?.requestStores(view.text.toString())
                    }
                }
                return@setOnEditorActionListener false
            }
        }

        fun onBind() {
            binding.viewModel = storeLocatorViewModel
        }
    }

    class CustomViewHolder(binding: ViewDataBinding):RecyclerView.ViewHolder(binding.root){
        init {
            // These rows are never returned to the pool, so each custom row keeps its own inflated
            // view.
            setIsRecyclable(false)
        }
    }


}
