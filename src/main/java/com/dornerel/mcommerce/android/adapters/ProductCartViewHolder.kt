/*
 * Binds one cart row to a ProductModel and wires every control in it. Note typing updates an
 * accessible character counter. The remove link, the no-substitution checkbox, the preference
 * toggle and the save and cancel buttons call back into ProductAdapter or the ProductListener, and
 * the stepper forwards quantity changes. Across binds of a recycled holder, the only state kept is
 * the first bound position and the current note watcher, which is swapped on each bind. Row
 * refreshes go through notifyItemChanged at the index found by getPositionBasedOnItem, so the
 * adapter re-binds the row from the updated model.
 */
package com.dornerel.mcommerce.android.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.StepperView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.CouponView
import com.dornerel.mcommerce.android.databinding.ProductCartItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Binds products information to views.
 */
class ProductCartViewHolder(private val binding: ProductCartItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Position passed to the first bind of this holder, with -1 meaning not yet bound; it is set
     * once and not updated by later binds.
     */
    private var cartItemFirstPosition: Int = -1
    /**
     * Note watcher attached in the latest bind, kept so the next bind can detach it.
     */
    private var noteWatcher: TextWatcher? = null
    /**
     * Binds each product item.
     */
    fun bind(
        viewModel: MainActivityViewModel,
        listener: ProductListener?,
        showDivider: Boolean,
        productModel: ProductModel,
        products: List<ProductModel>,
        position: Int
    ) {
        // Example: a first bind at position 3 stores 3, and a later bind of the same holder at
        // position 7 still passes 3 to the layout.
        if (cartItemFirstPosition == -1) {
            cartItemFirstPosition = position
        }
        val productForView = productModel.productModelForView
        productForView.showDivider = showDivider
        binding.product = productModel
        binding.position = position
        binding.cartItemFirstPosition = cartItemFirstPosition
        binding.viewModel = viewModel

        binding.etNote.requestFocus()

        // The stepper total is read from the view model at bind time, so it changes only when the
        // row is bound again.
        binding.stepper.total = viewModel.getTotalItemsInCart()
        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // holder runs only one watcher on each edit.
        noteWatcher?.let { binding.etNote.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {


            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // No action needed here
            }

            // Each edit rewrites the counter text and its content description with the current
            // length and announces it; for example, typing the 12th character shows and speaks 12.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.let {
                    val charactersCount: Int = charSequence.length
                    val tv = binding.tvCharacterCount
                    tv.text = tv.context.getString(R.string.text_forty_new, charactersCount)
                    tv.contentDescription = tv.context.getString(R.string.characters_with_space, charactersCount)
                    tv.announceForAccessibility(tv.contentDescription)
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // No action needed here, but the method is required to be implemented
            }
        }
        noteWatcher = watcher
        binding.etNote.addTextChangedListener(watcher)

        // Removal uses the list and position captured at bind time, and does nothing if the
        // holder's adapter is not a ProductAdapter.
        binding.tvRemove.setOnClickListener {
            (bindingAdapter as? ProductAdapter)?.removeItem(
                products,
                position
            )
        }


        // The isPressed check lets only user taps through; programmatic changes, such as the
        // revert below, do not reach the listener.
        binding.noSubstitutionCheckbox.setOnCheckedChangeListener { compoundButton, checked ->
            if (compoundButton.isPressed) {
                // On success the row is re-bound from the model; on failure the box is set back,
                // which fires this listener again but is ignored because the button is not
                // pressed.
                listener?.onNoSubsValueChange(checked, productModel) { result: Boolean ->
                    if (result) {
                        (bindingAdapter as? ProductAdapter)
                            ?.notifyItemChanged(getPositionBasedOnItem(productModel))
                    } else { // revert the checkbox status
                        binding.noSubstitutionCheckbox.isChecked = !checked
                    }
                }
            }
        }

        binding.tvPreferences.setOnClickListener {
            // The flag lives on the model, so the layout picks it up when notifyItemChanged
            // re-binds this row.
            productModel.preferenceViewExpanded = !productModel.preferenceViewExpanded
            binding.etNote.requestFocus()
            (bindingAdapter as? ProductAdapter)?.notifyItemChanged(
                getPositionBasedOnItem(productModel)
            )
        }

        binding.buttonSave.setOnClickListener {
            // Null or empty note text is sent as an empty string; on success the checkbox is
            // synced to the model, the preference group is hidden and the collapsed description is
            // announced.
            listener?.onSaveNotes(
                binding.rgSubstitution, productModel,
                if (binding.etNote.text?.isNotEmpty() == true) binding.etNote.text.toString() else ""
            ) {
                binding.noSubstitutionCheckbox.isChecked = productModel.noSubstitutionChecked
                binding.group.visibility = View.GONE
                binding.tvPreferences.apply {
                    contentDescription = context.getString(
                        R.string.contentDescItemPrefCollapsedItem,
                        binding.description.text ?: "".replace("-", "hyphen")
                    )
                    announceForAccessibility(contentDescription)
                }
            }
        }
        binding.buttonCancel.setOnClickListener {
            // Cancel clears the expanded flag and hides the group directly, without
            // notifyItemChanged, so the row is not re-bound.
            productModel.preferenceViewExpanded = false
            binding.group.visibility = View.GONE
            binding.tvPreferences.apply {
                contentDescription = context.getString(
                    R.string.contentDescItemPrefCollapsedItem,
                    binding.description.text ?: "".replace("-", "hyphen")
                )
                announceForAccessibility(contentDescription)
            }
        }

        // Quantity changes are allowed only when the listener reports isSignInRequired as true;
        // with no listener they are blocked.
        binding.stepper.listener = object : StepperView.StepperListener {
            override fun enableQuantityUpdate(): Boolean {
                return (listener?.isSignInRequired ?: false)
            }

            override fun onQuantityUpdate(stepperView: StepperView, newQuantity: Int) {
                listener?.onQuantityUpdate(
                    stepperView,
                    products,
                    productModel,
                    newQuantity,
                    position
                )
            }
        }
        // Coupon clicks are wired only for view types other than null and NON_SNAP_CART_ITEM.
        when (productModel.viewType) {
            null, ProductModel.ViewType.NON_SNAP_CART_ITEM -> {
                // do nothing
            }

            else -> {
                binding.offer.onClickListener = object : CouponView.OnClickListener {
                    // Before the details open, the offer is tagged with this product's UPC and
                    // promo end date.
                    override fun onClicked(offerObject: OfferObject) {
                        viewModel.offerDrawerAnalytics()
                        offerObject.productUpc = productModel.upc
                        offerObject.cmsBogoEndDate = productModel.promoEndDate
                        viewModel.openOfferDetails(offerObject)
                    }

                    override fun onMultipleClicked() {
                    }

                    override fun onClipped(offer: OfferObject) {}
                }
            }
        }
        binding.executePendingBindings()
    }

    /**
     * Finds the model by equality in the adapter's current list instead of using the bind-time
     * position, so it follows items that moved; it returns -1 if the adapter is not a
     * ProductAdapter, its list is null or the item is absent.
     */
    fun getPositionBasedOnItem(selectedModel: ProductModel): Int {
        (bindingAdapter as? ProductAdapter)?.let {
            return it.products?.indexOf(selectedModel) ?: -1
        }
        return -1
    }
}
