/*
 * Serializable model of one savings amount and its category, read by Gson. Its companion constants
 * name savings groups.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardSavings(
    @SerializedName("savingsCategoryId")
    val savingsCategoryId: String? = null,
    @SerializedName("savingsCategoryName")
    val savingsCategoryName: String? = null,
    @SerializedName("savingsAmount")
    val savingsAmount: Double? = null,
) : Serializable {
    companion object {
        const val CLUBCARD_SAVINGS = "Club Card Savings"
        const val JUST_FOR_U_SAVINGS = "Just for U Savings"
        const val REWARD_SAVINGS = "Rewards Savings"
        const val J4U_SAVINGS = "J4U Savings"
        const val EMPLOYEE_SAVINGS = "Employee Savings"

        /**
         * These id arrays hold Ints while savingsCategoryId is a String, so comparing them needs a
         * conversion. An id may also appear in none of the arrays.
         */
        val CLUB_CARD_SAVINGS_ID = arrayOf(67,68,80,85,18, 77)
        val J4U_SAVINGS_ID = arrayOf(69,76,75,42, 70 )
        val REWARDS_SAVINGS_ID = arrayOf(72)
        val EMPLOYEE_SAVINGS_ID = arrayOf(89)
    }
}
