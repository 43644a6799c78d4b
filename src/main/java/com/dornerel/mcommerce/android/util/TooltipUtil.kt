/*
 * Shows the deals-toggle onboarding popup through QuickAction. The method resets QuickAction,
 * takes its instance, and inflates dialog_deals_toggle as the content of one sticky action item.
 * It then starts the frame animation, fills the message by caller screen, and places the popup
 * next to the switch. Views and strings come from the app context held by Settings. The switch and
 * container are measured on screen only to position the popup and the overlay.
 */
package com.dornerel.mcommerce.android.util

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.tips.ActionItem
import com.dornerel.mcommerce.android.tips.QuickAction

class TooltipUtil {
    companion object {
        @JvmStatic
        fun showDealsToggleTooltip(onDismissListener: QuickAction.OnDismissListener?, onActionItemClickListener: QuickAction.OnActionItemClickListener?, dealsToggleSwitch: SwitchCompat?, dealsToggleContainer: ViewGroup?, overlay: View?, from: FROM) {
            val animationResIdList = listOf(R.drawable.ic_on_boarding_illustration_deals_toggle_step_1, R.drawable.ic_on_boarding_illustration_deals_toggle_step_2, R.drawable.ic_on_boarding_illustration_deals_toggle_step_3, R.drawable.ic_on_boarding_illustration_deals_toggle_step_4, R.drawable.ic_on_boarding_illustration_deals_toggle_step_5, R.drawable.ic_on_boarding_illustration_deals_toggle_step_6)

            QuickAction.reset()
            val mQuickAction = QuickAction.getInstance(Settings.GetSingltone().appContext!!)
            val closeText = ActionItem()
            closeText.isSticky = true
            if (onDismissListener != null) {
                mQuickAction.setOnDismissListener(onDismissListener)
            }

            val layoutInflater = Settings.GetSingltone().appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val image = layoutInflater.inflate(R.layout.dialog_deals_toggle, null)
            val deals_toggle_frame_animation = image.findViewById<View>(R.id.toggle_image) as ImageView
            // The toggle_image background must be an AnimationDrawable in the layout, or this cast
            // throws.
            val frameAnimation = deals_toggle_frame_animation.background as AnimationDrawable
            mQuickAction.addActionItem(closeText, image)
            frameAnimation.start()

            val close = image.findViewById<View>(R.id.close_popup) as ImageView
            // Dismisses at once. With accessibility on, focus returns to the switch and is
            // announced 500 ms later, after the popup has gone.
            close.setOnClickListener {
                if (Utils.checkForAccessibility(Settings.GetSingltone().appContext)) {
                    Handler().postDelayed({
                        dealsToggleSwitch?.requestFocus()
                        dealsToggleSwitch?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }, 500)
                }
                mQuickAction.dismiss()
             }
            val message = image.findViewById<View>(R.id.deals_toggle_message) as TextView

            when(from) {
                TooltipUtil.FROM.SEARCH -> {
                    message.text = Settings.GetSingltone().appContext.resources.getString(R.string.deals_toggle_message_search)
                }
                TooltipUtil.FROM.AISLE -> {
                    message.text = Settings.GetSingltone().appContext.resources.getString(R.string.deals_toggle_message_aisle)
                }
                TooltipUtil.FROM.PAST_PURCHASES -> {
                    message.text = Settings.GetSingltone().appContext.resources.getString(R.string.deals_toggle_message_purchases)
                }
            }
            val anchorXY = IntArray(2)
            val parentXY = IntArray(2)

            // A null switch or container leaves its coordinates at 0, 0.
            dealsToggleSwitch?.getLocationOnScreen(anchorXY)
            dealsToggleContainer?.getLocationOnScreen(parentXY)

            if(overlay != null){
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

                // The overlay fills its parent but starts one container-height below the parent's
                // top, or at the top if the container is null.
                params.setMargins(0, dealsToggleContainer?.height ?: 0, 0, 0)
                overlay.layoutParams = params
                overlay.visibility = View.VISIBLE
            }

            // arrow position
            val xPos = anchorXY[0] + ( (dealsToggleSwitch?.width?:0) / 3 )
            // For example, a switch at x 300 that is 90 wide gives xPos 330, and a container at y
            // 200 that is 60 tall gives yPos 230.
            val yPos = parentXY[1] + ( (dealsToggleContainer?.height?:0) / 2 )

            // Without a switch, a new empty View stands in as the anchor.
            mQuickAction.show(xPos, yPos, dealsToggleSwitch?: View(Settings.GetSingltone().appContext), "Deals Toggle Dialog")

        }
    }

    /**
     * Caller screens, each selecting the message shown in the popup.
     */
    enum class FROM {SEARCH, PAST_PURCHASES, AISLE}
}
