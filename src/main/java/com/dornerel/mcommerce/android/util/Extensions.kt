/*
 * Extension helpers shared across the app: coroutine dispatchers and ViewModel launchers, Fragment
 * and Intent argument builders, URL query helpers, bullet-list text, list reordering, and a
 * cart-and-offer refresh for product adapters. Both adapter refresh functions feed their own
 * accessors into one generic routine. That routine syncs each item's quantity with the saved cart,
 * reloads offers from the offers database, and notifies the adapter only for rows that changed.
 */
package com.dornerel.mcommerce.android.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.BulletSpan
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerel.coreui.customviews.ContentExperience
import com.dornerel.mcommerce.android.adapters.BaseAdapter
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * These are read each time a doIn launcher starts, so reassigning one changes where later
 * coroutines run.
 */
var ui: CoroutineDispatcher = Dispatchers.Main
var io = Dispatchers.IO
var background = Dispatchers.Default

/**
 * Makes the upper bound inclusive: for 1..3, nextInt(1, 4) returns 1, 2 or 3.
 */
fun IntRange.random() =
        Random.nextInt(start, endInclusive + 1)

/**
 * Replaces any existing arguments with a fresh Bundle filled by the builder.
 */
fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
        this.apply {
            arguments = Bundle().apply { argsBuilder(this) }
        }

fun <T : Intent> T.withBundleArgs(argsBuilder: Bundle.() -> Unit): T =
        this.apply {
            putExtras(Bundle().apply { argsBuilder(this) })
        }

fun BaseAdapter.refreshList() {
    refreshProducts(
            productObj,
            { productId },
            { quantity },
            { quantity = it },
            { productUpc },
            { availableOffers },
            { availableOffers = it },
            { true },
            { ProductObject.isBogoAvailable(this) },
            { notifyItemChanged(productObj?.indexOf(it) ?: -1) }
    )
}

/**
 * Offers are handled only when withOffers is true and the price is non-zero; the float quantity is
 * truncated back to an Int.
 */
fun ProductAdapter.refreshList(withOffers:Boolean = true) {
    refreshProducts(
            products,
            { id },
            { qty.toFloat() },
            { qty = it.toInt() },
            { upc },
            { offers },
            { offers = it },
            { withOffers && price != 0.0 },
            { bogoAvailable },
            { notifyItemChanged(products?.indexOf(it)!!) }
    )
}

/**
 * Generic method to update product object
 * It will check each list item offer in DB and update live object
 */
private fun <T> refreshProducts(
        products: List<T>?,
        idResolver: T.() -> String?,
        quantityResolver: T.() -> Float?,
        quantitySetter: T.(Float) -> Unit,
        upcResolver: T.() -> String?,
        offersResolver: T.() -> List<OfferObject>?,
        offersSetter: T.(ArrayList<OfferObject>) -> Unit,
        handleOffers: T.() -> Boolean,
        bogoAvailable: T.() -> Boolean,
        notifier: (T) -> Unit
) {
    // For each item, quantity is compared with the cart count kept in Settings. If offers apply,
    // the offers database is read. Offers are replaced only when the item already had a non-null
    // list and either the session flag is set, the counts differ, or an offer changed. The
    // notifier runs at most once per item.
    val offersDbManager = OffersDBManager()
    products?.forEach { product ->
        val oldQuantity = product.quantityResolver()
        val productId = product.idResolver()
        val upc = product.upcResolver()
        val oldProductOffers = product.offersResolver()
        var needNotifyItemChanged = false
        if (oldQuantity != Settings.getCartQtyByProductId(productId).toFloat()) {
            product.quantitySetter(Settings.getCartQtyByProductId(productId).toFloat())
            needNotifyItemChanged = true
        }
        if (product.handleOffers()) {
            val dbProductOffers = offersDbManager.getOffersDetails(upc, product.bogoAvailable())
                    ?: ArrayList()
            if (oldProductOffers != null && (AdobeTargetUtils.getWysiwygEnabledForSession() || oldProductOffers.size != dbProductOffers.size
                            || checkIfAnyOfferIsChanged(oldProductOffers, dbProductOffers))) {
                product.offersSetter(dbProductOffers)
                needNotifyItemChanged = true
            }
        }
        if (needNotifyItemChanged) {
            notifier(product)
        }
    }
}

/**
 * Looks up each first-list offer by id in the second list and returns true if any is missing or
 * has a different status. Offers found only in the second list are not detected here, so the
 * caller also compares sizes.
 */
private fun checkIfAnyOfferIsChanged(firstList: List<OfferObject>, secondList: List<OfferObject>): Boolean {
    firstList.forEach {
        val newOffer = secondList.find { secondItem ->
            it.id == secondItem.id
        }
        if (newOffer == null || it.status != newOffer.status) {
            return true
        }
    }
    return false
}

fun BaseFragment.getExperiences(callback: (Map<String, ContentExperience>) -> Unit, vararg pageNames: String) =
        (activity as? MainActivity)?.run {
            viewModel.getMessageExperiences(*pageNames)
                    .observe(viewLifecycleOwner, Observer { callback(it) })
        }

fun String.getParametersFromUrl(): Map<String, String> = Uri.parse(this).getParametersFromUrl()

fun Uri.getParametersFromUrl(): Map<String, String> = hashMapOf<String, String>()
        .apply {
            queryParameterNames.forEach {
                // Keys are lower-cased, so "Id" and "ID" share one entry and the later name in the
                // set overwrites the earlier one.
                this[it.lowercase(Locale.US)] = getQueryParameter(it) as String
            }
        }

fun String.appendParametersFromUrl(parameters: Map<String, String>): String {
    val builder = Uri.parse(this).buildUpon().apply {
        parameters.forEach {
            appendQueryParameter(it.key, it.value)
        }
    }
    return builder.build().toString()
}

fun ViewModel.doInUI(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(ui) { block() }
fun ViewModel.doInIo(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(io) { block() }
fun ViewModel.doInBackground(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(background) { block() }

/**
 * Joins items with blank lines and gives each one a BulletSpan. For ["ab","cde"], the text
 * "ab\n\ncde" gets spans 0..4 and 4..7. Every span except the last also covers its two trailing
 * newlines.
 */
fun List<String>.toBulletedList(gapWidthPx: Int = 0): SpannableString {
    val lastIndex = this.size - 1
    var offset = 0
    val charSequence = SpannableString(this.joinToString("\n\n"))

    forEachIndexed { index, stringItem ->
        val start = offset
        val end = offset + stringItem.length + if (index != lastIndex) 2 else 0
        charSequence.setSpan(BulletSpan(gapWidthPx), start, end, 0)
        offset += stringItem.length + 2
    }
    return charSequence
}

/**
 * newIndex counts positions after the item is removed. Moving a in [a,b,c] to 2 gives [b,c,a]. If
 * the item is absent, the list is left unchanged and a log line is written.
 */
fun <T> MutableList<T>.changeItemIndex(item: T, newIndex: Int) {
    val oldIndex = indexOf(item)
    if(oldIndex == -1) {
        LogAdapter.info(this.javaClass.simpleName, "invalid Index")
        return
    }
    removeAt(oldIndex)
    add(newIndex, item)
}

fun String.asterisk() = "$this*"
