/*
 * Shows a header row at adapter position 0 and then one row per account, with single selection
 * across the account rows. Data arrives through setData, which copies the accounts and works out
 * the selected position; bound rows send clicks back into onItemClicked, which calls selectAccount
 * and then the external listener. Selection changes refresh rows by finding their holders in the
 * attached RecyclerView rather than calling notifyItemChanged. Every adapter position is one more
 * than the matching index into accounts, because the header takes position 0.
 * onAttachedToRecyclerView must run before selection changes can reach any on-screen holder.
 */
package com.dornerel.authenticator.sso.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListHeaderBinding
import com.dornerel.authenticator.databinding.AndAuthAppToAppItemLayoutBinding
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel
import com.dornerel.coreui.listener.ItemClickListener
import com.dornerel.coreui.util.Banners

/** Adapter to display accounts in a list, preceded by a header */

class SSOAccountListAdapter(val context: Context, val banner: Banners) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<Any?>, ItemClickListener<AppsAccount> {
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    private var mRecyclerView: RecyclerView? = null
    /**
     * This is an adapter position that counts the header, with -1 meaning no selection; for
     * example, the account at index 1 is at position 2.
     */
    var selectedAccountPosition: Int = -1
        private set
    /**
     * Holds the email of the selected account, or an empty string when that email is null.
     */
    private var selectedAccountID: String = ""
    var accounts: MutableList<AppsAccount> = ArrayList()

    // Interface for item click listener
    interface OnItemClickListener {
        fun onItemClicked(position: Int, item: AppsAccount)
    }

    // ClickListener
    var onItemClickListener: OnItemClickListener? = null

    // VH for an account item
    class VHAccountList(val binding: AndAuthAppToAppItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    // VH for the list header
    class VHHeader(val binding: AndAuthAppToAppAccountListHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        /**
         * Kept so that notifyItem can reach live holders; until this runs, holder lookups return
         * null and selection changes update only the model flags.
         */
        mRecyclerView = recyclerView
    }

    /**
     * get Item for position, position 0 being the header
     * @param position
     */
    private fun getObjForPosition(position: Int): AppsAccount {
        // Subtracts one for the header, so position 0 would give index -1 and throw; callers must
        // pass positions of 1 or more.
        return accounts[position - 1]
    }

    /**
     * Handle selection for single select mode
     * @param position
     */
    private fun selectAccount(position: Int) {
        val clickedAccount: AppsAccount = getObjForPosition(position)

        // Clicking the row that is already selected does nothing, so a selection cannot be cleared
        // by clicking it again.
        if (position != selectedAccountPosition) {
            if (selectedAccountPosition != -1) {
                // The previous account is cleared before the new one is flagged, which keeps at
                // most one account selected through this path.
                getObjForPosition(selectedAccountPosition).isSelected = false

                // uncheck previous
                notifyItem(selectedAccountPosition)
            }
            selectedAccountPosition = position
            selectedAccountID = clickedAccount.email.orEmpty()

            // check current
            clickedAccount.isSelected = true
            notifyItem(position)
        }
    }

    private fun notifyItem(position: Int) {
        // Only holders that are currently laid out get updated; rows off screen pick up isSelected
        // the next time onBindViewHolder assigns the account.
        if (getViewHolderByPosition(position) is VHAccountList) {
            (getViewHolderByPosition(position) as VHAccountList).binding.notifyPropertyChanged(BR.account)
            (getViewHolderByPosition(position) as VHAccountList).binding.btnSelect.isChecked = getObjForPosition(position).isSelected
        }
    }

    /**
     * Search the view holder by position
     * @param position
     * @return viewholder, or null if it is not laid out
     */
    private fun getViewHolderByPosition(position: Int): RecyclerView.ViewHolder? {
        return mRecyclerView?.findViewHolderForAdapterPosition(position)
    }

    /**
     * Set new data to this adapter
     * @param data the new data
     */
    fun setData(data: List<AppsAccount>) {
        accounts.clear()
        accounts.addAll(data)
        // A full rebind; selectedAccountPosition is re-derived from the new accounts' isSelected
        // flags, offset by one for the header.
        val selectedIndex = accounts.indexOfFirst { it.isSelected }
        // Adds one for the header; for example, a selected account at index 2 becomes position 3,
        // and with no flagged account it is -1.
        selectedAccountPosition = if (selectedIndex == -1) -1 else selectedIndex + 1
        notifyDataSetChanged()
    }

    override fun setData(data: Any?) {
        // Passes the value on to the typed overload, so the value must be a list of AppsAccount.
        setData(data as List<AppsAccount>)
    }

    override fun getItemCount(): Int {
        // The extra one is the header, so an empty account list still shows a single header row.
        return accounts.size + 1
    }

    fun setClickListener(clickListener: OnItemClickListener) {
        onItemClickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<AndAuthAppToAppAccountListHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.and_auth_app_to_app_account_list_header,
                parent,
                false
            )
            VHHeader(binding)
        } else {
            val binding = DataBindingUtil.inflate<AndAuthAppToAppItemLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.and_auth_app_to_app_item_layout,
                parent,
                false
            )
            VHAccountList(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VHAccountList) {
            val viewDataBinding = holder.binding
            val acct = accounts[position - 1]
            viewDataBinding.account = acct
            viewDataBinding.position = position
            // The adapter is itself the row's click listener, so a click in the binding comes back
            // to onItemClicked with this bound position.
            viewDataBinding.itemClickListener = this
            val bannerLogoContainer = viewDataBinding.bannerLogoContainer
            // Holders are reused, so the banner icons are cleared and rebuilt on each bind.
            addImageViewsToConstraintLayout(bannerLogoContainer,acct)
            val container = viewDataBinding.accountContainer
            // The delegate is replaced on each bind so that it captures the account now shown in
            // this row.
            ViewCompat.setAccessibilityDelegate(
                container,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val doubleTapMessage = host.resources.getText(R.string.double_tap_to_select_account)
                        val customClick = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfo.ACTION_CLICK,
                            doubleTapMessage
                        )
                        info.addAction(customClick)

                        val states = StringBuilder()
                        // Fills the account_selected format with the selected word, or an empty
                        // string, and with the email followed by the banner label and names from
                        // getBannerString.
                        states.append(
                            host.resources.getString(
                                R.string.account_selected,
                                if(acct.isSelected) host.resources.getString(R.string.selected) else  "" ,
                                    "${acct.email}${getBannerString(acct)}")
                        )

                        info.contentDescription = states.toString()

                    }
                })

            // Applies the pending binding changes now, so the row shows the new account before it
            // is drawn.
            viewDataBinding.executePendingBindings()

        } else {
            val viewDataBinding = (holder as VHHeader).binding
            // A new header view model is created on each bind from the adapter's banner and
            // context.
            val viewmodel = SSOAccountListHeaderViewModel(banner, context)
            viewDataBinding.viewModel = viewmodel
        }
    }

    fun getBannerString(acct: AppsAccount?): String {
        // Starts with the banner label and adds a space and a display name for each banner code; a
        // null list returns only the label, and a null code is looked up as an empty name.
        var bannerString: String = context.resources.getString(R.string.banner)
        val requiredBannerCodes: List<String?>? = acct?.banner
        requiredBannerCodes?.forEach { bannerCode ->
            bannerString += " ${context.getString(
                Banners.findByBannerName(context, bannerCode?:"").displayName)}"

        }
        return bannerString
    }

    override fun onItemClicked(item: AppsAccount, position: Int) {
        selectAccount(position)
        // Selection is updated first, so the external listener already sees the new
        // selectedAccountPosition.
        onItemClickListener?.onItemClicked(position, item)
    }

    private fun addImageViewsToConstraintLayout(layout: FlexboxLayout, acct: AppsAccount) {
        // Clears the icons without asking for a layout pass; the addView calls that follow ask for
        // one.
        layout.removeAllViewsInLayout()
        val banners = acct.banner
        if (!banners.isNullOrEmpty()) {
            banners.forEachIndexed {index, bannerString ->
                val view = getImageView(bannerString, index)
                layout.addView(view)
            }
        }
    }

    private fun getImageView(bannerString: String?, index: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(Banners.findByBannerName(context, bannerString?:"" ).image)
        // The id is the icon's index within its row, so the same ids repeat across rows.
        imageView.id = index
        imageView.scaleType = ImageView.ScaleType.FIT_START
        imageView.adjustViewBounds = true
        // Converts 15 dp to pixels, so a display density of 2.0 gives 30 px; this value is used
        // for the height and for the right and bottom margins.
        val height = (15 * context.resources.displayMetrics.density).toInt()
        imageView.layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            height)
        val layoutParams = imageView.layoutParams as FlexboxLayout.LayoutParams
        layoutParams.setMargins(0, 0, height, height)
        return imageView
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position is an account row.
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

}
