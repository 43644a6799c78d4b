/*
 * RecyclerView adapter that lists addresses with one radio-selectable row and an edit action per
 * row. Binding can preselect the row that matches the SelectedAddress given to the constructor.
 * Every row, radio and edit tap first asks the listener's actionRequired, and onAction replaces
 * the normal handling when it returns true. Selection state lives in selectedPosition and
 * isAddressSelected, which selectAddressLocally updates and setData resets.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.ui.AddressBookFragment
import com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel

class AddressBookAdapter(val fragment: AddressBookFragment, val selectedAddress: SelectedAddress?) : BaseMVVMAdapter(), BindableAdapter<ArrayList<Address>> {

    /**
     * Callbacks for clicks on address list items.
     */

    interface OnAddressItemClickListner {
        fun onAddressClicked(address: Address, position: Int)
        fun onAddressAlreadyClicked(address: Address, position: Int)
        fun onEditClicked(address: Address)
        /**
         * When this returns true for an address, taps call onAction instead of selecting or
         * editing, and a checked radio is unchecked again.
         */
        fun actionRequired(address: Address): Boolean
        fun onAction(address: Address)
    }

    var addressList: ArrayList<Address> = ArrayList()
    private var mClickListener: OnAddressItemClickListner? = null
    /**
     * Index into addressList of the selected row, or -1 when no row is selected.
     */
    var selectedPosition = -1
    /**
     * Once true, getSelectedAddress stops matching, so the constructor's address can mark at most
     * one row until setData resets it.
     */
    var isAddressSelected: Boolean = false

    override fun setData(data: ArrayList<Address>) {
        // Clearing both fields lets the constructor's address be matched again against the new
        // list.
        selectedPosition = -1
        isAddressSelected = false
        addressList.clear()
        addressList.addAll(data)
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: OnAddressItemClickListner) {
        mClickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_address_book_list_item, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int = if (addressList.size > 0) addressList.size else 0

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val address = addressList[position]

        // Runs before the view model is built, so a matching row gets isSelectedAddress set before
        // it is bound.
        getSelectedAddress(address, position)
        holder.setViewModel(AddressBookAdapterViewModel(address))

        //On Click listener for entire row
        val onClickListener = View.OnClickListener {
            mClickListener?.let { listner ->
                if (listner.actionRequired(address)) {
                    listner.onAction(address)
                    return@OnClickListener
                }
            }

            // The position captured at bind time is compared with the current selection, which
            // tells a new choice apart from a repeat tap.
            if (position != selectedPosition) {
                mClickListener?.onAddressClicked(address, position)
            } else {
                mClickListener?.onAddressAlreadyClicked(address, position)
            }
            selectAddressLocally(position)
        }

        holder.itemView.setOnClickListener(onClickListener)

        holder.itemView.findViewById<AppCompatRadioButton>(R.id.btn_select).setOnClickListener(onClickListener)
        // Undoes a check on addresses that need an action first, so the radio does not stay
        // checked.
        holder.itemView.findViewById<AppCompatRadioButton>(R.id.btn_select).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mClickListener?.let { listner ->
                    if (listner.actionRequired(address)) {
                        buttonView.isChecked = false
                    }
                }
            }
        }

        //On Click listener for edit
        holder.itemView.findViewById<TextView>(R.id.editTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mClickListener?.let { listner ->
                    if (listner.actionRequired(address)) {
                        listner.onAction(address)
                        return
                    }
                }
                mClickListener?.onEditClicked(address)
            }
        })
    }

    private fun getSelectedAddress(address: Address, position: Int) {
        // Ids must be equal, and the banner is compared without regard to case against the first
        // store's banner, so an address with no stores does not match a non-null banner.
        if (!isAddressSelected && selectedAddress != null && selectedAddress.addressId == address.addressId
                && selectedAddress.banner.equals(address.stores?.firstOrNull()?.banner, true)) {
            selectedPosition = position
            address.isSelectedAddress = true
            isAddressSelected = true
        }
    }

    /**
     * For example, with selectedPosition 2 and a tap on row 5, row 2 is cleared and redrawn, row 5
     * is set and selectedPosition becomes 5. A repeat tap on row 5 only redraws it.
     */
    fun selectAddressLocally(position: Int) {
        addressList[position].isSelectedAddress = true
        if (position != selectedPosition && selectedPosition != -1) {
            addressList[selectedPosition].isSelectedAddress = false
            isAddressSelected = false
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        isAddressSelected = true
        notifyItemChanged(position)
    }
}
