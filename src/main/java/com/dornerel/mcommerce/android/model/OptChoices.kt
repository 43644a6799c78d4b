/*
 * Gson reads a reason code and a subscription choice into OptChoices, and each Choice constant
 * carries the matching PossibleSubscriptionsStatus name, a coarser SubscriptionStatus name and two
 * string resource ids for a message and an action label. The seven JSON values fall into three
 * groups: Active, Fresh and Suspended.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R
import java.io.Serializable

/**
 * Both properties default to null, so a missing key leaves them null. reasonCode is a var and can
 * change after parsing.
 */
data class OptChoices(

    @field:SerializedName("reasonCode")
    var reasonCode: String? = null,

    @field:SerializedName("choice")
    val choice: Choice? = null
) : Serializable {

    /**
     * optStatus and subscriptionStatus are enum names stored as strings, so comparisons need a
     * name. The two Int fields are Android string resource ids, not text.
     */
    enum class Choice(
        val optStatus: String,
        val subscriptionStatus: String,
        val subscriptionStatusMsg: Int,
        val actionName: Int
    ) {
        /**
         * TRIAL and the three entries after it all map to Active, the active message and the edit
         * action, and differ only in optStatus.
         */
        @SerializedName("TRIAL")
        TRIAL(
            optStatus = PossibleSubscriptionsStatus.TRIAL.name,
            subscriptionStatus = SubscriptionStatus.Active.name,
            subscriptionStatusMsg = R.string.sub_active_msg,
            actionName = R.string.sub_action_edit
        ),

        @SerializedName("ACTIVE")
        ACTIVE(
            optStatus = PossibleSubscriptionsStatus.ACTIVE.name,
            subscriptionStatus = SubscriptionStatus.Active.name,
            subscriptionStatusMsg = R.string.sub_active_msg,
            actionName = R.string.sub_action_edit
        ),

        @SerializedName("PENDING_CANCELLATION")
        PENDING_CANCELLATION(
            optStatus = PossibleSubscriptionsStatus.PENDING_CANCELLATION.name,
            subscriptionStatus = SubscriptionStatus.Active.name,
            subscriptionStatusMsg = R.string.sub_active_msg,
            actionName = R.string.sub_action_edit
        ),

        @SerializedName("PENDING_ACTIVATION")
        PENDING_ACTIVATION(
            optStatus = PossibleSubscriptionsStatus.PENDING_ACTIVATION.name,
            subscriptionStatus = SubscriptionStatus.Active.name,
            subscriptionStatusMsg = R.string.sub_active_msg,
            actionName = R.string.sub_action_edit
        ),

        /**
         * CANCELLED and UCA_CANCELLATION both map to Fresh with the not-subscribed message and the
         * start action.
         */
        @SerializedName("CANCELLED")
        CANCELLED(
            optStatus = PossibleSubscriptionsStatus.CANCELLED.name,
            subscriptionStatus = SubscriptionStatus.Fresh.name,
            subscriptionStatusMsg = R.string.sub_not_subscribed_msg,
            actionName = R.string.sub_action_start
        ),

        @SerializedName("UCA_CANCELLATION")
        UCA_CANCELLATION(
            optStatus = PossibleSubscriptionsStatus.UCA_CANCELLATION.name,
            subscriptionStatus = SubscriptionStatus.Fresh.name,
            subscriptionStatusMsg = R.string.sub_not_subscribed_msg,
            actionName = R.string.sub_action_start
        ),

        /**
         * SUSPENDED alone maps to Suspended and keeps the edit action, but it takes its message
         * from del_suspended_err_msg.
         */
        @SerializedName("SUSPENDED")
        SUSPENDED(
            optStatus = PossibleSubscriptionsStatus.SUSPENDED.name,
            subscriptionStatus = SubscriptionStatus.Suspended.name,
            subscriptionStatusMsg = R.string.del_suspended_err_msg,
            actionName = R.string.sub_action_edit
        ),
    }
}
