/*
 * Renders a checkout estimated-total breakdown in a RecyclerView, one row per EstimatedItem. Each
 * row shows a name, a value, an optional struck-through sub-value, and a promo-delete or info
 * icon. setData swaps in a new list and redraws everything. onBindViewHolder first resets the
 * recycled views through initViews. It then builds either a plain row with createUI, or an
 * expandable header with createUIForExpandable plus child rows inflated into a nested container.
 * Expanded state lives in expandedItems, keyed by object identity, and is restored on every bind.
 * Icon taps go out through Listener.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.show
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings

import java.util.Collections
import java.util.IdentityHashMap

class EstimatedTotalAdapter(private val listener: Listener, var list: List<EstimatedItem> = arrayListOf()) : RecyclerView.Adapter<EstimatedTotalAdapter.ViewHolder>(), BindableAdapter<List<EstimatedItem>> {

    /**
     * Callbacks to the host. onPromoDeleted receives the item's name as the promo code, and
     * infoOnClick receives the title, content and flag from the item's infoData.
     */
    interface Listener {
        fun onPromoDeleted(promoCode: String)
        fun infoOnClick(pageTitle: String, content: String, isInfoBug: Boolean)

    }

    /**
     * Caches the looked-up views of one row. isExpanded is overwritten from expandedItems on each
     * bind, so it only mirrors that set between binds.
     */
    class ViewHolder(
        itemView: View,
        val promoView: ImageView,
        val infoView: ImageView,
        val nameView: TextView,
        val subValue: TextView,
        val valueView: TextView,
        val divider: View,
        var layoutSubValueContainer : LinearLayout,
        var isExpanded: Boolean
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * Identity-based set, so two items that are equal by equals() are tracked separately. After
     * setData supplies fresh instances, every expandable row starts collapsed.
     */
    private val expandedItems: MutableSet<EstimatedItem> = Collections.newSetFromMap(IdentityHashMap())

    /**
     * Full-list notification with no diffing, so every visible row is rebound.
     */
    override fun setData(data: List<EstimatedItem>) {
        list = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.estimated_total_item_layout, parent, false)
        val promoView: ImageView = view.findViewById(R.id.promoImg)
        val infoView: ImageView = view.findViewById(R.id.infoImg)
        val nameView: TextView = view.findViewById(R.id.nameTv)
        val subValue: TextView = view.findViewById(R.id.sub_valueTv)
        val valueView: TextView = view.findViewById(R.id.valueTv)
        val divider: View = view.findViewById(R.id.divider)
        val layoutSubValueContainer: LinearLayout = view.findViewById(R.id.layoutSubValueContainer)
        return ViewHolder(view, promoView, infoView, nameView, subValue, valueView, divider ,layoutSubValueContainer,false)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Hides every view first so a recycled holder shows nothing left over from the row it
        // previously displayed. The create methods then show only what the current item needs.
        initViews(holder.promoView, holder.infoView, holder.nameView, holder.subValue, holder.valueView, holder.divider)
        val item = list[position]
        // Clears child rows added by an earlier bind; without this, children would pile up each
        // time the holder is reused.
        holder.layoutSubValueContainer.removeAllViews()
        holder.isExpanded = expandedItems.contains(item)
        holder.layoutSubValueContainer.visibility = if (holder.isExpanded) View.VISIBLE else View.GONE
        // Renders as a plain row when the item is not expandable or has no children. For example,
        // isExpandable true with an empty estimatedItems list still gets a plain row.
        if (!item.isExpandable || item.estimatedItems.isNullOrEmpty()) {
            createUI(holder.promoView, holder.infoView, holder.nameView, holder.subValue, holder.valueView, holder.divider,item,null,false)
        } else{
            createUIForExpandable(item,holder)
            item.estimatedItems?.forEach { tip ->
                val itemView = LayoutInflater.from(holder.itemView.context).inflate(R.layout.estimated_total_item_layout,null)
                val promoView: ImageView = itemView.findViewById(R.id.promoImg)
                val infoView: ImageView = itemView.findViewById(R.id.infoImg)
                val nameView: TextView = itemView.findViewById(R.id.nameTv)
                val subValue: TextView = itemView.findViewById(R.id.sub_valueTv)
                val valueView: TextView = itemView.findViewById(R.id.valueTv)
                val divider: View = itemView.findViewById(R.id.divider)
                // Children pass fromExpandable true. This colors their sub-value charcoal instead
                // of the saving color, and leaves a missing info icon INVISIBLE so it still takes
                // up space.
                createUI(promoView,infoView,nameView,subValue,valueView,divider,tip,tip.name,true)


                val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Converts 8dp to pixels for the top margin; at density 2.0 that gives 16px.
                layoutParams.setMargins(0,(8 * holder.itemView.context.resources.displayMetrics.density).toInt() ,0,0)
                itemView.layoutParams = layoutParams
                holder.layoutSubValueContainer.addView(itemView)
            }

        }
    }

    private fun initViews(promoView: ImageView, infoView: ImageView, nameView: TextView, subValue: TextView, valueView: TextView, divider: View) {
        promoView.hide()
        infoView.hide()
        nameView.hide()
        subValue.hide()
        valueView.hide()
        divider.hide()
        // Undoes the clickability that createUIForExpandable turns on, for holders reused by plain
        // rows.
        nameView.isClickable = false
    }

    /**
     * True only when accessibility is enabled and touch exploration is on. The !! throws if the
     * Settings singleton has no app context yet.
     */
    internal fun isAccessibilityEnabled(): Boolean{
        val am = Settings.GetSingltone().appContext!!.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return am.isEnabled && am.isTouchExplorationEnabled
    }


    /**
     * Name and value share one color: the saving color when item.saving is set, otherwise
     * charcoal. The divider appears only for total rows. Icons are set up only when infoData is
     * present: promo rows get a delete icon, and other rows get an info icon.
     */
    private fun createUI(promoView: ImageView, infoView: ImageView, nameView: TextView, subValue: TextView, valueView: TextView, divider: View, item: EstimatedItem,nameValue: String?,fromExpandable: Boolean = false){
        val priceColor = Settings.GetSingltone().appContext.resources.getColor(if (item.saving) R.color.checkout_saving_color else R.color.charcoal
        )
        nameValue?.let {
            nameView.text = it
        }
        nameView.show()
        valueView.show()
        nameView.typeface = Typeface.defaultFromStyle(if (item.isNameBold) Typeface.BOLD else Typeface.NORMAL)
        valueView.typeface = Typeface.defaultFromStyle(if (item.isValueBold) Typeface.BOLD else Typeface.NORMAL)
        // Assignment replaces all paint flags with strike-through alone.
        subValue.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        subValue.visibility = if (item.isSubValue) View.VISIBLE else View.GONE
        subValue.setTextColor(Settings.GetSingltone().appContext.resources.getColor(if (!fromExpandable) R.color.checkout_saving_color else R.color.charcoal ))
        subValue.text = item.subValue
        valueView.text = item.value
        nameView.setTextColor(priceColor)
        valueView.setTextColor(priceColor)
        divider.visibility = if (item.isTotal) View.VISIBLE else View.GONE
        // Empty delegates replace any delegate a recycled view may still carry.
        ViewCompat.setAccessibilityDelegate(subValue, object : AccessibilityDelegateCompat() {})
        ViewCompat.setAccessibilityDelegate(valueView, object : AccessibilityDelegateCompat() {})
        item.infoData?.let { infoData ->
            if (item.isPromo) {
                promoView.visibility = View.VISIBLE
                promoView.contentDescription = String.format(Settings.GetSingltone().appContext.getString(R.string.delete_the_promo), item.name)
                promoView.setOnClickListener { listener.onPromoDeleted(item.name) }
            } else {
                infoView.visibility = View.VISIBLE
                // For example, "Est. Tax" is read as "Estimated Tax, info."
                infoView.contentDescription = "${item.name.replace("Est.", "Estimated")}, info."
                infoView.setOnClickListener {
                    listener.infoOnClick(infoData.title, infoData.content, infoData.isInfoBug)
                }
            }
        }?:run {
            if (fromExpandable) infoView.visibility = View.INVISIBLE
        }
        nameView.text = item.name
        // For example, promo "SAVE10" is read as "Promo code :save10".
        nameView.contentDescription = if (item.isPromo)  "Promo code :${item.name.lowercase()}" else "${item.name.replace("Est.", "Estimated")}"
        ViewCompat.setAccessibilityDelegate(nameView, object : AccessibilityDelegateCompat() {})
    }

    /**
     * Builds the header of an expandable row. It is also called again from its own click handler
     * after each toggle, to refresh the arrow and the spoken text.
     */
    private fun createUIForExpandable(item: EstimatedItem , holder: ViewHolder){
        val priceColor = Settings.GetSingltone().appContext.resources.getColor(if (item.saving) R.color.checkout_saving_color else R.color.charcoal
        )
        val contentDescription = "${item.name} [Remove Expansion]"
        val text: CharSequence = contentDescription
        // Marks where the arrow image goes: the span over the placeholder text is drawn as the
        // drawable instead of the bracketed words.
        val startIndex = text.indexOf("[Remove Expansion]")
        val endIndex = startIndex + "[Remove Expansion]".length
        // Picks one of four arrows: up when expanded, down when collapsed, with the green variant
        // when the item is a saving.
        val imageResource =
            if (holder.isExpanded && !item.saving) R.drawable.ic_up_arrow
            else if (holder.isExpanded && item.saving) R.drawable.ic_up_arrow_green
            else if (!holder.isExpanded && !item.saving) R.drawable.ic_down_arrow
            else R.drawable.ic_down_arrow_green

        // Create an ImageSpan for the specified image resource
        val imageSpan = ImageSpan(Settings.GetSingltone().appContext, imageResource, ImageSpan.ALIGN_BASELINE)
        val spannableString = SpannableString(text)

        // Apply the ImageSpan over the "[Remove Expansion]" placeholder
        spannableString.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan = ForegroundColorSpan(priceColor)
        // Colors the whole string, placeholder included, in the same color as the value.
        spannableString.setSpan(colorSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        holder.nameView.show()
        holder.nameView.text =spannableString
        holder.nameView.typeface = Typeface.defaultFromStyle(if (item.isNameBold) Typeface.BOLD else Typeface.NORMAL)
        holder.nameView.contentDescription = expandCollapseAnnouncedText(holder,item)
        holder.valueView.show()
        holder.valueView.text = item.value
        holder.valueView.setTextColor(priceColor)
        holder.valueView.typeface = Typeface.defaultFromStyle(if (item.isValueBold) Typeface.BOLD else Typeface.NORMAL)
        // Unlike createUI, the sub-value color is not set here, so it keeps whatever color the
        // view already has.
        holder.subValue.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.subValue.visibility = if (item.isSubValue) View.VISIBLE else View.GONE
        holder.subValue.text = item.subValue
        item.infoData?.let { infoData ->
            holder.infoView.visibility = View.VISIBLE
            holder.infoView.contentDescription = "${item.name.replace("Est.", "Estimated")}, swipe up and right to open details info."
            holder.infoView.setOnClickListener {
                listener.infoOnClick(infoData.title, infoData.content, infoData.isInfoBug)
            }
        }

        holder.nameView.isClickable = true
        // Visibility is set from the old state before isExpanded is flipped. expandedItems is
        // updated so the state survives rebinding. The flip happens before the announcement and
        // the redraw, so both reflect the new state.
        holder.nameView.setOnClickListener {
            holder.layoutSubValueContainer.visibility = if (holder.isExpanded) View.GONE else View.VISIBLE
            holder.isExpanded = !holder.isExpanded
            if (holder.isExpanded) expandedItems.add(item) else expandedItems.remove(item)
            // Reports analytics only when trackAction is set and the name matches the savings
            // title resource.
            if (item.trackAction != null && item.name == Settings.GetSingltone().appContext.resources.getText(R.string.estimated_savings_title))
                AnalyticsReporter.reportAction(AnalyticsAction.ORDERS_SAVINGS_SUMMARY)
            it.announceForAccessibility(expandCollapseAnnouncedText(holder,item))
            createUIForExpandable(item,holder)
        }
        ViewCompat.setAccessibilityDelegate(holder.nameView, object : AccessibilityDelegateCompat() {})
    }

    /**
     * For example, "Est. Savings" while expanded yields "Estimated Savings " followed by the
     * expanded string resource.
     */
    private fun expandCollapseAnnouncedText(holder: ViewHolder,item:EstimatedItem): String{
        return "${item.name.replace("Est.", "Estimated")} ${if (holder.isExpanded) Settings.GetSingltone().appContext.resources.getText(R.string.expanded) else Settings.GetSingltone().appContext.resources.getText(R.string.collapsed)}"
    }
}
