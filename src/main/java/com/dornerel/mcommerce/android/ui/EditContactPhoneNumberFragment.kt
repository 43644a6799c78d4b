/*
 * Lets a user edit a contact phone number, and in checkout mode the delivery instructions, in one
 * of three modes: checkout, order editing or the account. onCreateView builds the binding and view
 * model, sets the mode flags, then initViews loads the starting values from the arguments or the
 * account and reports the analytics screen. initViews also saves a baseline phone number and
 * instructions, which onBackPressed compares with the current values to decide whether to offer
 * saving. updatePhoneNumber attaches an observer to the view model's result LiveData before
 * starting the request, and onDestroyView detaches it.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEditContactPhoneNumberBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.interfaces.MyCheckoutBase
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.EditContactPhoneNumberViewModel

class EditContactPhoneNumberFragment : BaseFragment(), MyAccountBase, MyCheckoutBase {
    companion object {
        private val TAG: String = EditContactPhoneNumberFragment::class.java.simpleName
        /**
         * Argument key for the starting phone number; callers put it in the fragment's arguments.
         */
        const val CONTACT_PHONE_NUMBER = "CONTACT_PHONE_NUMBER"
    }

    internal lateinit var binding: FragmentEditContactPhoneNumberBinding
    internal val action = "account_save_delivery_phone"
    internal lateinit var viewModel: EditContactPhoneNumberViewModel
    /**
     * Baseline values captured in initViews; onBackPressed compares them with the view model to
     * detect unsaved edits.
     */
    private var initPhoneNumber: String? = null
    private var initInstructions: String? = null
    /**
     * Created once per fragment instance, so the same observer object can later be removed in
     * onDestroyView.
     */
    private val updatePhoneNumberObserver: Observer<DataWrapper<Any>> = EditContactPhoneNumberFragmentUpdatePhoneNumberObserverClosure(this)
    private val updateUserInfoObserver: Observer<DataWrapper<Any>> = EditContactPhoneNumberFragmentUpdateUserInfoObserverClosure(this)

    override fun initializePresenter() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_contact_phone_number, container, false)
        viewModel = ViewModelProviders.of(this, EditContactPhoneNumberViewModel.Factory(AccountRepository(), CheckoutRepository())).get(EditContactPhoneNumberViewModel::class.java)
        // Checkout mode depends only on the fragment tag, so the caller must add this fragment
        // with the tag "checkoutContactEdit".
        viewModel.checkout = this.tag == "checkoutContactEdit"
        // Read once when the view is created, so a later change of modify-order mode does not
        // update this flag.
        viewModel.editOrder = MainActivity.isInModifyOrderMode()
        initViews(binding)
        hideKeyboardOnScroll(activity, binding.svLayout)
        return binding.root
    }

    private fun initViews(binding: FragmentEditContactPhoneNumberBinding) {
        super.initViews(binding.root)
        binding.viewModel = viewModel
        binding.fragment = this


        // Falls back to an empty string when there are no arguments or no phone entry. In account
        // mode this raw value stays the baseline.
        initPhoneNumber = arguments?.getString(CONTACT_PHONE_NUMBER) ?: ""
        viewModel.phoneNumber = initPhoneNumber
        if (viewModel.checkout && arguments != null) {

            // The checkout branch runs only when CHECKOUT_ARG is present. Its early return skips
            // the edit-order and account setup below. Without CHECKOUT_ARG, checkout mode falls
            // through to that code.
            if (arguments?.containsKey("CHECKOUT_ARG") == true) {
                val checkoutDetails = arguments?.getSerializable("CHECKOUT_ARG") as Checkout?
                if (checkoutDetails != null) {
                    viewModel.setCheckoutDetails(checkoutDetails)
                }
                // The baseline is recomputed as digits only after setCheckoutDetails may have
                // replaced the phone number. onBackPressed compares it with a digits-only value.
                initPhoneNumber = StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.phoneNumber)
                initInstructions = viewModel.instructions
                val map = HashMap<DataKeys, Any>()
                // A missing count is reported as 0.
                val cartItemCount = arguments?.getInt(DataKeys.CART_ITEM_COUNT.toString()) ?: 0
                map[DataKeys.CART_ITEM_COUNT] = cartItemCount
                // A missing opt-in flag defaults to false.
                viewModel.messageToBeSent = arguments?.getBoolean(DataKeys.SMS_TOGGLE_OPT_IN_VALUE.toString())
                        ?: false
                AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_CONTACT_SCREEN, map)
                return
            }
        }
        if (viewModel.editOrder) {
            val editOrder = arguments?.getSerializable("EDIT_ORDER_ARG") as? EditOrder
            if (editOrder != null) {
                viewModel.orderDetails = editOrder
            }
            // A null phone number gives an empty baseline.
            initPhoneNumber = if (viewModel.phoneNumber != null) StringUtils.getNumbersOnlyFromPhoneNumber(
                viewModel.phoneNumber
            ) else ""
            initInstructions = viewModel.instructions
            viewModel.messageToBeSent = arguments?.getBoolean(DataKeys.SMS_TOGGLE_OPT_IN_VALUE.toString())
                    ?: false
            AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_CONTACT_SCREEEN)
        } else {
            // Account mode loads its values through the view model, and initInstructions stays
            // null.
            viewModel.setAccountDetails()

            AnalyticsReporter.trackState(AnalyticsScreen.DELIVERY_PHONE_NUMBER)
        }

    }

    fun updatePhoneNumber() {
        startProgressDialog(getString(R.string.please_wait), getActivity() as Context)
        if (viewModel.checkout) {
            AnalyticsReporter.reportAction(AnalyticsAction.CHECKOUT_CONTACT_SAVED)
        }
        // Observing before the request starts means the result is not missed. Because the owner is
        // viewLifecycleOwner, delivery stops once the view is destroyed.
        viewModel.updatePhoneNumberObservable.observe(viewLifecycleOwner, updatePhoneNumberObserver)
        viewModel.updatePhoneNumber()
    }

    override fun onBackPressed() {
        // Ask to save when a valid new phone number was entered, or the checkout instructions changed
        if ((StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.phoneNumber) != initPhoneNumber
                        && !viewModel.phoneError && (viewModel.phoneNumber?.length ?: 0) > 0) || viewModel.checkout && initInstructions != viewModel.instructions) {
            // For example, with baseline "5551234567" and input "(555) 123-4568", the digits
            // differ, so this dialog opens. Yes saves through updatePhoneNumber without leaving,
            // and No pops the screen. A cleared field or one with a phone error skips the dialog.
            Utils.showMessageDialog(activity.getString(R.string.account_contact_phone_number_text_cancel_message), null, DialogButton("Yes", DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
                updatePhoneNumber()
            }), DialogButton("No", DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
                goBack()
            }), null, Gravity.CENTER)
        } else {
            goBack()
        }
    }

    fun goBack() {
        // Leaves by popping the top entry of the activity's fragment back stack.
        activity.supportFragmentManager.popBackStack()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Each lookup is null-checked because the menu may lack these items.
        if (menu.findItem(R.id.menu_cart) != null)
            menu.findItem(R.id.menu_cart).isVisible = false
        if (menu.findItem(R.id.menu_search) != null)
            menu.findItem(R.id.menu_search).isVisible = false
        if (menu.findItem(R.id.menu_scan) != null)
            menu.findItem(R.id.menu_scan).isVisible = false
        // The title is checked in order: checkout first, then modify-order mode, then the account
        // title. It is null when the fragment has no context.
        val actionBarProperties = ActionBarProperties(
                0,
                View.GONE,
                View.GONE,
                if (context != null) context!!.getString(if (viewModel.checkout)
                    R.string.checkout_contact_title
                else if (MainActivity.isInModifyOrderMode())
                    R.string.edit_contact_title
                else
                    R.string.account_contact_phone_number_text_page_title
                ) else null
        )
        showCustomActionBar(true, this, null, actionBarProperties)
        if (activity != null) {
            // Shows or hides the modify-order view according to the current modify-order state.
            activity.showModiyOrderView(isInModifyOrderMode())
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting to the header's handler defers focus until the view is attached and laid out, so
        // the accessibility focus announcement lands on the header title.
        binding.headerTitleText.handler.post {
            binding.headerTitleText.requestFocus()
            binding.headerTitleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }


    /**
     * Bound from the layout. When Done is pressed while the phone field has an error, it returns
     * true to consume the action and moves accessibility focus to the error message. In every
     * other case it returns false so the default editor handling runs.
     */
    fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            return if (viewModel.phoneError) {
                binding.phoneEditText.errorMessageView.handler.post {
                    binding.phoneEditText.errorMessageView.requestFocus()
                    binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                true
            } else {
                false
            }

        }
        return false
    }

    /**
     * Same Done handling as onEditorAction, applied to the first name field and its error flag.
     */
    fun onEditorActionFirstName(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            return if (viewModel.firstNameError) {
                binding.firstNameEditText.errorMessageView.handler.post {
                    binding.firstNameEditText.errorMessageView.requestFocus()
                    binding.firstNameEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Same Done handling as onEditorAction, applied to the last name field and its error flag.
     */
    fun onEditorActionLastName(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            return if (viewModel.lastNameError) {
                binding.lastNameEditText.errorMessageView.handler.post {
                    binding.lastNameEditText.errorMessageView.requestFocus()
                    binding.lastNameEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                true
            } else {
                false
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes only updatePhoneNumberObserver, the observer that updatePhoneNumber attached to
        // this LiveData.
        if (viewModel.updatePhoneNumberObservable != null) {
            if (viewModel.updatePhoneNumberObservable.hasObservers()) {
                viewModel.updatePhoneNumberObservable.removeObserver(updatePhoneNumberObserver)
            }
        }
    }
}
